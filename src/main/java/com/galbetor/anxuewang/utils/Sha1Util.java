/*
 * Hashes a string's UTF-8 bytes with SHA-1 and turns the 20-byte digest into hex with
 * Sha256.toHex.
 */
package com.galbetor.anxuewang.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要（xUtils 请求的 sigin 头）。
 */
public class Sha1Util {

    private Sha1Util() {
    }

    /**
     * 字符串（UTF-8）的 SHA-1，40 位小写十六进制；null 为 null。
     */
    public static String encryptToSHA(String info) {
        if (info == null) {
            return null;
        }
        try {
            return Sha256.toHex(MessageDigest.getInstance("SHA-1").digest(info.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so an unexpected failure is wrapped
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
