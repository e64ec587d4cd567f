package com.torvolio.service.viewmodel;

import androidx.databinding.ObservableField;

import com.torvolio.service.bean.LongRangeReportResultBean;
import com.torvolio.service.provider.ServiceProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

/**
 * Holds the long-range analysis report fetched by report id.
 */
public class LongRangeReportResultViewModel extends BaseViewModel {

    public ObservableField<LongRangeReportResultBean> longRangeReportResult = new ObservableField<>();

    private ServiceProvider provider = new ServiceProvider();

    public void getLongRangeReportResult(long reportId){
        provider.getLongRangeReportResult(reportId, new LoadingNetCallback<LongRangeReportResultBean>(this) {
            @Override
            public void onSucceed(LongRangeReportResultBean bean) {
                super.onSucceed(bean);
                longRangeReportResult.set(bean);
            }
        });
    }
}
