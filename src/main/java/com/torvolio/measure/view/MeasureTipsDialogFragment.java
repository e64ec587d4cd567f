/*
 * Shows one of several measurement tip panels inside a single dialog, chosen by the Type set
 * before display. Callers configure it through setType, setContent, setCountDownTime,
 * setDeviceType and setOnTipListener, then show it. show() runs both from show(transaction, tag)
 * and again in onResume, and each run hides every panel and reveals only the one for the current
 * type. Button presses in the panels reach the OnTipListener, mostly through one shared listener.
 * The count-down panel animates its digit and reports onCountDownFinish when the animation ends.
 */
package com.torvolio.measure.view;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.FragmentTransaction;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.component.App;
import com.torvolio.measure.R;
import com.torvolio.measure.databinding.FragmentMeasureTipsBinding;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.logger.Logger;

public class MeasureTipsDialogFragment extends BaseDialogFragment<FragmentMeasureTipsBinding> {
    /**
     * Selects the panel that show() reveals, and null leaves every panel hidden. The close button
     * and the shared listener read it at click time, so changing it after display changes the Type
     * they report.
     */
    private Type type;
    /**
     * Text handed to the panels that accept it; the signal-quality, lost-package, connecting and
     * count-down panels do not use it.
     */
    private String content;
    /**
     * Count-down length in milliseconds, used in 1500 ms beats: the default 7500 gives five beats
     * that show 5, 4, 3, 2, 1.
     */
    private int countDownTime = 7500;
    private OnTipListener onTipListener;
    /**
     * Pushed into the binding only on the STATUS_ERROR path.
     */
    private BindType deviceType = BindType.ECG_CARD;

    public static MeasureTipsDialogFragment newInstance() {
        return new MeasureTipsDialogFragment();
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_measure_tips;
    }

    @Override
    public void initView() {
        super.initView();
        // The close view is looked up on the root and may be absent, hence the null check. Its
        // click dismisses first and then reports whatever type is current.
        View view = binding.getRoot().findViewById(R.id.id_close);
        if (view != null) {
            view.setOnClickListener(v -> {
                dismiss();
                if (onTipListener != null) {
                    onTipListener.onClose(type);
                }
            });
        }
    }

    /**
     * Can run more than once for one display (from show(transaction, tag) and from onResume), so
     * it first resets the size and hides every panel before revealing the one for a non-null type.
     */
    public void show() {
        initSize(getWidth(), getHeight());
        hideAll();
        if (type == null) {
            return;
        }
        switch (type) {
            case COUNT_DOWN:
                countDown();
                break;
            case STATUS_ERROR:
                touchError();
                break;
            case SIGNAL_QUALITY:
                signalQualityError();
                break;
            case LOST_PACKAGE:
                lostPackage();
                break;
            case CONNECTING:
                connecting();
                break;
            case DISCONNECT:
                disconnect();
                break;
            case BATTERY_LOW:
                batteryLow();
                break;
            case VIEW_PREORT:
                viewReport();
                break;
            case CONNECT_FAIL:
                // Replaces the 300 dp width set above with 90% of the screen width, for example
                // 972 px on a 1080 px wide screen.
                initSize((int) (DensityUtils.getScreenWidth() * 0.9f), getHeight());
                connectFail();
                break;
            case SIMPLE_TIP:
                simpleTip();
                break;
            default:
                break;

        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Panels are prepared before the transaction goes through super.show.
        show();
        return super.show(transaction, tag);
    }

    private void connectFail() {
        binding.idConnectFailLayout.setContent(content);
        binding.idConnectFailLayout.setVisibility(View.VISIBLE);
        binding.idConnectFailLayout.setOnMeasureListener(mOnMeasureListener);
        binding.idConnectFailLayout.showTitleText(true);
    }

    private void viewReport() {
        binding.idSaveReport.setContent(content);
        binding.idSaveReport.setVisibility(View.VISIBLE);
        // Uses its own listener rather than mOnMeasureListener. Confirm dismisses and then reports
        // onViewReport, close reports onClose before dismissing, and cancel only notifies without
        // dismissing.
        binding.idSaveReport.setOnMeasureListener(new MeasureDialogView.OnMeasureListener() {
            @Override
            public void onCancelClick() {
                if (onTipListener != null) {
                    onTipListener.onCancel();
                }
            }

            @Override
            public void onConfirmClick() {
                dismiss();
                if (onTipListener != null) {
                    onTipListener.onViewReport();
                }
            }

            @Override
            public void onClose() {
                if (onTipListener != null) {
                    onTipListener.onClose(Type.VIEW_PREORT);
                }
                dismiss();
            }
        });
    }

    private void batteryLow() {
        binding.idBatteryLayout.setContent(content);
        binding.idBatteryLayout.setVisibility(View.VISIBLE);
        binding.idBatteryLayout.setOnMeasureListener(mOnMeasureListener);
    }

    private void disconnect() {
        binding.idDisconnectLayout.setContent(content);
        binding.idDisconnectLayout.setVisibility(View.VISIBLE);
        binding.idDisconnectLayout.setOnMeasureListener(mOnMeasureListener);
    }

    private void connecting() {
        // Tells the panel whether the app is in card mode. Its close button only notifies
        // onClose(CONNECTING), and the dialog stays open until the caller dismisses it.
        binding.idConnectingLayout.setIsCard(App.get().isCard());
        binding.idConnectingLayout.idClose.setOnClickListener(v -> {
            if (onTipListener != null) {
                onTipListener.onClose(Type.CONNECTING);
            }
        });
        binding.idConnectingLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void countDown() {
        binding.idCountDownLayout.getRoot().setVisibility(View.VISIBLE);
        // Scales the digit from nothing to full size about its centre on each beat.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(1500);
        // The first run is not a repeat, so the repeat count is beats minus one: 7500 / 1500 - 1 =
        // 4 repeats, five runs. Integer division drops remainders, so 8000 also gives 4.
        // countDownTime must be at least 1500 for the count-down to end, because a smaller value
        // gives -1, which is Animation.INFINITE.
        scaleAnimation.setRepeatCount(countDownTime / 1500 - 1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            // Digit shown next: it starts at the beat count (5 for 7500 ms) and drops by one as
            // each run starts, so the last run shows 1.
            long times = countDownTime / 1500;

            @Override
            public void onAnimationStart(Animation animation) {
                binding.idCountDownLayout.idTime.setText(String.valueOf(times));
                times--;
            }

            // Fires once after the final run; the listener is notified before the dialog is
            // dismissed.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (onTipListener != null) {
                    onTipListener.onCountDownFinish();
                }
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logger.w("onAnimationRepeat...." + times + "," + Thread.currentThread().getName());
                binding.idCountDownLayout.idTime.setText(String.valueOf(times));
                times--;
            }
        });
        binding.idCountDownLayout.idTime.startAnimation(scaleAnimation);
    }

    private void touchError() {
        binding.idStatusErrorLayout.setVisibility(View.VISIBLE);
        binding.idStatusErrorLayout.setContent(content);
        binding.idStatusErrorLayout.setOnMeasureListener(mOnMeasureListener);
        // Binds the current deviceType into the layout; no other panel path does this.
        binding.setDeviceType(deviceType);
    }

    private void signalQualityError() {
        binding.idSignalErrorLayout.setVisibility(View.VISIBLE);
        binding.idSignalErrorLayout.setOnMeasureListener(mOnMeasureListener);
    }

    private void lostPackage() {
        binding.idLostPackage.setVisibility(View.VISIBLE);
        binding.idLostPackage.setOnMeasureListener(mOnMeasureListener);
    }

    private void simpleTip() {
        binding.idSimpleTip.setContent(content);
        binding.idSimpleTip.setVisibility(View.VISIBLE);
        binding.idSimpleTip.setOnMeasureListener(mOnMeasureListener);
    }

    /**
     * Shared by every panel except the save-report and connecting ones. Cancel maps to onCancel,
     * confirm to onRetry, and close to onClose with the type current at click time. None of them
     * dismisses the dialog, so the caller's listener decides when it closes.
     */
    private final MeasureDialogView.OnMeasureListener
            mOnMeasureListener = new MeasureDialogView.OnMeasureListener() {
        @Override
        public void onCancelClick() {
            if (onTipListener != null) {
                onTipListener.onCancel();
            }
        }

        @Override
        public void onConfirmClick() {
            if (onTipListener != null) {
                onTipListener.onRetry();
            }
        }

        @Override
        public void onClose() {
            if (onTipListener != null) {
                onTipListener.onClose(type);
            }
        }
    };

    /**
     * Resets all ten panels. The count-down and connecting panels are reached through getRoot(),
     * so their root view is the one hidden.
     */
    private void hideAll() {
        binding.idCountDownLayout.getRoot().setVisibility(View.GONE);
        binding.idStatusErrorLayout.setVisibility(View.GONE);
        binding.idSignalErrorLayout.setVisibility(View.GONE);
        binding.idConnectingLayout.getRoot().setVisibility(View.GONE);
        binding.idDisconnectLayout.setVisibility(View.GONE);
        binding.idBatteryLayout.setVisibility(View.GONE);
        binding.idSaveReport.setVisibility(View.GONE);
        binding.idConnectFailLayout.setVisibility(View.GONE);
        binding.idSimpleTip.setVisibility(View.GONE);
        binding.idLostPackage.setVisibility(View.GONE);
    }

    @Override
    public int getWidth() {
        // Default dialog width of 300 dp used by show(); CONNECT_FAIL widens it.
        return DensityUtils.dip2px(300f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs show() so the panel matches the current type each time the dialog resumes; for
        // COUNT_DOWN this starts a fresh animation from the full beat count.
        show();
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Read when the count-down panel is next shown; see the beat rule on the field.
     */
    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnTipListener(OnTipListener onTipListener) {
        this.onTipListener = onTipListener;
    }

    public enum Type {
        //倒计时
        COUNT_DOWN,
        //手指没触摸
        STATUS_ERROR,
        DISCONNECT,
        //正在连接电极
        CONNECTING,
        //信号不好
        SIGNAL_QUALITY,
        //严重丢包
        LOST_PACKAGE,
        //电池电量低
        BATTERY_LOW,
        //检测完成未存储
        VIEW_PREORT,
        //连接失败
        CONNECT_FAIL,
        //普通弹框提示
        SIMPLE_TIP

    }


    /**
     * A class with empty methods rather than an interface, so callers override only the callbacks
     * they need.
     */
    public static class OnTipListener {
        //重试/确定
        public void onRetry() {
        }

        //取消
        public void onCancel() {

        }

        //关闭
        public void onClose(Type type) {

        }

        //倒计时结束
        public void onCountDownFinish() {

        }

        //查看报告
        public void onViewReport() {

        }
    }

    public BindType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(BindType deviceType) {
        this.deviceType = deviceType;
    }
}
