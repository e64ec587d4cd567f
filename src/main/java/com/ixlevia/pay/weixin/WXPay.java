/*
 * Process-wide WeChat SDK payment helper. init registers the app id once. doPay validates the JSON
 * parameters and sends a PayReq, keeping the callback until WXPayEntryActivity passes the result
 * to onResp. Only one pending callback is held, so a new doPay replaces any earlier one still
 * waiting.
 */
package com.ixlevia.pay.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 */
public class WXPay {
    public static final int NO_OR_LOW_WX = 1;     // 未安装微信或微信版本过低
    public static final int ERROR_PAY_PARAM = 2;  // 支付参数错误
    public static final int ERROR_PAY = 3;        // 支付失败

    /**
     * Null until init; getInstance returns it as is, so callers must handle null before init.
     */
    private static WXPay mWXPay;
    private final IWXAPI mWXApi;
    /**
     * Holds the callback of the request in flight, from a successful sendReq until onResp consumes
     * it.
     */
    private WXPayResultCallBack mCallback;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int errCode);

        void onCancel();
    }

    private WXPay(Context context, String appId) {
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        mWXApi.registerApp(appId);
    }

    /**
     * Only the first call has any effect; a later call with a different appId is ignored.
     */
    public static void init(Context context, String appId) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context, appId);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    /**
     * Checks that WeChat is installed and supports payment before parsing. Each failure path calls
     * onError once and returns without storing the callback.
     */
    public void doPay(String payParams, WXPayResultCallBack callback) {
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        try {
            // Only malformed JSON throws here; optString returns an empty string for a missing
            // key, which is why required fields are checked separately below.
            JSONObject param = new JSONObject(payParams);
            req.appId = param.optString("appid");
            req.partnerId = param.optString("partnerid");
            req.prepayId = param.optString("prepayid");
            req.packageValue = param.optString("package");
            req.nonceStr = param.optString("noncestr");
            req.timeStamp = param.optString("timestamp");
            req.sign = param.optString("sign");
        } catch (JSONException e) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        // appid, prepayid and sign must be non-empty; the other fields are sent even if empty.
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.prepayId) || TextUtils.isEmpty(req.sign)) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        // Stored before sendReq so it is in place when the result arrives. It is cleared again if
        // sending fails, so a stale callback cannot be fired later.
        mCallback = callback;
        if (!mWXApi.sendReq(req)) {
            mCallback = null;
            callback.onError(ERROR_PAY);
        }
    }

    /**
     * 微信支付结果（由 WXPayEntryActivity 转交）
     */
    public void onResp(int errCode) {
        // Read and clear first, so each stored callback fires at most once and duplicate or
        // unsolicited responses are ignored.
        WXPayResultCallBack callback = mCallback;
        mCallback = null;
        if (callback == null) {
            return;
        }
        // ERR_OK maps to onSuccess and ERR_USER_CANCEL to onCancel; every other code is reported
        // as ERROR_PAY.
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onSuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onCancel();
        } else {
            callback.onError(ERROR_PAY);
        }
    }
}
