/*
 * Payment dialog anchored to the bottom of the screen: it shows the amount, lets the user pick
 * WeChat or Alipay, and then runs the chosen payment. Pressing pay does not pay directly. It hands
 * the dialog and the selected type to onChoosePayType, and the caller must fetch an order
 * signature and then call pay with it. pay starts the matching payment SDK and sends its result
 * back through the same callback. Only a successful payment dismisses the dialog; SDK failures and
 * cancellations leave it open.
 */
package com.torvolio.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torvolio.common.databinding.LayoutPayDialogBinding;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.pay.alipay.Alipay;
import com.ixlevia.pay.weixin.WXPay;

/**
 * 订单支付弹框：选择微信/支付宝支付，获取到订单签名后调用 {@link #pay(int, String)} 发起支付
 */
public class PayDialog extends Dialog {
    /**
     * Type codes passed to onChoosePayType and expected back by pay. pay sends any value other
     * than PAY_TYPE_ALIPAY through WeChat.
     */
    private static final int PAY_TYPE_WECHAT = 1;
    private static final int PAY_TYPE_ALIPAY = 2;

    private final LayoutPayDialogBinding binding;
    private final OnPayCallback callback;
    /**
     * Current selection, changed only by selectPayType. It starts as WeChat, and the constructor
     * also checks the WeChat box to match.
     */
    private int payType = PAY_TYPE_WECHAT;

    /**
     * callback must not be null, because the close button, the pay button and every SDK result
     * call it without a check.
     */
    public PayDialog(@NonNull Context context, float money, OnPayCallback callback) {
        super(context);
        this.callback = callback;
        // Must run before setContentView, because Android only accepts window feature requests
        // before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LayoutPayDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the layout draw its own shape. The window is pinned
            // to the bottom, spans the full width, and takes its height from the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // money is shown in its default float form with no rounding or fixed decimals. For
        // example, 9.9f shows as "¥ 9.9" and 10f as "¥ 10.0".
        binding.idMoney.setRightText("¥ " + money);
        binding.idClose.setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
        // The row and its check box select the same type, so tapping either one works.
        binding.idWechatLayout.setOnClickListener(v -> selectPayType(PAY_TYPE_WECHAT));
        binding.idWechatSelected.setOnClickListener(v -> selectPayType(PAY_TYPE_WECHAT));
        binding.idAlipayLayout.setOnClickListener(v -> selectPayType(PAY_TYPE_ALIPAY));
        binding.idAlipaySelected.setOnClickListener(v -> selectPayType(PAY_TYPE_ALIPAY));
        // Reports the current selection and leaves the dialog open while the caller obtains the
        // signature.
        binding.idPay.setOnClickListener(v -> callback.onChoosePayType(this, payType));
        selectPayType(PAY_TYPE_WECHAT);
    }

    /**
     * Sets both check boxes from the same comparison, so exactly one of them is checked.
     */
    private void selectPayType(int type) {
        payType = type;
        binding.idWechatSelected.setChecked(type == PAY_TYPE_WECHAT);
        binding.idAlipaySelected.setChecked(type == PAY_TYPE_ALIPAY);
    }

    /**
     * @param payType   支付方式
     * @param signature 后台返回的订单签名
     */
    public void pay(int payType, String signature) {
        // Branches on the payType argument, not on the field, so the caller decides the channel.
        if (payType == PAY_TYPE_ALIPAY) {
            // Alipay runs against the current foreground activity taken from ActivityManager, not
            // against this dialog's context.
            new Alipay(ActivityManager.currentActivity(), signature, new Alipay.AlipayResultCallBack() {
                @Override
                public void onSuccess() {
                    paySuccess(payType);
                }

                @Override
                public void onDealing() {

                }

                @Override
                public void onError(int errorCode) {
                    // One specific error code gets a network-error message. Every other code
                    // reports a generic payment failure.
                    callback.onFail(errorCode == 3 ? "网络连接错误" : "支付失败");
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            }).doPay();
        } else {
            // WXPay is initialised on every WeChat payment, before its shared instance is used.
            WXPay.init(getContext(), "YOUR_WECHAT_APP_ID");
            WXPay.getInstance().doPay(signature, new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    paySuccess(payType);
                }

                @Override
                public void onError(int errCode) {
                    // Likewise, one error code is reported as WeChat being missing or too old, and
                    // all other codes as a generic failure.
                    callback.onFail(errCode == 1 ? "未安装微信或微信版本过低" : "支付失败");
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            });
        }
    }

    /**
     * This is the only path that dismisses the dialog. It closes the dialog before reporting which
     * type was paid.
     */
    private void paySuccess(int payType) {
        dismiss();
        callback.onSuccess(payType);
    }

    /**
     * onCancel fires both when the close button is pressed and when an SDK payment is cancelled.
     */
    public interface OnPayCallback {
        /**
         * 选择了支付方式，需获取订单签名后调用 {@link PayDialog#pay(int, String)}
         */
        void onChoosePayType(PayDialog dialog, int payType);

        void onSuccess(int payType);

        void onFail(String msg);

        void onCancel();
    }
}
