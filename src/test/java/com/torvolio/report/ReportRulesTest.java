/*
 * Checks the rules the report features depend on, one test each. The encrypted report file must
 * decode in full or from a leading slice, and must reject other files. The long-range beans must
 * parse the server's JSON and fill defaults. A report's PDF must be built from a downloaded copy
 * when the local file is gone, and a failed download must end in a toast. A measurement saved with
 * no network must stay in the local database until a connectivity broadcast starts the upload
 * service. The last two tests log in against the test back end held in server and reuse
 * ReportTest's helpers.
 */
package com.torvolio.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.itextpdf.text.pdf.PdfReader;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.EncryptUtils;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.decrypt.DecryptHelper;
import com.torvolio.ecgcard.algorithm.bean.EncryptData;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;
import com.torvolio.report.activity.NormalReportDetailsActivity;
import com.torvolio.report.activity.PDFViewActivity;
import com.torvolio.report.bean.LongRangeReportBean;
import com.torvolio.report.component.OfflineReportUploadService;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** What the report jobs rest on: the report file, the long-range data, a failed download, a measurement saved while offline. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportRulesTest extends BackendTestBase {
    @After
    public void closeScreens() {
        // Runs after each test so that screens one test opened do not stay open into the next.
        Steps.closeAll();
    }

    @Test
    public void reportFileDecryptsWholeOrFromItsStart() {
        List<Float> raw = new ArrayList<>(), filtered = new ArrayList<>();
        List<Integer> peaks = new ArrayList<>();
        // 5000 samples give 25 peaks, one at every multiple of 200.
        for (int i = 0; i < 5000; i++) {
            raw.add(i * 0.5f);
            filtered.add((float) Math.sin(i / 10.0));
            peaks.add(i % 200 == 0 ? 1 : 0);
        }
        // 256 is the same sample rate that ReportTest.measure passes, and the lists go in the
        // order raw, filtered, peaks.
        List<Byte> file = EncryptUtils.encrypt(raw, filtered, peaks, 256);
        EncryptData whole = EncryptUtils.decryptFilterData(file);
        // Only the filtered values and the peaks are compared; the raw list is not checked.
        assertEquals(filtered, whole.getFilterDatas());
        assertEquals(peaks, whole.getPeaks());

        EncryptData start = EncryptUtils.decryptFilterData(file.subList(0, 12000)); // what a thumbnail downloads
        // The expected count assumes 22 bytes ahead of the samples and 4 bytes per value: (12000 -
        // 22) / 4 = 2994 values, with the half value from integer division dropped.
        assertEquals(filtered.subList(0, (12000 - 22) / 4), start.getFilterDatas());
        // A 12000-byte prefix yields no peaks at all, not a partial list.
        assertTrue(start.getPeaks().isEmpty());

        byte[] other = "%PDF-1.4 not a report".getBytes();
        // The AssertionError inside the try is not caught by the IllegalArgumentException handler,
        // so the test fails if decrypting a non-report file returns normally.
        try {
            DecryptHelper.decryptFilterData(other);
            throw new AssertionError("decrypted a file that is not a report");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void longRangeBeansReadTheServersJson() {
        // ReportTest.longRangeData(7, 1, 2) writes report 7 with one chart, two events, average
        // rate 72 and seven days of tables.
        LongRangePDFData data = new Gson().fromJson(ReportTest.longRangeData(7, 1, 2), LongRangePDFData.class);
        assertEquals(7, data.getReportId());
        assertEquals(1, data.getCharts().size());
        assertEquals(2, data.getEvents().size());
        assertEquals(72, data.getAverageHeartRate());
        // The days list 100000 to 100006 comes back as the per-day heart counts.
        assertEquals(Arrays.asList(100000, 100001, 100002, 100003, 100004, 100005, 100006), data.getFormData().getHeartCountList());
        // Day 3's beat row holds 3 in both its single and all fields, so the total read back is 3.
        assertEquals(3, data.getFormData().getApBeats().get(3).getVpBeatTotal());
        data.setSex("女");
        assertEquals("女", data.getSexStr());
        // The birth time is 40 × 365 days plus one day before now, so the span is just over forty
        // 365-day years and the age reads 40.
        data.setAge(System.currentTimeMillis() - 40L * 365 * 86400_000L - 86400_000L);
        assertEquals(40, data.getAge());

        // JSON holding only reportId still gives an empty events list and a formData object with a
        // null heart rate, not nulls.
        LongRangePDFData empty = new Gson().fromJson("{\"reportId\":8}", LongRangePDFData.class);
        assertTrue(empty.getEvents().isEmpty());
        assertEquals(null, empty.getFormData().getHeartRate());

        LongRangeReportBean.ReportsBean page = new Gson().fromJson("{\"content\":[{\"reportId\":1,\"status\":0},{\"reportId\":2,\"status\":3}]}",
                LongRangeReportBean.ReportsBean.class);
        // Status 0 maps to NOT_UPLOAD and status 3 to UPLOAD_INVALID.
        assertEquals(LongRangeReportBean.ReportStatus.NOT_UPLOAD, page.getReports().get(0).getReportStatus());
        assertEquals(LongRangeReportBean.ReportStatus.UPLOAD_INVALID, page.getReports().get(1).getReportStatus());
    }

    @Test
    public void pdfIsMadeFromTheDownloadedFileAndAFailedDownloadIsTold() throws Exception {
        String phone = "13800001211";
        // Logs in and starts Home with the storage token; measure then saves a 20 s report at 70
        // bpm and returns its id.
        ReportTest.start(phone);
        long id = ReportTest.measure(1700000000000L, 20, 70, 0);
        Map<String, Object> row = ReportTest.reportRow(phone, id);
        // filePath is the report file's storage path; its last path segment is the local file name
        // under FileUtils.getReport().
        String file = (String) row.get("filePath");
        assertTrue(new File(FileUtils.getReport(), file.substring(file.lastIndexOf('/') + 1)).delete()); // measured on another phone

        NormalReportDetailsActivity detail = Screens.open(() -> IntentUtils.goToNormalReportDetail(id));
        // The ECG button needs the detail data loaded first, so the click waits until
        // normalReportDetail is set.
        Await.idleUntil(() -> detail.viewModel.normalReportDetail.get() != null);
        PDFViewActivity preview = Screens.open(detail.binding.idViewEcg::performClick);
        PdfReader reader = new PdfReader(preview.getIntent().getStringExtra("pdfPath"));
        // 20 s of ECG fits on one page, so a single page shows the PDF was built from the
        // downloaded file.
        assertEquals(1, reader.getNumberOfPages());
        reader.close();

        // The row is the back end's live map, so renaming filePath points the next detail screen
        // at a path no upload wrote.
        row.put("filePath", file.replace(".dat", "-lost.dat"));
        NormalReportDetailsActivity lost = Screens.open(() -> IntentUtils.goToNormalReportDetail(id));
        Await.idleUntil(() -> lost.viewModel.normalReportDetail.get() != null);
        lost.binding.idViewEcg.performClick();
        // The failed download must end in the PDF-failed toast instead of an opened preview.
        Steps.awaitToast("生成PDF失败");
    }

    @Test
    public void reportMeasuredOfflineIsKeptAndUploadedWhenTheNetworkReturns() {
        String phone = "13800001212";
        ReportTest.start(phone);
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // A null active network is how ConnectivityManager reports no connection.
        shadowOf(net).setActiveNetworkInfo(null);
        try {
            // measure must throw an AssertionError carrying the network-error message; if it
            // returns, its own "saved while offline" error is caught by the same handler and then
            // fails the message check.
            ReportTest.measure(1700000000000L, 20, 66, 0);
            throw new AssertionError("saved while offline");
        } catch (AssertionError expected) {
            assertEquals("网络连接异常", expected.getMessage());
        }
        // The failed save leaves a ReportSaveBean in the LitePal database with the measurement's
        // start time, while the back end gets nothing.
        ReportSaveBean kept = LitePal.findAll(ReportSaveBean.class).get(0);
        assertEquals(1700000000000L, kept.getStartTime());
        assertTrue(server.data(phone, "reports").isEmpty());

        // Restores the network that was active before, or builds a connected Wi-Fi one when there
        // was none.
        shadowOf(net).setActiveNetworkInfo(online != null ? online
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Changing the shadow sends no broadcast, so the connectivity action is sent by hand for
        // the app's receiver.
        App.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent[] upload = new Intent[1];
        // Robolectric records started services without running them, so the test waits for the
        // upload service's intent and then drives that service itself.
        Await.idleUntil(() -> (upload[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && OfflineReportUploadService.class.getName().equals(upload[0].getComponent().getClassName()));
        Robolectric.buildService(OfflineReportUploadService.class, upload[0]).create().startCommand(0, 1);
        Await.idleUntil(() -> !server.data(phone, "reports").isEmpty());
        Map<String, Object> report = server.data(phone, "reports").get(0);
        // The upload keeps the saved start time and the current profile id, and afterwards the
        // local copy is deleted.
        assertEquals(1700000000000L, ((Number) report.get("startTime")).longValue());
        assertEquals(ProfileDB.getCurrentProfileId(), ((Number) report.get("profileId")).longValue());
        Await.idleUntil(() -> LitePal.count(ReportSaveBean.class) == 0);
    }
}
