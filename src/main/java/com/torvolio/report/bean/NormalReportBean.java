/*
 * Holds one report record read by Gson, where SerializedName maps the JSON keys aveHr,
 * modelResult, reportDate or reportTime, speed and lead onto differently named fields. Beyond
 * plain accessors it derives a localized sex label and an age in whole years. ReportsBean wraps a
 * list of these records found under the content key. Serializable lets the bean be passed whole,
 * for example in an intent or bundle.
 */
package com.torvolio.report.bean;

import com.google.gson.annotations.SerializedName;
import com.torvolio.common.R;
import com.ixlevia.common.utils.UIUtils;

import java.io.Serializable;
import java.util.List;

public class NormalReportBean implements Serializable {
    private long reportId;
    @SerializedName("aveHr")
    private int heartRate;
    /**
     * The implicit no-arg constructor lets Gson keep this -1 default when modelResult is missing;
     * -1 is also the code that ClassifyResult.valueOf maps to NONE.
     */
    @SerializedName("modelResult")
    private int analysisResult = -1;
    private String classifyResult;
    private String filePath;
    /**
     * alternate lets either key fill time; if both keys appear, Gson keeps the one read last.
     */
    @SerializedName(value = "reportDate", alternate = "reportTime")
    private long time;
    private long duration;
    private int heartPace;
    private String profileName;
    private int gender;
    private long birthday;
    private int deviceType;

    @SerializedName("speed")
    private int waveSpeed;

    @SerializedName("lead")
    private int waveScale;

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getAnalysisResult() {
        return analysisResult;
    }

    public void setAnalysisResult(int analysisResult) {
        this.analysisResult = analysisResult;
    }

    public String getClassifyResult() {
        return classifyResult;
    }

    public void setClassifyResult(String classifyResult) {
        this.classifyResult = classifyResult;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getHeartPace() {
        return heartPace;
    }

    public void setHeartPace(int heartPace) {
        this.heartPace = heartPace;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getSexStr() {
        // Any gender other than 1, including the default 0, yields the female label.
        return UIUtils.getString(gender == 1 ? R.string.common_male : R.string.common_female);
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        // Divides elapsed milliseconds by a 365-day year (31,536,000,000 ms), ignoring leap days
        // and truncating toward zero. For example, a birthday 3,650 days plus 1 ms ago gives 10.
        // If birthday is left at 0, the result is the number of years since the epoch.
        return (int) ((System.currentTimeMillis() - birthday) / (1000L * 60 * 60 * 24 * 365));
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getWaveSpeed() {
        return waveSpeed;
    }

    public void setWaveSpeed(int waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    public int getWaveScale() {
        return waveScale;
    }

    public void setWaveScale(int waveScale) {
        this.waveScale = waveScale;
    }

    @Override
    public String toString() {
        return "NormalReportBean{" +
                "reportId=" + reportId +
                ", heartRate=" + heartRate +
                ", analysisResult=" + analysisResult +
                ", classifyResult=" + classifyResult +
                ", filePath='" + filePath + '\'' +
                ", time=" + time +
                ", duration=" + duration +
                ", heartPace=" + heartPace +
                ", profileName='" + profileName + '\'' +
                ", gender=" + gender +
                ", birthday=" + birthday +
                ", deviceType=" + deviceType +
                ", waveSpeed=" + waveSpeed +
                ", waveScale=" + waveScale +
                '}';
    }

    /**
     * When the content key is absent, Gson leaves reports null rather than making it an empty
     * list.
     */
    public static class ReportsBean {
        @SerializedName("content")
        private List<NormalReportBean> reports;

        public List<NormalReportBean> getReports() {
            return reports;
        }

        public void setReports(List<NormalReportBean> reports) {
            this.reports = reports;
        }
    }
}
