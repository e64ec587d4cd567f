/*
 * Holds one detailed test report as Gson reads it from JSON. Many fields carry @SerializedName, so
 * the Java name differs from the JSON key. Four arrhythmia flags and isMain are decoded through
 * BooleanTypeAdapter. Apart from getters and setters, a few methods derive display values: a sex
 * label from gender, age in whole years from birthday, and one-decimal strings for the fast and
 * slow heart-rate times.
 */
package com.torvolio.common.bean;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.torvolio.common.R;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.network.common.BooleanTypeAdapter;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * Description :详细测试报告
 */
public class NormalReportDetailBean implements Serializable {

    /**
     * Read from the JSON key modelResult. Gson builds the object through the implicit no-argument
     * constructor, so the -1 initializer remains when that key is absent.
     */
    @SerializedName("modelResult")
    private int algorithmResult = -1;//算法结果-1：无结论，1：房颤，2：房早，3：慢心率，4：快心率

    private String classifyResult;//用于区分异常类型
    /**
     * Filled from the JSON key label, while the memo key fills symptomDescription.
     */
    @SerializedName("label")
    private String symptomTags;
    @SerializedName("memo")
    private String symptomDescription;

    /**
     * 异常心律类型
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName("af")
    private boolean atrialFibrillation;  //房颤
    /**
     * Like atrialFibrillation, these flags are stored apart from algorithmResult and isAbnormal.
     * No method here derives any of them from another, so each is only what the JSON or a setter
     * put there.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName("pb")
    private boolean prematureBeat;  //早搏
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName("tac")
    private boolean heartFast;  //快心率
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName("bra")
    private boolean heartSlow;  //慢心率

    private long startTime;
    private long duration;

    private long profileId;
    private long deviceId;
    /**
     * Kept as a raw int. Nothing in this class converts it to BindType or BindTypeInServer.
     */
    private int deviceType;
    private String name;
    /**
     * getSexStr treats only 1 as male, so 0, -1 or any other value shows as female.
     */
    private int gender;
    /**
     * getAge subtracts this from System.currentTimeMillis, so it must be epoch milliseconds for
     * the age to mean anything.
     */
    private long birthday;
    private String avatar;
    /**
     * Kept as an int rather than a boolean. Two accessor pairs, isAbnormal/setAbnormal and
     * getIsAbnormal/setIsAbnormal, read and write this same field.
     */
    private int isAbnormal;//bool类型，1：有异常，0：正常

    /**
     * The JSON keys aveHr, maxHr and minHr are bound by annotation. Renaming the Java fields
     * leaves parsing unchanged, but editing an annotation changes which key is read.
     */
    @SerializedName("aveHr")
    private int heartRate;//平均心率
    @SerializedName("maxHr")
    private int highestHeartRate;//最高心率
    @SerializedName("minHr")
    private int lowestHeartRate;//最低心率

    private String filePath;

    //心率趋势需要用到的
    private long maxHRTime;
    private long minHRTime;

    /**
     * Parsed by Gson as a nested JSON object into DoctorBean. It stays null when the key is
     * missing.
     */
    private DoctorBean doctor;

    private int peakSum;//心跳次数

    /**
     * The explicit key is isMain, decoded through BooleanTypeAdapter. The accessors isMain/setMain
     * follow the boolean naming style, unlike isAbnormal.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName("isMain")
    private boolean isMain;

    private int heartPace;
    /**
     * These two times are shown through getHeartFastTimeStr and getHeartSlowTimeStr, which divide
     * them by 1000 before formatting.
     */
    private long heartFastTime;//心率过快时间
    private long heartSlowTime;//心率过慢时间

    public long getMinHRTime() {
        return minHRTime;
    }

    public void setMinHRTime(long minHRTime) {
        this.minHRTime = minHRTime;
    }

    public long getMaxHRTime() {
        return maxHRTime;
    }

    public void setMaxHRTime(long maxHRTime) {
        this.maxHRTime = maxHRTime;
    }

    public long getProfileId() {
        return profileId;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Picks a string resource and resolves it through UIUtils. For example, gender 1 gives the
     * male string, while gender 0 or 2 gives the female string.
     */
    public String getSexStr() {
        return UIUtils.getString(gender == 1 ? R.string.common_male : R.string.common_female);
    }

    /**
     * Divides elapsed milliseconds by a fixed 365-day year and truncates. A birthday 30×365+100
     * days before now yields 30, and a future birthday yields 0 or a negative age.
     */
    public int getAge() {
        return (int) ((System.currentTimeMillis() - birthday) / (365 * 86400_000L));
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getSymptomDescription() {
        return symptomDescription;
    }

    public void setSymptomDescription(String symptomDescription) {
        this.symptomDescription = symptomDescription;
    }

    public int isAbnormal() {
        return isAbnormal;
    }

    public void setAbnormal(int abnormal) {
        isAbnormal = abnormal;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHighestHeartRate() {
        return highestHeartRate;
    }

    public void setHighestHeartRate(int highestHeartRate) {
        this.highestHeartRate = highestHeartRate;
    }

    public int getLowestHeartRate() {
        return lowestHeartRate;
    }

    public void setLowestHeartRate(int lowestHeartRate) {
        this.lowestHeartRate = lowestHeartRate;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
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

    public long getHeartFastTime() {
        return heartFastTime;
    }

    public void setHeartFastTime(long heartFastTime) {
        this.heartFastTime = heartFastTime;
    }

    public long getHeartSlowTime() {
        return heartSlowTime;
    }

    /**
     * Zero returns the literal "0". Otherwise the value is divided by 1000 and formatted with one
     * decimal, so 1500 gives "1.5" but 40 gives "0.0", not "0".
     */
    public String getHeartFastTimeStr() {
        return heartFastTime == 0 ? "0" : new DecimalFormat("0.0").format(heartFastTime / 1000f);
    }

    /**
     * Follows the same rule as getHeartFastTimeStr, applied to heartSlowTime.
     */
    public String getHeartSlowTimeStr() {
        return heartSlowTime == 0 ? "0" : new DecimalFormat("0.0").format(heartSlowTime / 1000f);
    }

    public void setHeartSlowTime(long heartSlowTime) {
        this.heartSlowTime = heartSlowTime;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public String getSymptomTags() {
        return symptomTags;
    }

    public void setSymptomTags(String symptomTags) {
        this.symptomTags = symptomTags;
    }

    public int getAlgorithmResult() {
        return algorithmResult;
    }

    public void setAlgorithmResult(int algorithmResult) {
        this.algorithmResult = algorithmResult;
    }

    public String getClassifyResult() {
        return classifyResult;
    }

    public void setClassifyResult(String classifyResult) {
        this.classifyResult = classifyResult;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public int getPeakSum() {
        return peakSum;
    }

    public void setPeakSum(int peakSum) {
        this.peakSum = peakSum;
    }

    /**
     * The keys speed and lead are the same ones UserBean maps. Gson matches by key, so declaring
     * these fields after the methods has no effect on parsing.
     */
    @SerializedName("speed")
    private int waveSpeed;
    @SerializedName("lead")
    private int waveScale;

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

    public int getIsAbnormal() {
        return isAbnormal;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }


    @Override
    public String toString() {
        // Lists every field except maxHRTime and minHRTime. The doctor is rendered by its own
        // toString.
        return "DetailReport{" +
                "profileId=" + profileId +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", birthday=" + birthday +
                ", isMain=" + isMain +
                ", startTime=" + startTime +
                ", duration=" + duration +
                ", algorithmResult=" + algorithmResult +
                ", classifyResult=" + classifyResult +
                ", symptomDescription='" + symptomDescription + '\'' +
                ", symptomTags='" + symptomTags + '\'' +
                ", isAbnormal=" + isAbnormal +
                ", filePath='" + filePath + '\'' +
                ", heartRate=" + heartRate +
                ", peakSum=" + peakSum +
                ", highestHeartRate=" + highestHeartRate +
                ", lowestHeartRate=" + lowestHeartRate +
                ", deviceId=" + deviceId +
                ", deviceType=" + deviceType +
                ", heartPace=" + heartPace +
                ", heartFastTime=" + heartFastTime +
                ", heartSlowTime=" + heartSlowTime +
                ", waveSpeed=" + waveSpeed +
                ", waveScale=" + waveScale +
                ", atrialFibrillation=" + atrialFibrillation +
                ", prematureBeat=" + prematureBeat +
                ", heartFast=" + heartFast +
                ", heartSlow=" + heartSlow +
                ", doctor=" + doctor +
                '}';
    }

    public boolean isAtrialFibrillation() {
        return atrialFibrillation;
    }

    public void setAtrialFibrillation(boolean atrialFibrillation) {
        this.atrialFibrillation = atrialFibrillation;
    }

    public boolean isPrematureBeat() {
        return prematureBeat;
    }

    public void setPrematureBeat(boolean prematureBeat) {
        this.prematureBeat = prematureBeat;
    }

    public boolean isHeartFast() {
        return heartFast;
    }

    public void setHeartFast(boolean heartFast) {
        this.heartFast = heartFast;
    }

    public boolean isHeartSlow() {
        return heartSlow;
    }

    public void setHeartSlow(boolean heartSlow) {
        this.heartSlow = heartSlow;
    }
}
