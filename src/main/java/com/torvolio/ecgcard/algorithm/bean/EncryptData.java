/*
 * Holds a filtered ECG series and its parallel peak flags as returned by DecryptHelper; both lists
 * are kept and returned by reference.
 */
package com.torvolio.ecgcard.algorithm.bean;

import java.util.List;

/**
 * 解密后的心电文件数据
 */
public class EncryptData {
    private final List<Float> filterDatas; // 滤波后的心电数据
    private final List<Integer> peaks; // 与数据点一一对应, 1表示R波位置

    public EncryptData(List<Float> filterDatas, List<Integer> peaks) {
        this.filterDatas = filterDatas;
        this.peaks = peaks;
    }

    public List<Float> getFilterDatas() {
        return filterDatas;
    }

    public List<Integer> getPeaks() {
        return peaks;
    }
}
