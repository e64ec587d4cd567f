package com.torvolio.ecgcard.connector.data.parse;

import com.torvolio.ecgcard.connector.utils.CardType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 心电卡数据解析.
 * 心电数据包: 包序(2字节) + 12个12位采样点(每2点3字节, 高位在前), 0x800为基线
 */
public class CardBleDataParse implements IBleDataParse {
    private static final float ADC_MV = 0.01f; // 放大前每个采样单位对应的mV

    @Override
    public int parseBattery(byte[] value) {
        return value.length == 0 ? 0 : Math.min(100, value[0] & 0xff);
    }

    @Override
    public int parseDoubleTouchData(byte[] value) {
        return value.length == 0 ? 0 : value[0] & 0xff;
    }

    @Override
    public float parseManufacturer(byte[] value) {
        try {
            return Float.parseFloat(ascii(value).replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String parseSerial(byte[] value) {
        return ascii(value);
    }

    @Override
    public String parseHardVersion(byte[] value) {
        return ascii(value);
    }

    @Override
    public List<Float> parseEcgData(byte[] value, boolean advancedDataA3Hex, CardType deviceType, float bfrFusionFactor) {
        float scale = ADC_MV / (advancedDataA3Hex ? 3 : 2) * bfrFusionFactor;
        List<Float> points = new ArrayList<>();
        for (int i = 2; i + 2 < value.length; i += 3) {
            int first = ((value[i] & 0xff) << 4) | ((value[i + 1] & 0xf0) >> 4);
            int second = ((value[i + 1] & 0x0f) << 8) | (value[i + 2] & 0xff);
            points.add((first - 0x800) * scale);
            points.add((second - 0x800) * scale);
        }
        return points;
    }

    @Override
    public int parseBFRData(byte[] value) {
        return value.length == 0 ? 0 : value[0] & 0xff;
    }

    private static String ascii(byte[] value) {
        return new String(value, StandardCharsets.US_ASCII).replace("\u0000", "").trim();
    }
}
