/*
 * Value holder for one device found by a scan: name, MAC address, signal strength and raw
 * advertisement bytes. Only the address can change after construction.
 */
package com.ixlevia.ble.bean;

/**
 * 扫描到的设备
 */
public class ScanResult {
    private final String name;
    private String macaddress;
    private final int rssi;
    private final byte[] scanRecord; // 广播原始数据

    public ScanResult(String name, String macaddress, int rssi, byte[] scanRecord) {
        // A null name is stored as an empty string, so getName never returns null.
        this.name = name == null ? "" : name;
        this.macaddress = macaddress;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Returns the array as stored, so callers share it.
     */
    public byte[] getScanRecord() {
        return scanRecord;
    }
}
