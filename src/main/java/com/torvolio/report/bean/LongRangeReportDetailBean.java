/*
 * Gson model for one long-range report's details: patient fields, recording start time and length,
 * the data and PDF file paths, the doctor's result and the short reports taken during recording.
 * The JSON keys "time" and "pdfPath" are read into fields with different names. Every getter
 * returns the stored value as it is, except getSexStr, which turns the gender code into a
 * localized label.
 */
package com.torvolio.report.bean;

import com.google.gson.annotations.SerializedName;
import com.torvolio.common.R;
import com.ixlevia.common.utils.UIUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 长程报告详情
 */
public class LongRangeReportDetailBean implements Serializable {
    private long reportId;
    private String profileId;//档案编号
    private String name;
    private int gender;
    @SerializedName("time")
    private long recordTime;//记录开始时间
    private long duration;//记录时长
    private String filePath;//长程数据文件
    @SerializedName("pdfPath")
    private String pdfFilePath;//PDF报告文件
    private ReportResult result;//医生结论，未出具时为空
    private List<NormalReportBean> reportList;//记录期间的短程报告

    /**
     * 医生出具的结论
     */
    public static class ReportResult implements Serializable {
        private String result;
        private String doctorName;
        private long resultTime;

        public String getResult() {
            return result;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public long getResultTime() {
            return resultTime;
        }
    }

    public long getReportId() {
        return reportId;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getName() {
        return name;
    }

    public String getSexStr() {
        // Only a gender of 1 gives the male string; every other value, including 0 when the field
        // is missing from the JSON, gives the female string.
        return UIUtils.getString(gender == 1 ? R.string.common_male : R.string.common_female);
    }

    public long getRecordTime() {
        return recordTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public ReportResult getResult() {
        return result;
    }

    public List<NormalReportBean> getReportList() {
        return reportList;
    }
}
