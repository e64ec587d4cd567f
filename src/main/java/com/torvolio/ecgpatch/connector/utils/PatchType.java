/*
 * Device kinds of the patch, each with a numeric type, the two-byte advertisement code as four hex
 * digits and a display label; both lookups search values() in order and fall back to NONE.
 */
package com.torvolio.ecgpatch.connector.utils;

public enum PatchType {
    //0000表示没有绑定设备
    NONE(-1, "0000", "没有绑定类型"),

    /**
     * 心电贴P01
     */
    ECG_PATCH_P01(1, "0200", "心电贴P01"),

    /**
     * 心电贴P02
     */
    ECG_PATCH_P02(7, "0201", "心电贴P02");

    PatchType(int type, String adv, String disc) {
        this.type = type;
        this.typeAdv = adv;
        this.disc = disc;
    }

    private final int type;
    private final String typeAdv;
    private final String disc;

    public int getType() {
        return type;
    }

    public String getTypeAdv() {
        return typeAdv;
    }

    public String getDisc() {
        return disc;
    }

    /**
     * Overloads the built-in valueOf(String); e.g. 7 gives ECG_PATCH_P02, and an unknown 3 gives
     * NONE.
     */
    public static PatchType valueOf(int type) {
        for (PatchType patchType : values()) {
            if (patchType.type == type) {
                return patchType;
            }
        }
        return NONE;
    }

    public static PatchType getPatchTypeByAdv(String advType) {
        for (PatchType patchType : values()) {
            // Matching ignores case, and NONE is skipped, so "0000" returns NONE only via the
            // fallback.
            if (patchType != NONE && patchType.typeAdv.equalsIgnoreCase(advType)) {
                return patchType;
            }
        }
        return NONE;
    }
}
