/*
 * Fetches the bound device's details and latest firmware through DeviceProvider, and unbinds the
 * current device, publishing each outcome on an observable field. A successful device-info
 * response also copies the docker's MAC into preferences. A successful unbind clears the
 * binding-related preferences and broadcasts an event. Fields change only inside the success
 * callbacks, after the network call returns.
 */
package com.torvolio.device.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torvolio.common.bean.DeviceInfoBean;
import com.torvolio.common.bean.DeviceUpdateBean;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.device.provider.DeviceProvider;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.PreferenceUtils;

/**
 * 设备信息、固件升级信息和解绑
 */
public class DeviceViewModel extends BaseViewModel {
    //已绑定设备信息，没有绑定设备时device为空
    public ObservableField<DeviceInfoBean> deviceInfo = new ObservableField<>();
    //最新固件信息
    public ObservableField<DeviceUpdateBean> deviceUpdate = new ObservableField<>();
    //解绑成功通知
    public ObservableBoolean unBindSuccess = new ObservableBoolean();

    private final DeviceProvider provider = new DeviceProvider();

    public void getDeviceInfo() {
        provider.getDeviceInfo(new LoadingNetCallback<DeviceInfoBean>(this) {
            @Override
            public void onSucceed(DeviceInfoBean data) {
                super.onSucceed(data);
                // A null response becomes an empty bean, so deviceInfo is never set to null here.
                if (data == null) {
                    data = new DeviceInfoBean();
                }
                //同步底座信息到本地
                if (data.getDocker() != null) {
                    PreferenceUtils.setString("docker_mac", data.getDocker().getMacaddress());
                    PreferenceUtils.setBoolean("IS_SET_NET", true);
                }
                deviceInfo.set(data);
            }
        });
    }

    public void getFirmware(int deviceType) {
        provider.getFirmware(deviceType, new LoadingNetCallback<DeviceUpdateBean>(this) {
            @Override
            public void onSucceed(DeviceUpdateBean data) {
                super.onSucceed(data);
                // Unlike getDeviceInfo, a null response is stored as is.
                deviceUpdate.set(data);
            }
        });
    }

    public void unBind() {
        provider.unBind(App.get().getDeviceId_2(), new DialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object data) {
                super.onSucceed(data);
                App.get().removeBindType();
                PreferenceUtils.remove("bind_device_mac");
                PreferenceUtils.remove("IS_SET_NET");
                PreferenceUtils.remove("docker_mac");
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.UNBIND_SUCCESS));
                // notifyChange fires observers without touching the boolean, which stays false, so
                // listeners must react to the notification, not the value.
                unBindSuccess.notifyChange();
            }
        });
    }
}
