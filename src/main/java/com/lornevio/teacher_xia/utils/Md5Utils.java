package com.lornevio.teacher_xia.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Request signature: lower-case hex MD5 of path + time + salt. The salt is the app setting {@link #SALT}
 * (system property "teacher_xia.md5.salt", default "xia-sign-salt"), shared with the backend stand-in.
 */
public class Md5Utils {
    public static final String SALT = System.getProperty("teacher_xia.md5.salt", "xia-sign-salt");

    public static String saltedMd5(String path, String time) {
        try {
            return DesHexCipher.toHex(MessageDigest.getInstance("MD5").digest((path + time + SALT).getBytes(Charset.forName("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
