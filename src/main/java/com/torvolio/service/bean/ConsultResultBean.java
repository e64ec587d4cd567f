/*
 * Read-only holder for a doctor's opinion on a consultation and who wrote it; the consult result
 * screen binding reads all six getters to fill its views.
 */
package com.torvolio.service.bean;

/**
 * 咨询结果（医生处理意见）
 */
public class ConsultResultBean {

    private String doctorName;

    private String title;

    private String hospital;

    private String avatar;

    /**
     * 处理意见
     */
    private String summary;

    /**
     * Formatted through DateUtils.getYMDHM when shown.
     */
    private long summaryTime;

    public String getDoctorName() {
        return doctorName;
    }

    public String getTitle() {
        return title;
    }

    public String getHospital() {
        return hospital;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSummary() {
        return summary;
    }

    public long getSummaryTime() {
        return summaryTime;
    }
}
