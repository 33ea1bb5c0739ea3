/*
 * Reports and clears Glide's disk cache through the application context. getCacheSize walks the
 * cache directory recursively and formats the byte total in binary units. clearCacheDiskSelf moves
 * Glide's disk clear off the main thread when it is called from there. The singleton holds no
 * state of its own.
 */
package com.galbetor.anxuewang.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.galbetor.anxuewang.CApplication;

import java.io.File;
import java.util.Locale;

/**
 * Glide 磁盘缓存：查询大小与清除（设置页的“清除缓存”）。
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    private GlideCatchUtil() {
    }

    /**
     * Created lazily; synchronized so that concurrent first calls still get a single instance.
     */
    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    /**
     * Glide 磁盘缓存目录的大小，如 "0B"、"356.00KB"、"1.20MB"。
     */
    public String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(context());
        // A null directory counts as empty and shows "0B".
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    /**
     * 清除 Glide 磁盘缓存；clearDiskCache 不能在主线程调用，所以在主线程时另起线程。
     */
    public void clearCacheDiskSelf() {
        final Context context = context();
        // When called from the main thread, the clear runs on a new thread and this method returns
        // before the cache is empty. A size read straight afterwards may still show the old value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    private static Context context() {
        return CApplication.sInstance().getApplicationContext();
    }

    /**
     * Sums file lengths recursively. listFiles can return null, for example on an I/O error, and
     * such a folder adds zero.
     */
    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    /**
     * Example: 1536 bytes is 1.5 KB and prints "1.50KB", while 500 bytes prints "500B". Locale.US
     * keeps a dot as the decimal mark.
     */
    private static String formatSize(long size) {
        double kb = size / 1024d;
        if (kb < 1) {
            return size + "B";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
