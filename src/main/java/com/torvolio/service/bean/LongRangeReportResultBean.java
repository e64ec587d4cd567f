/*
 * Read-only result of a long-range analysis report, pairing the measurement time, conclusion and
 * report file path with the issuing doctor's full DoctorBean.
 */
package com.torvolio.service.bean;

/**
 * 长程分析评估报告
 */
public class LongRangeReportResultBean {

    /**
     * 测量时间
     */
    private long time;

    /**
     * 报告结论
     */
    private String result;

    /**
     * 报告数据文件
     */
    private String reportFilePath;

    /**
     * 出具报告的医生
     */
    private DoctorBean doctor;

    public long getTime() {
        return time;
    }

    public String getResult() {
        return result;
    }

    public String getReportFilePath() {
        return reportFilePath;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }
}
