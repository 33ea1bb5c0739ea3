/*
 * Serialises a Bitmap to PNG bytes held in memory.
 */
package com.galbetor.anxuewang.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap 转字节数组（微信分享缩略图用）。
 */
public class BitMap {

    private BitMap() {
    }

    /**
     * 以 PNG 压缩为字节数组；传入的 Bitmap 不会被回收。
     */
    public static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored and the output depends only on the
        // image pixels.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }
}
