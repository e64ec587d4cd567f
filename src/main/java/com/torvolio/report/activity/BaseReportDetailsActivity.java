/*
 * Base screen for report detail pages that shows a PDF preview or a share dialog for either a
 * normal report or a long-range report, as chosen by the subclass through isNormalReportDetail().
 * Both actions follow one pattern. They register a one-shot callback on the view model's pdfPath,
 * then cause pdfPath to change, either through createNormalPDF or by setting it directly. The
 * callback reads the matching report bean for its name and timestamp, opens the next screen, and
 * unregisters itself.
 */
package com.torvolio.report.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.report.BR;
import com.torvolio.report.R;
import com.torvolio.report.view.SharePDFDialog;
import com.torvolio.report.viewmodel.ReportDetailViewModel;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.NetUtils;

public abstract class BaseReportDetailsActivity<DB extends ViewDataBinding> extends BaseViewModelActivity<DB, ReportDetailViewModel> {

    @Override
    public void init() {
        super.init();
        // Exposes the shared view model to the layout as a data-binding variable, so subclass
        // layouts can bind to it.
        binding.setVariable(BR.viewModel, viewModel);
    }

    /**
     * 跳转到PDF预览页面
     */
    protected void goToPDFPreview() {
        // The offline check returns before any callback is registered, so nothing is left waiting
        // on pdfPath.
        if (!NetUtils.isConnected()) {
            BlackToast.show("似乎已断开与互联网的连接");
            return;
        }

        // Runs on the next pdfPath change. The title comes from the report name, and the timestamp
        // is the start time for a normal report or the record time for a long-range one. The
        // callback then removes itself, so later changes do not open a second preview.
        viewModel.pdfPath.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String orientationName = isNormalReportDetail() ? viewModel.normalReportDetail.get().getName() : viewModel.longRangeReportDetail.get().getName();
                long timestamp = isNormalReportDetail() ? viewModel.normalReportDetail.get().getStartTime() : viewModel.longRangeReportDetail.get().getRecordTime();

                IntentUtils.goToPDFPreview(viewModel.pdfPath.get(), timestamp, String.format(getString(R.string.report_whos_report), orientationName), true);
                viewModel.pdfPath.removeOnPropertyChangedCallback(this);
            }
        });

        if (isNormalReportDetail()) {
            viewModel.createNormalPDF();
        } else {
            // With no stored PDF path, pdfPath is left unchanged, so the callback above does not
            // fire here.
            if (TextUtils.isEmpty(viewModel.longRangeReportDetail.get().getPdfFilePath())) {
                BlackToast.show("PDF文件不存在");
            } else {
                // The stored path is resolved to a full URL through OSSManager. notifyChange() is
                // needed because ObservableField.set only notifies when the value differs, and
                // opening the same report twice would otherwise set an equal value and fire
                // nothing.
                viewModel.pdfPath.set(OSSManager.getInstance().getRealUrl(viewModel.longRangeReportDetail.get().getPdfFilePath()));
                viewModel.pdfPath.notifyChange();
            }
        }
    }

    /**
     * 分享PDF
     */
    @Override
    public void onTopRightImgClick() {
        // Same one-shot pattern as the preview, but it opens a share dialog with the path and
        // timestamp.
        viewModel.pdfPath.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                long timestamp = isNormalReportDetail() ? viewModel.normalReportDetail.get().getStartTime() : viewModel.longRangeReportDetail.get().getRecordTime();
                SharePDFDialog dialog = new SharePDFDialog(mContext, viewModel.pdfPath.get(), timestamp);
                dialog.show();
                viewModel.pdfPath.removeOnPropertyChangedCallback(this);
            }
        });
        if (isNormalReportDetail()) {
            viewModel.createNormalPDF();
        } else {
            viewModel.pdfPath.set(viewModel.longRangeReportDetail.get().getPdfFilePath());
            viewModel.pdfPath.notifyChange();
        }

    }

    @Override
    public int getTopRightImgRes() {
        return R.drawable.report_share_white;
    }

    @Override
    public View getEmptyAndLoadingView() {
        return findViewById(R.id.id_rootview);
    }

    /**
     * ViewModelProviders scopes the instance to this activity, so repeated calls and configuration
     * changes return the same view model.
     */
    @Override
    public ReportDetailViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ReportDetailViewModel.class);
    }

    protected abstract boolean isNormalReportDetail();
}
