/* Stand-in for the Alipay SDK's PayTask (not served by any registry): there is no Alipay client to
   hand the order to, so every payment ends as cancelled by the user (resultStatus 6001), never paid,
   unless a test's own call (answerNext: the person paying in the Alipay app) gives the next answer. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;
    private static Runnable nextPayment;

    public PayTask(Activity activity) {
    }

    /**
     * A test's own call: the next payment answers with this resultStatus (9000 paid), once, after
     * running what the payment does meanwhile (e.g. the pay service's notice to the back end).
     */
    public static synchronized void answerNext(String resultStatus, Runnable payment) {
        nextStatus = resultStatus;
        nextPayment = payment;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        Runnable payment;
        synchronized (PayTask.class) {
            status = nextStatus == null ? "6001" : nextStatus;
            payment = nextPayment;
            nextStatus = null;
            nextPayment = null;
        }
        if (payment != null) {
            payment.run();
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        // On 9000 this stub echoes orderInfo, while Alipay's SDK returns its own signed reply.
        result.put("result", "9000".equals(status) ? orderInfo : "");
        return result;
    }
}
