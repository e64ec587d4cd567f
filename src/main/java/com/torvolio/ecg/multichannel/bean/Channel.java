/*
 * Maps channel 1 to 12 onto its lead name, so 4 gives aVR; anything outside that range gives an
 * empty string.
 */
package com.torvolio.ecg.multichannel.bean;

/**
 * 通道号(1~12)对应的导联名称
 */
public class Channel {
    private static final String[] NAMES = {"I", "II", "III", "aVR", "aVL", "aVF", "V1", "V2", "V3", "V4", "V5", "V6"};

    public static String getChannelStr(int channel) {
        return channel >= 1 && channel <= NAMES.length ? NAMES[channel - 1] : "";
    }
}
