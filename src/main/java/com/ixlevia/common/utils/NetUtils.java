/*
 * Answers connectivity questions using the system connectivity and Wi-Fi services obtained through
 * WmsCommon's context. A missing service or missing connection info counts as not connected, an
 * empty SSID, or false.
 */
package com.ixlevia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ixlevia.common.WmsCommon;

/**
 * 网络状态工具类
 */
public class NetUtils {

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前连接的WiFi名称，未连接时返回空字符串
     */
    public static String getConnectWifiSsid() {
        WifiInfo info = getWifiInfo();
        // The platform reports UNKNOWN_SSID when it cannot or may not reveal the network name;
        // that case also returns an empty string.
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        String ssid = info.getSSID();
        // A name wrapped in double quotes has them removed, so "\"Office\"" becomes Office; the
        // length check keeps a lone quote from reaching substring.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * 当前连接的WiFi是否是5G频段
     */
    public static boolean is5GWIFI() {
        WifiInfo info = getWifiInfo();
        if (info == null) {
            return false;
        }
        int frequency = info.getFrequency();
        // The frequency is in MHz, and only values strictly between 4900 and 5900 count as 5 GHz:
        // 2412 returns false and 5180 returns true.
        return frequency > 4900 && frequency < 5900;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) WmsCommon.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    private static WifiInfo getWifiInfo() {
        WifiManager manager = (WifiManager) WmsCommon.getContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }
}
