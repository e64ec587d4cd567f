/*
 * Callback base for patch data in which every method has an empty body, so a subclass overrides
 * only the events it needs and the rest are ignored. Battery and memory arrive boxed as Integer,
 * while the other numeric callbacks use primitives.
 */
package com.torvolio.ecgpatch.connector.callback;

import java.util.List;

/**
 * 心电贴数据回调, 在主线程回调
 */
public abstract class DataListener {

    public void receiverHeartRate(int heartRate) {
    }

    // 信号质量 0良好 1干扰大 2信号弱
    public void signalInterference(int interference) {
    }

    // 电量百分比
    public void receiveBattery(Integer power) {
    }

    // 剩余存储空间百分比
    public void receiveMemory(Integer surplus) {
    }

    // 滤波后的心电数据(mV), 用于绘制
    public void receiveEcgFilterData(List<Float> data) {
    }

    public void receiveSerial(String serial) {
    }

    public void receiveHardVersion(String hardVersion) {
    }

    // 电极是否脱落
    public void receiveFallOff(boolean isFallOff) {
    }

    // 心电数据包序
    public void receivePackageNum(int serial) {
    }
}
