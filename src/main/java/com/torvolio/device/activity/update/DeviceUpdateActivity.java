/*
 * Shows the device's current firmware version and asks the view model for the latest firmware,
 * using the docker type or the app's upgrade device type. When the view model's deviceUpdate
 * changes, the server version is compared with the current one to decide whether an update is
 * offered. The fields filled from intent extras drive each step: currentVersion decides whether a
 * query happens, and isDocker picks both the query type and where the update button leads.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.activity.update.docker.DockerUpdateTipActivity;
import com.torvolio.device.databinding.ActivityDeviceUpdateBinding;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.common.utils.SystemUtils;
import com.ixlevia.logger.Logger;

@Route(path = "/device/activity/device_update")
public class DeviceUpdateActivity extends BaseViewModelActivity<ActivityDeviceUpdateBinding, DeviceViewModel> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_device_update;
    }


    /**
     * Comes from the version extra and may be null; init adds a V prefix, so later comparisons use
     * the prefixed form.
     */
    String currentVersion;

    boolean isDocker;

    String dockerMac;

    @Override
    public void init() {
        super.init();
        binding.setViewModel(viewModel);
        binding.setIsCard(App.get().isCard());
        binding.setIsDocker(isDocker);
        // The check is case-insensitive and matches a V anywhere, so "1.2.3" becomes "V1.2.3"
        // while "v1.2.3" is left unchanged.
        if (!TextUtils.isEmpty(currentVersion) && !currentVersion.toUpperCase().contains("V")) {
            currentVersion = "V" + currentVersion;
        }
        binding.setCurrentVersion(currentVersion);

        // Registered in init, so every later change to deviceUpdate, including the result of the
        // firmware query from initData, recomputes needUpdate.
        viewModel.deviceUpdate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String serverVersion = viewModel.deviceUpdate.get().getVersion();
                // If either version is empty, needUpdate is left as it was instead of being set to
                // false.
                if (!TextUtils.isEmpty(serverVersion) && !TextUtils.isEmpty(currentVersion)) {
                    // Only a result of -1 sets needUpdate to true; 0, 1 or any other value sets it
                    // to false.
                    binding.setNeedUpdate(SystemUtils.compareVersion(currentVersion, serverVersion) == -1);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        binding.idUpdate.setOnClickListener(view -> {
            if (!BluetoothUtils.isBluetoothOpened()) {
                BlackToast.show(getString(R.string.connector_please_open_bluetooth));
                // The click ends here without starting an update, and Bluetooth is asked to open
                // 300 ms later, so the user must tap again once it is on.
                binding.getRoot().postDelayed(BluetoothUtils::openBluetooth, 300);
                return;
            }

            // Docker devices go to the tip screen with their own MAC, while other devices go
            // straight to the updating flow with the bound MAC.
            if (isDocker) {
                Intent intent = new Intent(mContext, DockerUpdateTipActivity.class);
                intent.putExtra("dockerMac", dockerMac);
                startActivity(intent);
            } else {
                String connectMac = App.get().getBindMac();
                IntentUtils.goToUpdating(connectMac, App.get().getUpgradeDeviceType(), false);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // With no known version there is nothing to compare, so the status is set to Success and
        // no firmware query is made.
        if (TextUtils.isEmpty(currentVersion)) {
            viewModel.status.set(BaseViewModel.Status.Success);
            return;
        }
        Logger.w("固件升级相关信息---> bindType:", App.get().getBindType(), " ,cardType:", App.get().getCardType().name(), ",patchType:", App.get().getPatchType().name());
        // Docker devices are queried with BindType.DOCKER's type instead of the app's upgrade
        // device type.
        viewModel.getFirmware(isDocker ? BindType.DOCKER.getType() : App.get().getUpgradeDeviceType());
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.device_update;
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadingView;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public DeviceViewModel getViewModel() {
        // ViewModelProviders.of(this) ties the view model to this activity, so it persists across
        // configuration changes.
        return ViewModelProviders.of(this).get(DeviceViewModel.class);
    }
}
