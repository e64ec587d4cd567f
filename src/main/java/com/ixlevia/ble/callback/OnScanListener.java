/*
 * Scan callbacks with empty default bodies, so a listener overrides only the events it needs.
 */
package com.ixlevia.ble.callback;

import com.ixlevia.ble.bean.ScanResult;

public abstract class OnScanListener {

    public void onScanStart() {
    }

    // 同一设备只回调一次
    public void onDeviceFound(ScanResult mScanResult) {
    }

    // 扫描时间到, 扫描结束
    public void onScanStopped() {
    }

    // 扫描没能进行(蓝牙关闭/扫描失败)
    public void onScanCanceled() {
    }
}
