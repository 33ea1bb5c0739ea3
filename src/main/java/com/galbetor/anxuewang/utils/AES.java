/*
 * Encrypts bytes with AES under a fixed built-in key and returns the ciphertext as one-line
 * Base64, so the result can be sent as plain text.
 */
package com.galbetor.anxuewang.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（AES/ECB/PKCS5Padding，结果 Base64 无换行），登录时加密手机号与密码。
 * 服务端用同一个 {@link #KEY} 解密。
 */
public class AES {

    /**
     * 128 位密钥（16 个 ASCII 字符）。
     */
    public static final String KEY = "SafetyTrainKey16";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密明文字节，返回 Base64（NO_WRAP）字符串；加密失败时为 null。
     */
    public String encrypt(byte[] content) {
        try {
            // A new Cipher is built on every call, so concurrent callers share no cipher state.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key is the UTF-8 bytes of KEY; AES accepts only 16, 24 or 32 key bytes, and any
            // other length makes init throw, so encrypt returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(content), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
