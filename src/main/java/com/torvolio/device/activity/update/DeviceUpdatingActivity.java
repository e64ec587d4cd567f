/*
 * Runs a firmware update for one Bluetooth device, identified by macaddress and
 * deviceTypeInServer, and shows its progress. init registers a callback on the view model's
 * deviceUpdate field, then fills that field from the locally stored record or asks the server for
 * it. The callback downloads the firmware file when it is not on disk and then calls startUpdate.
 * startUpdate picks the patch manager or one of three card managers by device type, and their
 * listeners drive the shared steps connectSuccess, updateProgress, updateSuccess and updateFail.
 * The isUpdating flag links these steps by blocking Back and deciding whether a failure opens the
 * failure page.
 */
package com.torvolio.device.activity.update;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.TransitionManager;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.bean.DeviceUpdateBean;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IMeasureProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityDeviceUpdatingBinding;
import com.torvolio.device.provider.DeviceProvider;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.torvolio.ecgcard.connector.utils.BleUtils;
import com.torvolio.ecgcard.connector.utils.CardFirewareUpdateManager;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.ecgcard.connector.utils.NewCardFirmwareUpdateManager;
import com.torvolio.ecgcard.connector.utils.ProtonCardFirmwareUpdateManager;
import com.torvolio.ecgpatch.connector.utils.PatchFirmwareUpdateManager;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.FileUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;

import org.litepal.LitePal;

/**
 * 升级页面
 */
@Route(path = "/device/activity/device_updating")
public class DeviceUpdatingActivity extends BaseViewModelActivity<ActivityDeviceUpdatingBinding, DeviceViewModel> {
    String macaddress;
    int deviceTypeInServer;
    boolean showBack;
    private Timer mCheckFailTimer;
    private CardFirewareUpdateManager cardUpdateManager;
    private NewCardFirmwareUpdateManager newCardFirmwareUpdateManager;
    private ProtonCardFirmwareUpdateManager protonCardFirmwareUpdateManager;
    private PatchFirmwareUpdateManager patchUpdateManager;
    /**
     * Last progress fraction reported by the patch manager. updateFail resets it to 0, and
     * receiveEventBusMessage reads it.
     */
    private float progress;

    boolean isCard;
    private BaseDialogFragment<?> mConnectFailDialog;
    private ValueAnimator dotAnimator;
    /**
     * Set once a device connects, or when a new or proton card reports a failure. While it is
     * true, Back is refused; updateFail returns early while it is false.
     */
    private boolean isUpdating;
    boolean isDocker;
    private Disposable downloadDisposable;
    /**
     * Kept as a field so onDestroy can remove the same instance that showConnectFailDialog posted.
     */
    private final Runnable retryUpdateRunnable = this::startUpdate;

    @Override
    public int inflateContentView() {
        return R.layout.activity_device_updating;
    }

    @Override
    public void init() {
        super.init();
        // Both flags must be set before any update starts, because startUpdate branches on isCard
        // and updateSuccess branches on isDocker.
        isCard = BindTypeInServer.isCard(deviceTypeInServer);
        isDocker = deviceTypeInServer == BindType.DOCKER.getType();
        binding.setIsCard(isCard);
        binding.setIsDocker(isDocker);

        Logger.w("开始升级,固件类型：", deviceTypeInServer);
        startCheckOadAnimation();

        // The callback is registered before deviceUpdate is set below, so that setting the field
        // from the local record triggers the update.
        viewModel.deviceUpdate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                final DeviceUpdateBean bean = viewModel.deviceUpdate.get();
                // A null value ends the flow with a toast only: no download or update is started.
                if (bean == null) {
                    BlackToast.show("固件更新失败");
                    return;
                }

                // An existing local file is used directly. Otherwise the file is downloaded on an
                // IO thread, and startUpdate runs back on the main thread.
                if (!TextUtils.isEmpty(bean.getLocalFilePath()) && FileUtils.isFileExist(bean.getLocalFilePath())) {
                    startUpdate();
                } else {
                    Logger.w("固件不存在");
                    downloadDisposable = io.reactivex.Observable.just(1)
                            .map(integer -> {
                                String filePath = CommonUtils.downloadFile(bean.getUrl(),
                                        com.torvolio.common.utils.FileUtils.getFireware(bean.getDeviceType()),
                                        bean.getVersion());
                                bean.setLocalFilePath(filePath);
                                //只保存最后一个下载的固件
                                LitePal.deleteAll(DeviceUpdateBean.class);
                                bean.save();
                                return integer;
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> startUpdate(), throwable -> {
                                Logger.w("固件下载失败", throwable.getMessage());
                                BlackToast.show("固件更新失败");
                            });

                }
            }
        });

        // The local record is looked up by the same device type that the server request would use.
        final DeviceUpdateBean localBean = LitePal.where("deviceType = ?", String.valueOf(deviceTypeInServer)).findFirst(DeviceUpdateBean.class);
        Logger.w("本地更新设备的信息==", localBean == null ? "空" : localBean.toString());
        //获取固件信息
        if (localBean == null || TextUtils.isEmpty(localBean.getUrl())) {
            viewModel.getFirmware(isDocker ? BindType.DOCKER.getType() : deviceTypeInServer);
        } else {
            viewModel.deviceUpdate.set(localBean);
        }
    }

    private void startUpdate() {
        if (isCard) {
            cardUpdate();
        } else {
            patchUpdate();
        }
    }

    private void patchUpdate() {
        // The manager is built and started in one chain, with update() returning the manager
        // itself. Its listener is attached afterwards.
        patchUpdateManager = new PatchFirmwareUpdateManager(getApplication(),
                viewModel.deviceUpdate.get().getLocalFilePath(), macaddress)
                .update();
        patchUpdateManager.setOnFirmwareUpdateListener(new PatchFirmwareUpdateManager.OnFirewareUpdateListener() {
            @Override
            public void onConnectSuccess() {
                connectSuccess();
            }

            @Override
            public void onConnectFail() {
                updateFail();
            }

            @Override
            public void onSuccess() {
                // While the app is in the background, success handling is skipped and is left to
                // receiveEventBusMessage on return to the foreground.
                if (!App.get().isAppBackground()) {
                    updateSuccess();
                }
            }

            @Override
            public void onFail(String msg) {

                BlackToast.show("更新失败:" + msg);
                updateFail();
            }

            @Override
            public void onProgress(float progress) {
                DeviceUpdatingActivity.this.progress = progress;
                updateProgress(progress);
            }
        });
    }


    private void cardUpdate() {
        // The card type decides which manager runs: new, heart-shaped and handheld cards use the
        // new manager, the two proton types use the proton manager, and all others use the default
        // manager.
        CardType cardType = BleUtils.getCardType(deviceTypeInServer);
        switch (cardType) {
            case ECG_CARD_NEW:
            case ECG_CARD_HEAR_SHAPED:
            case ECG_CARD_HAND_HELD:
                // The initialising text stays visible until the first progress report hides it.
                binding.idVerifyOad.setVisibility(View.VISIBLE);
                newCardFirmwareUpdateManager = new NewCardFirmwareUpdateManager(getApplication(),
                        viewModel.deviceUpdate.get().getLocalFilePath(), macaddress);
                newCardFirmwareUpdateManager.setOnFirmwareUpdateListener(new NewCardFirmwareUpdateManager.OnFirmwareUpdateListener() {
                    @Override
                    public void onConnectSuccess() {
                        connectSuccess();
                    }

                    @Override
                    public void onConnectFail() {
                        // A connect failure is only logged here, with no dialog and no retry.
                        Logger.w(R.string.string_connect_fail);
                    }

                    @Override
                    public void onSuccess(String macaddress) {
                        if (!App.get().isAppBackground()) {
                            updateSuccess();
                        }
                    }

                    @Override
                    public void onFail(String macaddress, NewCardFirmwareUpdateManager.UpdateFailType failType) {
                        // isUpdating is forced to true so that updateFail always opens the failure
                        // page, even if no connection was reported first.
                        isUpdating = true;
                        updateFail();
                    }

                    @Override
                    public void onProgress(float progress) {
                        binding.idVerifyOad.setVisibility(View.INVISIBLE);
                        // The first progress report replaces the dot animation with the progress
                        // bar values.
                        if (dotAnimator != null) {
                            dotAnimator.cancel();
                        }

                        updateProgress(progress);

                    }
                });

                newCardFirmwareUpdateManager.update();
                break;
            case ECG_CARD_PROTON:
            case ECG_CARD_HEAR_SHAPED_PROTON:
                binding.idVerifyOad.setVisibility(View.VISIBLE);
                protonCardFirmwareUpdateManager = new ProtonCardFirmwareUpdateManager(getApplication(),
                        viewModel.deviceUpdate.get().getLocalFilePath(), macaddress);
                protonCardFirmwareUpdateManager.setOnFirmwareUpdateListener(new ProtonCardFirmwareUpdateManager.OnFirmwareUpdateListener() {
                    @Override
                    public void onConnectSuccess() {
                        connectSuccess();
                    }

                    @Override
                    public void onConnectFail() {
                        Logger.w(R.string.string_connect_fail);
                    }

                    @Override
                    public void onSuccess(String macaddress) {
                        if (!App.get().isAppBackground()) {
                            updateSuccess();
                        }
                    }

                    @Override
                    public void onFail(String macaddress, ProtonCardFirmwareUpdateManager.UpdateFailType failType) {
                        isUpdating = true;
                        updateFail();
                    }

                    @Override
                    public void onProgress(float progress) {
                        binding.idVerifyOad.setVisibility(View.INVISIBLE);
                        if (dotAnimator != null) {
                            dotAnimator.cancel();
                        }

                        updateProgress(progress);

                    }
                });

                protonCardFirmwareUpdateManager.update();
                break;
            default:
                // A retry recreates the manager, so the previous one is stopped first.
                if (cardUpdateManager != null) {
                    cardUpdateManager.stopUpdate();
                }
                cardUpdateManager = new CardFirewareUpdateManager(getApplication(),
                        viewModel.deviceUpdate.get().getLocalFilePath(), macaddress);
                cardUpdateManager.setOnFirewareUpdateListener(new CardFirewareUpdateManager.OnFirewareUpdateListener() {
                    @Override
                    public void onConnectSuccess() {
                        connectSuccess();
                    }

                    @Override
                    public void onConnectFail() {
                        Logger.w("连接失败");
                        // A connect failure shows the dialog and schedules a retry instead of
                        // going to the failure page.
                        showConnectFailDialog();
                    }

                    @Override
                    public void onSuccess(String macaddress) {
                        if (!App.get().isAppBackground()) {
                            updateSuccess();
                        }
                    }

                    @Override
                    public void onFail(String macaddress, CardFirewareUpdateManager.UpdateFailType failType) {
                        // CONNECT_FAIL is skipped because onConnectFail already handles it through
                        // the dialog and the retry.
                        if (failType != CardFirewareUpdateManager.UpdateFailType.CONNECT_FAIL) {
                            updateFail();
                        }
                    }

                    @Override
                    public void onProgress(float progress) {
                        updateProgress(progress);
                    }
                });

                cardUpdateManager.update();
                break;
        }
    }

    /**
     * 弹窗提示没有连接ecg
     */
    private void showConnectFailDialog() {
        // Only one dialog is shown at a time. Dismissing it clears the field, so a later failure
        // can show it again.
        if (mConnectFailDialog == null) {
            IMeasureProvider iMeasureProvider = (IMeasureProvider) RouterUtils.getProvider("/measure/service");
            // When the provider is missing, no dialog appears, but the retry below is still
            // posted.
            if (iMeasureProvider != null) {
                mConnectFailDialog = iMeasureProvider.showConnectFailDialog(getSupportFragmentManager(), isCard, null);
                mConnectFailDialog.setOnDialogFragmentDismissListener(() -> mConnectFailDialog = null);
            }
        }

        //蓝牙已打开时立即重试，否则等待10秒
        binding.getRoot().postDelayed(retryUpdateRunnable, BluetoothUtils.isBluetoothOpened() ? 0 : 10000);
    }


    private void startCheckOadAnimation() {
        final String[] dias = new String[]{"正在初始化固件，请稍后.", "正在初始化固件，请稍后..", "正在初始化固件，请稍后..."};
        // The animation steps 0 to 3 every 1.5 s and repeats without end (repeat count -1). Value
        // 3 wraps to index 0 through value % 3, so the text cycles through one, two and three
        // dots.
        dotAnimator = ValueAnimator.ofInt(0, 3)
                .setDuration(1500);
        dotAnimator.setRepeatCount(-1);
        dotAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            binding.idVerifyOad.setText(dias[value % dias.length]);
        });
        dotAnimator.start();
    }

    private void connectSuccess() {
        if (mConnectFailDialog != null) {
            // A dialog left open from an earlier connect failure is closed once the connection
            // succeeds.
            mConnectFailDialog.dismissAllowingStateLoss();
        }
        isUpdating = true;
        if (getSupportActionBar() != null) {
            // The Up button is hidden while the update runs, matching the Back block in
            // onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // The tip layout is swapped for the progress layout with an animated transition.
        TransitionManager.beginDelayedTransition(binding.idRootView);
        binding.idUpdatingLayout.setVisibility(View.VISIBLE);
        binding.idUpdateTipLayout.setVisibility(View.GONE);
    }

    private void updateSuccess() {
        // The step is posted to the UI thread because it may be called from a manager callback or
        // from the event bus.
        runOnUiThread(() -> {
            isUpdating = false;

            BlackToast.show(R.string.device_update_fireware_success);
            final DeviceProvider deviceProvider = new DeviceProvider();

            if (isDocker) {
                // A docker reports its new version to the server under the mac stored in
                // preferences.
                deviceProvider.updateDockerInfo(PreferenceUtils.getString("docker_mac"),
                        viewModel.deviceUpdate.get().getVersion(), new NetCallback<>());
            } else {
                // The server record and the cached version are updated only when this device is
                // the currently bound one. Card and patch versions are cached under separate keys.
                if (macaddress.equals(App.get().getBindMac())) {
                    deviceProvider.editDevice(PreferenceUtils.getLong("device_id"), "", viewModel.deviceUpdate.get().getVersion(), new NetCallback<>());
                    if (isCard) {
                        PreferenceUtils.setString("device_card_version", viewModel.deviceUpdate.get().getVersion());
                    } else {
                        PreferenceUtils.setString("device_patch_version", viewModel.deviceUpdate.get().getVersion());
                    }
                }
            }

            IntentUtils.goToUpdateSuccess(isCard, isDocker);
        });
    }

    private void updateFail() {
        Logger.w("isUpdating==", isUpdating);
        // Without a started update, a failure is ignored. For example, an early patch connect
        // failure leaves the page unchanged.
        if (!isUpdating) {
            return;
        }
        progress = 0;
        isUpdating = false;
        IntentUtils.goToUpdateFail(macaddress, deviceTypeInServer);
        finish();
    }

    private void updateProgress(float p) {
        // A fraction is scaled to percent: 0.42 becomes 42 on the bar and "42%" in the text.
        // Values are truncated, so 0.999 shows 99.
        binding.idProgress.setProgress((int) (p * 100));
        binding.idProgressText.setText((int) (p * 100) + "%");
    }

    @Override
    public DeviceViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Cleanup stops the download, pending retries, the animation and every manager that was
        // created, so none keeps running after the page closes.
        super.onDestroy();
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        if (binding != null) {
            binding.getRoot().removeCallbacks(retryUpdateRunnable);
        }
        if (dotAnimator != null) {
            dotAnimator.cancel();
        }
        if (cardUpdateManager != null) {
            cardUpdateManager.stopUpdate();
        }
        if (patchUpdateManager != null) {
            patchUpdateManager.stopUpdate();
        }
        if (newCardFirmwareUpdateManager != null) {
            newCardFirmwareUpdateManager.stopUpdate();
        }
        if (protonCardFirmwareUpdateManager != null) {
            protonCardFirmwareUpdateManager.stopUpdate();
        }
        if (mCheckFailTimer != null) {
            mCheckFailTimer.cancel();
            mCheckFailTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // While an update is running, Back shows a toast and stays on the page.
        if (isUpdating) {
            BlackToast.show("正在更新固件，请稍后");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean showBackBtn() {
        return showBack;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.device_update;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent message) {
        super.receiveEventBusMessage(message);
        // Returning to the foreground completes a success that was skipped in the background,
        // detected when the stored progress or the bar shows 100.
        if (message.getType() == MessageEvent.Type.IS_APP_FOREGROUND &&
                (progress == 100 || (binding.idProgress != null && binding.idProgress.getProgress() == 100))) {
            Logger.w("回到前台，已经升级成功，开始跳转。");
            updateSuccess();
        }
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
