package com.torvolio.ecgpatch.connector.data.parse;

import java.util.List;

/**
 * Parses raw BLE characteristic bytes. Battery, memory and fall-off each read a different byte of
 * the same status value.
 */
public interface IBleDataParse {

    /*
     *状态数据: 电量, 剩余存储, 脱落
     */
    int parseBattery(byte[] value);

    int parseMemory(byte[] value);

    boolean parseFallOff(byte[] value);

    /*
     *序列号, ASCII码
     */
    String parseSerial(byte[] value);

    /*
     *版本信息, ASCII码
     */
    String parseHardVersion(byte[] value);

    /*
     *心电数据包序
     */
    int parsePackageNum(byte[] value);

    /*
     *心电数据, 返回电压值(mV)
     */
    List<Float> parseEcgData(byte[] value);
}
