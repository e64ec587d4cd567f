/*
 * Gson model for one long-range report in a list; the ReportsBean wrapper reads the list from the
 * "content" field. The JSON "status" value is mapped by its string form onto ReportStatus.
 * getReportStatus replaces a missing status with NOT_UPLOAD, and getResult replaces a missing
 * result with an empty string, so callers need no null checks for these two.
 */
package com.torvolio.report.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 长程报告列表项
 */
public class LongRangeReportBean implements Serializable {
    private long reportId;
    private long time;//测量开始时间
    @SerializedName("status")
    private ReportStatus reportStatus;
    private LongRangeReportDetailBean.ReportResult result;//医生出具的结论，未出具时为空
    private Doctor doctor;//出具报告的医生，未分配时为空

    /**
     * 报告状态
     */
    public enum ReportStatus {
        /**
         * Each constant matches the JSON status by its digit string, so "2" becomes
         * UPLOAD_COMPLETE_CONSULT_FINISH. An unmatched value leaves the field null, which
         * getReportStatus then reports as NOT_UPLOAD.
         */
        @SerializedName("0")
        NOT_UPLOAD,//测量结束，完整数据未上传
        @SerializedName("1")
        UPLOAD_COMPLETE_WAIT_CONSULT,//完整数据上传完毕，等待医生出具报告
        @SerializedName("2")
        UPLOAD_COMPLETE_CONSULT_FINISH,//医生已出具报告
        @SerializedName("3")
        UPLOAD_INVALID//测量时间小于30分钟，无法生成报告
    }

    public static class Doctor implements Serializable {
        private String name;
        private String avatar;
        private String title;//职称

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }
    }

    public long getReportId() {
        return reportId;
    }

    public long getTime() {
        return time;
    }

    public ReportStatus getReportStatus() {
        return reportStatus == null ? ReportStatus.NOT_UPLOAD : reportStatus;
    }

    public String getResult() {
        // Returns "" when either the result object or its text is null; otherwise returns the
        // doctor's result text.
        return result == null || result.getResult() == null ? "" : result.getResult();
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public static class ReportsBean {
        @SerializedName("content")
        private List<LongRangeReportBean> reports;

        public List<LongRangeReportBean> getReports() {
            return reports;
        }
    }
}
