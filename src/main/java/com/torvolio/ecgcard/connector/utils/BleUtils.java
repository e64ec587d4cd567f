/*
 * Reads the manufacturer-specific block from an advertisement to get the card type and the MAC
 * carried in update mode, takes packet numbers from ECG packets, and converts between bytes and
 * hex strings.
 */
package com.torvolio.ecgcard.connector.utils;

import java.util.Arrays;

/**
 * 心电卡广播: 厂商自定义数据(AD类型0xFF)为 设备类型(2字节, 见CardType的typeAdv) + 设备mac(6字节, 升级模式下广播的原mac)
 */
public class BleUtils {

    public static CardType getCardType(byte[] scanRecord) {
        byte[] data = getManufacturerData(scanRecord);
        // Needs at least two bytes; their lowercase hex, such as 0x12 0xAB giving "12ab", is what
        // CardType matches against.
        return data.length < 2 ? CardType.NONE : CardType.getCardTypeByAdv(bytesToHexString(Arrays.copyOf(data, 2)));
    }

    public static CardType getCardType(int deviceTypeInServer) {
        return CardType.valueOf(deviceTypeInServer);
    }

    /**
     * 是否是新版心电卡(升级时以 Constants.OAD_NEW_MAC 进入升级模式)
     */
    public static boolean isNewCard(int type) {
        CardType cardType = CardType.valueOf(type);
        return cardType == CardType.ECG_CARD_NEW || cardType == CardType.ECG_CARD_HEAR_SHAPED || cardType == CardType.ECG_CARD_HAND_HELD;
    }

    /**
     * 升级模式下, 从广播中获取设备原mac
     */
    public static String getMacaddressByBroadcast(byte[] scanRecord) {
        byte[] data = getManufacturerData(scanRecord);
        if (data.length < 8) {
            return "";
        }
        StringBuilder mac = new StringBuilder();
        // Bytes 2 to 7 become an uppercase colon-separated address such as "0A:1B:2C:3D:4E:5F".
        for (int i = 2; i < 8; i++) {
            mac.append(i > 2 ? ":" : "").append(String.format("%02X", data[i]));
        }
        return mac.toString();
    }

    /**
     * 心电数据包的包序(前2字节, 高位在前)
     */
    public static int getPackageNum(byte[] value) {
        // Big-endian: bytes 0x01 0x02 give 256 + 2 = 258.
        return value.length < 2 ? 0 : ((value[0] & 0xff) << 8) | (value[1] & 0xff);
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
        }
        return sb.toString();
    }

    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        // An odd-length string drops its last character, and a non-hex pair makes Integer.parseInt
        // throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    private static byte[] getManufacturerData(byte[] scanRecord) {
        int i = 0;
        while (scanRecord != null && i + 1 < scanRecord.length) {
            int length = scanRecord[i] & 0xff;
            // Each structure is a length byte covering type plus data; a zero length or one
            // running past the record ends the walk with an empty result.
            if (length == 0 || i + length >= scanRecord.length) {
                break;
            }
            if ((scanRecord[i + 1] & 0xff) == 0xff) {
                // Only the first structure of type 0xFF is returned, without its type byte: for
                // {3, 0xFF, a, b} the result is {a, b}.
                return Arrays.copyOfRange(scanRecord, i + 2, i + 1 + length);
            }
            i += length + 1;
        }
        return new byte[0];
    }
}
