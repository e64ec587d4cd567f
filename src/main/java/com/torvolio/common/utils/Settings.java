/*
 * Holds a fixed quick guide address and returns it unchanged from a static getter.
 */
package com.torvolio.common.utils;

/**
 * 应用内固定的配置
 */
public class Settings {
    //快速指南
    private static final String QUICK_GUIDE_URL = "http://www.vendor.example/ecg-help/quickGuide.html";

    public static String getQuickGuideUrl() {
        return QUICK_GUIDE_URL;
    }
}
