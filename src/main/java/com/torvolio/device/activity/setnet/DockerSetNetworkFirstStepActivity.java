/*
 * First step of dock network setup. The connect button routes the user by the stored IS_SET_NET
 * flag and the current Wi-Fi state, and a second link opens a help page. The flag also decides
 * whether the illustration is static or animated.
 */
package com.torvolio.device.activity.setnet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDockerSetNetworkFirstStepBinding;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.imageloader.ImageLoader;

@Route(path = "/device/activity/docker_setwork_first_step")
public class DockerSetNetworkFirstStepActivity extends DockerSetNetworkBaseActivity<ActivityDockerSetNetworkFirstStepBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_set_network_first_step;
    }

    @Override
    public void initView() {
        binding.idBtnConnectWifi.setOnClickListener(v -> {
            // A dock set up before goes to the reset screen. Otherwise the user goes to password
            // entry when on Wi-Fi, or to the not-connected tips when not.
            if (PreferenceUtils.getBoolean("IS_SET_NET", false)) {
                IntentUtils.goToDockerSetNetReset();
            } else {
                if (NetUtils.isWifi()) {
                    IntentUtils.goToDockerSetNetInputPwd();
                } else {
                    IntentUtils.goToNotConnectWifiTips();
                }
            }
        });

        binding.idDockerOff.setOnClickListener(v -> IntentUtils.goToWeb("http://help.example/ecg-help/ecgPatch/baseIntroOnExceptionalLights.html"));
        /*
         * 未联网提醒-第一步
         * */
        if (PreferenceUtils.getBoolean("IS_SET_NET", false)) {
            ImageLoader.load(R.drawable.img_docker_connecting)
                    .into(binding.idImg);
        } else {
            ImageLoader.load(R.drawable.img_docker_connecting_gif).isGif(true)
                    .into(binding.idImg);
        }
    }
}
