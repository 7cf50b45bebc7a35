package com.dalvono.commseclib;

import java.util.List;

import okhttp3.CertificatePinner;

/** SSL 证书 Pinning 构造器。 */
public final class CertPinning {

    private CertPinning() {}

    /**
     * 构造 CertificatePinner。
     *
     * @param host 需要 pin 的 Host，如 "api.example.com"
     * @param pins 证书公钥 SHA-256 base64 列表
     */
    public static CertificatePinner build(String host, List<String> pins) {
        // Null host or pins, or only blank entries, yield a pinner with no pins, which checks
        // nothing. Entries are trimmed.
        CertificatePinner.Builder b = new CertificatePinner.Builder();
        if (host != null && pins != null) {
            for (String p : pins) {
                if (p != null && !p.trim().isEmpty()) {
                    b.add(host, p.trim());
                }
            }
        }
        return b.build();
    }
}
