/*
 * Drives BluetoothGatt for several devices at once, one Connection per MAC address in
 * mConnections. connect opens GATT and arms a 15 s timeout; the connection counts as ready only
 * after service discovery succeeds, which fires onConnectSuccess. Read, write, MTU and subscribe
 * requests are posted to the main thread, queued per connection and started one at a time by next.
 * Each matching GATT callback, or a 3 s timeout, calls complete, which reports the result and
 * starts the following operation. GATT callbacks repost to the main-thread handler before touching
 * connection state.
 */
package com.ixlevia.ble.operator;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnReadCharacterListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.callback.OnWriteCharacterListener;
import com.ixlevia.ble.utils.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

/**
 * 基于BluetoothGatt的BLE操作: 连接 -> 发现服务 -> 读/写/订阅(写CCC描述符).
 * 每个设备的操作排队, 上一个操作回调(或超时)后才执行下一个(无响应写也等待写回调).
 */
public class WmsBleOperator implements IBleOperator {
    /**
     * Standard Client Characteristic Configuration descriptor; writing it turns on notifications
     * or indications at the device.
     */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Suffix shared by every UUID built from a 16-bit Bluetooth SIG short UUID;
     * onServicesDiscovered uses it to tell standard services from custom ones.
     */
    private static final String SIG_BASE_UUID = "-0000-1000-8000-00805f9b34fb";
    /**
     * Milliseconds allowed from connect until services are discovered.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    /**
     * Milliseconds a started operation may wait for its GATT callback before it is completed as
     * failed.
     */
    private static final int OPERATE_TIMEOUT = 3000;
    /**
     * Operation kinds stored in Operation.type and checked by next and by the GATT callbacks.
     */
    private static final int READ = 0, WRITE = 1, WRITE_NO_RSP = 2, SUBSCRIBE = 3, MTU = 4;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> mConnections = new HashMap<>();
    /**
     * One listener for all devices; its callbacks do not say which device they concern.
     */
    private OnConnectListener mConnectListener;

    public WmsBleOperator(Context context) {
        mContext = context;
    }

    @Override
    public void setConnectListener(OnConnectListener listener) {
        mConnectListener = listener;
    }

    @Override
    public void connect(final String macaddress) {
        // Connecting again to the same address closes the previous connection first and fails its
        // pending operations, with no disconnect callback.
        Connection old = mConnections.remove(macaddress);
        if (old != null) {
            closeAndFailPending(old);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final Connection c = new Connection();
        try {
            // Needs an enabled adapter and an address that checkBluetoothAddress accepts
            // (upper-case hex with colons); otherwise gatt stays null and the failure branch below
            // runs.
            if (adapter != null && adapter.isEnabled() && BluetoothAdapter.checkBluetoothAddress(macaddress)) {
                BluetoothDevice device = adapter.getRemoteDevice(macaddress);
                // From Android M on, the LE transport is requested explicitly; autoConnect is
                // false, so this is a direct connection attempt.
                c.gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE)
                        : device.connectGatt(mContext, false, mGattCallback);
            }
        } catch (SecurityException e) {
            Logger.w("connect fail: ", e.getMessage());
        }
        // The failure is posted, so onConnectFaild reaches the listener on the main thread after
        // connect has returned.
        if (c.gatt == null) {
            final OnConnectListener listener = mConnectListener;
            mHandler.post(() -> {
                if (listener != null) listener.onConnectFaild();
            });
            return;
        }
        Logger.w("connect: ", macaddress);
        // Stored before any callback can run its handler post, so find can match the GATT events
        // that follow.
        mConnections.put(macaddress, c);
        // On timeout, closeAndNotify reports onConnectFaild, because connected stays false until
        // services are discovered.
        c.timeout = () -> {
            Logger.w("connect timeout: ", macaddress);
            closeAndNotify(macaddress, c, false);
        };
        mHandler.postDelayed(c.timeout, CONNECT_TIMEOUT);
    }

    @Override
    public void disConnect(String macaddress) {
        Connection c = mConnections.get(macaddress);
        if (c != null) {
            // manual is true: a ready connection reports onDisconnect(true), while one still
            // connecting is closed with no callback at all.
            closeAndNotify(macaddress, c, true);
        }
    }

    @Override
    public void setMTU(String macaddress, int mtu) {
        // The MTU is packed little-endian into two bytes and unpacked in next; 247 becomes {0xF7,
        // 0x00}, then 0xF7 | (0x00 << 8) = 247. Bits above 16 are dropped.
        enqueue(macaddress, new Operation(MTU, null, null, new byte[]{(byte) mtu, (byte) (mtu >> 8)}, null));
    }

    @Override
    public void read(String macaddress, String serviceUUID, String characterUUID, OnReadCharacterListener listener) {
        enqueue(macaddress, new Operation(READ, serviceUUID, characterUUID, null, listener));
    }

    @Override
    public void write(String macaddress, String serviceUUID, String characterUUID, byte[] data, OnWriteCharacterListener listener) {
        enqueue(macaddress, new Operation(WRITE, serviceUUID, characterUUID, data, listener));
    }

    @Override
    public void writeNoRsp(String macaddress, String serviceUUID, String characterUUID, byte[] data, OnWriteCharacterListener listener) {
        enqueue(macaddress, new Operation(WRITE_NO_RSP, serviceUUID, characterUUID, data, listener));
    }

    @Override
    public void subscribeNotification(String macaddress, String serviceUUID, String characterUUID, OnSubscribeListener listener) {
        enqueue(macaddress, new Operation(SUBSCRIBE, serviceUUID, characterUUID, null, listener));
    }

    // 关闭连接并回调: 已连接时回调断开, 否则回调连接失败
    private void closeAndNotify(String macaddress, Connection c, boolean manual) {
        // Drops late calls, such as a timeout or callback for a connection already replaced or
        // closed, so each Connection reports at most once.
        if (mConnections.get(macaddress) != c) {
            return;
        }
        mConnections.remove(macaddress);
        boolean wasConnected = c.connected;
        closeAndFailPending(c);
        OnConnectListener listener = mConnectListener;
        if (listener != null) {
            // A manual close of a connection that never became ready reports nothing.
            if (wasConnected) {
                listener.onDisconnect(manual);
            } else if (!manual) {
                listener.onConnectFaild();
            }
        }
    }

    // 关闭连接, 未完成的操作回调失败
    private void closeAndFailPending(Connection c) {
        c.close();
        // current is cleared before the listeners fail, so a late complete finds no operation and
        // returns.
        Operation op = c.current;
        c.current = null;
        // Queued operations fail in queue order, then the one in flight last.
        for (Operation o : c.queue) {
            finish(o, false, null);
        }
        c.queue.clear();
        if (op != null) {
            finish(op, false, null);
        }
    }

    private void enqueue(final String macaddress, final Operation op) {
        // The connection is looked up when the post runs, so an operation for an unknown device,
        // or one whose services are not yet discovered, fails at once.
        mHandler.post(() -> {
            Connection c = mConnections.get(macaddress);
            if (c == null || !c.connected) {
                finish(op, false, null);
                return;
            }
            c.queue.add(op);
            next(c);
        });
    }

    // 执行下一个操作
    private void next(final Connection c) {
        // Loops so that operations which fail to start, or finish at once, do not stall the queue;
        // it stops as soon as one is in flight.
        while (c.current == null && !c.queue.isEmpty()) {
            final Operation op = c.queue.poll();
            boolean started = false;
            BluetoothGattCharacteristic ch = null;
            if (op.type == MTU) {
                // requestMtu only reports whether the request was sent; the outcome arrives in
                // onMtuChanged.
                started = c.gatt.requestMtu((op.data[0] & 0xff) | ((op.data[1] & 0xff) << 8));
            } else {
                BluetoothGattService service = c.gatt.getService(UUID.fromString(op.service));
                // A missing service or characteristic leaves ch null, so started stays false and
                // the operation fails below.
                ch = service == null ? null : service.getCharacteristic(UUID.fromString(op.character));
            }
            try {
                if (ch != null && op.type == READ) {
                    started = c.gatt.readCharacteristic(ch);
                } else if (ch != null && (op.type == WRITE || op.type == WRITE_NO_RSP)) {
                    // WRITE waits for the device's acknowledgement and WRITE_NO_RSP does not, but
                    // both wait for onCharacteristicWrite before the queue moves on.
                    ch.setWriteType(op.type == WRITE ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    ch.setValue(op.data);
                    started = c.gatt.writeCharacteristic(ch);
                } else if (ch != null && op.type == SUBSCRIBE) {
                    started = c.gatt.setCharacteristicNotification(ch, true);
                    if (started) {
                        // From this point on, notifications for this characteristic UUID go to
                        // this listener.
                        c.notifies.put(ch.getUuid(), (OnSubscribeListener) op.listener);
                        BluetoothGattDescriptor descriptor = ch.getDescriptor(CCC_DESCRIPTOR);
                        if (descriptor == null) { // 没有CCC描述符时, 打开本地通知即可
                            // With no CCC descriptor there is nothing to write, so the
                            // subscription succeeds now and the loop moves on.
                            finish(op, true, null);
                            continue;
                        }
                        // Indication is chosen only when the characteristic supports indicate but
                        // not notify; with both, notification wins.
                        boolean indicate = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                                && (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
                        descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        // The result arrives in onDescriptorWrite.
                        started = c.gatt.writeDescriptor(descriptor);
                    }
                }
            } catch (SecurityException e) {
                Logger.w("operate fail: ", e.getMessage());
                started = false;
            }
            if (!started) {
                Logger.w("operate fail, type:", op.type, " ,uuid:", op.character);
                finish(op, false, null);
            } else {
                c.current = op;
                // The connection has a single timeout slot, replaced for each started operation
                // and removed by complete.
                c.timeout = () -> complete(c, false, null);
                mHandler.postDelayed(c.timeout, OPERATE_TIMEOUT);
            }
        }
    }

    // 当前操作完成
    private void complete(Connection c, boolean success, byte[] value) {
        // Reached from a GATT callback or from the timeout; whichever comes first wins, since the
        // second finds current null.
        Operation op = c.current;
        if (op == null) {
            return;
        }
        c.current = null;
        // Without this removal the stale timeout would later fail the next operation.
        mHandler.removeCallbacks(c.timeout);
        finish(op, success, value);
        next(c);
    }

    /**
     * Chooses the callback by listener type; a null listener, as for MTU operations, makes this a
     * no-op.
     */
    private void finish(Operation op, boolean success, byte[] value) {
        if (op.listener instanceof OnReadCharacterListener) {
            if (success) ((OnReadCharacterListener) op.listener).onSuccess(value);
            else ((OnReadCharacterListener) op.listener).onFail();
        } else if (op.listener instanceof OnWriteCharacterListener) {
            if (success) ((OnWriteCharacterListener) op.listener).onSuccess();
            else ((OnWriteCharacterListener) op.listener).onFail();
        } else if (op.listener instanceof OnSubscribeListener) {
            if (success) ((OnSubscribeListener) op.listener).onSuccess();
            else ((OnSubscribeListener) op.listener).onFail();
        }
    }

    private Connection find(BluetoothGatt gatt) {
        // Matches the exact BluetoothGatt as well as the address, so events from an earlier gatt
        // for the same device are dropped.
        Connection c = mConnections.get(gatt.getDevice().getAddress());
        return c != null && c.gatt == gatt ? c : null;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            mHandler.post(() -> {
                Connection c = find(gatt);
                if (c == null) {
                    return;
                }
                Logger.w("connection state: ", newState, " ,status: ", status);
                // Connected: service discovery starts, and success is reported only from
                // onServicesDiscovered.
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!gatt.discoverServices()) {
                        closeAndNotify(gatt.getDevice().getAddress(), c, false);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    // Any disconnect or error status closes the connection, reported as
                    // onDisconnect(false) if services had been discovered, else as onConnectFaild.
                    closeAndNotify(gatt.getDevice().getAddress(), c, false);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            mHandler.post(() -> {
                Connection c = find(gatt);
                // A repeat discovery result for a connection that is already ready is ignored.
                if (c == null || c.connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    closeAndNotify(gatt.getDevice().getAddress(), c, false);
                    return;
                }
                // Stops the connect timeout; from here enqueue accepts operations.
                mHandler.removeCallbacks(c.timeout);
                c.connected = true;
                boolean isNewUUID = false;
                for (BluetoothGattService service : gatt.getServices()) {
                    // isNewUUID becomes true if any service lacks the SIG suffix:
                    // 0000180a-0000-1000-8000-00805f9b34fb leaves it false, a fully custom 128-bit
                    // UUID sets it.
                    isNewUUID |= !service.getUuid().toString().toLowerCase().endsWith(SIG_BASE_UUID);
                }
                Logger.w("connect success: ", gatt.getDevice().getAddress(), " ,isNewUUID: ", isNewUUID);
                if (mConnectListener != null) mConnectListener.onConnectSuccess(isNewUUID);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Older callback form; forwards the characteristic's value to the newer overload so
            // both share one path.
            onCharacteristicRead(gatt, characteristic, characteristic.getValue(), status);
        }

        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final byte[] value, final int status) {
            mHandler.post(() -> {
                Connection c = find(gatt);
                // Unlike the write and MTU callbacks, this does not check the current operation's
                // type.
                if (c != null) complete(c, status == BluetoothGatt.GATT_SUCCESS, value);
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
            mHandler.post(() -> {
                Connection c = find(gatt);
                // Completes only a write in flight, so a stray write callback cannot finish a
                // read, MTU or subscribe.
                if (c != null && c.current != null && (c.current.type == WRITE || c.current.type == WRITE_NO_RSP)) complete(c, status == BluetoothGatt.GATT_SUCCESS, null);
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, BluetoothGattDescriptor descriptor, final int status) {
            mHandler.post(() -> {
                Connection c = find(gatt);
                // The only descriptor write issued here comes from subscribe, so this completes
                // that subscribe.
                if (c != null) complete(c, status == BluetoothGatt.GATT_SUCCESS, null);
            });
        }

        @Override
        public void onMtuChanged(final BluetoothGatt gatt, int mtu, final int status) {
            Logger.w("mtu changed: ", mtu);
            mHandler.post(() -> {
                Connection c = find(gatt);
                // The negotiated MTU is only logged; no listener receives it.
                if (c != null && c.current != null && c.current.type == MTU) complete(c, status == BluetoothGatt.GATT_SUCCESS, null);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Older callback form, forwarded with the characteristic's value.
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final byte[] value) {
            // Copied before posting because the characteristic's value may be overwritten by a
            // later notification; null becomes an empty array.
            final byte[] data = value == null ? new byte[0] : value.clone();
            mHandler.post(() -> {
                Connection c = find(gatt);
                // Routed by characteristic UUID alone to the listener stored by subscribe; other
                // characteristics are ignored.
                OnSubscribeListener listener = c == null ? null : c.notifies.get(characteristic.getUuid());
                if (listener != null) listener.onNotify(characteristic.getUuid().toString(), data);
            });
        }
    };

    /**
     * One queued request; listener is one of the three listener types or null, and data holds
     * write bytes or the two MTU bytes.
     */
    private static class Operation {
        final int type;
        final String service;
        final String character;
        final byte[] data;
        final Object listener;

        Operation(int type, String service, String character, byte[] data, Object listener) {
            this.type = type;
            this.service = service;
            this.character = character;
            this.data = data;
            this.listener = listener;
        }
    }

    private class Connection {
        BluetoothGatt gatt;
        /**
         * True only after service discovery succeeds; until then enqueue fails every operation.
         */
        boolean connected;
        Operation current;
        Runnable timeout;
        final LinkedList<Operation> queue = new LinkedList<>();
        /**
         * Entries are never removed here and last for the life of the connection.
         */
        final Map<UUID, OnSubscribeListener> notifies = new HashMap<>();

        void close() {
            // Removes whichever timeout is pending, for connect or for an operation.
            mHandler.removeCallbacks(timeout);
            try {
                gatt.disconnect();
                gatt.close();
            } catch (SecurityException e) {
                Logger.w("close fail: ", e.getMessage());
            }
        }
    }
}
