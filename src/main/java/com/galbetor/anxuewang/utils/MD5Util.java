/*
 * Hashes a string's UTF-8 bytes with MD5 and turns the 16-byte digest into hex through
 * Sha256.toHex.
 */
package com.galbetor.anxuewang.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要。
 */
public class MD5Util {

    private MD5Util() {
    }

    /**
     * 字符串（UTF-8）的 MD5，32 位小写十六进制；null 为 null。
     */
    public static String stringToMD5(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plainText.getBytes(StandardCharsets.UTF_8));
            return Sha256.toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected. It is rethrown
            // unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
