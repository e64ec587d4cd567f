/*
 * Runs BLE scans, one per OnScanListener, kept in mScans. scan stops any earlier scan for the
 * listener, starts the platform scanner with a Scan that is both scan callback and timeout
 * runnable, then posts it to run after scanTime. Each advertisement must pass the optional MAC,
 * name, service UUID and hex filters and is reported once per address through the main thread.
 * After the timeout or stop removes the entry, further results are dropped.
 */
package com.ixlevia.ble.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.ixlevia.ble.bean.ScanResult;
import com.ixlevia.ble.callback.OnScanListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * BLE扫描, 同一个监听同时只有一次扫描, 回调在主线程
 */
public class ScanManager {
    private static ScanManager mInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Only the Scan stored here for a listener has its results delivered.
     */
    private final Map<OnScanListener, Scan> mScans = new HashMap<>();

    public static synchronized ScanManager getInstance() {
        if (mInstance == null) {
            mInstance = new ScanManager();
        }
        return mInstance;
    }

    /**
     * 开始扫描, 过滤条件为空时不过滤
     *
     * @param scanTime    扫描时长(毫秒), 到时回调onScanStopped
     * @param mac         设备mac
     * @param name        设备名称
     * @param serviceUUID 广播中的服务UUID
     * @param advHex      广播数据中包含的十六进制串
     */
    public void scan(OnScanListener listener, int scanTime, String mac, String name, String serviceUUID, String advHex) {
        // A running scan for the same listener is replaced without an onScanStopped call.
        stop(listener);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        final Scan scan = new Scan(listener, mac, name, serviceUUID, advHex);
        try {
            if (scanner == null) {
                // Thrown so that a missing scanner takes the same cancel path as a failed start.
                throw new IllegalStateException("bluetooth is not enabled");
            }
            scanner.startScan(scan);
        } catch (RuntimeException e) { // 蓝牙不可用或没有权限
            Logger.w("scan fail: ", e.getMessage());
            // Posted, so onScanCanceled arrives after scan returns, while onScanStart below is
            // called directly on the caller's thread.
            mHandler.post(listener::onScanCanceled);
            return;
        }
        // Kept for stop, which must pass the same callback to the same scanner.
        scan.scanner = scanner;
        mScans.put(listener, scan);
        listener.onScanStart();
        // Scan.run fires after scanTime milliseconds, e.g. 10000 for ten seconds, and ends the
        // scan.
        mHandler.postDelayed(scan, scanTime);
    }

    /**
     * 停止扫描, 不再回调
     */
    public void stop(OnScanListener listener) {
        // A null or unknown listener does nothing, so calling stop twice has no further effect.
        Scan scan = listener == null ? null : mScans.remove(listener);
        if (scan != null) {
            mHandler.removeCallbacks(scan);
            try {
                scan.scanner.stopScan(scan);
            } catch (RuntimeException e) {
                Logger.w("stop scan fail: ", e);
            }
        }
    }

    private static boolean isEmptyOrEqual(String filter, String value) {
        // An empty or null filter matches anything; otherwise matching ignores case, so filter
        // "abc" matches name "ABC", and a null value never matches a filter.
        return TextUtils.isEmpty(filter) || filter.equalsIgnoreCase(value);
    }

    private class Scan extends ScanCallback implements Runnable {
        private final OnScanListener listener;
        private final String mac, name, serviceUUID, advHex;
        private final Set<String> found = new HashSet<>();
        private BluetoothLeScanner scanner;

        Scan(OnScanListener listener, String mac, String name, String serviceUUID, String advHex) {
            this.listener = listener;
            this.mac = mac;
            this.name = name;
            this.serviceUUID = serviceUUID;
            // Lowercased to match the lowercase hex built in onScanResult; null becomes empty,
            // which every hex string contains.
            this.advHex = advHex == null ? "" : advHex.toLowerCase();
        }

        // 扫描时间到
        @Override
        public void run() {
            // The entry is removed and the scanner stopped before onScanStopped is called.
            stop(listener);
            listener.onScanStopped();
        }

        @Override
        public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
            BluetoothDevice device = result.getDevice();
            ScanRecord record = result.getScanRecord();
            // Prefers the advertised name and falls back to the device's cached name; a missing
            // permission leaves it null.
            String deviceName = record == null ? null : record.getDeviceName();
            if (deviceName == null) {
                try {
                    deviceName = device.getName();
                } catch (SecurityException ignored) {
                }
            }
            byte[] bytes = record == null || record.getBytes() == null ? new byte[0] : record.getBytes();
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Two lowercase hex digits per byte: bytes 0x02 0x01 0x06 give "020106", so advHex
                // "0106" matches.
                hex.append(String.format("%02x", b));
            }
            // With a service filter, a record without service UUIDs never matches.
            boolean hasService = TextUtils.isEmpty(serviceUUID) || (record != null && record.getServiceUuids() != null
                    && record.getServiceUuids().contains(ParcelUuid.fromString(serviceUUID)));
            // found.add runs only after the other filters pass, so a device is marked seen only
            // when it matches; the last check drops results from a scan already stopped or
            // replaced.
            if (!isEmptyOrEqual(mac, device.getAddress()) || !isEmptyOrEqual(name, deviceName) || !hasService
                    || !hex.toString().contains(advHex) || !found.add(device.getAddress()) || mScans.get(listener) != this) {
                return;
            }
            final ScanResult scanResult = new ScanResult(deviceName, device.getAddress(), result.getRssi(), bytes);
            mHandler.post(() -> listener.onDeviceFound(scanResult));
        }

        @Override
        public void onScanFailed(int errorCode) {
            Logger.w("scan failed: ", errorCode);
            // Only the active scan for this listener reports failure, after removing itself.
            if (mScans.get(listener) == this) {
                stop(listener);
                mHandler.post(listener::onScanCanceled);
            }
        }
    }
}
