/*
 * Holds one report's data as parsed from JSON. SerializedName keys map the server's names onto the
 * fields, and fields without the annotation use their own names as keys. Most members are plain
 * getters and setters. The ones with logic are these: getAge derives years from the stored birth
 * timestamp, setSex and getSexStr convert through Utils, getEvents never returns null, and
 * getFormData substitutes an empty FormData. LongRangePDFCreator binds this object to each page
 * layout and prepends the charts to the events list before paging.
 */
package com.torvolio.pdf.longrange.bean;

import com.google.gson.annotations.SerializedName;
import com.torvolio.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * data bean
 */
public class LongRangePDFData {
    /**
     * JSON key profileId fills id. Each annotated field below likewise reads the key named in its
     * annotation instead of its own name.
     */
    @SerializedName("profileId")
    private String id;// 档案ID
    private String name;//姓名
    /**
     * The JSON gender value is stored directly as an int. Only the setter converts from a String.
     */
    @SerializedName("gender")
    private int sex;//性别
    /**
     * Holds the birth timestamp from key birthday. getBirthday returns it as stored, and getAge
     * derives whole years from it.
     */
    @SerializedName("birthday")
    private long age;//出生日期
    @SerializedName("patientNo")
    private String patientNumber;//患者编号
    /**
     * Read from key startTime. Unlike duration just below, it does not use its own name.
     */
    @SerializedName("startTime")
    private long startRecordTime;//数据记录起始时间
    /**
     * No annotation, so it is filled from key duration.
     */
    private long duration;//数据记录时长
    @SerializedName("analysisTime")
    private long analyzeTime;//数据分析时长

    /**
     * Total beats for the whole recording, from key totalHeartBeatCount.
     */
    @SerializedName("totalHeartBeatCount")
    private int heartCount;
    @SerializedName("tachycardiaCount")
    private int heartFastCount;
    @SerializedName("bradycardiaCount")
    private int heartSlowCount;

    /**
     * Beat counts of the longest fast and slow runs. Their times are in the two long fields that
     * follow.
     */
    @SerializedName("longestTachycardiaHeartBeatCount")
    private int longestHeartFastCount;
    @SerializedName("longestBradycardiaHeartBeatCount")
    private int longestHeartSlowCount;
    /**
     * The slow-run time is declared before the fast-run time, the reverse of the count fields
     * above.
     */
    @SerializedName("longestBradycardiaHeartBeatTime")
    private long longestHeartSlowCountTime;
    @SerializedName("longestTachycardiaHeartBeatTime")
    private long longestHeartFastCountTime;
    @SerializedName("averageHeartRate")
    private int averageHeartRate;
    @SerializedName("fastestHeartRate")
    private int maxHeartRate;
    @SerializedName("fastestHeartRateTime")
    private long maxHeartRateTime;
    @SerializedName("lowestHeartRate")
    private int minHeartRate;
    @SerializedName("lowestHeartRateTime")
    private long minHeartRateTime;
    /**
     * Read from key fallCount.
     */
    @SerializedName("fallCount")
    private int fallDownCount;

    /**
     * No annotation, so the keys for this field and the two break fields are their own names.
     */
    private int markCount;

    private int breakHeartCount;
    private int breakHeartTime;

    /**
     * The atrial summary fields have no annotation, so each is filled from a key equal to its
     * name.
     */
    private int apBeatSingle;
    private int apBeatDouble;
    private int apBeatSpeed;
    private int apLongestBeat;
    private int apFastestBeat;
    private int apBeatBigeminy;
    private int apBeatTrigeminy;
    private int apBeatTotal;

    /**
     * The ventricular summary fields mirror the atrial ones and are also read under their own
     * names.
     */
    private int vpBeatSingle;
    private int vpBeatDouble;
    private int vpBeatSpeed;
    private int vpLongestBeat;
    private int vpFastestBeat;
    private int vpBeatBigeminy;
    private int vpBeatTrigeminy;
    private int vpBeatTotal;

    /**
     * The slowest-beat fields for both groups sit apart from their blocks, but they are read the
     * same way.
     */
    private int vpSlowestBeat;
    private int apSlowestBeat;

    private long reportId;
    /**
     * The hrCharts list is placed before events on the chart pages.
     */
    @SerializedName("hrCharts")
    private List<ECGChart> charts;
    /**
     * Read from otherCharts. After createPdf it also holds the charts at its front.
     */
    @SerializedName("otherCharts")
    private List<ECGChart> events;
    /**
     * Read from key formPath. It holds the per-day lists for the table page.
     */
    @SerializedName("formPath")
    private FormData formData;

    public int getApBeatSingle() {
        return apBeatSingle;
    }

    public void setApBeatSingle(int apBeatSingle) {
        this.apBeatSingle = apBeatSingle;
    }

    public int getApBeatDouble() {
        return apBeatDouble;
    }

    public void setApBeatDouble(int apBeatDouble) {
        this.apBeatDouble = apBeatDouble;
    }

    public int getApBeatSpeed() {
        return apBeatSpeed;
    }

    public void setApBeatSpeed(int apBeatSpeed) {
        this.apBeatSpeed = apBeatSpeed;
    }

    public int getApLongestBeat() {
        return apLongestBeat;
    }

    public void setApLongestBeat(int apLongestBeat) {
        this.apLongestBeat = apLongestBeat;
    }

    public int getApFastestBeat() {
        return apFastestBeat;
    }

    public void setApFastestBeat(int apFastestBeat) {
        this.apFastestBeat = apFastestBeat;
    }

    public int getApBeatBigeminy() {
        return apBeatBigeminy;
    }

    public void setApBeatBigeminy(int apBeatBigeminy) {
        this.apBeatBigeminy = apBeatBigeminy;
    }

    public int getApBeatTrigeminy() {
        return apBeatTrigeminy;
    }

    public void setApBeatTrigeminy(int apBeatTrigeminy) {
        this.apBeatTrigeminy = apBeatTrigeminy;
    }

    public int getApBeatTotal() {
        return apBeatTotal;
    }

    public void setApBeatTotal(int apBeatTotal) {
        this.apBeatTotal = apBeatTotal;
    }

    public int getVpBeatDouble() {
        return vpBeatDouble;
    }

    public void setVpBeatDouble(int vpBeatDouble) {
        this.vpBeatDouble = vpBeatDouble;
    }

    public int getVpBeatSpeed() {
        return vpBeatSpeed;
    }

    public void setVpBeatSpeed(int vpBeatSpeed) {
        this.vpBeatSpeed = vpBeatSpeed;
    }

    public int getVpLongestBeat() {
        return vpLongestBeat;
    }

    public void setVpLongestBeat(int vpLongestBeat) {
        this.vpLongestBeat = vpLongestBeat;
    }

    public int getVpFastestBeat() {
        return vpFastestBeat;
    }

    public void setVpFastestBeat(int vpFastestBeat) {
        this.vpFastestBeat = vpFastestBeat;
    }

    public int getVpBeatBigeminy() {
        return vpBeatBigeminy;
    }

    public void setVpBeatBigeminy(int vpBeatBigeminy) {
        this.vpBeatBigeminy = vpBeatBigeminy;
    }

    public int getVpBeatTrigeminy() {
        return vpBeatTrigeminy;
    }

    public void setVpBeatTrigeminy(int vpBeatTrigeminy) {
        this.vpBeatTrigeminy = vpBeatTrigeminy;
    }

    public int getVpBeatTotal() {
        return vpBeatTotal;
    }

    public void setVpBeatTotal(int vpBeatTotal) {
        this.vpBeatTotal = vpBeatTotal;
    }

    public int getHeartCount() {
        return heartCount;
    }

    public void setHeartCount(int heartCount) {
        this.heartCount = heartCount;
    }

    public int getBreakHeartCount() {
        return breakHeartCount;
    }

    public void setBreakHeartCount(int breakHeartCount) {
        this.breakHeartCount = breakHeartCount;
    }

    public int getBreakHeartTime() {
        return breakHeartTime;
    }

    public void setBreakHeartTime(int breakHeartTime) {
        this.breakHeartTime = breakHeartTime;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }




    public long getMaxHeartRateTime() {
        return maxHeartRateTime;
    }

    public void setMaxHeartRateTime(long maxHeartRateTime) {
        this.maxHeartRateTime = maxHeartRateTime;
    }

    public long getMinHeartRateTime() {
        return minHeartRateTime;
    }

    public void setMinHeartRateTime(long minHeartRateTime) {
        this.minHeartRateTime = minHeartRateTime;
    }

    public int getHeartFastCount() {
        return heartFastCount;
    }

    public void setHeartFastCount(int heartFastCount) {
        this.heartFastCount = heartFastCount;
    }

    public int getHeartSlowCount() {
        return heartSlowCount;
    }

    public void setHeartSlowCount(int heartSlowCount) {
        this.heartSlowCount = heartSlowCount;
    }

    public int getLongestHeartFastCount() {
        return longestHeartFastCount;
    }

    public void setLongestHeartFastCount(int longestHeartFastCount) {
        this.longestHeartFastCount = longestHeartFastCount;
    }

    public int getLongestHeartSlowCount() {
        return longestHeartSlowCount;
    }

    public void setLongestHeartSlowCount(int longestHeartSlowCount) {
        this.longestHeartSlowCount = longestHeartSlowCount;
    }

    public long getLongestHeartFastCountTime() {
        return longestHeartFastCountTime;
    }

    public void setLongestHeartFastCountTime(long longestHeartFastCountTime) {
        this.longestHeartFastCountTime = longestHeartFastCountTime;
    }

    public long getLongestHeartSlowCountTime() {
        return longestHeartSlowCountTime;
    }

    public void setLongestHeartSlowCountTime(long longestHeartSlowCountTime) {
        this.longestHeartSlowCountTime = longestHeartSlowCountTime;
    }

    /**
     * @return 跌倒
     */
    public int getFallDownCount() {
        return fallDownCount;
    }

    /**
     * 跌倒
     */
    public void setFallDownCount(int fallDownCount) {
        this.fallDownCount = fallDownCount;
    }

    public int getMarkCount() {
        return markCount;
    }

    public void setMarkCount(int markCount) {
        this.markCount = markCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Takes a String, unlike getSex, and stores the int that Utils.setSex returns for it. JSON
     * parsing sets the int field directly and does not go through this setter.
     */
    public void setSex(String sex) {
        this.sex = Utils.setSex(sex);
    }

    /**
     * Converts the stored int back to text through Utils.getSexStr, for display.
     */
    public String getSexStr() {
        return Utils.getSexStr(sex);
    }

    /**
     * Computes whole years from the birth timestamp, which must be in epoch milliseconds like
     * System.currentTimeMillis. For example, a difference of 946080000000 ms divided by
     * 31536000000 gives 30. Integer division truncates, so 29.9 years reads as 29.
     */
    public int getAge() {
        // 31536000000L = 365 天的毫秒数
        return (int) ((System.currentTimeMillis() - age) / 31536000000L);
    }

    public void setAge(long age) {
        this.age = age;
    }

    /**
     * Returns the same field that getAge converts, without any conversion.
     */
    public long getBirthday() {
        return age;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public void setPatientNumber(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    public long getStartRecordTime() {
        return startRecordTime;
    }

    public void setStartRecordTime(long startRecordTime) {
        this.startRecordTime = startRecordTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getAnalyzeTime() {
        return analyzeTime;
    }

    public void setAnalyzeTime(long analyzeTime) {
        this.analyzeTime = analyzeTime;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public int getVpBeatSingle() {
        return vpBeatSingle;
    }

    public void setVpBeatSingle(int vpBeatSingle) {
        this.vpBeatSingle = vpBeatSingle;
    }

    public int getVpSlowestBeat() {
        return vpSlowestBeat;
    }

    public void setVpSlowestBeat(int vpSlowestBeat) {
        this.vpSlowestBeat = vpSlowestBeat;
    }

    public int getApSlowestBeat() {
        return apSlowestBeat;
    }

    public void setApSlowestBeat(int apSlowestBeat) {
        this.apSlowestBeat = apSlowestBeat;
    }

    public List<ECGChart> getCharts() {
        return charts;
    }

    public void setCharts(List<ECGChart> charts) {
        this.charts = charts;
    }

    /**
     * Creates and stores an empty list on first use, so callers never get null. Because the stored
     * list itself is returned, callers can add to it, as createPdf does.
     */
    public List<ECGChart> getEvents() {
        if (events == null) {
            events = new ArrayList<>();
        }
        return events;
    }

    /**
     * The parameter is named charts, but it replaces the events list, not the charts list.
     */
    public void setEvents(List<ECGChart> charts) {
        this.events = charts;
    }

    /**
     * When no form data is present, this returns a new FormData each call without storing it.
     * Changes made to that returned object are lost, and all its lists are null.
     */
    public FormData getFormData() {
        if (formData == null) {
            return new FormData();
        }
        return formData;
    }

    public void setFormData(FormData formData) {
        this.formData = formData;
    }

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }
}
