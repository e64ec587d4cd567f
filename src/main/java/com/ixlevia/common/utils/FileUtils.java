/*
 * Path-based file helpers. isFileExist, getFileSize and deleteFile treat a null or empty path as
 * missing instead of throwing. deleteFile removes a directory tree depth first through delete.
 * copyFile opens the source and passes it to writeFile, which copies it and closes both streams.
 */
package com.ixlevia.common.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作工具类
 */
public class FileUtils {

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        // Directories and missing paths report 0, not the size of their contents.
        return file.isFile() ? file.length() : 0;
    }

    /**
     * 删除文件或文件夹(包括子文件)
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory; their
        // results are ignored, and only the top-level delete is returned.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 将输入流写入文件，写完后关闭输入流
     */
    public static boolean writeFile(String path, InputStream in) {
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Naming the passed stream in the try header closes it even when the copy fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFile(String sourcePath, String destPath) {
        if (!isFileExist(sourcePath)) {
            return false;
        }
        try {
            // writeFile closes this stream; the catch covers the case where the source fails to
            // open.
            return writeFile(destPath, new FileInputStream(sourcePath));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
