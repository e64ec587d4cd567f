/*
 * Fetches which report type is available through an IReportProvider that ARouter injects into the
 * provider field, and publishes it in an observable int that views can watch.
 */
package com.torvolio.main.viewmodel;

import androidx.databinding.ObservableInt;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torvolio.common.provider.IReportProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

public class ReportEntranceViewModel extends BaseViewModel {
    public ObservableInt reportType = new ObservableInt();
    @Autowired
    IReportProvider provider;

    @Override
    public boolean enableReject() {
        return true;
    }

    /**
     * provider must be injected before this call; reportType stays at its initial 0 until the
     * request succeeds, and super.onSucceed runs before the value is set.
     */
    public void getHasReportType() {
        provider.getReportType(new LoadingNetCallback<Integer>(this) {
            @Override
            public void onSucceed(Integer integer) {
                super.onSucceed(integer);
                reportType.set(integer);
            }
        });
    }
}
