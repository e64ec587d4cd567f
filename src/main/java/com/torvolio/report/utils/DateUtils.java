/*
 * Formats epoch-millisecond times as date strings and turns durations into clock-style or
 * localised text. splitTime breaks a millisecond count into day, hour, minute and second.
 * getDayAndHour and both splitTimeStr overloads build on that split. splitTimeStr picks the
 * largest non-zero unit and appends localised unit words from string resources.
 */
package com.torvolio.report.utils;

import com.torvolio.common.component.App;
import com.torvolio.report.R;
import com.ixlevia.common.WmsCommon;
import com.ixlevia.logger.Logger;

import java.text.SimpleDateFormat;

public class DateUtils {

    /**
     * A new SimpleDateFormat is built on every call, so calls need no shared formatter. It uses
     * the default locale and time zone, and format receives the long boxed as epoch milliseconds.
     */
    public static String getYMDHMS(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }

    public static String getYMDHM(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
    }

    public static String getMDHMS(long time) {
        return new SimpleDateFormat("MM-dd HH:mm:ss").format(time);
    }

    public static String getYMD(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    public static String getTime(String format, long time) {
        return new SimpleDateFormat(format).format(time);
    }


    /**
     * Minutes elapsed since the given timestamp in seconds.
     */
    public static String timeStampToFormat(long timeStamp) {
        // The input is in seconds, so current time is reduced to seconds first. Integer division
        // truncates the result. For example, 150 seconds ago gives "2", and a future timestamp
        // gives a negative count.
        long diff = System.currentTimeMillis() / 1000 - timeStamp;
        return "" + diff / 60;
    }

    /**
     * totalTime is in milliseconds, and the fraction of a second is dropped. For example, 125000
     * ms gives 125 s, min 2 and s 5, so the result is "02:05".
     */
    public static String getShowTime(long totalTime) {
        int totalS = (int) (totalTime / 1000);
        if (totalS < 60) {
            return totalS < 10 ? "00:0" + totalS : "00:" + totalS;
        }
        // Minutes are not split into hours, so 6000 s gives "100:00".
        int min = totalS / 60;
        int s = totalS - (min * 60);
        return min < 10 ? s < 10 ? "0" + min + ":0" + s : "0" + min + ":" + s
                : s < 10 ? min + ":0" + s : min + ":" + s;
    }

    /**
     * Returns day, hour and minute of the given milliseconds.
     */
    public static int[] getDayAndHour(float ms) {
        // Keeps day, hour and minute and drops the seconds element.
        int[] time = splitTime(ms);
        return new int[]{time[0], time[1], time[2]};
    }

    public static String splitTimeStr(float time) {
        return splitTimeStr(time, true);
    }

    public static String splitTimeStr(float time, boolean isShowSec) {
        Logger.w("record time:", time);
        String timeStr;
        int[] ints = splitTime(time);
        String sec = "";
        // The seconds suffix is added only when requested and non-zero.
        if (isShowSec && ints[3] != 0) {
            sec = ints[3] + WmsCommon.getContext().getString(R.string.report_second);
        }

        // Once days are non-zero, hours and minutes are always written, even when zero. For
        // example, one day and five minutes prints 1 day, 0 hours, 5 minutes.
        if (ints[0] != 0) {
            timeStr = ints[0] + WmsCommon.getContext().getString(R.string.report_day)
                    + ints[1] + WmsCommon.getContext().getString(R.string.report_hour)
                    + ints[2] + App.get().getString(R.string.report_min)
                    + sec;
        } else if (ints[1] != 0) {
            timeStr = ints[1] + App.get().getResources().getString(R.string.report_hour)
                    + ints[2] + App.get().getResources().getString(R.string.report_min)
                    + sec;
        } else if (ints[2] != 0) {
            timeStr = ints[2] + App.get().getResources().getString(R.string.report_min)
                    + sec;
        } else if (ints[3] != 0) {
            // When only seconds remain but seconds are hidden, the text rounds up to "1" minute so
            // a short duration does not come out empty.
            if (!isShowSec) {
                sec = "1" + App.get().getResources().getString(R.string.report_min);
            } else {
                sec = ints[3] + WmsCommon.getContext().getString(R.string.report_second);
            }
            timeStr = sec;
        } else {
            // Durations under one second produce an empty string.
            timeStr = "";
        }
        return timeStr;
    }

    /**
     * Peels off whole days, hours and minutes in turn by subtracting each part. For example,
     * 90061000 ms gives {1, 1, 1, 1}. The sub-second remainder is discarded.
     */
    public static int[] splitTime(float ms) {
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
