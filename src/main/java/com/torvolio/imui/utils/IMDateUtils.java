/*
 * Decides whether a timestamp should appear between two chat messages.
 */
package com.torvolio.imui.utils;

public class IMDateUtils {
    /**
     * 两条消息间隔超过interval秒时显示时间
     */
    public static boolean isShowChatTime(long currentTime, long lastTime, int interval) {
        // Both times are in milliseconds, and 1000L keeps the product a long. For example,
        // interval 300 requires a gap above 300000.
        return Math.abs(currentTime - lastTime) > interval * 1000L;
    }
}
