/*
 * Tip screen for when the phone is not on Wi-Fi. A button opens the system settings, and the
 * screen closes itself once a network change event finds Wi-Fi connected.
 */
package com.torvolio.device.activity.setnet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityNotConnectWifiTipBinding;
import com.ixlevia.baseapp.network.NetChangeEvent;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.common.utils.SystemUtils;

/**
 * 未联网界面
 */
@Route(path = "/device/activity/not_connect_wifi_tip")
public class NotConnectWifiTipActivity extends DockerSetNetworkBaseActivity<ActivityNotConnectWifiTipBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_not_connect_wifi_tip;
    }

    @Override
    public void initView() {
        super.initView();
        binding.idSetWifi.setOnClickListener(v -> {
            // If the settings screen cannot be opened, the error is caught and a toast is shown,
            // so the tap cannot crash the screen.
            try {
                SystemUtils.goToSetting(mContext);
            } catch (Exception e) {
                e.printStackTrace();
                BlackToast.show("跳转到WI-FI设置界面失败");
            }
        });
    }

    @Override
    public void receiveNetChangedEvent(NetChangeEvent event) {
        super.receiveNetChangedEvent(event);
        // Closes only when the new state is Wi-Fi; a switch to mobile data keeps the screen open.
        if (NetUtils.isWifi()) {
            finish();
        }
    }

    @Override
    public boolean enableEventBus() {
        // Network change events reach this screen only because this returns true.
        return true;
    }

}
