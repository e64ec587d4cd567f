/*
 * Runs one ECG measurement session. It starts once the device reports it is connected, plots
 * incoming samples while measuring, counts down the configured duration, then asks the view model
 * for a report and moves on to symptom entry if saving succeeds. Seven view-model observables
 * share one callback, which routes each change to connection handling, signal or battery warnings,
 * packet loss or contact errors. While a report is being analysed, only report-status changes are
 * handled. One tips dialog at a time is tracked through mTipsDialog and mTipsType. Destroying the
 * screen stops the timer and animation and unregisters the callbacks.
 */
package com.torvolio.measure.activity;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.measure.R;
import com.torvolio.measure.databinding.ActivityMeasureBinding;
import com.torvolio.measure.utils.MeasureSettings;
import com.torvolio.measure.utils.MeasureViewModelManager;
import com.torvolio.measure.view.MeasureTipsDialogFragment;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.ScreenAdaptationUtils;
import com.ixlevia.logger.Logger;

/**
 * 测量界面：实时心电图、心率、测量倒计时，测量结束后生成报告
 */
@Route(path = "/measure/measure")
public class MeasureActivity extends MeasureBaseActivity<ActivityMeasureBinding> {
    private MeasureTipsDialogFragment mTipsDialog;
    private MeasureTipsDialogFragment.Type mTipsType;//当前显示的提示类型
    private int mMeasureTime;//设定的测量时长 ms
    private boolean isMeasuring;//是否正在测量
    private boolean isAnalysing;//是否正在生成报告

    /**
     * 测量倒计时
     */
    private final Runnable mTimeTask = new Runnable() {
        @Override
        public void run() {
            // Elapsed time counts from viewModel.mStartTime, which startMeasure resets, so a
            // restart begins the countdown again from the full duration.
            long measured = System.currentTimeMillis() - viewModel.mStartTime;
            binding.idCountDownProgress.setProgress(measured * 1f / mMeasureTime);
            // Adding 999 before dividing rounds the remaining seconds up. With 30000 ms set and
            // 29100 ms elapsed, (900 + 999) / 1000 gives 1, so 0 appears only when time is fully
            // up. Math.max stops the value going negative after an overshoot.
            binding.setLeftTime((int) Math.max(0, (mMeasureTime - measured + 999) / 1000));
            // Reaching the duration ends the loop without reposting; otherwise the task
            // reschedules itself every 200 ms on the root view's queue.
            if (measured >= mMeasureTime) {
                getResult(true);
            } else {
                binding.getRoot().postDelayed(this, 200);
            }
        }
    };

    @Override
    public int inflateContentView() {
        return R.layout.activity_measure;
    }

    @Override
    public void init() {
        super.init();
        // Falls back to MeasureSettings.DEFAULT_MEASURE_TIME when no duration has been saved.
        mMeasureTime = PreferenceUtils.getInt("MEASURE_TIME", MeasureSettings.DEFAULT_MEASURE_TIME);
        binding.setViewModel(viewModel);
        binding.setLeftTime(mMeasureTime / 1000);
        // Samples that arrive before startMeasure or after stopMeasure are dropped rather than
        // drawn.
        viewModel.ecgData.observe(this, data -> {
            if (isMeasuring) {
                binding.idEcgView.addEcgData(data);
            }
        });
        viewModel.isTouch.addOnPropertyChangedCallback(mCallback);
        viewModel.fallOff.addOnPropertyChangedCallback(mCallback);
        viewModel.lostPackage.addOnPropertyChangedCallback(mCallback);
        viewModel.batteryLow.addOnPropertyChangedCallback(mCallback);
        viewModel.signalQuality.addOnPropertyChangedCallback(mCallback);
        viewModel.connectStatus.addOnPropertyChangedCallback(mCallback);
        viewModel.addReportStatus.addOnPropertyChangedCallback(mCallback);
        // Called once directly because the callback fires only on later changes; this handles a
        // connection state that was already set before registration.
        onConnectStatusChanged();
    }

    @Override
    public void initView() {
        super.initView();
        //心电图走纸速度、增益
        float speed = PreferenceUtils.getFloat("ecg_wave_speed", 25f);
        float scale = PreferenceUtils.getFloat("ecg_wave_yscale", 10f);
        // The sample rate depends on device kind: 500 for the card and 256 otherwise. Speed and
        // gain default to 25 and 10 when unset.
        binding.idEcgView.setSample(isCard ? 500 : 256);
        binding.idEcgView.setWaveSpeed(speed);
        binding.idEcgView.setYScale(scale);
        binding.idEcgWaveSettings.setText(getString(R.string.measure_wave_settings,
                CommonUtils.subZeroAndDot(String.valueOf(speed)), CommonUtils.subZeroAndDot(String.valueOf(scale))));
    }

    private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // While analysing, every change except addReportStatus is ignored, so a disconnect or
            // contact error cannot interrupt report generation.
            if (isAnalysing) {
                if (sender == viewModel.addReportStatus) {
                    onAddReport();
                }
            } else if (sender == viewModel.connectStatus) {
                onConnectStatusChanged();
            } else if (sender == viewModel.signalQuality) {
                // The signal error view is shown only during measurement, and then for any
                // non-zero quality value.
                BindingAdapter.setVisible(binding.idSignalErrorView, isMeasuring && viewModel.signalQuality.get() != 0);
            } else if (sender == viewModel.batteryLow) {
                // A low battery tip appears only when no other tip is open, so it never replaces
                // one.
                if (viewModel.batteryLow.get() && mTipsType == null) {
                    showTips(MeasureTipsDialogFragment.Type.BATTERY_LOW, getString(R.string.measure_battery_low));
                }
            } else if (sender == viewModel.lostPackage) {
                if (viewModel.lostPackage.get() && isMeasuring) {
                    stopMeasure();
                    showTips(MeasureTipsDialogFragment.Type.LOST_PACKAGE, null);
                }
            } else if (isTouchError()) {
                if (isMeasuring) {
                    stopMeasure();
                    showTouchError();
                }
            } else if (isCard && mTipsType == MeasureTipsDialogFragment.Type.STATUS_ERROR) {
                //手指重新接触电极，重新测量
                startMeasure();
            }
        }
    };

    private void onConnectStatusChanged() {
        Logger.w("测量中连接状态:", viewModel.connectStatus.get());
        if (viewModel.isConnect()) {
            startMeasure();
        } else if (viewModel.isDisconnect() || viewModel.isConnectFail()) {
            stopMeasure();
            showTips(MeasureTipsDialogFragment.Type.DISCONNECT, getString(R.string.measure_disconnect));
        } else if (viewModel.connectStatus.get() == 0) {
            showTips(MeasureTipsDialogFragment.Type.CONNECTING, null);
        }
    }

    /**
     * 卡片：手指未接触电极；贴片：贴片脱落
     */
    private boolean isTouchError() {
        return isCard ? !viewModel.isTouch.get() : viewModel.fallOff.get();
    }

    private void showTouchError() {
        showTips(MeasureTipsDialogFragment.Type.STATUS_ERROR,
                getString(isCard ? R.string.measure_card_touch_error : R.string.measure_patch_fall_off));
    }

    /**
     * 开始(重新)测量
     */
    private void startMeasure() {
        // Any open tip is closed first. If contact is missing, the contact error tip takes its
        // place and measuring does not begin.
        dismissTips();
        if (isTouchError()) {
            showTouchError();
            return;
        }
        Logger.w("开始测量,测量时长:", mMeasureTime);
        // Clears a leftover packet-loss flag, so the next loss is a real change and notifies the
        // callback.
        viewModel.lostPackage.set(false);
        viewModel.mStartTime = System.currentTimeMillis();
        isMeasuring = true;
        binding.idEcgView.cleanWave();
        // Removing the task before posting keeps a single countdown loop when measurement
        // restarts.
        binding.getRoot().removeCallbacks(mTimeTask);
        binding.getRoot().post(mTimeTask);
        // Pulses the heart icon between full and 80% size around its centre, 400 ms each way,
        // until stopMeasure clears it.
        ScaleAnimation heartBeat = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        heartBeat.setDuration(400);
        heartBeat.setRepeatMode(Animation.REVERSE);
        heartBeat.setRepeatCount(Animation.INFINITE);
        binding.idHeartIcon.startAnimation(heartBeat);
    }

    private void stopMeasure() {
        isMeasuring = false;
        binding.getRoot().removeCallbacks(mTimeTask);
        binding.idHeartIcon.clearAnimation();
        BindingAdapter.setVisible(binding.idSignalErrorView, false);
    }

    /**
     * 结束测量并生成报告
     *
     * @param isAutoStop true:测量时间到自动结束
     */
    private void getResult(boolean isAutoStop) {
        stopMeasure();
        dismissTips();
        // Set before the report request so that from now on the callback reacts only to
        // addReportStatus. It is never reset, because the screen quits once a result arrives.
        isAnalysing = true;
        getDialog().setCancelable(false).setShowMsg(getString(R.string.measure_analysing)).show();
        // -1 marks the request as pending. Setting it fires the callback, but onAddReport returns
        // early on -1, so only the status set by viewModel.getResult ends the wait.
        viewModel.addReportStatus.set(-1);
        viewModel.getResult(isAutoStop);
    }

    private void onAddReport() {
        int status = viewModel.addReportStatus.get();
        if (status == -1) {
            return;
        }
        getDialog().dismiss();
        // Status 1 opens symptom entry for viewModel.reportId, and any other final status shows a
        // failure toast. Both paths then quit.
        if (status == 1) {
            IntentUtils.goToFillSymptom(viewModel.reportId, null);
        } else {
            BlackToast.show(R.string.measure_save_report_fail);
        }
        quit();
    }

    private void showTips(MeasureTipsDialogFragment.Type type, String content) {
        dismissTips();
        MeasureTipsDialogFragment dialog = MeasureTipsDialogFragment.newInstance();
        dialog.setType(type);
        dialog.setContent(content);
        dialog.setDeviceType(isCard ? BindType.ECG_CARD : BindType.ECG_PATCH);
        dialog.setOnTipListener(mTipListener);
        // The identity check stops an older dialog's dismissal from clearing the fields of a newer
        // dialog that has replaced it.
        dialog.setOnDialogFragmentDismissListener(() -> {
            if (mTipsDialog == dialog) {
                mTipsDialog = null;
                mTipsType = null;
            }
        });
        mTipsDialog = dialog;
        mTipsType = type;
        // The tip is tagged by its type name. The commit tolerates state loss, so a tip can still
        // be added after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().add(dialog, type.name()).commitAllowingStateLoss();
    }

    private void dismissTips() {
        if (mTipsDialog != null) {
            // The fields are cleared before dismissing, so the dismiss listener finds no match
            // with mTipsDialog and changes nothing.
            MeasureTipsDialogFragment dialog = mTipsDialog;
            mTipsDialog = null;
            mTipsType = null;
            dialog.dismissAllowingStateLoss();
        }
    }

    private final MeasureTipsDialogFragment.OnTipListener mTipListener = new MeasureTipsDialogFragment.OnTipListener() {
        @Override
        public void onRetry() {
            // After a disconnect, retry reconnects, and onConnectStatusChanged restarts measuring
            // once connected; for any other tip, retry restarts directly.
            if (mTipsType == MeasureTipsDialogFragment.Type.DISCONNECT) {
                viewModel.connect();
            } else {
                startMeasure();
            }
        }

        @Override
        public void onCancel() {
            quit();
        }

        @Override
        public void onClose(MeasureTipsDialogFragment.Type type) {
            // Closing the battery tip keeps measuring, and closing the VIEW_PREORT prompt returns
            // to the running measurement. Closing any other tip quits the screen.
            if (type == MeasureTipsDialogFragment.Type.BATTERY_LOW) {
                dismissTips();
            } else if (type != MeasureTipsDialogFragment.Type.VIEW_PREORT) {
                quit();
            }
        }

        @Override
        public void onViewReport() {
            getResult(false);
        }
    };

    /**
     * 退出测量，断开设备
     */
    private void quit() {
        stopMeasure();
        dismissTips();
        // Drops the view model registered under mBindMac before the screen closes.
        MeasureViewModelManager.remove(mBindMac);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a report is being generated.
        if (isAnalysing) {
            return;
        }
        // Once at least MeasureSettings.MIN_SAVE_REPORT_TIME has been measured, back offers to
        // save a report instead of leaving. Measuring keeps running behind the prompt.
        if (isMeasuring && System.currentTimeMillis() - viewModel.mStartTime >= MeasureSettings.MIN_SAVE_REPORT_TIME) {
            showTips(MeasureTipsDialogFragment.Type.VIEW_PREORT, getString(R.string.measure_save_report_tip));
        } else {
            quit();
        }
    }

    @Override
    public ScreenAdaptationUtils.Orientation getOrientation() {
        return ScreenAdaptationUtils.Orientation.HEIGHT;
    }

    @Override
    public String getStatName() {
        return isCard ? "\u6d4b\u91cf\u9875-\u5fc3\u7535\u5361" : "\u6d4b\u91cf\u9875-\u5fc3\u7535\u8d34";
    }

    @Override
    public void onDestroy() {
        // Stops drawing and removes every callback registered in init, so later changes to these
        // observables no longer reach this activity.
        super.onDestroy();
        stopMeasure();
        binding.idEcgView.stopDrawWave();
        viewModel.isTouch.removeOnPropertyChangedCallback(mCallback);
        viewModel.fallOff.removeOnPropertyChangedCallback(mCallback);
        viewModel.lostPackage.removeOnPropertyChangedCallback(mCallback);
        viewModel.batteryLow.removeOnPropertyChangedCallback(mCallback);
        viewModel.signalQuality.removeOnPropertyChangedCallback(mCallback);
        viewModel.connectStatus.removeOnPropertyChangedCallback(mCallback);
        viewModel.addReportStatus.removeOnPropertyChangedCallback(mCallback);
    }
}
