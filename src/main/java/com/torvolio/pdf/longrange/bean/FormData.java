/*
 * Holds the per-day lists that back the tables on the third PDF page. These are daily heartbeat
 * totals, daily heart-rate ranges, two premature-beat lists and daily long-pause counts. Fields
 * are filled from JSON. Two of them are read under keys that differ from their field names, and
 * the rest use their own names. Each list may be null if its key is missing.
 */
package com.torvolio.pdf.longrange.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormData {
    /**
     * 每天的总心跳数(天数从第1天-7天)
     */
    @SerializedName("heartBeatCount")
    private List<Integer> heartCountList;
    /**
     * 每天的心率区间范围
     */
    private List<HeartRate> heartRate;
    /**
     * 房早数据统计
     */
    private List<PrematureBeat> apBeats;
    /**
     * 室早数据统计
     */
    private List<PrematureBeat> vpBeats;
    /**
     * 每天的长停搏次数(天数从第1天-7天)
     */
    @SerializedName("cardiacArrestCount")
    private List<Integer> breakCount;

    /**
     * Filled from JSON key heartBeatCount. The third page prints each element as text in a
     * one-cell row.
     */
    public List<Integer> getHeartCountList() {
        return heartCountList;
    }

    public void setHeartCountList(List<Integer> heartCountList) {
        this.heartCountList = heartCountList;
    }

    /**
     * Read under its own name, heartRate. Each element becomes a min, average and max row on the
     * third page.
     */
    public List<HeartRate> getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(List<HeartRate> heartRate) {
        this.heartRate = heartRate;
    }

    /**
     * Read under its own name, apBeats. It backs the third page's atrial table.
     */
    public List<PrematureBeat> getApBeats() {
        return apBeats;
    }

    public void setApBeats(List<PrematureBeat> apBeats) {
        this.apBeats = apBeats;
    }

    /**
     * Read under its own name, vpBeats. It backs the ventricular table.
     */
    public List<PrematureBeat> getVpBeats() {
        return vpBeats;
    }

    public void setVpBeats(List<PrematureBeat> vpBeats) {
        this.vpBeats = vpBeats;
    }

    /**
     * Filled from JSON key cardiacArrestCount rather than the field name.
     */
    public List<Integer> getBreakCount() {
        return breakCount;
    }

    public void setBreakCount(List<Integer> breakCount) {
        this.breakCount = breakCount;
    }
}
