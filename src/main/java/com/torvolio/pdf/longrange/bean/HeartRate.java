/*
 * Read-only minimum, average and maximum heart rate for one day, exposed only through getters.
 */
package com.torvolio.pdf.longrange.bean;

/**
 * 一天的心率范围
 */
public class HeartRate {
    private int min;
    private int average;
    private int max;

    public int getMin() {
        return min;
    }

    public int getAverage() {
        return average;
    }

    public int getMax() {
        return max;
    }
}
