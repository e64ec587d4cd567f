/*
 * Sorts an average heart rate into three bands from MeasureSettings (above 100 high, below 60 low,
 * otherwise normal) and returns the band's color or its label.
 */
package com.torvolio.measure.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.torvolio.measure.R;
import com.ixlevia.common.utils.UIUtils;

public class MeasureUtils {

    public static int getHeartLevelColor(Context context, int averageBpm) {
        int color;
        if (averageBpm > MeasureSettings.MAX_AVERAGE_BPM) {
            color = R.color.measure_heart_high;
        } else if (averageBpm < MeasureSettings.MIN_AVERAGE_BPM) {
            color = R.color.measure_heart_low;
        } else {
            color = R.color.measure_heart_normal;
        }
        // ContextCompat resolves the resource id to an actual color int; for example 100 gives
        // normal, 101 high and 59 low.
        int measure_heart_color = ContextCompat.getColor(context, color);
        return measure_heart_color;
    }

    public static String getHeartLevel(int averageBpm) {
        // Zero or negative means no reading yet, shown as "--" rather than being labelled low.
        if (averageBpm <= 0) {
            return "--";
        }

        int resId;
        if (averageBpm > MeasureSettings.MAX_AVERAGE_BPM) {
            resId = R.string.measure_heart_high;
        } else if (averageBpm < MeasureSettings.MIN_AVERAGE_BPM) {
            resId = R.string.measure_heart_low;
        } else {
            resId = R.string.measure_heart_normal;
        }
        return UIUtils.getString(resId);

    }
}
