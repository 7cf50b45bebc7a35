/*
 * Signs each outgoing OkHttp request with a keyed MAC over the method, encoded path, millisecond
 * timestamp and random nonce, joined by newlines. It sends the timestamp, nonce and Base64
 * signature as three headers whose names are XOR-unmasked per call. SecureHttp installs it only
 * when an HMAC key is set. The query string and body are not part of the signed text.
 */
package com.dalvono.commseclib;

import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** OkHttp 拦截器：对每个请求附加时间戳、随机数、HMAC-SHA256 签名头。 */
public final class SecureInterceptor implements Interceptor {

    // header 名暗文（异或掩码）
    private static final byte[] H_TS    = {2, 119, 14, 41};
    private static final byte[] H_NONCE = {2, 119, 20, 53, 52, 57, 63};
    private static final byte[] H_SIGN  = {2, 119, 9, 51, 61, 52};
    private static final byte[] ENC_UTF8 = {15, 14, 28, 119, 98};
    private static final byte[] MASK   = {90};

    private final byte[] hmacKey;

    public SecureInterceptor(byte[] hmacKey) {
        this.hmacKey = hmacKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        // A null or empty key sends the request through unsigned.
        if (hmacKey == null || hmacKey.length == 0) {
            return chain.proceed(req);
        }

        // 待签名串：method \n path \n ts \n nonce
        String ts = String.valueOf(System.currentTimeMillis());
        String nonce = newNonce();
        String path = req.url().encodedPath();
        String method = req.method();
        // For example, a GET to /a/b signs "GET\n/a/b\n" followed by ts, "\n" and nonce. The
        // server must rebuild the same string to check the signature.
        String canon = method + "\n" + path + "\n" + ts + "\n" + nonce;

        String signB64;
        try {
            byte[] sig = SecureCrypto.hmacSha256(
                    canon.getBytes(StringObfuscator.revealString(ENC_UTF8, MASK)), hmacKey);
            signB64 = Base64.encodeToString(sig, Base64.NO_WRAP);
        } catch (Exception e) {
            // If computing the MAC throws, the original request goes out unsigned instead of the
            // call failing.
            return chain.proceed(req);
        }

        // header() replaces any existing header of the same name, so a retried or pre-signed
        // request gets fresh values.
        Request r2 = req.newBuilder()
                .header(StringObfuscator.revealString(H_TS, MASK), ts)
                .header(StringObfuscator.revealString(H_NONCE, MASK), nonce)
                .header(StringObfuscator.revealString(H_SIGN, MASK), signB64)
                .build();
        return chain.proceed(r2);
    }

    /**
     * 16 random bytes encode to 24 URL-safe Base64 characters, ending in "==" because padding is
     * not disabled.
     */
    private static String newNonce() {
        byte[] b = new byte[16];
        new SecureRandom().nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
