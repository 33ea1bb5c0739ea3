/*
 * Hashes a string's UTF-8 bytes with SHA-256 into lowercase hex. Its package-private toHex is also
 * used by the MD5 and SHA-1 helpers.
 */
package com.galbetor.anxuewang.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 摘要（请求签名用）。
 */
public class Sha256 {

    private Sha256() {
    }

    /**
     * 字符串（UTF-8）的 SHA-256，64 位小写十六进制；null 为 null。
     */
    public static String getSHA256(String str) {
        if (str == null) {
            return null;
        }
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 字节转小写十六进制，每字节两位。
     */
    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff turns the signed byte into 0..255, so -1 becomes "ff" rather than
            // "ffffffff".
            String hex = Integer.toHexString(b & 0xff);
            // Values below 16 give a single digit and get a leading zero, e.g. 10 becomes "0a".
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
