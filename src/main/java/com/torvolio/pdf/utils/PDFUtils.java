/*
 * Formats a heart rate for display, showing "--" for any negative value.
 */
package com.torvolio.pdf.utils;

public class PDFUtils {
    public static String getShowHeartRate(int heartRate) {
        String heartRateStr;
        if (heartRate < 0) {
            heartRateStr = "--";
        } else {
            heartRateStr = String.valueOf(heartRate);
        }
        return heartRateStr;
    }
}
