/*
 * Immutable pairing of a display label with a measurement duration in milliseconds, one for each
 * selectable option.
 */
package com.torvolio.measure.bean;

/**
 * description： 可选的测量时长
 */
public class MeasureTimeBean {

    private final String timeStr;//显示文字
    private final int timeNumber;//测量时长 ms

    public MeasureTimeBean(String timeStr, int timeNumber) {
        this.timeStr = timeStr;
        this.timeNumber = timeNumber;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public int getTimeNumber() {
        return timeNumber;
    }
}
