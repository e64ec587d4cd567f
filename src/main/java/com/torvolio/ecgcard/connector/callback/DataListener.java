/*
 * Every callback has an empty default body, so a subclass overrides only what it needs;
 * EcgCardManager calls all eight, with filtered data, signal quality and heart rate once per
 * filter step.
 */
package com.torvolio.ecgcard.connector.callback;

import java.util.List;

/**
 * 心电卡数据回调, 在主线程回调
 */
public abstract class DataListener {

    // 触控(手指接触电极)状态, 0表示未接触
    public void receiveTouchMode(int touchMode) {
    }

    public void receiverHeartRate(int heartRate) {
    }

    // 电量百分比
    public void receiveBattery(Integer power) {
    }

    public void receiveSerial(String serial) {
    }

    public void receiveHardVersion(String hardVersion) {
    }

    // 滤波后的心电数据(mV), 用于绘制
    public void receiveEcgFilterData(List<Float> data) {
    }

    // 信号质量 0良好 1干扰大 2信号弱
    public void signalInterference(int interference) {
    }

    // 心电数据包序
    public void receivePackageNum(int serial) {
    }
}
