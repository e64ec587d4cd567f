/*
 * Preparation screen shown before a measurement. It connects to the bound device, watches the
 * touch, connection and firmware-update flags on the shared view model, and shows a 7.5 s
 * countdown. When the countdown ends it opens the measurement screen if the device is still
 * connected; otherwise it shows a connect-fail dialog and retries. The three callbacks are
 * registered in init and removed both in goToMeasure and in onDestroy, so this finishing screen
 * stops reacting to further changes.
 */
package com.torvolio.measure.activity;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IMeasureProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.ecgcard.connector.utils.BleUtils;
import com.torvolio.measure.R;
import com.torvolio.measure.databinding.ActivityMeasureFirstBinding;
import com.torvolio.measure.utils.MeasureViewModelManager;
import com.torvolio.measure.view.ChooseMeasureTimeDialogFragment;
import com.torvolio.measure.view.MeasureTipsDialogFragment;
import com.torvolio.measure.viewmodel.MeasureViewModel;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.ScreenAdaptationUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.logger.Logger;

@Route(path = "/measure/start_measure")
public class MeasureFirstActivity extends MeasureBaseActivity<ActivityMeasureFirstBinding> {
    private BaseDialogFragment<?> mConnectFailDialog;
    private MeasureTipsDialogFragment mCountDownDialog;

    @Override
    public int inflateContentView() {
        return R.layout.activity_measure_first;
    }

    @Override
    public void init() {
        super.init();
        // The callbacks below are added to this instance, so the removals in goToMeasure and
        // onDestroy must reach the same viewModel object.
        viewModel = MeasureViewModelManager.getMeasureViewModel(App.get().getBindMac());
        viewModel.isTouch.addOnPropertyChangedCallback(mTouchCallback);
        viewModel.connectStatus.addOnPropertyChangedCallback(mConnectStatusCallback);
        viewModel.deviceNeedUpdate.addOnPropertyChangedCallback(mDeviceNeedUpdateCallback);
        binding.setIsCard(App.get().isCard());
        viewModel.isCard = binding.getIsCard();
        binding.setViewmodel(viewModel);
        // Clearing a stale true from an earlier session fires the callback with false, which shows
        // nothing; only a later true opens the upgrade dialog.
        viewModel.deviceNeedUpdate.set(false);
        viewModel.connect();
    }

    @Override
    public void initView() {
        super.initView();
        // Shows the saved measuring time before any user choice.
        setMeasureTime();
        binding.idChooseTimeArrow.setOnClickListener(v -> showChooseTimeDialog());
        binding.idChooseTime.setOnClickListener(v -> showChooseTimeDialog());
    }

    private void showChooseTimeDialog() {
        ChooseMeasureTimeDialogFragment dialogFragment = ChooseMeasureTimeDialogFragment.newInstance();
        // The dismiss listener reloads the label from preferences and reconnects, which pairs with
        // the disconnect made when the dialog opens.
        dialogFragment.setOnDialogFragmentDismissListener(() -> {
            //dialog dismiss时重新赋值并重连
            setMeasureTime();
            viewModel.connect();
        });
        dialogFragment.show(getSupportFragmentManager(), "");
        // The device stays disconnected while the time is being chosen, so no countdown can start
        // behind the dialog.
        viewModel.disConnect();
    }

    private void showConnectFailDialog() {
        // At most one connect-fail dialog is kept; the dismiss listener clears the field so a
        // later failure can open a new one. If the provider is null, no dialog is shown, but the
        // retry below is still scheduled.
        if (mConnectFailDialog == null) {
            IMeasureProvider provider = (IMeasureProvider) RouterUtils.getProvider("/measure/service");
            if (provider != null) {
                mConnectFailDialog = provider.showConnectFailDialog(getSupportFragmentManager(),isCard,null);
                mConnectFailDialog.setOnDialogFragmentDismissListener(() -> mConnectFailDialog = null);
            }
        }
        // The retry runs at once if Bluetooth is on; otherwise it waits 10000 ms (10 s) for the
        // user to switch it on.
        binding.getRoot().postDelayed(() -> viewModel.connect(), BluetoothUtils.isBluetoothOpened() ? 0 : 10000);
    }

    private void setMeasureTime() {
        // The default is 60000 ms (1 min). A stored value other than the five listed leaves the
        // label's text unchanged.
        int time = PreferenceUtils.getInt("MEASURE_TIME", 60 * 1000);
        switch (time) {
            case 30 * 1000:
                binding.idChooseTime.setText(R.string.measure_time_30s);
                break;
            case 60 * 1000:
                binding.idChooseTime.setText(R.string.measure_time_1min);
                break;
            case 3 * 60 * 1000:
                binding.idChooseTime.setText(R.string.measure_time_3min);
                break;
            case 5 * 60 * 1000:
                binding.idChooseTime.setText(R.string.measure_time_5min);
                break;
            case 6 * 60 * 1000:
                binding.idChooseTime.setText(R.string.measure_time_6min);
                break;
            default:
                break;

        }
    }

    private void showCountDown() {
        mCountDownDialog = MeasureTipsDialogFragment.newInstance();
        mCountDownDialog.setType(MeasureTipsDialogFragment.Type.COUNT_DOWN);
        // 7500 ms, so the countdown lasts 7.5 s before onCountDownFinish calls goToMeasure.
        mCountDownDialog.setCountDownTime(7500);
        mCountDownDialog.setOnTipListener(new MeasureTipsDialogFragment.OnTipListener() {
            @Override
            public void onCountDownFinish() {
                goToMeasure();
            }
        });

        if (!mCountDownDialog.isAdded()) {
            //如果dialog对象不为空，但是没有添加，则添加dialog到当前activity，并显示dialog到界面。
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(mCountDownDialog, mCountDownDialog.getTag());
            // Commits synchronously and is allowed even after the activity state has been saved.
            ft.commitNowAllowingStateLoss();
        } else if (mCountDownDialog.isHidden()) {
            //dialog对象存在，并且已经添加，则用show()方法显示dialog。
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.show(mCountDownDialog);
            ft.commitNowAllowingStateLoss();
        } else {
            mCountDownDialog.show();
        }
    }

    private void dismissCountDown() {
        if (mCountDownDialog != null) {
            mCountDownDialog.dismissAllowingStateLoss();
            mCountDownDialog = null;
        }
    }

    /**
     * 去测量
     */
    private void goToMeasure() {
        // The countdown has already finished, so the reference is dropped without calling dismiss.
        mCountDownDialog = null;
        if (viewModel.isConnect()) {
            // Callbacks come off before leaving, so a status change while the activity finishes
            // cannot start another countdown or reconnect.
            viewModel.isTouch.removeOnPropertyChangedCallback(mTouchCallback);
            viewModel.connectStatus.removeOnPropertyChangedCallback(mConnectStatusCallback);
            viewModel.deviceNeedUpdate.removeOnPropertyChangedCallback(mDeviceNeedUpdateCallback);
            Logger.w("measureFirstActivity goToMeasure...");
            IntentUtils.goToMeasure();
            finish();
        } else {
            showConnectFailDialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Disconnects and drops the manager's entry for this address, so the next lookup does not
        // reuse this session's model.
        viewModel.disConnect();
        MeasureViewModelManager.remove(mBindMac);
    }

    @Override
    public ScreenAdaptationUtils.Orientation getOrientation() {
        return ScreenAdaptationUtils.Orientation.HEIGHT;
    }

    @Override
    public String getStatName() {
        return isCard ? "\u6d4b\u91cf\u51c6\u5907\u9875-\u5fc3\u7535\u5361"
                : "\u6d4b\u91cf\u51c6\u5907\u9875-\u5fc3\u7535\u8d34";
    }


    private final Observable.OnPropertyChangedCallback mTouchCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // A touch starts the countdown and a release cancels it.
            if (viewModel.isTouch.get()) {
                showCountDown();
            } else {
                dismissCountDown();
            }
        }
    };

    private final Observable.OnPropertyChangedCallback mConnectStatusCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            Logger.w("连接状态:",viewModel.connectStatus.get());
            if (viewModel.isConnect()) {
                // In patch mode a connection alone starts the countdown; in card mode the
                // countdown waits for a touch.
                if(!isCard){
                    showCountDown();
                }
                if (mConnectFailDialog != null) {
                    mConnectFailDialog.dismiss();
                    mConnectFailDialog = null;
                }
            } else if (viewModel.isDisconnect() || viewModel.isConnectFail()) {
                dismissCountDown();
                binding.getRoot().postDelayed(() -> viewModel.connect(), BluetoothUtils.isBluetoothOpened() ? 0 : 10000);
            }
        }
    };
    private final Observable.OnPropertyChangedCallback mDeviceNeedUpdateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // The dialog cannot be cancelled and both of its buttons finish the screen. Confirm
            // opens the updater with one of two fixed address strings, chosen by
            // BleUtils.isNewCard for the upgrade device type.
            if (viewModel.deviceNeedUpdate.get()) {
                WmsAlertDialog.get(mContext)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setTitle(getString(R.string.common_warm_tips))
                        .setContent(getString(R.string.measure_upgrade_firmware))
                        .setConfirmText(getString(R.string.common_confirm))
                        .setConfirmClickListener(dialog -> {
                            //固件升级需连接设备
                            int type = App.get().getUpgradeDeviceType();
                            IntentUtils.goToUpdating(BleUtils.isNewCard(type) ? "0B:D0:AD:0A:D0:AD" : "0A:D0:AD:0A:D0:AD",
                                    type,
                                    false);
                            finish();
                        })
                        .setCancelClickListener(iAlertDialog -> {
                            finish();
                        })
                        .show();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These removals cover the exits where goToMeasure never ran, such as back press or the
        // upgrade dialog.
        viewModel.deviceNeedUpdate.removeOnPropertyChangedCallback(mDeviceNeedUpdateCallback);
        viewModel.isTouch.removeOnPropertyChangedCallback(mTouchCallback);
        viewModel.connectStatus.removeOnPropertyChangedCallback(mConnectStatusCallback);
    }
}
