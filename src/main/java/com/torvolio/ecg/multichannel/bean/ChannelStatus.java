package com.torvolio.ecg.multichannel.bean;

/**
 * 通道状态
 */
public enum ChannelStatus {
    /**
     * 准备状态
     */
    PREPARE_STATUS,

    /**
     * 运行状态
     */
    RUNNING_STATUS,

    /**
     * 结束状态
     */
    END_STATUS
}
