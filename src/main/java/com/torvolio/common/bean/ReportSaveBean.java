/*
 * Local LitePal record of one report's measurements and location, filled by a single constructor
 * call; only the symptom tags and description are set afterwards through setters. Extending
 * LitePalSupport maps its non-static fields to columns of a local table, so the object can be
 * saved and queried later.
 */
package com.torvolio.common.bean;

import com.torvolio.common.component.App;

import org.litepal.crud.LitePalSupport;

/**
 * 离线报告：无网络时保存在本地，联网后再上传
 */
public class ReportSaveBean extends LitePalSupport {
    /**
     * Not a constructor parameter: it is read from App.get().getApiUid() when the object is built,
     * so it reflects the account active at that moment, and no getter exposes it.
     */
    private String userId;
    private String filePath;
    private int sampleRate;
    private long profileId;
    private long deviceId;
    private int deviceType;
    private long startTime;
    private long duration;
    private int heartRate;
    private int heartPace;
    private int highestRate;
    private int lowestRate;
    private long heartFastTime;
    private long heartSlowTime;
    private int peakSum;
    private String latitude;
    private String longitude;
    private String detailLocation;
    private String heartRateStr;
    private String tags;//症状标签
    private String content;//症状描述

    /**
     * LitePal builds query results by reflection and needs this no-argument constructor; objects
     * made this way skip the userId lookup and keep default field values until set or loaded.
     */
    public ReportSaveBean() {
    }

    /**
     * Takes eighteen values in field order, many sharing a type, so swapping two neighbouring ints
     * or longs still compiles; check the argument order against this list when calling.
     */
    public ReportSaveBean(String filePath, int sampleRate, long profileId, long deviceId, int deviceType,
                          long startTime, long duration, int heartRate, int heartPace,
                          int highestRate, int lowestRate, long heartFastTime, long heartSlowTime,
                          int peakSum, String latitude, String longitude, String detailLocation, String heartRateStr) {
        this.userId = App.get().getApiUid();
        this.filePath = filePath;
        this.sampleRate = sampleRate;
        this.profileId = profileId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.startTime = startTime;
        this.duration = duration;
        this.heartRate = heartRate;
        this.heartPace = heartPace;
        this.highestRate = highestRate;
        this.lowestRate = lowestRate;
        this.heartFastTime = heartFastTime;
        this.heartSlowTime = heartSlowTime;
        this.peakSum = peakSum;
        this.latitude = latitude;
        this.longitude = longitude;
        this.detailLocation = detailLocation;
        this.heartRateStr = heartRateStr;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Returns the profileId field under this getter name.
     */
    public long getProfildId() {
        return profileId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getHeartPace() {
        return heartPace;
    }

    public int getHighestRate() {
        return highestRate;
    }

    public int getLowestRate() {
        return lowestRate;
    }

    public long getHeartFastTime() {
        return heartFastTime;
    }

    public long getHeartSlowTime() {
        return heartSlowTime;
    }

    public int getPeakSum() {
        return peakSum;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDetailLocation() {
        return detailLocation;
    }

    public String getHeartRateStr() {
        return heartRateStr;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Tags and content are not set by the constructor and stay null until these setters run.
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
