/*
 * Runs the app's report features end to end under Robolectric against the test back end. Each test
 * logs an account in and makes reports, either through the report provider with a synthetic ECG
 * (measure) or by seeding the back end's rows and stored files (row, longRangeData). It then opens
 * the report screens and checks what they show, what they save on the server and which files they
 * make, upload, share and delete. The helpers pull, picture and drawn act like a finger on a list
 * and check that something was rendered. The tests share the static server from BackendTestBase,
 * and measure reads the current profile and device from the app, so it runs after logging in.
 */
package com.torvolio.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.torvolio.common.component.AliyunService;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.main.HomeTest;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.main.activity.SettingActivity;
import com.torvolio.report.activity.FillSymptomActivity;
import com.torvolio.report.activity.LongRangeReportDetailsActivity;
import com.torvolio.report.activity.NormalReportDetailsActivity;
import com.torvolio.report.activity.PDFViewActivity;
import com.torvolio.pdf.fragment.PDFViewFragment;
import com.torvolio.report.db.ReportThumbDB;
import com.torvolio.report.fragment.LongRangeReportListFragment;
import com.torvolio.report.fragment.NormalReportListFragment;
import com.torvolio.report.view.SharePDFDialog;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reports that a measurement saved: the report tab's lists, details, symptoms, PDFs; data from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest extends BackendTestBase {
    /**
     * Runs after every test, so screens left open by one test cannot receive events or clicks in
     * the next.
     */
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    /** Logs in and starts the app at Home; the storage token that the start fetches (AliyunService) is in. */
    static HomeActivity start(String phone) {
        // Logs in on the shared server before Home starts, so the start finds a logged-in account.
        Accounts.logIn(server, phone);
        return startLoggedIn();
    }

    /**
     * Public so tests in other packages can start an app whose account is already logged in.
     */
    public static HomeActivity startLoggedIn() {
        HomeActivity home = HomeTest.startApp();
        // The storage token service is created and given one start command by hand; the wait below
        // holds until OSSManager has a token, because the uploads and downloads in these tests
        // need one.
        Robolectric.buildService(AliyunService.class).create().startCommand(0, 1);
        Await.idleUntil(() -> OSSManager.getAliyunToken() != null);
        return home;
    }

    /** The report that a measurement of this many seconds saves, as MeasureViewModel hands it to the report provider. */
    public static long measure(long startTime, int seconds, int heartRate, int heartPace) {
        List<Float> wave = new ArrayList<>();
        List<Integer> peaks = new ArrayList<>(); // one a point, 1 at an R wave
        // sample is points a second and beat is points a heartbeat, by integer division: at 70
        // bpm, 256 * 60 / 70 = 219, so 30 s give 7680 points and 36 marked beats (k is 4 at i = 4,
        // 223, … up to 7669).
        int sample = 256, beat = sample * 60 / heartRate, beats = 0;
        for (int i = 0; i < sample * seconds; i++) {
            int k = i % beat;
            // Each beat opens with an 8-point half sine that peaks at 1 when k is 4, followed by a
            // low wave with amplitude 0.1 for the rest of the beat.
            wave.add(k < 8 ? (float) Math.sin(Math.PI * k / 8) : 0.1f * (float) Math.sin(2 * Math.PI * k / beat));
            // The peak list marks the same point as the top of the spike, so beats equals the
            // number of 1s in it.
            peaks.add(k == 4 ? 1 : 0);
            beats += k == 4 ? 1 : 0;
        }
        Await<Long> id = new Await<>();
        // The wave is passed twice, the second time as a copy. The profile, device and bind type
        // come from the logged-in app, and the duration is in milliseconds (30 s gives 30000). Two
        // further values are 12 above and 9 below the heart rate.
        RouterUtils.getProvider(IReportProvider.class).add(wave, new ArrayList<>(wave), peaks, sample, ProfileDB.getCurrentProfileId(),
                App.get().getDeviceId_2(), App.get().getBindType().getType(), startTime, seconds * 1000L, heartRate, heartPace,
                heartRate + 12, heartRate - 9, 0, 0, beats, "", "", "", heartRate + "," + heartRate, id);
        // Returns the id that the provider hands to the Await once the report is saved; the tests
        // open and look up the report by this id.
        return id.get();
    }

    static NormalReportListFragment reportTab(HomeActivity home) {
        home.binding.mainTab.idTabReport.performClick();
        // The fragment can be attached before its view is made, so the wait checks for both before
        // anything reads the view.
        Await.idleUntil(() -> Screens.fragment(home, NormalReportListFragment.class) != null
                && Screens.fragment(home, NormalReportListFragment.class).getView() != null);
        return Screens.fragment(home, NormalReportListFragment.class);
    }

    /** Drags a finger over the view through these heights, as a person pulls a list. */
    static void pull(View layout, float... ys) {
        // One gesture at x = 100: a down at the first height, a move at each later height 10 ms
        // apart, then an up at the last height. With heights 100 to 800 the finger drags 700 px
        // down.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + ys.length * 10, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
    }

    static Bitmap picture(View view) {
        // The view must already be laid out, since Bitmap.createBitmap refuses a width or height
        // of 0. The opaque white fill is what drawn treats as empty.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * The tests change the map returned here (modelResult) and wait on later writes to it (memo),
     * so they rely on it being the back end's own row. An unknown id fails the test.
     */
    static Map<String, Object> reportRow(String phone, long reportId) {
        for (Map<String, Object> r : server.data(phone, "reports")) {
            if (((Number) r.get("reportId")).longValue() == reportId) return r;
        }
        throw new AssertionError("no report " + reportId);
    }

    static boolean drawn(File png) {
        // A file that does not decode gives a null bitmap, which the loop condition turns into
        // false.
        return drawn(BitmapFactory.decodeFile(png.getPath()));
    }

    static boolean drawn(Bitmap bitmap) {
        // Samples every third pixel each way, so a 30 × 30 bitmap has 100 samples. Any pixel that
        // is not opaque white, transparent ones included, counts as drawn.
        for (int x = 0; bitmap != null && x < bitmap.getWidth(); x += 3) {
            for (int y = 0; y < bitmap.getHeight(); y += 3) {
                if (bitmap.getPixel(x, y) != 0xFFFFFFFF) return true;
            }
        }
        return false;
    }

    @Test
    public void reportTabPagesMeasuredReportsWithTheirEcgThumbnails() {
        HomeActivity home = start("13800001201");
        NormalReportListFragment list = reportTab(home);
        // Waits for the empty-list text, so the first load is over before any report exists.
        Await.idleUntil(() -> Screens.text(list.getView()).contains("当前还没有报告！"));

        long[] ids = new long[6];
        // Six 30 s reports one minute apart, at 70 to 75 bpm; the newest, ids[5], lists first.
        for (int i = 0; i < ids.length; i++) ids[i] = measure(1700000000000L + i * 60_000L, 30, 70 + i, 0);
        RecyclerView rows = list.getView().findViewById(R.id.id_recyclerview);
        View refresh = list.getView().findViewById(R.id.id_refresh_layout);
        // A downward drag refreshes, and the first page holds five of the six reports.
        pull(refresh, 100, 200, 500, 800);
        Await.idleUntil(() -> rows.getAdapter().getItemCount() == 5);
        rows.scrollToPosition(4);
        Screens.idle();
        // At the last row, an upward drag loads the next page, which brings in the sixth report.
        pull(refresh, 700, 680, 400, 100);
        Await.idleUntil(() -> rows.getAdapter().getItemCount() == 6);

        Await.idleUntil(() -> ReportThumbDB.getById(ids[5]) != null); // newest first, its wave drawn from the report's file
        assertTrue(drawn(new File(ReportThumbDB.getById(ids[5]).getThumbPath())));
        rows.scrollToPosition(0);
        Screens.idle();
        // The top row is the newest report, so its details screen gets ids[5].
        NormalReportDetailsActivity detail = Screens.open(rows.getChildAt(0)::performClick);
        assertEquals(ids[5], detail.getIntent().getLongExtra("reportId", 0));
    }

    @Test
    public void detailShowsTheEcgAndFindingsWithTheirHelp() {
        start("13800001202");
        // At 112 bpm the details are expected to show the tachycardia finding checked below.
        long id = measure(1700000000000L, 30, 112, 2);
        NormalReportDetailsActivity detail = Screens.open(() -> IntentUtils.goToNormalReportDetail(id));
        Await.idleUntil(() -> ReportThumbDB.getById(id) != null);
        assertTrue(drawn(new File(ReportThumbDB.getById(id).getThumbPath())));
        Await.idleUntil(() -> detail.binding.idEcgView.getDrawable() != null); // no placeholder: the thumbnail itself
        Await.idleUntil(() -> detail.binding.idResultClassify.getText().toString().contains("心动过速"));
        detail.binding.idHeartFastLayout.performClick();
        // Tapping the finding opens a help page whose url carries the symptom parameter.
        assertTrue(Screens.started().getStringExtra("url").endsWith("tachycardia_ecg.html?symptom=1"));
        detail.binding.idConsultDoctor.performClick(); // no doctor of this report yet: the service shop
        assertEquals("com.torvolio.service.activity.ServiceShopActivity", Screens.started().getComponent().getClassName());

        long misplaced = measure(1700000100000L, 30, 80, 0);
        reportRow("13800001202", misplaced).put("modelResult", 101); // the analysis finds the patch badly placed
        NormalReportDetailsActivity again = Screens.open(() -> IntentUtils.goToNormalReportDetail(misplaced));
        // The wait reads the whole window's text, because the weak-signal advice may be shown
        // anywhere on the screen.
        Await.idleUntil(() -> Screens.text(again.getWindow().getDecorView()).contains("当前心电图信号较弱，建议您重新测量"));
    }

    @Test
    public void symptomsFilledAfterMeasuringAreSavedAndShown() {
        start("13800001203");
        long id = measure(1700000000000L, 30, 72, 0);
        FillSymptomActivity fill = Screens.open(() -> IntentUtils.goToFillSymptom(id, null)); // as the measure screen ends
        // Finish stays disabled until something has been chosen or written.
        assertFalse(fill.binding.idFinish.isEnabled());
        fill.binding.idTag.getChildAt(0).performClick();
        fill.binding.idTag.getChildAt(2).performClick();
        fill.binding.idEditText.getEditText().setText("运动后心慌");
        Screens.idle();
        assertTrue(fill.binding.idFinish.isEnabled());
        fill.binding.idFinish.performClick();
        Map<String, Object> row = reportRow("13800001203", id);
        Await.idleUntil(() -> "运动后心慌".equals(row.get("memo")));
        // The first and third tags map to status details 1 and 3, stored in one label joined by
        // ';'.
        String tags = fill.getString(R.string.report_status_detail_1) + ";" + fill.getString(R.string.report_status_detail_3);
        assertEquals(tags, row.get("label"));
        // Finishing opens the details screen of the same report and closes the fill screen.
        NormalReportDetailsActivity detail = Screens.follow();
        Await.idleUntil(() -> Screens.text(detail.binding.idTag).contains(fill.getString(R.string.report_status_detail_3)));
        assertTrue(fill.isFinishing());
        long end = System.currentTimeMillis() + 2500; // the algorithm result's polling ended with it: no second details screen
        Await.idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pdfIsMadeUploadedPreviewedSharedAndDeletedOnLogout() throws Exception {
        start("13800001204");
        long id = measure(1700000000000L, 45, 75, 0);
        NormalReportDetailsActivity detail = Screens.open(() -> IntentUtils.goToNormalReportDetail(id));
        // The PDF is made from the loaded details, so the test waits for them first.
        Await.idleUntil(() -> detail.viewModel.normalReportDetail.get() != null);
        // a new process would place FileUtils' folders under this run's data folder, where the FileProvider shares from
        ReflectionHelpers.setStaticField(FileUtils.class, "pdf", new File(App.get().getFilesDir(), "pdf") + File.separator);
        PDFViewActivity preview = Screens.open(detail.binding.idViewEcg::performClick);
        File pdf = new File(preview.getIntent().getStringExtra("pdfPath"));
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(2, reader.getNumberOfPages()); // 45 s at 25 mm/s: 30 s a page
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        // The page text is passed as the failure message, so a failing check shows what was
        // extracted.
        assertTrue(text, text.contains("13800001204") && text.contains("75bpm"));
        reader.close();
        PDFView shown = Screens.fragment(preview, PDFViewFragment.class).getView().findViewById(R.id.id_pdfview);
        // Two pages in the viewer match the two pages PdfReader counted in the file.
        Await.idleUntil(() -> shown.getPageCount() == 2);
        Await.idleUntil(() -> drawn(picture(shown))); // its pages rendered

        // Making the PDF also uploads it and writes the storage address into the report's row.
        String uploaded = (String) reportRow("13800001204", id).get("pdfPath");
        assertTrue(uploaded, uploaded.startsWith("https://rawecg.oss-cn-hangzhou.aliyuncs.com/release/"));
        List<List<Byte>> stored = new ArrayList<>();
        OSSManager.getInstance().download(uploaded, new OSSCallback() {
            @Override
            public void onDownloadSuccess(List<Byte> data) {
                stored.add(data);
            }
        });
        // The download fills the list through its callback; the wait holds until the bytes are in.
        Await.idleUntil(() -> !stored.isEmpty());
        byte[] made = Files.readAllBytes(pdf.toPath());
        assertEquals(made.length, stored.get(0).size());
        // The stored copy must match the local file in length and in every byte.
        for (int i = 0; i < made.length; i++) assertEquals(made[i], (byte) stored.get(0).get(i));

        preview.onTopRightImgClick();
        Dialog fromPreview = ShadowDialog.getLatestDialog();
        // Sharing from the preview ends in a toast, because no app can take that share.
        fromPreview.findViewById(R.id.id_wechat).performClick();
        Steps.awaitToast("请先安装微信");
        detail.onTopRightImgClick(); // the detail's share: the PDF made before is kept, not made again
        Await.idleUntil(() -> ShadowDialog.getLatestDialog() != fromPreview);
        // Exactly one file in the PDF folder shows that the detail's share reused the preview's
        // PDF.
        assertEquals(1, new File(FileUtils.getPDFDir()).list().length);
        ((SharePDFDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.id_email).performClick();
        // Email sharing starts a chooser that wraps a send intent; its stream is a content Uri
        // from the FileProvider.
        Intent chooser = Screens.started();
        Uri stream = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // Reading the Uri through the content resolver must return the same bytes as the file that
        // was made.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            assertTrue(java.util.Arrays.equals(made, in.readAllBytes()));
        }

        SettingActivity settings = Screens.open(IntentUtils::goToSetting);
        // The logout is confirmed in its dialog, and the screen started next is taken so it does
        // not stay queued.
        settings.binding.idLogout.performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Screens.started();
        // Logging out deletes the report's PDF and leaves the PDF folder empty.
        assertFalse(pdf.exists());
        assertEquals(0, new File(FileUtils.getPDFDir()).list().length);
    }

    /** A row as the back end keeps it. */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> row = new HashMap<>();
        // Takes keys and values in pairs; a later duplicate key replaces the earlier one. An odd
        // count fails on the last key, and a key that is not a String fails the cast.
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        return row;
    }

    /** The long-range data file that the back end's analysis leaves in storage: statistics, charts and events, seven days of tables. */
    public static String longRangeData(long reportId, int charts, int events) {
        List<Object> chartList = new ArrayList<>(), eventList = new ArrayList<>(), days = new ArrayList<>(), rates = new ArrayList<>(), beats = new ArrayList<>();
        List<Float> wave = new ArrayList<>();
        // 1500 points with a pulse of 8 points every 200 points, shared by every chart and event.
        for (int i = 0; i < 1500; i++) wave.add(i % 200 < 8 ? 1f : 0f);
        // The first charts entries become heart-rate charts and the rest become events, a minute
        // apart, with averageRate 70 + i; longRangeData(2001, 2, 5) gives two charts and five
        // events.
        for (int i = 0; i < charts + events; i++) {
            (i < charts ? chartList : eventList).add(row("title", i < charts ? "最快心率" : "室早", "recordTime", 1700000000000L + i * 60_000L, "averageRate", 70 + i, "ecgDatas", wave));
        }
        // Seven days of tables: day numbers 100000 to 100006, fixed rates, and beat counts equal
        // to the day index.
        for (int d = 0; d < 7; d++) {
            days.add(100000 + d);
            rates.add(row("min", 50, "average", 70, "max", 120));
            beats.add(row("single", d, "double", 0, "tachy", 0, "all", d, "percent", 0.1f));
        }
        // Gson turns the nested maps and lists into the JSON that the long-range screens download.
        return new com.google.gson.Gson().toJson(row("reportId", reportId, "averageHeartRate", 72, "totalHeartBeatCount", 700000, "hrCharts", chartList,
                "otherCharts", eventList, "formPath", row("heartBeatCount", days, "heartRate", rates, "apBeats", beats, "vpBeats", beats, "cardiacArrestCount", days)));
    }

    @Test
    public void longRangeReportOpensFromItsListAndMakesItsPdf() throws Exception {
        String phone = "13800001205", data = "https://ecg-patch-private.oss-cn-shanghai.aliyuncs.com/release/long/2001.json";
        Accounts.logIn(server, phone);
        // The data file is stored under the address that the report row gives as both filePath and
        // reportFilePath.
        server.putObject(data, longRangeData(2001, 2, 5).getBytes(StandardCharsets.UTF_8));
        // One long report of 24 hours with status 1 and one short report, id 88 at 76 bpm, listed
        // inside it.
        server.data(phone, "longReports").add(row("reportId", 2001, "profileId", ProfileDB.getCurrentProfileId(), "time", 1700000000000L,
                "startTime", 1700000000000L, "duration", 86_400_000L, "status", 1, "filePath", data, "reportFilePath", data,
                "reportList", List.of(row("reportId", 88, "aveHr", 76, "reportDate", 1700003600000L, "modelResult", 0))));
        HomeActivity home = startLoggedIn();
        home.binding.mainTab.idTabReport.performClick();
        Await.idleUntil(() -> Screens.fragment(home, LongRangeReportListFragment.class) != null);
        ((androidx.viewpager.widget.ViewPager) Screens.fragment(home, com.torvolio.main.fragment.ReportEntranceFragment.class).getView()
                .findViewById(R.id.id_viewpager)).setCurrentItem(1);
        LongRangeReportListFragment list = Screens.fragment(home, LongRangeReportListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.id_recyclerview);
        // The single seeded report makes a single row; its text is the status-1 waiting message.
        Await.idleUntil(() -> rows.getChildCount() == 1);
        assertTrue(Screens.text(rows).contains("完整数据上传完毕，请等待医生为您出具报告"));

        LongRangeReportDetailsActivity detail = Screens.open(rows.getChildAt(0)::performClick);
        RecyclerView shortReports = detail.binding.idShortReportRecycleview;
        // The short report listed inside the long one appears as one row with its 76 bpm average.
        Await.idleUntil(() -> shortReports.getChildCount() == 1);
        assertTrue(Screens.text(shortReports).contains("76bpm"));

        android.app.Activity result = Screens.open(detail.binding.idConsultDoctor::performClick); // no conclusion yet: ask the doctor
        Await.idleUntil(() -> Screens.text(result.getWindow().getDecorView()).contains("查看详情"));
        PDFViewActivity preview = Screens.open(() -> Steps.withText(result, "查看详情").performClick());
        PdfReader reader = new PdfReader(preview.getIntent().getStringExtra("pdfPath"));
        // Seven charts and events at four a page fill two pages, between the summary page and the
        // tables page.
        assertEquals(1 + 2 + 1, reader.getNumberOfPages()); // summary, charts and events four a page, tables
        // The page width is in PDF points, with a tolerance of 0.
        assertEquals(1240f, reader.getPageSize(1).getWidth(), 0);
        List<Bitmap> pictures = new ArrayList<>();
        // Only images matter here: the listener decodes each image on page 1 and ignores text.
        new PdfReaderContentParser(reader).processContent(1, new RenderListener() {
            @Override
            public void renderImage(ImageRenderInfo info) {
                // The listener cannot throw a checked exception, so an IOException becomes an
                // AssertionError and fails the test.
                try {
                    byte[] png = info.getImage().getImageAsBytes();
                    pictures.add(BitmapFactory.decodeByteArray(png, 0, png.length));
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void beginTextBlock() {
            }

            @Override
            public void renderText(TextRenderInfo info) {
            }

            @Override
            public void endTextBlock() {
            }
        });
        // The first image must hold more than white, so the summary page was rendered into the
        // picture.
        assertTrue(drawn(pictures.get(0))); // the first page's views, drawn on its canvas
        reader.close();
    }
}
