/*
 * Enumerates the bindable ECG card kinds, each pairing an int type code with a four-digit
 * advertising string and a Chinese description; the two static lookups map either code back to its
 * constant and fall back to NONE.
 */
package com.torvolio.ecgcard.connector.utils;

public enum CardType {
    //0000表示没有绑定设备
    NONE(-1, "0000", "没有绑定类型"),

    //0100表示绑定心电卡
    ECG_CARD(2, "0100", "心电卡"),
    /**
     * 心电卡新版
     */
    ECG_CARD_NEW(4, "0102", "心电卡新版"),
    /**
     * 心形心电卡
     */
    ECG_CARD_HEAR_SHAPED(5, "0103", "心形心电卡"),
    /**
     * 手持式心电卡
     */
    ECG_CARD_HAND_HELD(6, "0104", "手握式心电卡"),

    /**
     * 心电卡国产蓝牙芯片
     */
    ECG_CARD_PROTON(11, "0106", "心电卡国产蓝牙芯片"),

    /**
     * 心形心电卡国产蓝牙芯片
     */
    ECG_CARD_HEAR_SHAPED_PROTON(12, "0107", "心形心电卡国产蓝牙芯片");

    CardType(int type, String adv, String disc) {
        this.type = type;
        this.typeAdv = adv;
        this.disc = disc;
    }

    /**
     * Numeric code matched by valueOf; the codes are not contiguous.
     */
    private int type;
    /**
     * Four-character code matched by getCardTypeByAdv, for example "0103" for the heart-shaped
     * card.
     */
    private String typeAdv;

    public int getType() {
        return type;
    }

    public String getTypeAdv() {
        return typeAdv;
    }

    private String disc;

    public String getDisc() {
        return disc;
    }

    /**
     * Only the six card codes are mapped; any other int, including NONE's own -1, yields NONE.
     */
    public static CardType valueOf(int type) {
        switch (type) {
            case 2:
                return CardType.ECG_CARD;
            case 4:
                return ECG_CARD_NEW;
            case 5:
                return CardType.ECG_CARD_HEAR_SHAPED;
            case 6:
                return CardType.ECG_CARD_HAND_HELD;
            case 11:
                return ECG_CARD_PROTON;
            case 12:
                return ECG_CARD_HEAR_SHAPED_PROTON;
            default:
                return CardType.NONE;
        }
    }

    /**
     * A switch on a String throws NullPointerException when advType is null; unknown strings and
     * "0000" fall through to NONE.
     */
    public static CardType getCardTypeByAdv(String advType) {
        switch (advType) {
            case "0100":
                return ECG_CARD;
            case "0102":
                return ECG_CARD_NEW;
            case "0103":
                return ECG_CARD_HEAR_SHAPED;
            case "0104":
                return ECG_CARD_HAND_HELD;
            case "0106":
                return ECG_CARD_PROTON;
            case "0107":
                return ECG_CARD_HEAR_SHAPED_PROTON;
            default:
                return CardType.NONE;
        }
    }
}
