/*
 * Formats millisecond timestamps as date strings, and turns durations into clock-style or
 * localized day/hour/minute/second text. Each date method builds a new SimpleDateFormat on every
 * call, using the default time zone and locale, so no formatter is shared between calls. splitTime
 * is the core of the duration helpers: it breaks a float millisecond count into day, hour, minute
 * and second, and both getDayAndHour and splitTimeStr build on its result. splitTimeStr reads its
 * unit labels from string resources through both WmsCommon.getContext() and App.get(), so both
 * must be ready before it is called.
 */
package com.torvolio.pdf.utils;

import com.torvolio.common.component.App;
import com.torvolio.pdf.R;
import com.ixlevia.common.WmsCommon;
import com.ixlevia.logger.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public  class  DateUtils
{
    //默认年-月-日 小时：分：秒
    public static String getYMDHMS(long timeMillis)
    {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(timeMillis);
    }

    public static String getYMDHM(long timeMillis)
    {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(timeMillis);
    }

    public static String getMDHMS(long timeMillis)
    {
        DateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        return format.format(timeMillis);
    }

    public static String getYMD(long timeMillis) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(timeMillis);
    }

    // Minutes elapsed since the given timestamp in seconds
    public static String timeStampToFormat(long stamp){
       // Integer division drops the remainder, so a stamp 1000 seconds in the past gives 1000 / 60
       // = "16"; a stamp in the future gives a negative count.
       return (System.currentTimeMillis() / 1000 - stamp) / 60 + "";
    }

    public static String getTime(String format,long timeMillis)
    {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return  simpleDateFormat.format(timeMillis);
    }

    public static String getShowTime(long timeMs) {
        String showTime;
        // Fractional seconds are dropped here, before any formatting.
        int t = (int) (timeMs / 1000);// 时间秒

        if (t < 60) {
            if (t < 10) {
                showTime = "00:0" + t;
            } else {
                showTime = "00:" + t;
            }
        } else {
            // Minutes are not capped at 59 or carried into hours: 125000 ms gives i = 2 and t = 5,
            // so "02:05", while 6000000 ms gives "100:00".
            int i = t / 60;
            t = t - 60 * i;
            if (i < 10) {
                if (t < 10) {
                    showTime = "0" + i + ":0" + t;
                } else {
                    showTime = "0" + i + ":" + t;
                }
            } else {
                if (t < 10) {
                    showTime = i + ":0" + t;
                } else {
                    showTime = i + ":" + t;
                }
            }
        }
        return showTime;
    }

    public static int[] getDayAndHour(float time){
        int[] dhms = splitTime(time);
        // Keeps only day, hour and minute from splitTime; seconds are discarded.
        return new int[]{dhms[0], dhms[1], dhms[2]};
    }
    public static String splitTimeStr(float time) {
        return splitTimeStr(time, true);
    }

    public static String splitTimeStr(float time, boolean needShowSec) {
        Logger.w("record time:", time);
        int[] dhms = splitTime(time);
        String second = "";
        // A seconds suffix is added only when it is requested and the seconds are nonzero.
        if (needShowSec && dhms[3] != 0) {
            second = dhms[3] + WmsCommon.getContext().getString(R.string.report_second);
        } else {
            second = "";
        }
        // Once days are nonzero, hour and minute are always printed, even when they are zero.
        if (dhms[0] != 0) {
            return dhms[0] + WmsCommon.getContext().getString(R.string.report_day) + dhms[1] + WmsCommon.getContext().getString(R.string.report_hour) + dhms[2] + App.get().getString(R.string.report_min) + second;
        } else {
            if (dhms[1] != 0) {
                return dhms[1] + App.get().getResources().getString(R.string.report_hour) + dhms[2] + App.get().getResources().getString(R.string.report_min) + second;
            } else {
                if (dhms[2] != 0) {
                    return dhms[2] + App.get().getResources().getString(R.string.report_min) + second;
                } else {
                    // If all four parts are zero, control falls through to the empty string at the
                    // end.
                    if (dhms[3] != 0) {
                        if (needShowSec) {
                            return dhms[3] + WmsCommon.getContext().getString(R.string.report_second);
                        } else {
                            // A duration under a minute with seconds hidden is rounded up to 1
                            // minute; for example, 45000 ms with needShowSec false.
                            return 1 + App.get().getResources().getString(R.string.report_min);
                        }
                    }
                }
            }
        }

        return "";
    }

    public static int[] splitTime(float time) {
        long msPerDay = 86400000L;

    // Each unit is taken by truncating division and then subtracted, so the remainder feeds the
    // next unit: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, and leftover milliseconds
    // are dropped.
    int  day = (int) (time / msPerDay);
        time -= (msPerDay * day);
        int  hour = (int) (time / (60 * 60 * 1000));
        time -= (60 * 60 * 1000 * hour);
        int  minute = (int) (time / (60 * 1000));
        time -= (60 * 1000 * minute);
        int second = (int) (time / (1000));
        return new int[]{day, hour, minute, second};
    }
}
