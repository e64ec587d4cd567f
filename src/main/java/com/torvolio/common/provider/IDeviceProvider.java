/*
 * Router-provided contract for managing the user's device, its firmware, its patch and its case.
 * Lookups and changes report back through a NetCallback. addDevice registers a device by name,
 * MAC, IMEI and versions. Later edit, unbind and patch calls identify that device by sellId
 * instead.
 */
package com.torvolio.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.DeviceInfoBean;
import com.torvolio.common.bean.DeviceUpdateBean;
import com.ixlevia.network.callback.NetCallback;

public interface IDeviceProvider extends IProvider {

    void refreshDeviceInfo();

    void getDeviceInfo(NetCallback<DeviceInfoBean> callback);

    void getFirmware(int type, NetCallback<DeviceUpdateBean> callback);

    /**
     * Takes no sellId, unlike editDevice, unBind and updatePatchInfo, which need the id of an
     * already added device.
     */
    void addDevice(String deviceName, String macAddress, String imei, String hardVersion, int badConductNum, NetCallback<Object> callback);

    void editDevice(long sellId, String deviceName, String macAddress, NetCallback<Object> callback);

    /**
     * Only the sellId is needed; name and MAC are not checked here.
     */
    void unBind(long sellId, NetCallback<Object> callback);


    /******************************** 壳套相关 ***************************************/
    /**
     * 更新贴片信息
     */
    void updatePatchInfo(Long sellId, Integer patchType, Integer hardVersion, NetCallback<Object> callback);

    /**
     * 添加壳套
     */
    void addDocker(String dockerId, String dockerName, NetCallback<Object> callback);

    /**
     * 更新壳套信息
     */
    void updateDockerInfo(String dockerId, String dockerName, NetCallback<Object> callback);
}
