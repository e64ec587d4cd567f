/*
 * Scans the advertisement's length-prefixed AD structures for the first manufacturer-specific one
 * (type 0xFF) and maps its first two data bytes to a PatchType; otherwise it returns NONE.
 */
package com.torvolio.ecgpatch.connector.utils;

/**
 * 心电贴广播: 厂商自定义数据(AD类型0xFF)的前2字节为设备类型(见PatchType的typeAdv)
 */
public class BleUtils {

    public static PatchType getPatchType(byte[] scanRecord) {
        int i = 0;
        while (scanRecord != null && i + 1 < scanRecord.length) {
            int length = scanRecord[i] & 0xff;
            if (length == 0 || i + length >= scanRecord.length) {
                break;
            }
            // E.g. the structure 05 FF 02 01 gives "0201", so ECG_PATCH_P02.
            if ((scanRecord[i + 1] & 0xff) == 0xff && length >= 3) {
                return PatchType.getPatchTypeByAdv(String.format("%02x%02x", scanRecord[i + 2], scanRecord[i + 3]));
            }
            i += length + 1;
        }
        return PatchType.NONE;
    }
}
