/*
 * Shows a payment-success page for three seconds, then opens the chat for the routed sessionId and
 * finishes. The delayed Rx subscription is kept in mDisposable so onDestroy can dispose of it,
 * which cancels the hop if the user leaves first.
 */
package com.torvolio.service.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.service.R;
import com.torvolio.service.databinding.ActivityPaySuccessBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/consult/activity/pay_success")
public class PaySuccessActivity extends BaseActivity<ActivityPaySuccessBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_pay_success;
    }

    @Autowired
    long sessionId;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the three-second emission the subscription is already finished, so disposing only
        // matters when the activity closes early.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private Disposable mDisposable;

    @Override
    public void initData() {
        super.initData();
        // Emits a single item after 3 seconds. The emitted 1 is ignored; only the timing matters.
        mDisposable = Observable.just(1).delay(3, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                IntentUtils.goToChat(sessionId, 1);
                finish();
            }
        });
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.service_pay_success;
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
