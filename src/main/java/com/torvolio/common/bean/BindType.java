/*
 * Maps integer device-type codes to enum constants and back. Any code without its own case,
 * including -1, becomes NONE.
 */
package com.torvolio.common.bean;

/**
 * Description :设备类型
 * 1:贴片机 2：卡片机 3:底盘
 */
public enum BindType {
    /**
     * The declaration order differs from the codes, so ordinal() is not the code: ECG_CARD has
     * ordinal 1 but code 2.
     */
    NONE(-1),ECG_CARD(2), ECG_PATCH(1),DOCKER(3);
    private final int value;

    public int getType() {
        return value;
    }

    BindType(int type) {
        this.value = type;
    }

    public static BindType valueOf(int value) {
        switch (value) {
            case 1:
                return ECG_PATCH;
            case 2:
                return ECG_CARD;
            case 3:
                return DOCKER;
            default:
                return NONE;
        }
    }
}
