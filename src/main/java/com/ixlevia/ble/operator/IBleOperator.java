/*
 * Contract for BLE work keyed by device MAC address. One listener reports connection events for
 * all devices, while read, write, write-without-response and subscribe each take their own
 * per-call listener, with service and characteristic given as UUID strings.
 */
package com.ixlevia.ble.operator;

import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnReadCharacterListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.callback.OnWriteCharacterListener;

/**
 * BLE操作, 同一设备的读/写/订阅按顺序排队执行, 回调在主线程
 */
public interface IBleOperator {

    void setConnectListener(OnConnectListener listener);

    void connect(String macaddress);

    void disConnect(String macaddress);

    /**
     * Takes no listener, so the caller learns nothing of success or failure from this call.
     */
    void setMTU(String macaddress, int mtu);

    void read(String macaddress, String serviceUUID, String characterUUID, OnReadCharacterListener listener);

    void write(String macaddress, String serviceUUID, String characterUUID, byte[] data, OnWriteCharacterListener listener);

    void writeNoRsp(String macaddress, String serviceUUID, String characterUUID, byte[] data, OnWriteCharacterListener listener);

    void subscribeNotification(String macaddress, String serviceUUID, String characterUUID, OnSubscribeListener listener);
}
