/*
 * Mutable per-channel holder for ECG samples, their peak flags, a drawing Path, a status and a
 * visibility flag.
 */
package com.torvolio.ecg.multichannel.bean;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个通道的数据和绘制状态
 */
public class ChannelEntry {
    /**
     * The getters return these lists themselves, so callers add to and clear them in place.
     */
    private final List<Float> ecgData = new ArrayList<>();
    private final List<Integer> peaks = new ArrayList<>(); // 与数据点一一对应, 1为峰点
    private ChannelStatus status = ChannelStatus.PREPARE_STATUS;
    /**
     * Stays null until setPath is called; a new entry starts in PREPARE_STATUS and is shown.
     */
    private Path path;
    private boolean isShow = true;

    public List<Float> getEcgData() {
        return ecgData;
    }

    public List<Integer> getPeaks() {
        return peaks;
    }

    public ChannelStatus getStatus() {
        return status;
    }

    public void setStatus(ChannelStatus status) {
        this.status = status;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
