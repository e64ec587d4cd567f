/*
 * Scans over Bluetooth for ECG cards or ECG patches, lets the user pick one, reads its serial
 * number and hardware version, and registers it with the server as the bound device. A scan starts
 * on init, when the connect button is tapped and when the fragment is shown again. Found devices
 * collect in mDevices, and onScanStopped hands them to showDeviceList. Binding first removes any
 * existing binding on the server, then adds the new device, switches to the main profile, stores
 * the MAC and device id, and notifies listeners. Every failure path ends in bindFail, which resets
 * the connect button and stops scanning.
 */
package com.torvolio.device.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.DeviceBean;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.provider.IMeasureProvider;
import com.torvolio.common.provider.IProfileProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentBindBinding;
import com.torvolio.device.provider.DeviceProvider;
import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.connector.callback.DataListener;
import com.torvolio.ecgcard.connector.utils.BleUtils;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.ecgpatch.connector.EcgPatchManager;
import com.ixlevia.baseapp.bluetooth.BluetoothStateChangeEvent;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.bean.ScanResult;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.JSONUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import java.util.ArrayList;
import java.util.Collections;

public abstract class BindBaseFragment extends BaseFragment<FragmentBindBinding> {
    /**
     * Devices found in the current scan, kept unique by MAC address; cleared at the start of every
     * scan and read once the scan stops.
     */
    private final ArrayList<DeviceBean> mDevices = new ArrayList<>();
    /**
     * Memory and battery values pushed by the patch data listener; they stay null for cards or
     * until the patch reports them, and are passed as they are to updatePatchInfo.
     */
    private Integer memory;
    private Integer battery;
    /**
     * Device type decoded from the chosen device's advertisement, sent with the add request and
     * compared with the type the server returns.
     */
    private int mDeviceTypeInServer;
    /**
     * Host callback for bind success and for the switch-device button; may be null, so every use
     * is guarded.
     */
    private OnScanListener onScanListener;
    /**
     * Looping "connecting" text animation; cancelled on bind failure, on bind success and in
     * onDestroy.
     */
    private ValueAnimator dotAnimator;

    @Override
    public int inflateContentView() {
        return R.layout.fragment_bind;
    }

    @Override
    public void init() {
        super.init();
        // The card variant of the layout is used only when binding an ECG card; showSwitch is read
        // from the arguments set by newInstance.
        binding.setIsCard(getFragmentBindType() == BindType.ECG_CARD);
        if (getArguments() != null) {
            binding.setShowSwitch(getArguments().getBoolean("showSwitch"));
        }
        // Scanning begins as soon as the fragment is initialised, without a tap.
        doScanDevice();
    }

    @Override
    public void initView() {
        super.initView();
        // The connect button restarts the scan; bindStart disables it while a scan or bind is
        // running, so taps cannot overlap.
        mInflateView.findViewById(R.id.id_connect).setOnClickListener(view -> doScanDevice());
        mInflateView.findViewById(R.id.id_switch_device).setOnClickListener(view -> {
            if (onScanListener != null) {
                onScanListener.onSwitchDevice();
            }
        });
    }

    /**
     * Clears earlier results, then either asks the user to turn Bluetooth on and leaves the button
     * idle, or disables the button, starts the dot animation and scans; results reach
     * mScanCallback, whose onScanStopped calls showDeviceList.
     */
    private void doScanDevice() {
        mDevices.clear();
        if (!BluetoothUtils.isBluetoothOpened()) {
            String message = getString(R.string.string_permission_request_blue);
            new WarmDialog(getActivity())
                    .setTopText(R.string.string_permission_request)
                    .setContent(message)
                    .setConfirmText(R.string.common_confirm)
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((FragmentBindBinding) binding).getRoot().postDelayed(BluetoothUtils::openBluetooth, 300);
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
            // The button is reset immediately while the dialog is showing, so the fragment never
            // sits in the connecting state without a scan.
            bindFail();
        } else {
            bindStart();
            startConnectingAnimation();
            // Card scans last 5 seconds and patch scans 10 seconds before onScanStopped fires.
            if (getFragmentBindType() == BindType.ECG_CARD) {
                EcgCardManager.scanDevice(5000, mScanCallback);
            } else {
                EcgPatchManager.scanDevice(10 * 1000, mScanCallback);
            }
        }
    }

    private void startConnectingAnimation() {
        String[] dots = {".", "..", "..."};
        // Values run 0 to 3 over 1.5 s; the final 3 wraps to index 0 through the modulo below, so
        // the text cycles ".", "..", "..." and repeats.
        dotAnimator = ValueAnimator.ofInt(0, dots.length);
        dotAnimator.setDuration(1500);
        dotAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dotAnimator.addUpdateListener(animation -> {
            int frameIndex = (int) animation.getAnimatedValue();
            int remainder = frameIndex % dots.length;
            ((FragmentBindBinding) binding).idConnect.setText(getString(R.string.device_connecting) + dots[remainder]);
        });
        dotAnimator.start();
    }

    /**
     * Decides what happens after a scan: nothing found shows the failure dialog, a single device
     * connects at once, and several devices open a picker.
     */
    private void showDeviceList() {
        if (CommonUtils.listIsEmpty(mDevices)) {
            onDeviceNotFound();
            return;
        }

        // A lone device connects without asking unless its name is exactly "OAD ECG", which always
        // goes through the list dialog.
        if (mDevices.size() == 1 && !"OAD ECG".equals(mDevices.get(0).getName())) {
            mDeviceTypeInServer = mDevices.get(0).getDeviceType();
            getDeviceInfo(mDevices.get(0).getMacAddress());
            return;
        }

        // Strongest signal first: for RSSI -50 and -80 the comparator returns -50 - (-80) = 30,
        // putting -50 ahead.
        Collections.sort(mDevices, (o1, o2) -> o2.getRssi() - o1.getRssi());
        final DeviceListDialogFragment deviceListDialog = DeviceListDialogFragment.newInstance(mDevices, getFragmentBindType());
        deviceListDialog.setOnDeviceListListener(new DeviceListDialogFragment.OnDeviceListListener() {
            @Override
            public void onConnect(String macAddress, int deviceType) {
                mDeviceTypeInServer = deviceType;
                getDeviceInfo(macAddress);
            }

            @Override
            public void onClose() {
                // Closing the picker without choosing counts as a failed bind.
                bindFail();
            }
        });
        deviceListDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Resets the button, then shows the measure module's connection-failure dialog if that
     * provider is registered.
     */
    private void onDeviceNotFound() {
        bindFail();
        IMeasureProvider provider = (IMeasureProvider) RouterUtils.getProvider("/measure/service");
        if (provider != null) {
            provider.showConnectFailDialog(getChildFragmentManager(), getFragmentBindType() == BindType.ECG_CARD, null);
        }
    }

    /**
     * Connects to the chosen device and waits for both the serial number and the hardware version,
     * which may arrive in either order; whichever arrives second calls bindDevice.
     */
    private void getDeviceInfo(final String macAddress) {
        if (getFragmentBindType() == BindType.ECG_CARD) {
            EcgCardManager instance = EcgCardManager.getInstance(macAddress);
            instance.setDataListener(new DataListener() {
                private String serialNumber;
                private String hardVersion;

                @Override
                public void receiveSerial(String serial) {
                    serialNumber = serial;
                    // Serial arrived first; binding waits for the version callback.
                    if (TextUtils.isEmpty(hardVersion)) {
                        return;
                    }
                    bindDevice(macAddress, serialNumber, hardVersion);
                }

                @Override
                public void receiveHardVersion(String hardVersion) {
                    this.hardVersion = hardVersion;
                    if (TextUtils.isEmpty(serialNumber)) {
                        return;
                    }
                    // The card version preference is written only on this path, when the version
                    // arrives after the serial.
                    PreferenceUtils.setString("device_card_version", hardVersion);
                    bindDevice(macAddress, serialNumber, hardVersion);
                }
            });
            // Data reversal is on only when the app is currently bound to an ECG card whose card
            // type is ECG_CARD_HEAR_SHAPED.
            instance.setReverseData(App.get().getBindType() == BindType.ECG_CARD && App.get().getCardType() == CardType.ECG_CARD_HEAR_SHAPED);
            instance.connectEcgCard(new OnConnectListener() {
                @Override
                public void onConnectFaild() {
                    // A failed connection still proceeds to bindDevice, with empty serial and
                    // version, so the server add is still attempted.
                    bindDevice(macAddress, "", "");
                }
            });
        } else if (getFragmentBindType() == BindType.ECG_PATCH) {
            EcgPatchManager instance = EcgPatchManager.getInstance(macAddress);
            instance.setDataListener(new com.torvolio.ecgpatch.connector.callback.DataListener() {
                private String serialNumber;
                private String hardVersion;

                @Override
                public void receiveSerial(String serial) {
                    serialNumber = serial;
                    if (TextUtils.isEmpty(hardVersion)) {
                        return;
                    }
                    bindDevice(macAddress, serialNumber, hardVersion);
                }

                @Override
                public void receiveHardVersion(String hardVersion) {
                    this.hardVersion = hardVersion;
                    if (TextUtils.isEmpty(serialNumber)) {
                        return;
                    }
                    // The patch version preference is written only when the version arrives after
                    // the serial.
                    PreferenceUtils.setString("device_patch_version", hardVersion);
                    bindDevice(macAddress, serialNumber, hardVersion);
                }

                @Override
                public void receiveBattery(Integer battery) {
                    // Kept on the fragment rather than the listener, because updatePatchInfo reads
                    // them after the server add succeeds.
                    BindBaseFragment.this.battery = battery;
                }

                @Override
                public void receiveMemory(Integer memory) {
                    BindBaseFragment.this.memory = memory;
                }
            });
            instance.connectEcgPatch(new OnConnectListener() {
                @Override
                public void onConnectFaild() {
                    bindDevice(macAddress, "", "");
                }
            });
        }
    }

    /**
     * Disconnects the device first. If a device is already bound, the old binding is removed and
     * unBindDevice calls this method again; otherwise the device is added on the server.
     */
    private void bindDevice(final String macaddress, final String serialNumber, final String hardVersion) {
        if (getFragmentBindType() == BindType.ECG_CARD) {
            EcgCardManager.getInstance(macaddress).disConnect();
        } else {
            EcgPatchManager.getInstance(macaddress).disConnect();
        }
        // Without a device provider the method returns and nothing here resets the connect button.
        IDeviceProvider provider = RouterUtils.getProvider(IDeviceProvider.class);
        if (provider == null) {
            return;
        }
        if (App.get().getBindType() != BindType.NONE) {
            unBindDevice(macaddress, serialNumber, hardVersion);
        } else {
            // The category string is "BLE_ECG" for cards and "BLE_PATCH" for patches.
            provider.addDevice(macaddress, getFragmentBindType() == BindType.ECG_CARD ? "BLE_ECG" : "BLE_PATCH", serialNumber, hardVersion, mDeviceTypeInServer, new NetCallback<Object>() {
                @Override
                public void onSucceed(Object data) {
                    super.onSucceed(data);
                    Logger.w("添加设备成功,data:", data.toString());
                    // After a successful add, the active profile switches to the main profile;
                    // once the server confirms, profile events are posted and the list is
                    // reloaded.
                    final IProfileProvider provider = (IProfileProvider) RouterUtils.getProvider("/profile/service");
                    if (provider != null) {
                        provider.change2Main(new NetCallback<Object>() {
                            @Override
                            public void onSucceed(Object data) {
                                ProfileDB.setCurrent(ProfileDB.getMain());
                                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_SWITCH));
                                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PROFILE_CHANGED));
                                provider.getProfileList();
                            }
                        });
                    }

                    // 服务器上的设备类型可能与当前设备类型不一致
                    float typeInServer = Float.valueOf(JSONUtils.getString(data.toString(), "type", "0"));
                    // Only logged: the server's type is still what gets stored as the bind type
                    // below.
                    if (typeInServer != mDeviceTypeInServer) {
                        Logger.w("设备类型与服务器上该设备类型不一致，请尽快修改 currentDeviceType:", mDeviceTypeInServer, " ,typeInServer:", typeInServer);
                    }
                    PreferenceUtils.setString("bind_device_mac", macaddress);
                    // The server's type field is parsed as a float and truncated, so "2.0" gives
                    // bind type 2 and a missing field gives 0.
                    App.get().updateBindType((int) typeInServer);
                    // Malformed JSON here skips storing the device id and updating the patch, but
                    // the success events below are still posted.
                    try {
                        float deviceId = Float.valueOf(JSONUtils.getString(data.toString(), "deviceId", "0"));
                        float extra = Float.valueOf(JSONUtils.getString(JSONUtils.getString(data.toString(), "extra", ""), "baseId", "0"));
                        // A nonzero baseId nested inside the extra object marks network setup as
                        // done.
                        if (extra != 0) {
                            PreferenceUtils.setBoolean("IS_SET_NET", true);
                        }
                        PreferenceUtils.setLong("device_id", (long) deviceId);
                        // Runs only after device_id has been saved.
                        updatePatchInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // On success only the animation stops; the button keeps its disabled, busy
                    // look.
                    if (dotAnimator != null) {
                        dotAnimator.cancel();
                    }
                    EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.BIND_SUCCESS));
                    if (onScanListener != null) {
                        onScanListener.onBindSuccess(macaddress);
                    }
                }

                @Override
                public void onFailed(String errMsg) {
                    super.onFailed(errMsg);
                    BlackToast.show(errMsg);
                    // A server rejection shows its message and resets the button; the device stays
                    // unbound.
                    bindFail();
                }

                @Override
                public void onNoNet() {
                    super.onNoNet();
                    bindFail();
                    BlackToast.show(R.string.wms_network_please_check_your_net_work);
                }
            });
        }
    }

    /**
     * For patches only, sends the battery and memory values last reported by the patch, which are
     * still null if the patch never sent them; failure is only logged.
     */
    private void updatePatchInfo() {
        if (getFragmentBindType() == BindType.ECG_PATCH) {
            new DeviceProvider().updatePatchInfo(App.get().getDeviceId_2(), battery, memory, new NetCallback<Object>() {
                @Override
                public void onSucceed(Object data) {
                    Logger.w("心电贴信息更新成功");
                    EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PATCH_INFO_UPDATE));
                }

                @Override
                public void onFailed(String errMsg) {
                    Logger.w("心电贴信息更新失败:" + errMsg);
                }
            });
        }
    }

    /**
     * Removes the current binding on the server, clears the local bind type, MAC and network flag,
     * then re-enters bindDevice; if unbinding fails, the new device is not added.
     */
    private void unBindDevice(final String macaddress, final String serialNumber, final String hardVersion) {
        IDeviceProvider provider = RouterUtils.getProvider(IDeviceProvider.class);
        if (provider == null) {
            return;
        }
        provider.unBind(App.get().getDeviceId_2(), new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                App.get().removeBindType();
                PreferenceUtils.remove("bind_device_mac");
                PreferenceUtils.remove("IS_SET_NET");
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.UNBIND_SUCCESS));
                // Re-enters the bind with the same device details now that the old binding is
                // gone.
                bindDevice(macaddress, serialNumber, hardVersion);
            }

            @Override
            public void onFailed(String errMsg) {
                BlackToast.show(errMsg);
                bindFail();
            }
        });
    }

    /**
     * Gives the connect button its busy look and disables it until bindFail runs.
     */
    private void bindStart() {
        ((FragmentBindBinding) binding).idConnect.setNormalBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        ((FragmentBindBinding) binding).idConnect.setTextColor(Color.parseColor("#666666"));
        ((FragmentBindBinding) binding).idConnect.setEnabled(false);
    }

    /**
     * Restores the idle connect button and stops scanning. It is called on every failure path and
     * from event handlers, so the animator may already be stopped or never have started.
     */
    private void bindFail() {
        if (dotAnimator != null) {
            // 停止动画
            dotAnimator.cancel();
        }
        ((FragmentBindBinding) binding).idConnect.setText(R.string.device_connect);
        ((FragmentBindBinding) binding).idConnect.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main));
        ((FragmentBindBinding) binding).idConnect.setTextColor(Color.parseColor("#ffffff"));
        ((FragmentBindBinding) binding).idConnect.setEnabled(true);
        // Also ends an in-progress scan, so onScanStopped may still fire afterwards.
        stopScan();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the scan; showing the fragment again starts a fresh one with a cleared
        // list.
        if (hidden) {
            stopScan();
        } else {
            doScanDevice();
        }
    }

    private void stopScan() {
        if (getFragmentBindType() == BindType.ECG_CARD) {
            EcgCardManager.stopScan();
        } else {
            EcgPatchManager.stopScan();
        }
    }

    @Override
    public String getStatName() {
        return "首页-未连接";
    }

    /**
     * Collects scan results without duplicates: MACs are compared case-insensitively, and the
     * device type is decoded from the advertisement record with the card or patch parser.
     */
    private final com.ixlevia.ble.callback.OnScanListener mScanCallback = new com.ixlevia.ble.callback.OnScanListener() {
        @Override
        public void onDeviceFound(ScanResult result) {
            String macaddress = result.getMacaddress();
            if (!CommonUtils.listIsEmpty(mDevices)) {
                for (DeviceBean device : mDevices) {
                    if (device.getMacAddress().equalsIgnoreCase(macaddress)) {
                        return;
                    }
                }
            }
            Logger.w("搜索设备==", result.getName() + " ,mac==", macaddress);
            DeviceBean deviceBean = new DeviceBean(macaddress, result.getName(), result.getRssi());
            if (getFragmentBindType() == BindType.ECG_CARD) {
                deviceBean.setDeviceType(BleUtils.getCardType(result.getScanRecord()).getType());
            } else {
                deviceBean.setDeviceType(com.torvolio.ecgpatch.connector.utils.BleUtils.getPatchType(result.getScanRecord()).getType());
            }
            mDevices.add(deviceBean);
        }

        @Override
        public void onScanStopped() {
            // The device list is acted on only once the scan ends, whether it timed out or was
            // stopped.
            showDeviceList();
        }
    };

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        if (messageEvent.getType() == MessageEvent.Type.HOME_TAB_CLICK) {
            // Switching to any home tab other than index 0 resets the button and stops scanning.
            int index = (int) messageEvent.getObject();
            if (index != 0) {
                bindFail();
            }
        }
    }

    @Override
    public void receiveBluetoothStateChangedEvent(BluetoothStateChangeEvent bluetoothStateChangeEvent) {
        // Bluetooth turning off while the fragment is visible aborts the scan and shows a toast.
        if (!isHidden() && !bluetoothStateChangeEvent.isOpen()) {
            //断开蓝牙
            bindFail();
            BlackToast.show("蓝牙已断开");
        }
    }

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
    }

    /**
     * Chooses card or patch behaviour throughout the class; the default is the ECG card.
     */
    protected BindType getFragmentBindType() {
        return BindType.ECG_CARD;
    }

    @Override
    public void onDestroy() {
        // Stops the animation and the scan before the fragment goes, so neither keeps touching the
        // binding afterwards.
        if (dotAnimator != null) {
            dotAnimator.cancel();
        }
        stopScan();
        super.onDestroy();
    }

    /**
     * Implemented by the host screen to react to a successful bind or to the switch-device button.
     */
    public interface OnScanListener {
        void onBindSuccess(String macAddress);

        void onSwitchDevice();
    }
}
