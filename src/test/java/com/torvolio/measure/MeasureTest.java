package com.torvolio.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.EncryptUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.ecgcard.algorithm.bean.AlgorithmResult;
import com.torvolio.ecgcard.algorithm.interfaces.CardFilterAlgorithm;
import com.torvolio.main.HomeTest;
import com.torvolio.report.component.OfflineReportUploadService;
import com.torvolio.stub.BackendStub;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Measuring from the app's start with a bound card or patch, to the report saved through the server. */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
    static BackendStub server;

    @BeforeClass
    public static void startServer() {
        server = BackendStub.start(Integer.getInteger("http.proxyPort", 18080));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    /** The phone's network goes (connected false) or comes back, as Android tells the app. */
    static void network(boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.idle();
    }

    /** The offline upload that the app has started, if any (other services pass by). */
    static Intent startedUpload() {
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (OfflineReportUploadService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void reportMadeOfflineIsKeptAndUploadedWhenTheNetworkReturns() throws Exception {
        Accounts.logIn(server, "13800001101");
        HomeTest.startApp();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        network(false);
        List<Float> raw = MeasureAlgorithmTest.beats(72, 256, 30);
        AlgorithmResult result = new CardFilterAlgorithm().fullAnalyse(raw, 256, 1, 1, 1, 1, 1);
        long start = System.currentTimeMillis() - 30_000;
        Await<Long> saved = new Await<>();
        RouterUtils.getProvider(IReportProvider.class).add(new ArrayList<>(result.getSourceDatas()), new ArrayList<>(result.getFilterDatas()),
                result.getPeakSums(), 256, ProfileDB.getCurrentProfileId(), App.get().getDeviceId_2(), 1, start, 30_000,
                result.getHeartRate(), result.getHeartPace(), result.getHighestRate(), result.getLowestRate(), result.getHeartFastTime(),
                result.getHeartSlowTime(), result.getPeaksum(), "", "", "", "72,72", saved);
        assertEquals("网络连接异常", saved.failure());
        List<ReportSaveBean> kept = LitePal.findAll(ReportSaveBean.class);
        assertEquals(1, kept.size());
        assertEquals(72, kept.get(0).getHeartRate());
        assertTrue(new File(kept.get(0).getFilePath()).isFile());
        assertEquals(null, startedUpload());

        network(true);
        Intent upload = startedUpload();
        Robolectric.buildService(OfflineReportUploadService.class, upload).create().startCommand(0, 1);
        List<Map<String, Object>> reports = server.data("13800001101", "reports");
        Await.idleUntil(() -> !reports.isEmpty() && LitePal.count(ReportSaveBean.class) == 0);
        Map<String, Object> report = reports.get(0);
        assertEquals(72, ((Number) report.get("aveHr")).intValue());
        assertEquals(start, ((Number) report.get("startTime")).longValue());
        assertEquals(256, ((Number) report.get("sampr")).intValue());
        assertEquals(result.getPeaksum(), ((Number) report.get("peakSum")).intValue());
        assertEquals("72,72", report.get("aveHrList"));
        // the record in the storage reads back to the measured wave
        List<Byte> record = new ArrayList<>();
        try (InputStream in = new URL((String) report.get("filePath")).openStream()) {
            for (byte b : in.readAllBytes()) record.add(b);
        }
        assertEquals(result.getFilterDatas(), EncryptUtils.decryptFilterData(record).getFilterDatas());
    }
}
