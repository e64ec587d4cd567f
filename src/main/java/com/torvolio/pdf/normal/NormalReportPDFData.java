/*
 * Serializable holder of what NormalReportPDFCreator needs for one report: header text, patient
 * details, samples with per-sample peak flags, and rendering settings that default to 500 Hz, 10
 * mm/mV and 25 mm/s.
 */
package com.torvolio.pdf.normal;

import com.torvolio.common.component.App;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 正常报告pdf数据结构
 */
public class NormalReportPDFData implements Serializable {
    private String title;
    private String name;
    private String sex;
    /**
     * A negative age hides it in the PDF header.
     */
    private int age;
    /**
     * In seconds; the creator multiplies it by sample to cap the sample count, and by 1000 for
     * display.
     */
    private int duration;
    private int heartRate;
    /**
     * Drawn negated and scaled so that one unit spans waveScale millimetres.
     */
    private List<Float> ecgDatas;
    /**
     * Same indexing as ecgDatas; a value of 1 marks a peak.
     */
    private List<Integer> peaks;
    /**
     * Parsed with the pattern yyyy-MM-dd HH:mm:ss to decide whether peaks are drawn; any other
     * format turns peak drawing off.
     */
    private String reportTime;
    /**
     * Only 256 selects the 7680-sample page length; any other value uses 15000.
     */
    private int sample = 500;
    private int waveScale = 10;
    private float waveSpeed = 25.0f;

    public NormalReportPDFData() {

    }

    public NormalReportPDFData(String title, String name, String sex, int age, int duration, int heartRate, List<Float> ecgDatas, List<Integer> peaks, String reportTime, int sample, int waveScale, float waveSpeed) {
        this.title = title;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.duration = duration;
        this.heartRate = heartRate;
        this.ecgDatas = ecgDatas;
        this.peaks = peaks;
        this.reportTime = reportTime;
        this.sample = sample;
        this.waveScale = waveScale;
        this.waveSpeed = waveSpeed;
    }

    public NormalReportPDFData(String name, String sex, int age, int duration, int heartRate, List<Float> ecgDatas, List<Integer> peaks, String reportTime, int sample, int waveScale, float waveSpeed) {
        // Picks the English or Chinese title from the app's international-mode flag, then
        // delegates to the full constructor.
        this(App.get().isInternationalModel() ? "ECG Report" : "示例心电-心电图报告", name, sex, age, duration, heartRate, ecgDatas, peaks, reportTime, sample, waveScale, waveSpeed);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public List<Float> getEcgDatas() {
        return ecgDatas;
    }

    public void setEcgDatas(List<Float> ecgDatas) {
        this.ecgDatas = ecgDatas;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSample() {
        return sample;
    }

    public void setSample(int sample) {
        this.sample = sample;
    }

    public int getWaveScale() {
        return waveScale;
    }

    public void setWaveScale(int waveScale) {
        this.waveScale = waveScale;
    }

    public float getWaveSpeed() {
        return waveSpeed;
    }

    public void setWaveSpeed(float waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    public List<Integer> getPeaks() {
        return peaks;
    }

    public void setPeaks(List<Integer> peaks) {
        this.peaks = peaks;
    }
}
