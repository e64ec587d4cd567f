/*
 * Screen shown when dock network setup fails. Its retry button only closes this screen, so the
 * user returns to whatever screen is beneath it.
 */
package com.torvolio.device.activity.setnet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDockerSetNetworkFailBinding;

@Route(path = "/device/activity/docker_setwork_connect_fail")
public class DockerSetNetworktFailActivity extends DockerSetNetworkBaseActivity<ActivityDockerSetNetworkFailBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_set_network_fail;
    }

    @Override
    public void initView() {
        super.initView();
        // Retry does not restart the connection here; it just closes this screen.
        binding.idRetry.setOnClickListener(v -> finish());
    }
    @Override
    public String getTopCenterText() {
        return getString(R.string.device_docker_set_net);
    }

}
