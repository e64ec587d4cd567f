/*
 * Screen for the Wi-Fi password. It shows the SSID of the current connection, checks the input on
 * connect, and passes the name and password to the connecting screen. initView runs again on each
 * network change so the label follows the phone's Wi-Fi.
 */
package com.torvolio.device.activity.setnet;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.TextUtils;

import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDockerSetNetInputWifiPwdBinding;
import com.ixlevia.baseapp.network.NetChangeEvent;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;

/**
 * 配置Wi-Fi界面
 */
@Route(path = "/device/activity/docker_setwork_second_step")
public class DockerSetNetworkInputWifiPwdActivity extends DockerSetNetworkBaseActivity<ActivityDockerSetNetInputWifiPwdBinding> {
    private String wifiName;

    @Override
    public void initView() {
        super.initView();
        // Jumps to the tips screen only when not on Wi-Fi and this screen is showing.
        if (!NetUtils.isWifi() && isShowing()) {
            IntentUtils.goToNotConnectWifiTips();
        }
        // The field keeps the SSID from the most recent initView run, and the empty-password path
        // uses it.
        wifiName = NetUtils.getConnectWifiSsid();
        binding.idWifiName.setText(wifiName);

        binding.idBtnConnect.setOnClickListener(v -> {
            // This local shadows the field and is read from the label text.
            String wifiName = binding.idWifiName.getText().toString().trim();
            String wifiPwd = binding.idPwd.getText().toString().trim();
            if (TextUtils.isEmpty(wifiName)) {
                BlackToast.show(R.string.device_please_connect_wifi);
                return;
            }
            // The 5 GHz check looks at the phone's current connection, not at the typed name.
            if (NetUtils.is5GWIFI()) {
                BlackToast.show(R.string.device_can_not_use_5g_wifi);
                return;
            }
            // An empty password is still allowed, but only after the user confirms the warning
            // dialog.
            if (TextUtils.isEmpty(wifiPwd)) {
                WmsAlertDialog.get(mContext)
                        .setTitle(getString(R.string.common_warm_tips))
                        .setConfirmText(getString(R.string.common_confirm))
                        .setContent(getString(R.string.device_not_input_wifi_pwd_tips))
                        .setConfirmClickListener(dialog -> {
                            // Uses the field (the SSID from the last initView), not the trimmed
                            // label text used on the other path.
                            IntentUtils.goToDockerSetNetConnecting(this.wifiName, wifiPwd);
                        })
                        .show();
            } else {
                IntentUtils.goToDockerSetNetConnecting(wifiName, wifiPwd);
            }
        });
    }

    @Override
    public void receiveNetChangedEvent(NetChangeEvent event) {
        super.receiveNetChangedEvent(event);
        // Running initView again re-reads the SSID, may redirect to the tips screen, and sets a
        // new click listener in place of the old one.
        initView();
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_set_net_input_wifi_pwd;
    }
    @Override
    public String getTopCenterText() {
        return getString(R.string.device_docker_set_net);
    }

}
