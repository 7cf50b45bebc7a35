/*
 * Keeps one process-wide Config and debug flag, set by init, which every other static entry point
 * reads. init stores both even when config is null or debug is true. Only a non-debug call with a
 * config runs the startup checks; each finding goes to the listener as a string, and the checks do
 * not stop the app. Before init, secureClientBuilder returns the builder unchanged and encrypt and
 * decrypt throw.
 */
package com.dalvono.commseclib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * 一站式通信安全入口。
 *
 * <pre>
 * SecureGuard.init(ctx, new SecureGuard.Config()
 *     .pin("api.example.com", "sha256/AAAA...")
 *     .aesKey(KEY)
 *     .hmacKey(HKEY)
 *     .appSignatureSha256("BASE64_HASH")
 *     .onTamper(type -> Log.e("SEC", type)),
 *     BuildConfig.DEBUG);
 *
 * OkHttpClient client = SecureGuard.secureClientBuilder(new OkHttpClient.Builder()).build();
 * </pre>
 *
 * <ul>
 *   <li>init() 在 App 入口调用一次</li>
 *   <li>secureClientBuilder() 替换 OkHttpClient.Builder</li>
 *   <li>debug 构建下完全不插入 Pinning/签名拦截器</li>
 * </ul>
 */
public final class SecureGuard {

    /**
     * volatile so that values written by init on one thread are visible to callers on other
     * threads.
     */
    private static volatile Config sConfig;
    private static volatile boolean sDebug;

    public interface OnTamperListener {
        void onTamperDetected(String message);
    }

    /**
     * Fluent settings object. Its fields are package-private, so SecureHttp reads them directly.
     * All three check toggles start enabled, and pins starts empty.
     */
    public static final class Config {
        String pinHost;
        List<String> pins = new ArrayList<>();
        byte[] aesKey;
        byte[] hmacKey;
        String appSignatureSha256;
        OnTamperListener onTamper;
        boolean enableTamperCheck = true;
        boolean enableRootCheck = true;
        boolean enableFridaCheck = true;

        /**
         * Each call replaces the host but adds to the pins. Calls with two hosts therefore leave
         * every collected pin attached to the last host. Null or blank entries are skipped, and
         * the others are trimmed.
         */
        public Config pin(String host, String... sha256b64) {
            this.pinHost = host;
            if (sha256b64 != null) {
                for (String p : sha256b64) {
                    if (p != null && !p.trim().isEmpty()) {
                        this.pins.add(p.trim());
                    }
                }
            }
            return this;
        }

        /**
         * The given array is stored as is, so later changes made by the caller affect the
         * configured key.
         */
        public Config aesKey(byte[] key) { this.aesKey = key; return this; }
        public Config hmacKey(byte[] key) { this.hmacKey = key; return this; }
        public Config appSignatureSha256(String b64) { this.appSignatureSha256 = b64; return this; }
        public Config onTamper(OnTamperListener l) { this.onTamper = l; return this; }
        public Config enableTamperCheck(boolean v) { this.enableTamperCheck = v; return this; }
        public Config enableRootCheck(boolean v) { this.enableRootCheck = v; return this; }
        public Config enableFridaCheck(boolean v) { this.enableFridaCheck = v; return this; }
    }

    private SecureGuard() {}

    /** 在 App 启动时调用。 */
    public static void init(Context ctx, Config config, boolean debug) {
        sConfig = config;
        sDebug = debug;
        // Debug mode skips every check, but the stored config still lets encrypt and decrypt use
        // its key. secureClientBuilder adds nothing in debug mode.
        if (config == null || debug) return;
        runChecks(ctx.getApplicationContext(), config);
    }

    /**
     * Each check fires separately, so one run can report several types. The signature check needs
     * both its toggle and a non-empty expected hash. The debugger check has no toggle and runs
     * whenever checks run.
     */
    private static void runChecks(Context ctx, Config c) {
        if (c.enableTamperCheck && c.appSignatureSha256 != null && !c.appSignatureSha256.isEmpty()) {
            if (!TamperCheck.verifySignature(ctx, c.appSignatureSha256)) {
                fire(c, "signature_mismatch");
            }
        }
        if (c.enableRootCheck && TamperCheck.isRooted()) fire(c, "rooted");
        if (c.enableFridaCheck && TamperCheck.isFridaPresent()) fire(c, "frida_detected");
        if (TamperCheck.isDebuggerAttached(ctx)) fire(c, "debugger_attached");
    }

    private static void fire(Config c, String type) {
        // Reads the listener once into a local. With no listener set, findings are dropped.
        OnTamperListener l = c.onTamper;
        if (l != null) l.onTamperDetected(type);
    }

    /** 返回已配置证书 Pinning + 安全拦截器的 Builder。 */
    public static OkHttpClient.Builder secureClientBuilder(OkHttpClient.Builder base) {
        // Reads the stored state at call time, so builders made before init get no pinning or
        // signing.
        return SecureHttp.apply(base, sConfig, sDebug);
    }

    /**
     * 用已配置的 aesKey 解密 {@code ivAndCipher}。
     *
     * @param ivAndCipher {@code IV || CipherText || GCM Tag}
     */
    public static byte[] decrypt(byte[] ivAndCipher) throws Exception {
        // Throws a state error before any crypto call when init has not run or no key was
        // configured.
        if (sConfig == null || sConfig.aesKey == null) {
            throw new IllegalStateException("aesKey not configured");
        }
        return SecureCrypto.decrypt(ivAndCipher, sConfig.aesKey);
    }

    /** 用已配置的 aesKey 加密 {@code plaintext}。 */
    public static byte[] encrypt(byte[] plaintext) throws Exception {
        if (sConfig == null || sConfig.aesKey == null) {
            throw new IllegalStateException("aesKey not configured");
        }
        return SecureCrypto.encrypt(plaintext, sConfig.aesKey);
    }
}
