/*
 * Constants for measuring: the normal 60–100 bpm heart-rate band, the minimum power, the default
 * one-minute duration and the time before a report may be saved.
 */
package com.torvolio.measure.utils;

import com.torvolio.common.utils.Utils;

public class MeasureSettings {

    /**
     * 心率正常最低值 bpm
     */
    public static final int MIN_AVERAGE_BPM = 60;
    /**
     * 心率正常最高值 bpm
     */
    public static final int MAX_AVERAGE_BPM = 100;
    /**
     * 测量页面需要的 功率最低值
     */
    public static final int POWER_MIN = 20;

    /**
     * 默认测量时长：一分钟
     */
    public static final int DEFAULT_MEASURE_TIME = 1 * 60 * 1000;//测量时长

    /**
     * 测量多久才能保存报告
     */
    public static final long MIN_SAVE_REPORT_TIME
            = Utils.isMyTestPhone() ? 10000L : 30000L;


}
