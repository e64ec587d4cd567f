/*
 * Returns the MD5 digest of the string's UTF-8 bytes as 32 hex characters in lower or upper case;
 * null input gives null.
 */
package com.ixlevia.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class MD5 {

    /**
     * @param upperCase 是否返回大写的32位字符串
     */
    public static String getMD5(String content, boolean upperCase) {
        if (content == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into 0 to 255, so each byte becomes
                // exactly two hex digits; for example -1 gives ff.
                sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
