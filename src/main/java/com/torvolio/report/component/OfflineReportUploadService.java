/*
 * Uploads reports that were saved locally while offline, then clears them. Each start command
 * queries LitePal for the current user's saved reports, oldest first. It stops the service if
 * there are none, and otherwise hands every record to the report provider. On each successful add,
 * the returned report id carries the record's tags and text to a second request. The local row is
 * then deleted, and the service stops itself once the user has no rows left.
 */
package com.torvolio.report.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.component.App;
import com.torvolio.report.provider.ReportProvider;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;

import org.litepal.LitePal;

/**
 * 离线报告自动上传
 */
public class OfflineReportUploadService extends Service {

    private ReportProvider provider = new ReportProvider();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.w("开启离线报告上传服务");
        uploadOfflineReport();
        return super.onStartCommand(intent,flags,startId);
    }

    private void uploadOfflineReport() {
        List<ReportSaveBean> reportSaves = LitePal.where("userId = ?", App.get().getApiUid())
            .order("startTime asc")
            .find(ReportSaveBean.class);

        if (CommonUtils.listIsEmpty(reportSaves)) {
            stopSelf();
            return;
        }
        Logger.w("离线报告大小:", reportSaves.size());
        // Requests are started back to back without waiting, so success callbacks can arrive in
        // any order.
        for (ReportSaveBean report : reportSaves) {
            addReport(report);
        }
    }

    private void addReport(final ReportSaveBean report) {
        provider.add(report.getFilePath(), report.getSampleRate(), report.getProfildId(), report.getDeviceId(),
                     report.getDeviceType(), report.getStartTime(), report.getDuration(),
                     report.getHeartRate(), report.getHeartPace(), report.getHighestRate(), report.getLowestRate(),
                     report.getHeartFastTime(), report.getHeartSlowTime(), report.getPeakSum(),
                     report.getLatitude(), report.getLongitude(), report.getDetailLocation(),
                     report.getHeartRateStr(), new NetCallback<Long>() {
                @Override
                public void onSucceed(Long reportId) {
                    super.onSucceed(reportId);
                    // The outcome of the symptom request is ignored; the row is deleted straight
                    // after it is sent.
                    provider.editSymptomDescription(reportId, report.getTags(), report.getContent(),
                                                                   new NetCallback<>());
                    report.delete();
                    // Counting the table again, rather than the list, makes the stop depend on
                    // what is still stored; a failed add never reaches here, so its row stays and
                    // the service keeps running.
                    int count = LitePal.where("userId = ?", App.get().getApiUid())
                                       .count(ReportSaveBean.class);
                    if (count == 0) {
                        stopSelf();
                    }
                    Logger.w("离线报告大小:", count);
                }
            });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.w("离线报告上传服务销毁");
    }
}
