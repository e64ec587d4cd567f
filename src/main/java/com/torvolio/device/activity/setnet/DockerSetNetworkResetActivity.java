/*
 * Reset step for a dock that was already set up. The connect button sends the user to password
 * entry when the phone is on Wi-Fi, and to the not-connected tips otherwise.
 */
package com.torvolio.device.activity.setnet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDockerSetNetworkResetBinding;
import com.ixlevia.common.utils.NetUtils;

@Route(path = "/device/activity/docker_setwork_reset")
public class DockerSetNetworkResetActivity extends DockerSetNetworkBaseActivity<ActivityDockerSetNetworkResetBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_set_network_reset;
    }

    @Override
    public void initView() {
        binding.idBtnConnectWifi.setOnClickListener(v -> {
            // Checked at click time, so a Wi-Fi change after the screen opened still counts.
            if (NetUtils.isWifi()) {
                IntentUtils.goToDockerSetNetInputPwd();
            } else {
                IntentUtils.goToNotConnectWifiTips();
            }
        });
    }
}
