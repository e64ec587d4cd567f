/*
 * Read-only holder for one consultation: its session id, progress status, end time and the
 * attending doctor's display details. No setters exist, so the private fields can only be filled
 * reflectively, and callers read them through the getters.
 */
package com.torvolio.service.bean;

/**
 * 咨询单
 */
public class ConsultBean {

    /**
     * Values expected in status; compare getStatus() against these rather than bare numbers.
     */
    public static final int STATUS_NOT_START = 0;
    public static final int STATUS_CONSULTING = 1;
    public static final int STATUS_FINISH = 2;

    private long sessionId;

    /**
     * 0 未开始，1 咨询中，2 已结束
     */
    private int status;

    /**
     * 咨询截止时间
     */
    private long consultEndTime;

    private String doctorName;

    private String title;

    private String hospital;

    private String section;

    private String avatar;

    public long getSessionId() {
        return sessionId;
    }

    public int getStatus() {
        return status;
    }

    public long getConsultEndTime() {
        return consultEndTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getTitle() {
        return title;
    }

    public String getHospital() {
        return hospital;
    }

    public String getSection() {
        return section;
    }

    public String getAvatar() {
        return avatar;
    }
}
