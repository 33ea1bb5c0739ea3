/*
 * Reports free space in bytes for the internal data partition and the primary external storage,
 * from StatFs block counts. Both getters return -1 when the size cannot be read.
 */
package com.galbetor.anxuewang.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * 存储空间查询（基于 StatFs），单位字节。
 */
public class MemoryStatus {

    /**
     * 查询失败时的返回值。
     */
    private static final long ERROR = -1;

    private MemoryStatus() {
    }

    /**
     * 外部存储是否已挂载可用。
     */
    public static boolean externalMemoryAvailable() {
        // Only the MEDIA_MOUNTED state counts, so a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 内部存储（/data）剩余可用字节数。
     */
    public static long getAvailableInternalMemorySize() {
        return availableBytes(Environment.getDataDirectory().getPath());
    }

    /**
     * 外部存储剩余可用字节数；未挂载时为 -1。
     */
    public static long getAvailableExternalMemorySize() {
        if (!externalMemoryAvailable()) {
            return ERROR;
        }
        return availableBytes(Environment.getExternalStorageDirectory().getPath());
    }

    private static long availableBytes(String path) {
        try {
            StatFs stat = new StatFs(path);
            // Available blocks times block size, e.g. 1,000,000 blocks of 4096 bytes is
            // 4,096,000,000 bytes. The long methods keep the product from overflowing an int.
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (IllegalArgumentException e) {
            return ERROR;
        }
    }
}
