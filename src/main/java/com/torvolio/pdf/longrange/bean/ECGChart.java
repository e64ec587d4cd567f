/*
 * Holds one ECG segment of a long-range report: its title, start time, average rate and sample
 * values. Every field is read through a getter, and the class has no setters.
 */
package com.torvolio.pdf.longrange.bean;

import java.util.List;

/**
 * 长程报告中的一段心电图(心率图或事件图)
 */
public class ECGChart {
    private String title;
    /**
     * 片段开始时间
     */
    private long recordTime;
    private int averageRate;
    private List<Float> ecgDatas;

    public String getTitle() {
        return title;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public int getAverageRate() {
        return averageRate;
    }

    public List<Float> getEcgDatas() {
        return ecgDatas;
    }
}
