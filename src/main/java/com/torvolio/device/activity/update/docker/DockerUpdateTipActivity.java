/*
 * Tip screen shown before a docker update. Pressing start opens the updating flow for the MAC in
 * the dockerMac extra, using the docker bind type. It then closes this screen, so back does not
 * return to it.
 */
package com.torvolio.device.activity.update.docker;

import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDockerUpdateTipBinding;

/**
 * 底座升级前的提示：打开底座后开始升级
 */
public class DockerUpdateTipActivity extends BaseActivity<ActivityDockerUpdateTipBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_docker_update_tip;
    }

    @Override
    public void initView() {
        super.initView();
        binding.idStartUpdate.setOnClickListener(v -> {
            // dockerMac is read at click time, so a missing extra is passed on as null.
            IntentUtils.goToUpdating(getIntent().getStringExtra("dockerMac"), BindType.DOCKER.getType(), true);
            finish();
        });
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.device_update;
    }
}
