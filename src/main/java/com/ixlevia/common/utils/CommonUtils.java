/*
 * Static helpers for everyday app tasks: checking collections and phone-number text, trimming
 * number text, clipboard, dialer and keyboard actions, status-bar height and blocking HTTP
 * downloads. Helpers that need a Context take it from WmsCommon, so WmsCommon.init must run before
 * them.
 */
package com.ixlevia.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixlevia.common.WmsCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * 常用工具类
 */
public class CommonUtils {
    /**
     * Eleven digits, starting with 1 and with a second digit from 3 to 9; for example 13812345678
     * matches and 12812345678 does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean listIsEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 是否是手机号
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * 去掉小数点后多余的0和小数点
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros
        // and ".50" is left unchanged.
        if (s != null && s.indexOf('.') > 0) {
            // The reluctant 0+? is anchored at the end, so it still removes every trailing zero,
            // and then a dot left at the end is removed: "25.50" becomes "25.5" and "100.00"
            // becomes "100".
            s = s.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * float转字符串，去掉多余的0，如25.0转为25
     */
    public static String parseFloat2String(float value) {
        // For example, 25.0f gives "25.0" and then "25", while 3.14f stays "3.14".
        return subZeroAndDot(String.valueOf(value));
    }

    /**
     * 复制到剪切板
     */
    public static void copy2clipboard(String text) {
        // getContext returns null until WmsCommon.init has run, and this line would then throw
        // NullPointerException.
        ClipboardManager cm = (ClipboardManager) WmsCommon.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 文本内容是否变化
     */
    public static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        // Returns true when exactly one side is null; two nulls count as unchanged.
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        // Compares char by char, so any CharSequence, such as an Editable, can be checked without
        // building a String.
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // NEW_TASK is needed because the context kept by WmsCommon is normally the application
        // context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WmsCommon.getContext().startActivity(intent);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(View view) {
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to close.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getStatusBarHeight() {
        // Looks up the framework's status_bar_height dimen by name; returns 0 when that id cannot
        // be resolved.
        int resourceId = WmsCommon.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? WmsCommon.getContext().getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 同步下载文件，需在子线程调用
     *
     * @return 下载后的文件路径，失败时返回null
     */
    public static String downloadFile(String url, String dir, String fileName) {
        // If mkdirs fails, opening the output file later throws, and the catch below returns null.
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status other than 200 returns null before the output file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // Both streams close when the copy finishes or fails; the connection itself is
            // released in finally.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes a partly written file, so a failed download leaves no file behind.
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
