package com.seldenix.space.zh3721.supplier.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /** 文件是否存在（相对路径在 SD 卡根目录下） */
    public boolean isFileExist(String fileName) {
        return sd(fileName).exists();
    }

    /**
     * Writes the stream to path + fileName (path ends with "/"; a relative path is on the SD card),
     * creating the folder. Returns the file, or null when the stream is null or writing fails.
     */
    public File write2SDFromInput(String path, String fileName, InputStream input) {
        if (input == null) return null;
        sd(path).mkdirs();
        File file = sd(path + fileName);
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies srcPath to destPath, creating the destination folder. An existing destination is
     * replaced only when overwrite is true. Returns whether destPath now holds the copy.
     */
    public static boolean fileCpy(String srcPath, String destPath, boolean overwrite) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (!src.isFile()) return false;
        if (dest.exists() && !overwrite) return false;
        File parent = dest.getParentFile();
        if (parent != null) parent.mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static File sd(String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(Environment.getExternalStorageDirectory(), path);
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
    }
}
