/*
 * Screen shown while the docker's Wi-Fi is registered with the server. initData sends the Wi-Fi
 * name from the intent and the saved docker MAC. On success it records that the network is set,
 * posts a device-info update event, and reveals the success tip and the next-step button. On
 * failure or no network, it opens the connect-fail route and closes itself. Once the next-step
 * button is visible, back acts like pressing it.
 */
package com.torvolio.device.activity.setnet;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.device.R;
import com.torvolio.device.activity.MyDeviceActivity;
import com.torvolio.device.databinding.ActivityDockerSetNetworkConnectingBinding;
import com.torvolio.device.provider.DeviceProvider;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

/**
 * 底座联网中：把底座连接的Wi-Fi登记到服务器，成功后提示下一步，失败进入联网失败界面
 */
@Route(path = "/device/activity/docker_setwork_connecting")
public class DockerSetNetworkConnectingActivity extends DockerSetNetworkBaseActivity<ActivityDockerSetNetworkConnectingBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_set_network_connecting;
    }

    @Override
    public void initView() {
        super.initView();
        // Opens a web help page when the docker-off text is tapped.
        binding.idDockerOff.setOnClickListener(v -> IntentUtils.goToWeb("http://help.example/ecg-help/ecgPatch/baseIntroOnExceptionalLights.html"));
        // Passes the root activity's class and MyDeviceActivity.class to
        // ActivityManager.keepActivity. The button is only made visible in onSucceed.
        binding.idNextStep.setOnClickListener(v -> ActivityManager.keepActivity(ActivityManager.getRootActivity().getClass(), MyDeviceActivity.class));
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra returns null when the extra is absent. The value is passed to addDocker
        // and logged as is.
        String wifiName = getIntent().getStringExtra("wifiName");
        // docker_mac is read from preferences, so an earlier step must have stored it.
        new DeviceProvider().addDocker(wifiName, PreferenceUtils.getString("docker_mac"), new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                Logger.w("底座联网成功:", wifiName);
                // Persists the connected state first, then posts the event so other screens can
                // refresh device info.
                PreferenceUtils.setBoolean("IS_SET_NET", true);
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.DEVICE_INFO_UPDATE));
                binding.idConnectingText.setText(R.string.device_docker_connect_success);
                binding.idConnectSuccessTip.setVisibility(View.VISIBLE);
                binding.idNextStep.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(String errMsg) {
                Logger.w("底座联网失败:", errMsg);
                // Opens the failure screen, and finish removes this one, so going back from the
                // failure screen does not return here.
                RouterUtils.navigation(RouterPath.Device.DOCKER_SET_NET_CONNECT_FAIL);
                finish();
            }

            @Override
            public void onNoNet() {
                // No network is handled exactly like a failure, with an empty message.
                onFailed("");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After a successful registration, back runs the next-step action instead of the default
        // back behaviour.
        if (binding.idNextStep.getVisibility() == View.VISIBLE) {
            binding.idNextStep.performClick();
        } else {
            super.onBackPressed();
        }
    }
}
