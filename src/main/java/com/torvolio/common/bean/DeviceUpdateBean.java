/*
 * Firmware update record kept through LitePal, where extending LitePalSupport maps its fields to a
 * local table. Only localFilePath can be changed from code; the other fields are read-only and
 * come from parsed or loaded data. toString leaves out updateLog.
 */
package com.torvolio.common.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 固件升级信息，下载后保存本地路径
 */
public class DeviceUpdateBean extends LitePalSupport {
    private int deviceType;
    private String version;
    private String url;
    private String updateLog;
    private String localFilePath;

    public int getDeviceType() {
        return deviceType;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    /**
     * Changes this object only; persisting the path needs a separate LitePalSupport save or update
     * call.
     */
    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    @Override
    public String toString() {
        return "DeviceUpdateBean{" +
                "deviceType=" + deviceType +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                ", localFilePath='" + localFilePath + '\'' +
                '}';
    }
}
