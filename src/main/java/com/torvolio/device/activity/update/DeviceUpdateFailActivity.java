/*
 * Firmware update failure screen. It reads the device MAC and the server device type from the
 * intent and uses the type to set the isCard and isDocker binding flags. On retry it starts the
 * updating flow again for the same device and then closes itself.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDeviceUpdateFailBinding;

/**
 * 固件升级失败，可重试
 */
@Route(path = "/device/activity/device_update_fail")
public class DeviceUpdateFailActivity extends BaseActivity<ActivityDeviceUpdateFailBinding> {
    private String macaddress;
    private int deviceTypeInServer;

    @Override
    public int inflateContentView() {
        return R.layout.activity_device_update_fail;
    }

    @Override
    public void init() {
        super.init();
        macaddress = getIntent().getStringExtra("macaddress");
        // A missing extra gives 0, which is then passed to isCard and compared with the docker
        // type like any other value.
        deviceTypeInServer = getIntent().getIntExtra("deviceTypeInServer", 0);
        binding.setIsCard(BindTypeInServer.isCard(deviceTypeInServer));
        binding.setIsDocker(deviceTypeInServer == BindType.DOCKER.getType());
    }

    @Override
    public void initView() {
        super.initView();
        binding.idRetry.setOnClickListener(v -> {
            // Retry passes the same MAC and type with true, and finish keeps this fail screen from
            // staying under the new updating screen.
            IntentUtils.goToUpdating(macaddress, deviceTypeInServer, true);
            finish();
        });
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.device_update;
    }
}
