/* Stand-in for iFlytek MSC's FileUtil: saves the first bytes of a MemoryFile to a file (not the real SDK). */
package com.iflytek.cloud.msc.util;

import android.os.MemoryFile;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    private FileUtil() {
    }

    public static boolean saveFile(MemoryFile file, long length, String path) {
        if (file == null || length <= 0 || path == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            byte[] bytes = new byte[(int) length];
            file.readBytes(bytes, 0, 0, bytes.length);
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
