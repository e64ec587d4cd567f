/*
 * Runs an Alipay SDK payment from an order string and maps the returned status to one of four
 * callback methods. The blocking SDK call runs on a new thread, and the result is handed back to
 * the main thread. Each doPay call starts its own thread.
 */
package com.ixlevia.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付
 */
public class Alipay {
    /**
     * Codes passed to onError; they are this class's own values, not SDK status strings.
     */
    public static final int ERROR_RESULT = 1;   // 支付结果解析错误
    public static final int ERROR_PAY = 2;      // 支付失败
    public static final int ERROR_NETWORK = 3;  // 网络连接错误

    private final String mParams;
    private final PayTask mPayTask;
    private final AlipayResultCallBack mCallback;

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int errorCode);

        void onCancel();
    }

    public Alipay(Activity activity, String params, AlipayResultCallBack callback) {
        mParams = params;
        mCallback = callback;
        mPayTask = new PayTask(activity);
    }

    /**
     * payV2 returns its result map synchronously, so it runs off the main thread, and the result
     * is posted to a main-looper Handler so callbacks run on the main thread.
     */
    public void doPay() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Map<String, String> result = mPayTask.payV2(mParams, true);
            handler.post(() -> onResult(result));
        }).start();
    }

    /**
     * With no callback the result is dropped. A null map or missing status gives ERROR_RESULT.
     * "9000" means success, "8000" and "6004" dealing, "6001" cancel and "6002" ERROR_NETWORK. Any
     * other status, "4000" for example, falls to ERROR_PAY.
     */
    private void onResult(Map<String, String> result) {
        if (mCallback == null) {
            return;
        }
        String status = result == null ? null : result.get("resultStatus");
        if (TextUtils.isEmpty(status)) {
            mCallback.onError(ERROR_RESULT);
            return;
        }
        switch (status) {
            case "9000":
                mCallback.onSuccess();
                break;
            case "8000":
            case "6004":
                mCallback.onDealing();
                break;
            case "6001":
                mCallback.onCancel();
                break;
            case "6002":
                mCallback.onError(ERROR_NETWORK);
                break;
            default:
                mCallback.onError(ERROR_PAY);
                break;
        }
    }
}
