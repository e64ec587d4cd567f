/* Stand-in for the Telink BLE OTA SDK (com.telink.ota, not served by any registry): OTA parameters. */
package com.telink.ota.fundation;

import java.util.UUID;

public class OtaSetting {
    public int readInterval; // 每写入多少包读一次特征(等待设备处理), 0为不读
    public UUID serviceUUID;
    public UUID characteristicUUID;
    public byte[] firmwareData;

    public void setReadInterval(int readInterval) {
        this.readInterval = readInterval;
    }

    public void setServiceUUID(UUID serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public void setCharacteristicUUID(UUID characteristicUUID) {
        this.characteristicUUID = characteristicUUID;
    }

    public void setFirmwareData(byte[] firmwareData) {
        this.firmwareData = firmwareData;
    }
}
