package com.lornevio.teacher_xia.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Protocol encoding of passwords, device ids and share parameters: DES/ECB/PKCS5Padding over the UTF-8 text, written as
 * lower-case hex. The 8-byte key is the app setting {@link #KEY} (system property "teacher_xia.des.key", default "Xl8d2Ke7"),
 * shared with the backend stand-in.
 */
public class DesHexCipher {
    public static final String KEY = System.getProperty("teacher_xia.des.key", "Xl8d2Ke7");
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encryptToHex(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF8), "DES"));
            return toHex(cipher.doFinal(text.getBytes(UTF8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String text) {
        return encryptToHex(text);
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
