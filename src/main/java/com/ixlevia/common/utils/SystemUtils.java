/*
 * Reads process, package and version details through WmsCommon's context, compares dotted version
 * strings, and opens the Wi-Fi settings screen. Lookups that fail return null, an empty string or
 * 0 instead of throwing.
 */
package com.ixlevia.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import com.ixlevia.common.WmsCommon;

import java.util.List;

/**
 * 系统、应用信息工具类
 */
public class SystemUtils {

    /**
     * 当前进程名，获取不到时返回null
     */
    public static String getProcessName() {
        ActivityManager am = (ActivityManager) WmsCommon.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // A null service or process list falls through to return null.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static String getAppPackageName() {
        return WmsCommon.getContext().getPackageName();
    }

    public static String getAppVersion() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return WmsCommon.getContext().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 比较版本号(如1.2.10)
     *
     * @return version1较新返回1，较旧返回-1，相同返回0
     */
    public static int compareVersion(String version1, String version2) {
        // Null counts as having no parts, so it compares equal to "0" and to any version made only
        // of zeros.
        String[] v1 = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] v2 = version2 == null ? new String[0] : version2.trim().split("\\.");
        // Missing parts count as 0, so 1.2 equals 1.2.0; parts compare as numbers, so 1.2.10 is
        // newer than 1.2.9.
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            long n1 = i < v1.length ? parse(v1[i]) : 0;
            long n2 = i < v2.length ? parse(v2[i]) : 0;
            if (n1 != n2) {
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    private static long parse(String part) {
        // Non-digits are removed, so "3-beta" reads as 3 and "rc" reads as 0; a digit run beyond
        // the long range throws NumberFormatException.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * 跳转到系统WiFi设置
     */
    public static void goToSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // A non-Activity context needs NEW_TASK to start an activity; with an Activity, the
        // settings screen opens in that Activity's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
