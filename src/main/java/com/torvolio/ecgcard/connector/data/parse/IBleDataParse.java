package com.torvolio.ecgcard.connector.data.parse;

import com.torvolio.ecgcard.connector.utils.CardType;

import java.util.List;

/**
 * Converts raw BLE byte payloads into app values. Each method takes the bytes read or notified
 * from one characteristic; the ECG and wear results also depend on the card type passed.
 */
public interface IBleDataParse {

    /*
     *电量转换
     *@param value    ble返回数据
     *@return power   返回相应的电量百分比  int
     */
    int parseBattery(byte[] value);

    /*
     *双击信息转换
     *@param value    ble返回数据
     *@return 0x01表示双击
     */
    int parseDoubleTouchData(byte[] value);

    /*
     *厂商信息信息转换
     *@param value    ble返回数据  byte
     *@return mantureName 厂商信息
     */
    float parseManufacturer(byte[] value);

    /*
     *序列号转换
     *@param value    ble返回数据,盒子序列号占12个字节，对应12个ASCII码，转成string
     *@return 序列号
     */
    String parseSerial(byte[] value);

    /*
     *版本信息
     *@param value    ble返回数据  byte
     *@return 版本信息
     */
    String parseHardVersion(byte[] value);

    /*
     *心电数据
     *@param value    ble返回数据
     *@param advancedDataA3Hex      是否高级采样，针对卡片仪220采样率 true为高级 （3倍），false为低级  （2倍）
     *@return 滤波之前的电压值，用于UI绘制
     */
    List<Float> parseEcgData(byte[] value, boolean advancedDataA3Hex, CardType deviceType, float bfrFusionFactor);

    /*
     *佩戴信息
     *@param value    ble返回数据
     *@return         0正常 1脱落 2佩戴  JOISNET_A7800_Wrist_16 为0正常 1佩戴
     */
    int parseBFRData(byte[] value);

}
