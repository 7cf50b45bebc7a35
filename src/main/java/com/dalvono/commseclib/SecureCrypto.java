package com.dalvono.commseclib;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-GCM 加解密与 HMAC-SHA256。 */
public final class SecureCrypto {

    private static final int GCM_IV_LEN = 12;
    private static final int GCM_TAG_BITS = 128;

    // 算法名暗文（异或掩码）
    private static final byte[] ENC_AES_GCM = {27, 31, 9, 117, 29, 25, 23, 117, 20, 53, 10, 59, 62, 62, 51, 52, 61};
    private static final byte[] ENC_HMAC   = {18, 55, 59, 57, 9, 18, 27, 104, 111, 108};
    private static final byte[] MASK       = {90};

    private SecureCrypto() {}

    public static byte[] encrypt(byte[] plaintext, byte[] key) throws Exception {
        byte[] iv = new byte[GCM_IV_LEN];
        // A new random IV is made on every call, because reusing an IV with the same key under GCM
        // breaks its guarantees.
        new SecureRandom().nextBytes(iv);
        Cipher c = Cipher.getInstance(StringObfuscator.revealString(ENC_AES_GCM, MASK));
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(GCM_TAG_BITS, iv));
        byte[] ct = c.doFinal(plaintext);
        // The output is the IV followed by the cipher output. For example, a 5-byte plaintext
        // gives 12 + 5 + 16 = 33 bytes, since the 128-bit tag adds 16.
        byte[] out = new byte[iv.length + ct.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(ct, 0, out, iv.length, ct.length);
        return out;
    }

    public static byte[] decrypt(byte[] ivAndCipher, byte[] key) throws Exception {
        // Rejects input that is 12 bytes or shorter, since it holds no ciphertext after the IV.
        // Inputs too short to hold the 16-byte tag pass here and fail in doFinal instead.
        if (ivAndCipher == null || ivAndCipher.length <= GCM_IV_LEN) {
            throw new IllegalArgumentException("cipher too short");
        }
        byte[] iv = new byte[GCM_IV_LEN];
        System.arraycopy(ivAndCipher, 0, iv, 0, GCM_IV_LEN);
        byte[] ct = new byte[ivAndCipher.length - GCM_IV_LEN];
        System.arraycopy(ivAndCipher, GCM_IV_LEN, ct, 0, ct.length);
        Cipher c = Cipher.getInstance(StringObfuscator.revealString(ENC_AES_GCM, MASK));
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(GCM_TAG_BITS, iv));
        // doFinal throws when the tag does not verify, for example with a wrong key or altered
        // bytes, so no plaintext comes back in that case.
        return c.doFinal(ct);
    }

    public static byte[] hmacSha256(byte[] data, byte[] key) throws Exception {
        String algo = StringObfuscator.revealString(ENC_HMAC, MASK);
        Mac m = Mac.getInstance(algo);
        // The unmasked algorithm name also labels the key spec, and the key bytes serve directly
        // as the MAC key. An empty key makes SecretKeySpec throw.
        m.init(new SecretKeySpec(key, algo));
        return m.doFinal(data);
    }
}
