/*
 * XORs bytes against a repeating mask. Applying it twice restores the input, so one routine both
 * masks and unmasks; the callers here use a one-byte mask.
 */
package com.dalvono.commseclib;

import java.nio.charset.Charset;

/** 字符串混淆工具：按掩码异或编解码。 */
public final class StringObfuscator {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private StringObfuscator() {}

    /** 把字符串异或为 byte[]。 */
    public static byte[] hide(String plain, byte[] mask) {
        return reveal(plain.getBytes(UTF8), mask);
    }

    /** 按掩码解异或；掩码为空时原样返回。 */
    public static byte[] reveal(byte[] cipher, byte[] mask) {
        // A null array or a null or empty mask returns the input array itself, not a copy.
        if (cipher == null || mask == null || mask.length == 0) return cipher;
        byte[] out = new byte[cipher.length];
        for (int i = 0; i < cipher.length; i++) {
            // Byte i uses mask byte i % mask.length, so a 2-byte mask alternates its bytes over
            // the input.
            out[i] = (byte) (cipher[i] ^ mask[i % mask.length]);
        }
        return out;
    }

    public static String revealString(byte[] cipher, byte[] mask) {
        return new String(reveal(cipher, mask), UTF8);
    }
}
