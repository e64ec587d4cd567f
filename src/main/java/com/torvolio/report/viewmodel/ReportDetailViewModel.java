/*
 * Backs a report detail screen: it fetches either a short-range or a long-range report by reportId
 * through ReportProvider, publishes the result into observable fields, and turns the loaded detail
 * into a PDF through an IPDFProvider looked up by route path. Results reach the view only through
 * the inherited showToast and showDialog fields and the pdfPath field, so the bound view reacts to
 * their changes rather than to return values. reportId must be set before any fetch or normal-PDF
 * upload, and each no-argument PDF method needs its matching detail fetch to have succeeded first,
 * otherwise it stops early.
 */
package com.torvolio.report.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.bean.CreatePDFListener;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.provider.IPDFProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.report.bean.LongRangeReportDetailBean;
import com.torvolio.report.provider.ReportProvider;
import com.torvolio.report.utils.ReportUtils;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

public class ReportDetailViewModel extends BaseViewModel {

    /**
     * Filled only by getNormalReportDetails on success; the no-argument createNormalPDF reads it
     * and does nothing while it is still null.
     */
    public ObservableField<NormalReportDetailBean> normalReportDetail=new ObservableField<>();
    /**
     * Filled by getLongRangeDetails; createLongRangePDF refuses to run while it is null or its
     * file path is empty.
     */
    public ObservableField<LongRangeReportDetailBean> longRangeReportDetail=new ObservableField<>();
    public ObservableBoolean isClassifyResult=new ObservableBoolean(false);
    /**
     * Receives the output path of a created PDF; every successful PDF path ends here, including
     * the normal-report branch whose upload fails.
     */
    public ObservableField<String> pdfPath=new ObservableField<>();
    private ReportProvider reportProvider=new ReportProvider();
    /**
     * Server id of the report; nothing here sets it, so a caller must assign it before fetching
     * details or before the normal PDF upload, which sends it as a string.
     */
    public long reportId;


    /**
     * 获取短程报告详情
     */
    public void getNormalReportDetails(){
        // LoadingNetCallback is tied to this view model, and each override calls super first, so
        // whatever handling the base callback does runs ahead of the field update.
        reportProvider.getNormalReportDetails(reportId, new LoadingNetCallback<NormalReportDetailBean>(this) {
            @Override
            public void onSucceed(NormalReportDetailBean o) {
                super.onSucceed(o);
                Logger.w("reportDetail:",o.toString());
                // Setting the field notifies bound views; a failed request leaves the previous
                // value in place and only shows the error text.
                normalReportDetail.set(o);

            }

            @Override
            public void onFailed(String text) {
                super.onFailed(text);
                showToast.set(text);
            }
        });
    }


    /**
     * 获取长程报告详情
     */
    public void getLongRangeDetails(){
        reportProvider.getLongRangeDetails(reportId, new LoadingNetCallback<LongRangeReportDetailBean>(this) {
            @Override
            public void onSucceed(LongRangeReportDetailBean o) {
                super.onSucceed(o);
                longRangeReportDetail.set(o);
            }

            @Override
            public void onFailed(String text) {
                super.onFailed(text);
                showToast.set(text);
            }
        });
    }

    /**
     * 生成长程 PDF 报告
     */
    public void createLongRangePDF(){

        // The provider is resolved by route path at each call; a null result is treated as failure
        // with a generic toast and no dialog.
        IPDFProvider pdfProvider=(IPDFProvider) RouterUtils.getProvider("/pdf/service");
        if (pdfProvider==null){
            showToast.set("生成PDF失败");
            return;
        }
        // Guards both a detail that has not loaded yet and one without a file path, since the path
        // is the only input handed to the PDF service.
        if (longRangeReportDetail.get()==null|| TextUtils.isEmpty(longRangeReportDetail.get().getFilePath())){
            showToast.set("报告文件不存在");
            return;
        }
        // The progress dialog shown in onStart stays up until onSuccess or onFail hides it; only
        // onSuccess publishes the path.
        pdfProvider.createLongRangePDF(longRangeReportDetail.get().getFilePath(),new CreatePDFListener(){
            @Override
            public void onStart() {
                showDialog.set(true);
            }

            @Override
            public void onSuccess(String path) {
                showDialog.set(false);
                pdfPath.set(path);
            }

            @Override
            public void onFail(String err) {
                showToast.set("生成PDF失败");
                showDialog.set(false);
            }

        });

    }

    /**
     * 生成短程 PDF 报告
     */
    public void createNormalPDF(){
        // Works only from the already fetched short-range detail; without it the call returns
        // silently, with no toast.
        NormalReportDetailBean data=normalReportDetail.get();
        if(data==null){
            return;
        }
        Logger.w("createNormalPDF oss datPath:",data.getFilePath());

        // parseWaveSetting yields two floats: index 0 becomes the integer shape height (the cast
        // truncates, so 10.7 gives 10) and index 1 the speed; in the call below the heart rate is
        // replaced by -1 whenever ReportUtils.shouldShowAlgorithm rejects the algorithm and
        // classify results.
        float[]floats=Utils.parseWaveSetting(data.getWaveScale(),data.getWaveSpeed());

        // 卡片设备采样率 500，其余 256
        createNormalPDF(data.getDuration(),ReportUtils.shouldShowAlgorithm(data.getAlgorithmResult(),data.getClassifyResult())?data.getHeartRate():-1,data.getStartTime(),data.getName(),data.getSexStr(),data.getAge(), BindTypeInServer.isCard(data.getDeviceType())? 500:256, (int) floats[0], floats[1],data.getFilePath());
    }


    /**
     * Builds the short-range PDF from explicit values, so it can run without a loaded detail; the
     * provider call takes filePath between startTime and username, unlike the order of this
     * signature.
     */
    public void createNormalPDF(long duration, int heartRate, long startTime, String username, String gender, int age, int samplingRate, int shapeHeight, float shapeSpeed, String filePath) {

        IPDFProvider pdfProvider=(IPDFProvider) RouterUtils.getProvider("/pdf/service");

        if (pdfProvider==null){
            showToast.set("生成PDF失败");
            return;
        }
        // The listener has two success paths: the one-argument onSuccess publishes the path at
        // once, while the two-argument one keeps the dialog up until the upload below finishes.
        pdfProvider.createNormalPDF(duration, heartRate, startTime, filePath, username, gender, age, samplingRate, shapeHeight, shapeSpeed,new CreatePDFListener(){
            @Override
            public void onStart() {
                showDialog.set(true);
            }

            @Override
            public void onSuccess(String path) {
                showDialog.set(false);
                pdfPath.set(path);
            }

            @Override
            public void onSuccess(String path,String oldPath) {


                // Uploads oldPath under the reportId string; whichever of no network, success or
                // failure arrives, the dialog is closed and the new path is still published, so
                // the user gets the PDF even if the upload does not go through.
                pdfProvider.uploadPdf(String.valueOf(reportId),oldPath,new NetCallback<Object>(){

                    @Override
                    public void onNoNet() {
                        super.onNoNet();
                        showDialog.set(false);
                        pdfPath.set(path);

                    }

                    @Override
                    public void onSucceed(Object o) {
                        super.onSucceed(o);
                        showDialog.set(false);
                        pdfPath.set(path);

                    }

                    @Override
                    public void onFailed(String text) {
                        super.onFailed(text);
                        // Upload failure is only logged; no toast is shown, as the PDF itself was
                        // created.
                        Logger.w("生成pdf失败:",text);
                        showDialog.set(false);
                        pdfPath.set(path);

                    }
                });

            }

            @Override
            public void onFail(String err) {
                showToast.set("生成PDF失败");
                showDialog.set(false);
            }

        });
    }
}
