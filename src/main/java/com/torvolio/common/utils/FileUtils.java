/*
 * Resolves the app's storage folders for reports, thumbnails, cache, PDFs and firmware, and offers
 * helpers for showing storage use. Base paths are fixed at class load, depending on whether
 * external storage is mounted. Each folder getter except getAvatar calls mkdirs when its folder is
 * missing. getFolderSize and getFormatSize together turn a folder's byte total into a readable
 * label.
 */
package com.torvolio.common.utils;

import android.os.Environment;

import com.torvolio.common.component.App;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {
    /**
     * Report and thumbnail paths lack a trailing separator, while cache, pdf and fireware paths
     * end with one.
     */
    private static String REPORT_PRE_PNG = getDirectoryP("thumbnail");
    private static String report = getDirectoryP("report");
    private static String data_cache = getDirectoryP("cache") + File.separator;
    private static String pdf = getDirectoryP("pdf") + File.separator;
    private static String fireware = getDirectoryP("fireware") + File.separator;
    /**
     * Must stay below data_cache, because getDataCache reads that field during static init and
     * also creates the cache folder.
     */
    private static String avatar = getDataCache() + File.separator + "avatar_update.jpg";

    /**
     * When storage is mounted, this uses the app-specific external folder, or the literal /sdcard
     * if that is null. Otherwise it builds an internal subfolder without creating it.
     */
    private static String getDirectoryP(String dir) {
        if (Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState())) {
            if (App.get().getExternalFilesDir(dir) != null) {
                return App.get().getExternalFilesDir(dir).getAbsolutePath();
            }
            return "/sdcard";
        } else {
            return App.get().getFilesDir().getAbsolutePath() + File.separator + dir;
        }
    }

    /**
     * Divides by 1024 per step and uses the first unit whose value is under 1, rounded half-up to
     * two places. For example, 1536 gives "1.50KB", 5242880 gives "5.00MB" and 512 gives "0.50KB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            String resultKB = new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            return resultKB
                    + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            String resultMB = new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            return resultMB + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            String resultGB = new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            return resultGB + "GB";
        }
        String resultTB = new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        return resultTB + "TB";
    }

    /*
        *文件夹的大小
        */
    public static long getFolderSize(File file) {
        // A null argument gives 0. If listFiles returns null, the exception is caught and the
        // total so far is returned.
        long size = 0;
        if (file == null) {
            return 0;
        }
        try {

            File[] fileList = file.listFiles();
            for (File f : fileList) {
                size = size + (f.isDirectory() ? getFolderSize(f) : f.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    public static String getReport() {
        File file = new File(report);
        if (!file.exists()) {
            file.mkdirs();
        }
        return report;
    }

    public static String getDataCache() {
        File file = new File(data_cache);
        if (!file.exists()) {
            file.mkdirs();
        }
        return data_cache;
    }

    public static String getAvatar() {
        return avatar;
    }

    public static String getReportThumbnail() {
        File file = new File(REPORT_PRE_PNG);
        if (!file.exists()) {
            file.mkdirs();
        }
        return REPORT_PRE_PNG;
    }

    public static String getPDFDir() {
        File file = new File(pdf);
        if (!file.exists()) {
            file.mkdirs();
        }
        return pdf;
    }

    /**
     * Each type gets its own folder, so type 2 gives the fireware path plus "2".
     */
    public static String getFireware(int type) {
        String outPutFilePath = fireware + type;
        File file = new File(outPutFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return outPutFilePath;
    }
}
