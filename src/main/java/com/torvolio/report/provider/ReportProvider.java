/*
 * Implements the report provider registered under a router path, turning report operations into
 * calls on the ReportService endpoints run through HttpRequestExecutor. Saving a report happens in
 * stages: the list-based add writes the waveform data to a local file on a new thread, then the
 * path-based add uploads that file to object storage and, only once the upload succeeds, posts the
 * report's metadata with the stored file URL. When the network is absent or the upload or post
 * fails, the report's fields are kept as a ReportSaveBean row through LitePal, and
 * uploadOfflineReport starts the offline upload service. The other methods build small parameter
 * maps and relay list, detail, type and result responses to the caller's NetCallback.
 */
package com.torvolio.report.provider;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.report.bean.LongRangeReportBean;
import com.torvolio.report.bean.LongRangeReportDetailBean;
import com.torvolio.report.bean.NormalReportBean;
import com.torvolio.report.component.OfflineReportUploadService;
import com.torvolio.report.db.ReportThumbDB;
import com.torvolio.report.net.ReportService;
import com.torvolio.report.utils.ReportUtils;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.common.utils.JSONUtils;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.callback.NetCallbackAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Registers this class with ARouter under the report service path, so callers obtain it as an
 * IReportProvider through the router.
 */
@Route(path = RouterPath.Report.REPORT_SERVICE)
public class ReportProvider implements IReportProvider {

    /**
     * Needs no setup; each method builds its own request objects when called.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 添加报告
     *
     * @param rawData     原始波形
     * @param filterData  滤波后波形
     * @param peakSums    峰值Y坐标数组
     * @param sampleRate  采样率
     * @param profileId   用户id
     * @param deviceId    设备id
     * @param startTime   开始时间
     * @param duration    监测时长
     * @param heartRate   平均心率
     * @param heartPace   心率变异性
     * @param highestRate 最大心率
     * @param lowestRate  最小心率
     * @param peakSum     峰左总数
     * @param heartRateStr 心率列表
     * @param callback    回调
     */
    @Override
    public void add(List<Float> rawData, List<Float> filterData, List<Integer> peakSums, int sampleRate, long profileId, long deviceId, int deviceType,
                    long startTime, long duration, int heartRate, int heartPace, int highestRate, int lowestRate,
                    long heartFastTime, long heartSlowTime, int peakSum, String latitude, String longitude, String detailLocation, String heartRateStr,NetCallback<Long> callback) {
        // File generation runs on a fresh thread so writing the waveform file stays off the
        // caller's thread; this same thread then enters the upload stage, so the path-based add
        // also starts off the main thread.
        new Thread(){
            @Override
            public void run() {
                String uploadReportName = ReportUtils.getUploadReportName(startTime);
                // The local file uses only the last segment of the upload object name, placed
                // under the report directory; for an object name like a/b/c.dat the file is c.dat.
                // Both names derive from startTime, so the same startTime gives the same local
                // file and remote object name.
                String filePath = FileUtils.getReport() + File.separator + uploadReportName
                        .substring(uploadReportName.lastIndexOf("/") + 1);
                Logger.w("addReport dat filePath:", filePath);
                boolean generateSuccess = ReportUtils.generateReportFile(filePath, rawData, filterData, peakSums, sampleRate);
                if (!generateSuccess) {
                    // The failure is posted to the main handler so the caller receives it on the
                    // main thread rather than this worker thread; no upload is attempted after a
                    // failed write.
                    App.get().getMainHandler().post(() -> {
                        callback.onFailed("报告文件生成失败");
                    });
                    return;
                }
                add(filePath, sampleRate,profileId,deviceId,deviceType, startTime, duration, heartRate,  heartPace, highestRate, lowestRate, heartFastTime, heartSlowTime, peakSum,latitude,longitude,detailLocation, heartRateStr,callback);
            }
        }.start();
    }

    @Override
    public void add(String filePath, int sampleRate, long profileId, long deviceId, int deviceType, long startTime, long duration, int heartRate,
                    int heartPace, int highestRate, int lowestRate, long heartFastTime, long heartSlowTime,
                    int peakSum,String latitude, String longitude, String detailLocation , String heartRateStr, NetCallback<Long> callback) {
        // The bean is built first so every failure path below can persist the same fields.
        ReportSaveBean reportSaveBean = new ReportSaveBean(filePath,sampleRate,profileId,deviceId,deviceType,
                startTime, duration, heartRate,  heartPace,
                        highestRate,lowestRate,  heartFastTime,  heartSlowTime,
                         peakSum, latitude,  longitude,  detailLocation , heartRateStr);

        // Any row saved earlier for the same startTime is removed first, so a retry that fails
        // again does not add a second row, and a successful post leaves none for that startTime.
        LitePal.deleteAll(ReportSaveBean.class,"startTime = ?",String.valueOf(startTime));
        boolean isConnected = NetUtils.isConnected();
        // With no connection the caller is told on the main thread and the report is kept locally;
        // nothing is uploaded.
        if (!isConnected) {
            App.get().getMainHandler().post(() -> {
                callback.onFailed("网络连接异常");
            });
            reportSaveBean.save();
            return;
        }

        // The file upload comes first; the metadata post in onSuccess runs only after the file
        // exists in storage, so the server record can point at it.
        OSSManager.getInstance().upLoad(filePath, "https://oss-cn-shanghai.aliyuncs.com", "ecg-patch-private",
                ReportUtils.getUploadReportName(startTime), new OSSCallback() {
                    @Override
                    public void onSuccess(String url) {
                        Logger.w("报告上传成功:", url);
                        Map<String, Object> map = new HashMap<>();
                        map.put("profileId", profileId);
                        map.put("deviceId", deviceId);
                        map.put("startTime", startTime);
                        map.put("timeLength", duration);
                        // The server receives the stored-file URL from OSSManager.getSaveUrl, not
                        // the raw URL returned by the upload.
                        map.put("filePath", OSSManager.getInstance().getSaveUrl(url));
                        map.put("aveHr", heartRate);
                        map.put("maxHr", highestRate);
                        map.put("minHr", lowestRate);
                        map.put("heartPace", heartPace);
                        map.put("sampr", sampleRate);
                        map.put("heartFastTime", heartFastTime);
                        map.put("heartSlowTime", heartSlowTime);
                        map.put("peakSum", peakSum);
                        // Location fields are added only when non-empty, so reports without a
                        // position omit these keys instead of sending empty strings; aveHrList is
                        // always added.
                        if(!TextUtils.isEmpty(latitude))
                            map.put("latitude", latitude);
                        if(!TextUtils.isEmpty(longitude))
                            map.put("longitude", longitude);
                        if(!TextUtils.isEmpty(detailLocation))
                            map.put("detailLocation", detailLocation);
                        map.put("aveHrList", heartRateStr);
                        HttpRequestExecutor.getInstance().execute(getReportService().add(map), new NetCallbackAdapter<Object>(callback) {

                            // A lost connection during the post falls back to local storage after
                            // the adapter's default handling.
                            @Override
                            public void onNoNet() {
                                super.onNoNet();
                                reportSaveBean.save();
                            }

                            @Override
                            public void onSucceed(Object response) {
                                if (callback != null) {
                                    // The reportId is read from the response's JSON text with
                                    // fallback text "0", parsed as a double and truncated to long,
                                    // so a value rendered as 1024.0 yields 1024 and a missing key
                                    // yields 0.
                                    double reportId = Double.valueOf(JSONUtils.getString(response.toString(), "reportId", "0"));
                                    callback.onSucceed((long) reportId);
                                }
                            }

                            @Override
                            public void onFailed(String errmsg) {
                                // A server-side failure goes through the adapter's default
                                // handling first, then the report is saved so its fields outlive
                                // the failed post.
                                super.onFailed(errmsg);
                                reportSaveBean.save();
                            }
                        });
                    }

                    @Override
                    public void onFail(Exception exception, Exception clientExcepion) {
                        super.onFail(exception, clientExcepion);
                        App.get().getMainHandler().post(() -> {
                            callback.onFailed("报告上传失败");
                        });
                        reportSaveBean.save();
                    }
                });

    }

    /**
     * 编辑症状描述
     */
    @Override
    public void editSymptomDescription(long reportId, String symptomKey, String symptomDes, NetCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        // Null or empty text becomes an empty string so the form map holds no null values, which
        // Retrofit rejects in a @FieldMap; an empty memo or label is therefore sent explicitly.
        symptomDes = TextUtils.isEmpty(symptomDes) ? "" : symptomDes;
        symptomKey = TextUtils.isEmpty(symptomKey) ? "" : symptomKey;
        map.put("memo", symptomDes);
        map.put("label", symptomKey);

        HttpRequestExecutor.getInstance().execute(getReportService().editSymptomDescription(map), callback);
    }

    /**
     * 获取短程报告列表
     */
    public void getShortReportList(int page, NetCallback<List<NormalReportBean>> callback) {
        // Pages hold a fixed five reports; page is passed through as given.
        int pageSize = 5;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);

        HttpRequestExecutor.getInstance().execute(getReportService().getShortReportList(map), new NetCallbackAdapter<NormalReportBean.ReportsBean>(callback) {
            @Override
            public void onSucceed(NormalReportBean.ReportsBean response) {
                Logger.d("短程报告结果==", response != null ? response.toString() : "");
                // The wrapper is reduced to its report list; a null body reaches the caller as a
                // null list rather than as an error.
                callback.onSucceed(response != null ? response.getReports() : null);
            }
        });
    }

    /**
     * 获取长程报告列表
     */
    public void getLongRangeReportList(int page, NetCallback<List<LongRangeReportBean>> callback) {
        // Uses the same fixed page size of five as the short-term list.
        int pageSize = 5;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);

        HttpRequestExecutor.getInstance().execute(getReportService().getLongRangeReportList(map), new NetCallbackAdapter<LongRangeReportBean.ReportsBean>(callback) {
            @Override
            public void onSucceed(LongRangeReportBean.ReportsBean response) {
                // As with the short-term list, a null body is passed on as a null list.
                callback.onSucceed(response != null ? response.getReports() : null);
            }
        });
    }

    /**
     * 获取短程报告详情
     */
    @Override
    public void getNormalReportDetails(long reportId, NetCallback<NormalReportDetailBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        // The detail result goes straight to the caller's callback with no mapping.
        HttpRequestExecutor.getInstance().execute(getReportService().getNormalReportDetails(map), callback);
    }

    /**
     * 获取长程报告详情
     */
    public void getLongRangeDetails(long reportId, NetCallback<LongRangeReportDetailBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        HttpRequestExecutor.getInstance().execute(getReportService().getLongRangeDetails(map), callback);
    }


    @Override
    public void deleteAllReportThumbFromDB() {
        // Database rows, the thumbnail directory and both image-loader caches are cleared
        // together, so no cached thumbnail is served after its records are gone.
        ReportThumbDB.deleteAll();
        com.ixlevia.common.utils.FileUtils.deleteFile(FileUtils.getReportThumbnail());
        ImageLoader.clearDiskCache();
        ImageLoader.clearMemoryCache();
    }

    @Override
    public void getReportType(NetCallback<Integer> callback) {
        // The type arrives as untyped JSON; its type field is parsed as a float and truncated, so
        // 2.0 gives 2, and a missing field falls back to 1.
        HttpRequestExecutor.getInstance().execute(getReportService().getReportType(), new NetCallbackAdapter<Object>(callback) {
            @Override
            public void onSucceed(Object response) {
                Logger.w("reportType:", response.toString());
                if (callback != null) {
                    float reportType = Float.valueOf(JSONUtils.getString(response.toString(), "type", "1"));
                    callback.onSucceed((int) reportType);
                }
            }
        });
    }

    @Override
    public void uploadOfflineReport(Context context) {
        // Only starts OfflineReportUploadService with the given context; the upload work happens
        // in that service.
        context.startService(new Intent(context, OfflineReportUploadService.class));
    }

    @Override
    public void getReportAlgorithResult(long reportId, NetCallback<Long> callback) {
        // The map carries only reportId as a query parameter; the Long result is relayed to the
        // callback unchanged.
        Map<String, Object> queryMap = new HashMap<>();

        queryMap.put("reportId", reportId);
        HttpRequestExecutor.getInstance().execute(getReportService().getReportAlgorithResult(queryMap), callback);
    }

    private ReportService getReportService() {
        // A Retrofit proxy is requested from RetrofitManager on every call rather than held in a
        // field.
        return RetrofitManager.getInstance().create(ReportService.class);
    }
}
