/*
 * Serializable value for one discovered device: address, name and signal strength are final and
 * set once in the constructor, while deviceType starts at 0 and is assigned later through its
 * setter.
 */
package com.torvolio.common.bean;

import java.io.Serializable;

/**
 * 蓝牙扫描到的设备
 */
public class DeviceBean implements Serializable {
    private final String macAddress;
    private final String name;
    private final int rssi;
    private int deviceType;

    public DeviceBean(String macAddress, String name, int rssi) {
        this.macAddress = macAddress;
        this.name = name;
        this.rssi = rssi;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
