/*
 * Immutable event that carries whether the Bluetooth adapter was turned on (true) or off.
 */
package com.ixlevia.baseapp.bluetooth;

/**
 * 蓝牙开关状态变化事件
 */
public class BluetoothStateChangeEvent {
    private final boolean isOpen;

    public BluetoothStateChangeEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
