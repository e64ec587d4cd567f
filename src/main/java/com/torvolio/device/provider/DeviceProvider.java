/*
 * Implements IDeviceProvider, registered with ARouter at "/device/service", by turning each device
 * operation into a parameter map and a DeviceService call that HttpRequestExecutor runs with the
 * caller's callback. A Retrofit service is requested from RetrofitManager on every call, and the
 * provider keeps no fields. getFirmware goes further: after the server reply it checks for a
 * cached firmware file and downloads it on an IO thread if absent. It then stores the record in
 * LitePal and reports success or failure on the main thread.
 */
package com.torvolio.device.provider;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.text.TextUtils;

import com.torvolio.common.bean.DeviceInfoBean;
import com.torvolio.common.bean.DeviceUpdateBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.device.net.DeviceService;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.callback.NetCallbackAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

@Route(path = "/device/service")
public class DeviceProvider implements IDeviceProvider {

    /**
     * 添加设备
     *
     * @param btAddress
     * @param name
     * @param sn
     * @param firmware
     * @param deviceType
     * @param callback
     */
    @Override
    public void addDevice(String btAddress, String name, String sn, String firmware, int deviceType, NetCallback<Object> callback) {
        Logger.w("addDevice type:", deviceType);
        Map<String, Object> params = new HashMap<>();
        params.put("btAddress", btAddress);
        params.put("sn", sn);
        params.put("name", name);
        params.put("type", deviceType);
        params.put("firmware", firmware);
        // The current profile id comes from ProfileDB here, so callers never pass it.
        params.put("profileId", ProfileDB.getCurrentProfileId());
        HttpRequestExecutor.getInstance().execute(getDeviceService().addDevice(params), callback);
    }

    /**
     * 添加设备扳手
     *
     * @param wifiName
     * @param btAddress
     * @param callback
     */
    @Override
    public void addDocker(String wifiName, String btAddress, NetCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("wifiName", wifiName);
        params.put("btAddress", btAddress);
        // Only the wifi name and bluetooth address are sent, with no profile id, unlike addDevice.
        HttpRequestExecutor.getInstance().execute(getDeviceService().addDocker(params), callback);
    }


    /**
     * 获取设备信息
     *
     * @param callback
     */
    @Override
    public void getDeviceInfo(NetCallback<DeviceInfoBean> callback) {
        HttpRequestExecutor.getInstance().execute(getDeviceService().getDeviceInfo(), callback);
    }

    /**
     * 解绑设备
     *
     * @param deviceId
     * @param callback
     */
    @Override
    public void unBind(long deviceId, NetCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        HttpRequestExecutor.getInstance().execute(getDeviceService().unBind(params), callback);
    }

    /**
     * 编辑设备
     *
     * @param deviceId
     * @param sn
     * @param firmware 固件版本
     * @param callback
     */
    @Override
    public void editDevice(long deviceId, String sn, String firmware, NetCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();

        // Null or empty firmware and sn are left out of the form, so editing only sn sends just sn
        // and deviceId.
        if (!TextUtils.isEmpty(firmware)) {
            params.put("firmware", firmware);
        }
        if (!TextUtils.isEmpty(sn)) {
            params.put("sn", sn);
        }
        params.put("deviceId", deviceId);
        HttpRequestExecutor.getInstance().execute(getDeviceService().editDevice(params), callback);
    }

    @Override
    public void getFirmware(final int deviceType, NetCallback<DeviceUpdateBean> callback) {
        Logger.w("updateBean deviceType:", deviceType);
        Map<String, Object> params = new HashMap<>();
        params.put("deviceType", deviceType);
        // Only onSucceed is overridden here; other outcomes are left to NetCallbackAdapter, which
        // is given the caller's callback.
        HttpRequestExecutor.getInstance().execute(getDeviceService().getFireware(params), new NetCallbackAdapter<DeviceUpdateBean>(callback) {
            @Override
            public void onSucceed(final DeviceUpdateBean bean) {
                // Download the firmware file in the background if it is not cached locally yet
                Observable.just(1).map(integer -> {
                    Logger.w("updateBean detail:", bean.toString());

                    // The cache path is the firmware folder for the device type plus the version
                    // as the file name, so version 1.2 gives folder/1.2, the same name passed to
                    // downloadFile.
                    String path = FileUtils.getFireware(bean.getDeviceType()) + File.separator + bean.getVersion();

                    // On a hit the bean returns as received, without setting a local path or
                    // touching the database.
                    if (com.ixlevia.common.utils.FileUtils.isFileExist(path)) {
                        Logger.w("固件存在:", path);
                        return bean;
                    } else {
                        Logger.w("固件不存在:", path);
                    }

                    // Runs inside map on the IO scheduler; any exception thrown here reaches the
                    // error consumer below and is reported as a failed download.
                    CommonUtils.downloadFile(bean.getUrl(), FileUtils.getFireware(bean.getDeviceType()), bean.getVersion());
                    bean.setLocalFilePath(path);
                    // Stored DeviceUpdateBean rows are cleared before saving, so after this step
                    // the table holds only this bean.
                    LitePal.deleteAll(DeviceUpdateBean.class);
                    bean.save();
                    return bean;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(deviceUpdateBean -> {
                            // observeOn delivers the result on the main thread, so the callback
                            // can update views directly.
                            if (null != callback) {
                                callback.onSucceed(deviceUpdateBean);
                            }
                        }, throwable -> {
                            Logger.w("固件下载失败:", String.valueOf(throwable));
                            if (null != callback) {
                                callback.onFailed("固件下载失败");
                            }
                        });
            }
        });
    }

    /**
     * No setup is needed because every call builds its own service instance.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 上传心电补丁信息
     *
     * @param deviceId
     * @param battery
     * @param memory
     * @param callback
     */
    @Override
    public void updatePatchInfo(Long deviceId, Integer battery, Integer memory, NetCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);

        // Null or negative battery and memory values are omitted; battery -1 with memory 40 sends
        // only deviceId and memory.
        if (null != battery && battery >= 0) {
            params.put("battery", battery);
        }

        if (null != memory && memory >= 0) {
            params.put("memory", memory);
        }
        HttpRequestExecutor.getInstance().execute(getDeviceService().updatePatchInfo(params), callback);
    }

    /**
     * 上传扳手信息
     *
     * @param btAddress
     * @param firmware
     * @param callback
     */
    @Override
    public void updateDockerInfo(String btAddress, String firmware, NetCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("btAddress", btAddress);
        params.put("firmware", firmware);
        HttpRequestExecutor.getInstance().execute(getDeviceService().updateDockerInfo(params), callback);
    }

    @Override
    public void refreshDeviceInfo() {
        // A new DeviceViewModel is created on each call and its getDeviceInfo is triggered;
        // nothing keeps a reference to it afterwards.
        DeviceViewModel deviceViewModel = new DeviceViewModel();

        deviceViewModel.getDeviceInfo();
    }

    private DeviceService getDeviceService() {
        // Creates the DeviceService through RetrofitManager on each call instead of caching it.
        return RetrofitManager.getInstance().create(DeviceService.class);
    }
}
