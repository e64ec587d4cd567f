package com.torvolio.ecgpatch.connector.data.parse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 心电贴数据解析.
 * 状态数据: 电量(1字节) + 剩余存储百分比(1字节) + 脱落标志(1字节, 1为脱落).
 * 心电数据包: 包序(2字节, 高位在前) + 若干个16位有符号采样点(低位在前, 单位uV).
 */
public class EcgPatchBleDataParse implements IBleDataParse {

    @Override
    public int parseBattery(byte[] value) {
        return value.length > 0 ? Math.min(100, value[0] & 0xff) : 0;
    }

    @Override
    public int parseMemory(byte[] value) {
        return value.length > 1 ? Math.min(100, value[1] & 0xff) : 0;
    }

    @Override
    public boolean parseFallOff(byte[] value) {
        return value.length > 2 && value[2] == 1;
    }

    @Override
    public String parseSerial(byte[] value) {
        return new String(value, StandardCharsets.US_ASCII).replace("\u0000", "").trim();
    }

    @Override
    public String parseHardVersion(byte[] value) {
        return parseSerial(value);
    }

    @Override
    public int parsePackageNum(byte[] value) {
        return value.length < 2 ? 0 : ((value[0] & 0xff) << 8) | (value[1] & 0xff);
    }

    @Override
    public List<Float> parseEcgData(byte[] value) {
        List<Float> points = new ArrayList<>();
        for (int i = 2; i + 1 < value.length; i += 2) {
            points.add((short) ((value[i] & 0xff) | (value[i + 1] << 8)) / 1000f);
        }
        return points;
    }
}
