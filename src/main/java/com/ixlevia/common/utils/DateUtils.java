/*
 * Formats epoch milliseconds as date text and splits durations into day, hour, minute and second
 * parts. getFriendlyTime chooses a relative wording from the elapsed time and falls back to
 * getYMDHM. splitTimeStr builds its text from splitTime's four parts, using unit strings read
 * through WmsCommon's context.
 */
package com.ixlevia.common.utils;

import com.ixlevia.common.R;
import com.ixlevia.common.WmsCommon;

import java.text.SimpleDateFormat;

/**
 * 时间格式化工具类
 */
public class DateUtils {

    public static String getYMDHMS(long time) {
        return getTime("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String getYMDHM(long time) {
        return getTime("yyyy-MM-dd HH:mm", time);
    }

    public static String getMDHMS(long time) {
        return getTime("MM-dd HH:mm:ss", time);
    }

    public static String getYMD(long time) {
        return getTime("yyyy-MM-dd", time);
    }

    public static String getTime(String format, long time) {
        // A new formatter is made on each call, so calls from different threads never share one;
        // it uses the default locale and time zone.
        return new SimpleDateFormat(format).format(time);
    }

    /**
     * 友好的时间显示：刚刚、x分钟前、x小时前、昨天，更早的显示具体时间
     */
    public static String getFriendlyTime(long time) {
        // A time in the future gives a negative diff and therefore shows as just now.
        long diff = System.currentTimeMillis() - time;
        if (diff < 60000L) {
            return WmsCommon.getContext().getString(R.string.wms_common_just_now);
        } else if (diff < 3600000L) {
            // Minutes are rounded down: 150000 ms ago gives 2.
            return WmsCommon.getContext().getString(R.string.wms_common_minutes_ago, (int) (diff / 60000L));
        } else if (diff < 86400000L) {
            return WmsCommon.getContext().getString(R.string.wms_common_hours_ago, (int) (diff / 3600000L));
        } else if (diff < 2 * 86400000L) {
            // This branch covers 24 to 48 hours of elapsed time; the leading space in the pattern
            // separates the label from the time.
            return WmsCommon.getContext().getString(R.string.wms_common_yesterday) + getTime(" HH:mm", time);
        }
        return getYMDHM(time);
    }

    /**
     * 返回毫秒数对应的天、小时、分钟
     */
    public static int[] getDayAndHour(float ms) {
        int[] time = splitTime(ms);
        // Keeps day, hour and minute and drops splitTime's seconds part.
        return new int[]{time[0], time[1], time[2]};
    }

    public static String splitTimeStr(float time) {
        return splitTimeStr(time, true);
    }

    /**
     * 毫秒数转为 x天x小时x分钟x秒，不显示秒时不足一分钟按一分钟算
     */
    public static String splitTimeStr(float time, boolean isShowSec) {
        int[] ints = splitTime(time);
        String day = WmsCommon.getContext().getString(R.string.wms_common_day);
        String hour = WmsCommon.getContext().getString(R.string.wms_common_hour);
        String min = WmsCommon.getContext().getString(R.string.wms_common_min);
        // The seconds text is empty when seconds are hidden or zero; for example 3600000 ms gives
        // 1, the hour unit, 0 and the minute unit, with nothing after.
        String sec = isShowSec && ints[3] != 0 ? ints[3] + WmsCommon.getContext().getString(R.string.wms_common_second) : "";
        if (ints[0] != 0) {
            return ints[0] + day + ints[1] + hour + ints[2] + min + sec;
        } else if (ints[1] != 0) {
            return ints[1] + hour + ints[2] + min + sec;
        } else if (ints[2] != 0) {
            return ints[2] + min + sec;
        } else if (ints[3] != 0) {
            // With seconds hidden, anything under a minute shows as 1 minute instead of empty
            // text; under one second, the result is an empty string.
            return isShowSec ? sec : 1 + min;
        }
        return "";
    }

    private static int[] splitTime(float ms) {
        // Each unit is subtracted before the next division, so 90061000 ms gives 1 day, 1 hour, 1
        // minute and 1 second.
        final int day = (int) (ms / 86400000L);
        ms -= 86400000L * day;
        final int hour = (int) (ms / 3600000L);
        ms -= 3600000L * hour;
        final int min = (int) (ms / 60000L);
        ms -= 60000L * min;
        final int sec = (int) (ms / 1000L);
        return new int[]{day, hour, min, sec};
    }
}
