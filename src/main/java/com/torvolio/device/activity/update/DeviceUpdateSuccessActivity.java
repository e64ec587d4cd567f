/*
 * Shows the firmware update result, with the layout varying by the isCard and isDocker flags from
 * the launch intent. On opening it posts a device-info update event, and the back button hands
 * navigation to ActivityManager instead of just closing the screen.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.device.R;
import com.torvolio.device.activity.MyDeviceActivity;
import com.torvolio.device.databinding.ActivityDeviceUpdateSuccessBinding;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.EventBusManager;

@Route(path = "/device/activity/device_update_success")
public class DeviceUpdateSuccessActivity extends BaseActivity<ActivityDeviceUpdateSuccessBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_device_update_success;
    }

    boolean isCard;

    boolean isDocker;

    @Override
    public void init() {
        super.init();
        binding.setIsCard(isCard);
        binding.setIsDocker(isDocker);
        // Posted once in init so that listeners for DEVICE_INFO_UPDATE can reload device details
        // after the upgrade.
        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.DEVICE_INFO_UPDATE));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never simply finishes this screen; it passes the root
        // activity's class and MyDeviceActivity to ActivityManager.keepActivity.
        ActivityManager.keepActivity(ActivityManager.getRootActivity().getClass(), MyDeviceActivity.class);
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.device_update;
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
