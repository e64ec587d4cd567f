/*
 * Builds ECG report PDFs and reports their local paths through a CreatePDFListener. For a normal
 * report it first checks a LitePal table that maps a source URL to a local PDF path, then the
 * target file. It then takes the encrypted data file from the local report directory, or downloads
 * it through OSSManager. It decrypts and renders off the main thread, uploads the PDF to OSS and
 * records the url-to-path pair. For a long-range report it downloads a JSON file, adds patient
 * details fetched from the server, renders the PDF and records it; that path uses the Context
 * stored by init.
 */
package com.torvolio.pdf.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.torvolio.common.bean.CreatePDFListener;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IPDFProvider;
import com.torvolio.common.utils.EncryptUtils;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.ecgcard.algorithm.bean.EncryptData;
import com.torvolio.pdf.bean.PDFFileBean;
import com.torvolio.pdf.longrange.LongRangePDFCreator;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;
import com.torvolio.pdf.net.PDFService;
import com.torvolio.pdf.normal.NormalReportPDFCreator;
import com.torvolio.pdf.normal.NormalReportPDFData;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Registered under this ARouter path so other modules can look it up as an IPDFProvider service.
 */
@Route(path = "/pdf/service")
public class PDFProvider implements IPDFProvider {
    /**
     * Set only by init and read only by the long-range creator; the normal report path uses
     * App.get() instead.
     */
    private Context mContext;

    @Override
    public void createNormalPDF(long id, int sex, long recordTime, String url, String patientId, String patientNum, int age, int restingHr, int arrhythmiaCount, float hrv, CreatePDFListener callback) {
        // The empty filePath makes the full overload fall back to a timestamped default path.
        createNormalPDF("", id, sex, recordTime, url, patientId, patientNum, age, restingHr, arrhythmiaCount, hrv, callback);
    }

    /**
     * 生成报告PDF文件
     *
     * @param filePath      保存到本地的路径.pdf文件名也得包含
     */
    @Override
    public void createNormalPDF(String filePath, long id, int sex, long recordTime, String url, String patientId, String patientNum, int age, int restingHr, int arrhythmiaCount, float hrv, CreatePDFListener callback) {
        // onStart fires before any cache check, so a listener gets onStart even when a cached
        // result comes back straight away.
        if (callback != null) callback.onStart();
        //优先去数据库看看是否已存在
        PDFFileBean fileBean = LitePal.where("url = ?", url).findFirst(PDFFileBean.class);
        // A database hit counts only if its recorded file still exists; a row whose file was
        // deleted falls through to regeneration.
        if (fileBean != null && !TextUtils.isEmpty(fileBean.getLocalPath()) && new File(fileBean.getLocalPath()).exists()) {
            if (callback != null) {
                Logger.w("pdf已经存在:",fileBean.getLocalPath());
                callback.onSuccess(fileBean.getLocalPath());
            }
            return;
        }
        // The integer division drops the last three digits of id, for example 123456 becomes 123.
        // ECG samples and peaks are set on this same object later, after decryption in the private
        // overload.
        final NormalReportPDFData normalReportPDFData = new NormalReportPDFData(patientId, patientNum, age, (int) (id / 1000), sex, null, null, DateUtils.getYMDHMS(recordTime),
                restingHr, arrhythmiaCount, hrv);
        // The default name carries the current time in milliseconds, so the existence check below
        // only finds a file when the caller supplied the path.
        if (TextUtils.isEmpty(filePath)) {
            filePath = getDefaultPDFPath();
        }
        final NormalReportPDFCreator normalPDFCreator = new NormalReportPDFCreator(App.get(), normalReportPDFData, filePath);
        // An existing file at the target path is returned as is, without rendering, uploading or
        // adding a database row.
        if (new File(normalPDFCreator.getPDFPath()).exists()) {
            if (callback != null) callback.onSuccess(normalPDFCreator.getPDFPath());
            Logger.w("pdf exits:",normalPDFCreator.getPDFPath());
            return;
        }

        //优先查找本地有没有下载文件如果存在 就不下载 直接生成pdf
        String pathName = url.substring(url.lastIndexOf("/") + 1);
        String localFile = FileUtils.getReport() + File.separator + pathName;
        File file = null;
        if (localFile != null && !localFile.isEmpty()) {
            file = new File(localFile);
        }

        // A zero-length local file is treated as missing and downloaded again.
        if (file != null && file.exists() && file.length() > 0) {
            Logger.w("dat文件存在，filePath：", localFile);
            // The bytes are boxed into a List<Byte> because the OSS download delivers the same
            // shape, so both branches can feed the same private overload.
            final List<Byte> fileData = new ArrayList<>();
            FileInputStream fileInputStream = null;
            try {
                //读取文件数据
                fileInputStream = new FileInputStream(localFile);
                byte[] buffer = new byte[1024];
                int len = 0;
                // Only the first len bytes of each read are copied, since the last read may fill
                // the buffer only in part.
                while ((len = fileInputStream.read(buffer)) != -1) {
                    for (int i = 0; i < len; i++) {
                        fileData.add(buffer[i]);
                    }
                }
                // Only errors from reading the file reach the catch below. The private overload is
                // asynchronous, so its own errors go through its Rx error consumer.
                createNormalPDF(normalPDFCreator, url, normalReportPDFData, fileData, callback);
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFail("报告文件异常");
                }
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With no usable local copy, the same data is fetched from OSS by its URL and handed
            // to the same overload.
            OSSManager.getInstance().download(url, new OSSCallback() {

                @Override
                public void onDownloadSuccess(List<Byte> data) {
                    Logger.w("从阿里云获取data。。。");
                    createNormalPDF(normalPDFCreator, url, normalReportPDFData, data, callback);
                }

                @Override
                public void onFail(Exception e, Exception clientException) {
                    if (callback != null) {
                        callback.onFail("下载出错");
                    }
                }
            });
        }
    }

    /**
     * Decrypts and renders on the computation scheduler, then uploads on the main thread. The
     * caller gets onSuccess whether or not the upload works: with the saved OSS URL on success, or
     * with only the local path on failure.
     */
    private void createNormalPDF(NormalReportPDFCreator normalPDFCreator, String urlPath, NormalReportPDFData normalReportPDFData, List<Byte> data, CreatePDFListener callback) {
        Logger.w("createNormalPDF filePath:",urlPath);
        // The emitted 1 is ignored; it only triggers the map body, so the decryption and rendering
        // run on the computation scheduler.
        Observable.just(1).map(new Function<Integer, String>() {
            @Override
            public String apply(Integer integer) throws Exception {
                //解密
                EncryptData encryptData = EncryptUtils.decryptFilterData(data);

                // Samples and peaks must be set before createPdf, because the creator reads them
                // from this data object.
                normalReportPDFData.setEcgDatas(encryptData.getFilterDatas());
                normalReportPDFData.setPeaks(encryptData.getPeaks());
                //生成pdf
                return normalPDFCreator.createPdf().getPDFPath();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(final String pdfPath) throws Exception {
                        // The object key comes from getUploadPDFName, so every upload gets a new
                        // time-based key.
                        OSSManager.getInstance().upLoad(pdfPath, "rawecg", getUploadPDFName(), new OSSCallback() {

                            @Override
                            public void onSuccess(String url) {
                                super.onSuccess(url);
                                Logger.w("pdf上传阿里云成功url:", url, " ,\nsaveUrl:", OSSManager.getInstance().getSaveUrl(url));
                                callback.onSuccess(pdfPath, OSSManager.getInstance().getSaveUrl(url));
                                // The row is saved after the callback, so a later call for the
                                // same source URL finds the PDF through the database lookup.
                                new PDFFileBean(urlPath,pdfPath).save();
                            }

                            @Override
                            public void onFail(Exception e, Exception clientException) {
                                Logger.w("pdf上传阿里云失败:", pdfPath);
                                // When the upload fails, the PDF is still recorded and reported as
                                // a success, with the local path only.
                                new PDFFileBean(urlPath,pdfPath).save();
                                if (callback != null) callback.onSuccess(pdfPath);
                            }

                        });
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Exceptions from decryption or rendering end here and reach the caller as
                        // one generic message.
                        Logger.w("createNormalPDF error:", String.valueOf(throwable));
                        if (callback != null) callback.onFail("报告文件异常");
                    }
                });
    }

    @Override
    public void uploadPdf(String historyId, String pdfPath, NetCallback<Object> callback) {
        // Sends the PDF path and the report id to the server as a string map.
        Map<String, String> map = new HashMap<>();
        map.put("pdfPath", pdfPath);
        map.put("reportId", historyId);
        HttpRequestExecutor.getInstance()
                .execute(getPDFService().uploadPdf(map),
                        new NetCallback<Object>() {
                            @Override
                            public void onNoNet() {
                                super.onNoNet();
                                // With no network only a toast is shown; the caller's callback
                                // gets neither onSucceed nor onFailed.
                                BlackToast.show("请检查网络是否异常");
                            }

                            @Override
                            public void onSucceed(Object o) {
                                super.onSucceed(o);
                                callback.onSucceed(o);
                            }


                            @Override
                            public void onFailed(String message) {
                                super.onFailed(message);
                                callback.onFailed(message);

                            }


                        });
    }

    /**
     * 生成长程报告PDF文件
     *
     * @param reportFilePath 长程部分json数据文件的url
     * @param callback       生成报告回调
     */

    @Override
    public void createLongRangePDF(final String reportFilePath, CreatePDFListener callback) {
        // The empty filePath selects the default timestamped path when the PDF is rendered.
        createLongRangePDF( "",reportFilePath, callback);
    }

    @Override
    public void createLongRangePDF(String filePath, final String reportFilePath, CreatePDFListener callback) {
        if (callback != null) callback.onStart();
        // The empty source is rejected before the database lookup and before any download.
        if (TextUtils.isEmpty(reportFilePath)) {
            if (callback != null) callback.onFail("报告文件为空");
            return;
        }
        //优先去数据库看看是否已存在
        PDFFileBean fileBean = LitePal.where("url = ?", reportFilePath).findFirst(PDFFileBean.class);
        if (fileBean != null && !TextUtils.isEmpty(fileBean.getLocalPath()) && new File(fileBean.getLocalPath()).exists()) {
            if (callback != null) callback.onSuccess(fileBean.getLocalPath());
            return;
        }

        OSSManager.getInstance().download(reportFilePath, new OSSCallback() {

            @Override
            public void onDownloadSuccess(List<Byte> data) {
                // Unboxes the downloaded bytes. new String(buffer) decodes them with the platform
                // default charset before Gson parses the JSON.
                byte[] buffer = new byte[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    buffer[i] = data.get(i);
                }
                String jsonData = new String(buffer);
                LongRangePDFData longRangePDFData = new Gson().fromJson(jsonData, LongRangePDFData.class);
                // A reportId of 0 is taken to mean the JSON names no report, so no server request
                // is made.
                if (longRangePDFData.getReportId() == 0) {
                    if (callback != null) callback.onFail("报告不存在");
                    return;
                }

                // Rendering waits for the server's patient details, which are merged into the
                // parsed JSON object.
                getPDFInfo(longRangePDFData);
            }

            /**
             * 获取PDF基本信息
             */
            private void getPDFInfo(final LongRangePDFData longRangePDFData) {
                // The report id from the downloaded JSON is the only key sent for the lookup.
                Map<String, Object> map = new HashMap<>();
                map.put("reportId", longRangePDFData.getReportId());
                HttpRequestExecutor.getInstance()
                        .execute(getPDFService().getPDFInfo(map),
                                new NetCallback<LongRangePDFData>() {
                                    @Override
                                    public void onSucceed(LongRangePDFData data) {
                                        // Only these seven fields are copied from the server
                                        // response; everything else comes from the downloaded
                                        // JSON. The birthday and the sex string are passed to the
                                        // setters unchanged.
                                        longRangePDFData.setName(data.getName());
                                        longRangePDFData.setSex(data.getSexStr());
                                        longRangePDFData.setAge(data.getBirthday());
                                        longRangePDFData.setId(data.getId());
                                        longRangePDFData.setPatientNumber(data.getPatientNumber());
                                        longRangePDFData.setStartRecordTime(data.getStartRecordTime());
                                        longRangePDFData.setDuration(data.getDuration());
                                        // The path is resolved here, at render time, so a default
                                        // path gets the timestamp of this moment.
                                        String pdfPath = TextUtils.isEmpty(filePath) ? getDefaultPDFPath() : filePath;
                                        // Uses mContext, so init must have run before this
                                        // callback fires.
                                        String path = new LongRangePDFCreator(mContext,
                                                longRangePDFData,
                                                pdfPath)
                                                .createPdf().getPDFPath();
                                        if (callback != null) {
                                            callback.onSuccess(path);
                                        }

                                        // Unlike the normal report, this PDF is not uploaded to
                                        // OSS; only the url-to-path row is saved.
                                        new PDFFileBean(reportFilePath,path).save();
                                    }

                                    @Override
                                    public void onFailed(String message) {
                                        if (callback != null) {
                                            callback.onFail(message);
                                        }
                                    }
                                });
            }

            @Override
            public void onFail(Exception e, Exception clientException) {
                if (callback != null) {
                    callback.onFail("下载出错");
                }
            }

        });
    }

    @Override
    public void deleteAllPDF() {
        // Deletes the PDF directory and then clears every url-to-path row, so no row is left
        // pointing at a removed file.
        com.ixlevia.common.utils.FileUtils.deleteFile(FileUtils.getPDFDir());
        LitePal.deleteAll(PDFFileBean.class);
    }


    private String getDefaultPDFPath() {
        // The file name is appended straight to the directory string, with no separator added
        // here.
        return com.torvolio.common.utils.FileUtils.getPDFDir() + System.currentTimeMillis() + ".pdf";
    }

    private PDFService getPDFService() {
        // A new service instance is created from RetrofitManager on each call.
        return RetrofitManager.getInstance().create(PDFService.class);
    }

    @Override
    public void init(Context context) {
        // Stored for the long-range creator; the normal report path does not read it.
        mContext = context;
    }

    /**
     * Builds the OSS object key for an uploaded PDF from the API uid and the current time.
     */
    public static String getUploadPDFName(){
        String dir = "release";
        String type = "pdf";

        long createTime = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        // Calendar months are zero-based, so one is added. Month and day are not zero-padded:
        // March gives 2 + 1 = 3, written as "3", not "03".
        instance.setTimeInMillis(createTime);
        //  release/<uid>/pdf/<yyyy>/<M>/<d>/<HH_mm_ss>/<createTime>.pdf
        String url = dir + File.separator + App.get().getApiUid() + File.separator + type + File.separator + instance.get(Calendar.YEAR) + File.separator
                + (instance.get(Calendar.MONTH) + 1) + File.separator + instance.get(Calendar.DAY_OF_MONTH) + File.separator
                + DateUtils.getTime("HH_mm_ss", createTime) + File.separator + createTime+".pdf";
        return url;
    }
}
