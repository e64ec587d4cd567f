/*
 * Holds a patch's battery level and two status flags, all read-only.
 */
package com.torvolio.main.bean;

import com.google.gson.annotations.JsonAdapter;
import com.ixlevia.network.common.BooleanTypeAdapter;

/**
 * 心电贴设备信息
 */
public class PatchDeviceInfoBean {
    /**
     * 电量，没有时为null
     */
    private Integer battery;
    /**
     * Both flags are read through BooleanTypeAdapter rather than Gson's default boolean handling.
     * A missing key leaves a flag false.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean storageLow;
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean measuring;

    public Integer getBattery() {
        return battery;
    }

    public boolean isStorageLow() {
        return storageLow;
    }

    public boolean isMeasuring() {
        return measuring;
    }
}
