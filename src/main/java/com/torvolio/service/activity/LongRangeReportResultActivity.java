/*
 * Displays a long-range report result for reportId and offers a PDF of it. initData loads the
 * result, its arrival adds a top-right details button, and pressing that button asks pdfProvider
 * to build a PDF from the report file path. createPDFListener shows a dialog during the build,
 * then opens the preview or shows a toast. isEdit controls whether the send view is visible.
 */
package com.torvolio.service.activity;

import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.CreatePDFListener;
import com.torvolio.common.provider.IPDFProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.service.R;
import com.torvolio.service.databinding.ActivityLongRangeReportResultBinding;
import com.torvolio.service.viewmodel.LongRangeReportResultViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.baseapp.utils.BlackToast;

@Route(path = "/consult/activity/long_range_report_result")
public class LongRangeReportResultActivity extends BaseViewModelActivity<ActivityLongRangeReportResultBinding, LongRangeReportResultViewModel> {

    /**
     * Set from the reportId Intent extra; it selects which result initData requests.
     */
    @Autowired
    long reportId;
    /**
     * Passed both to the binding and to the send view's visibility; it is false when the extra is
     * absent.
     */
    @Autowired
    boolean isEdit;

    /**
     * Looked up as an ARouter service instead of read from an Intent extra. It may be null, and
     * onTopRightBtnClick checks for that.
     */
    @Autowired
    IPDFProvider pdfProvider;

    /**
     * Each outcome dismisses the dialog shown in onStart before it opens the preview or shows the
     * error.
     */
    private CreatePDFListener createPDFListener = new CreatePDFListener() {
        @Override
        public void onStart() {
            super.onStart();

            getDialog().show();
        }

        @Override
        public void onSuccess(String pdfPath) {
            getDialog().dismiss();

            IntentUtils.goToPDFPreview(pdfPath,0L);
        }

        @Override
        public void onFail(String err) {
            getDialog().dismiss();

            BlackToast.show(err);
        }
    };

    @Override
    public int inflateContentView() {
        return R.layout.activity_long_range_report_result;
    }

    @Override
    public void init() {
        super.init();

        binding.setViewModel(viewModel);

        binding.setIsEdit(isEdit);

        // The details button is added only once longRangeReportResult changes, so
        // onTopRightBtnClick is normally reached after a result exists.
        viewModel.longRangeReportResult.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ActivityFragmentHelper.initTopRightText(LongRangeReportResultActivity.this,"查看详情");
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        BindingAdapter.setVisible(binding.idSend,isEdit);
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.getLongRangeReportResult(reportId);
    }

    @Override
    public LongRangeReportResultViewModel getViewModel() {
        return ViewModelProviders.of(this).get(LongRangeReportResultViewModel.class);
    }

    @Override
    public void onTopRightBtnClick() {

        if(pdfProvider==null){
            return;
        }

        pdfProvider.createLongRangePDF(viewModel.longRangeReportResult.get().getReportFilePath(),createPDFListener);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadLayout;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.service_long_range_report_result;
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
