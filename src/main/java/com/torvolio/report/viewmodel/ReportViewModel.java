/*
 * Drives the two report list screens: short-range and long-range lists are each paged through
 * their own PageLoader and fetched with ReportProvider, which reports back through that loader's
 * callback. Loaders are created lazily on first use and tied to this view model, and a detail
 * request is passed straight through with the caller's callback.
 */
package com.torvolio.report.viewmodel;

import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.report.bean.LongRangeReportBean;
import com.torvolio.report.bean.NormalReportBean;
import com.torvolio.report.provider.ReportProvider;
import com.ixlevia.baseapp.utils.PageLoader;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.network.callback.NetCallback;

public class ReportViewModel extends BaseViewModel{

    private PageLoader<NormalReportBean> normalReportPageLoader;
    private PageLoader<LongRangeReportBean> longRangeReportPageLoader;

    private ReportProvider reportProvider=new ReportProvider();


    public void getShortReportList(boolean refreshingOrLoading){
        // loadStart runs before getCurrentPage is read, so the page sent to the server is whatever
        // state loadStart has just set from the flag.
        getNormalReportPageLoader().loadStart(refreshingOrLoading);
        reportProvider.getShortReportList(getNormalReportPageLoader().getCurrentPage(),getNormalReportPageLoader().getLoadCallback());

    }

    public void getLongRangeReportList(boolean refreshingOrLoading){
        getLongRangeReportPageLoader().loadStart(refreshingOrLoading);
        reportProvider.getLongRangeReportList(getLongRangeReportPageLoader().getCurrentPage(),getLongRangeReportPageLoader().getLoadCallback());

    }


    public void getNormalReportDetails(long id,NetCallback<NormalReportDetailBean>netCallback){
        // No loading or toast handling is added here; the caller's callback receives the raw
        // outcome.
        reportProvider.getNormalReportDetails(id,netCallback);

    }





    /**
     * Created on first call and then reused, so paging state carries over between list requests.
     */
    public PageLoader<NormalReportBean> getNormalReportPageLoader() {
        if (normalReportPageLoader == null) {
            normalReportPageLoader=new PageLoader<>(this);
        }
        return normalReportPageLoader;
    }

    public PageLoader<LongRangeReportBean> getLongRangeReportPageLoader() {
        if (longRangeReportPageLoader == null) {
            longRangeReportPageLoader=new PageLoader<>(this);
        }
        return longRangeReportPageLoader;
    }
}
