package com.dalvono.commseclib;

import java.util.List;

import okhttp3.OkHttpClient;

/** 把证书 Pinning + 安全拦截器注入 OkHttpClient.Builder。 */
public final class SecureHttp {

    private SecureHttp() {}

    /**
     * 应用安全配置到 base。
     *
     * @param base 已有的 Builder，null 时新建
     * @param cfg  SecureGuard.Config，null 或 debug=true 时不注入任何安全组件
     */
    public static OkHttpClient.Builder apply(
            OkHttpClient.Builder base, SecureGuard.Config cfg, boolean debug) {
        // A null base gets a new builder. Otherwise base itself is modified and returned, not a
        // copy.
        OkHttpClient.Builder b = base == null ? new OkHttpClient.Builder() : base;
        if (cfg == null || debug) return b;

        // 证书 Pinning
        List<String> pins = cfg.pins;
        // Pinning covers only pinHost; other hosts connect unpinned.
        if (cfg.pinHost != null && pins != null && !pins.isEmpty()) {
            b.certificatePinner(CertPinning.build(cfg.pinHost, cfg.pins));
        }
        // 安全拦截器：HMAC 签名
        if (cfg.hmacKey != null && cfg.hmacKey.length > 0) {
            b.addInterceptor(new SecureInterceptor(cfg.hmacKey));
        }
        return b;
    }

    /** 一站式构建 OkHttpClient。 */
    public static OkHttpClient newClient(SecureGuard.Config cfg, boolean debug) {
        return apply(new OkHttpClient.Builder(), cfg, debug).build();
    }
}
