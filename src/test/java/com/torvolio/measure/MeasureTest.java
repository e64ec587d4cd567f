/*
 * Runs the measuring flow end to end under Robolectric. A simulated ECG card or patch is bound to
 * a logged-in account, and Home's measure entrance opens the preparing screen. That screen
 * connects and counts down, then starts the measuring screen, and a finished measurement ends at
 * the symptom screen with a report in the server's data. startBound, startMeasure and
 * measureWithPatch build that path. pass and passUntil move the main looper's clock, the same
 * clock the devices send on, so every timing assertion is counted in looper seconds. Tips on the
 * measuring screen are looked up by their type's name and answered with confirm.
 */
package com.torvolio.measure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.ixlevia.common.utils.PreferenceUtils;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.component.App;
import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.ecgpatch.connector.EcgPatchManager;
import com.torvolio.ecgpatch.connector.utils.PatchType;
import com.torvolio.main.HomeTest;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.main.fragment.MeasureEntranceFragment;
import com.torvolio.measure.activity.MeasureActivity;
import com.torvolio.measure.activity.MeasureFirstActivity;
import com.torvolio.measure.view.ChooseMeasureTimeDialogFragment;
import com.torvolio.measure.view.MeasureDialogView;
import com.torvolio.measure.view.MeasureTipsDialogFragment;
import com.torvolio.report.activity.FillSymptomActivity;
import com.torvolio.report.activity.NormalReportDetailsActivity;
import com.torvolio.report.component.OfflineReportUploadService;
import com.torvolio.stub.device.BleDevice;
import com.torvolio.stub.device.EcgCardDevice;
import com.torvolio.stub.device.EcgPatchDevice;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;
import com.torvolio.view.EcgRealTimeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Measuring from the app's start with a bound card or patch, to the report saved through the server.
 * The measure screens time the measurement by System.currentTimeMillis: instrumented (robolectric.properties),
 * it is the looper's clock, on which the devices send their ECG.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest extends BackendTestBase {
    /**
     * Runs after every test, so screens a test left open are closed before the next one starts.
     */
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    /** The phone's network goes (connected false) or comes back, as Android tells the app. */
    static void network(boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports no connection. The connected
        // case is a Wi-Fi network in the CONNECTED state, marked available.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Changing the shadow's state sends nothing by itself. Receivers registered for
        // CONNECTIVITY_ACTION hear of the change only through this broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper lets those receivers run before the caller's next step.
        Screens.idle();
    }

    /** The offline upload that the app has started, if any (other services pass by). */
    static Intent startedUpload() {
        // Each call to getNextStartedService removes the oldest recorded service start, so starts
        // of other services are used up on the way. A later call sees only starts made after the
        // ones already read. The loop ends when the queue returns null.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (OfflineReportUploadService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        // Null when the queue ran out without an upload start.
        // reportMadeOfflineIsKeptAndUploadedWhenTheNetworkReturns clears the queue first, so
        // earlier starts cannot match.
        return null;
    }

    /**
     * A logged-in start with the device bound to the account (registered with the server as the bind
     * screens do, then a new login stores the binding), Bluetooth on and the permissions given: Home.
     */
    static HomeActivity startBound(String phone, BleDevice device, int typeInServer) {
        Accounts.logIn(server, phone);
        // typeInServer goes to the server unchanged. These tests use 4 and 5 for the two card
        // types and 1 for the patch.
        Accounts.addDevice(phone, device.getAddress(), device.getName(), "V1.0.0", typeInServer);
        Accounts.logInAgain(phone);
        // Android requires location permission to scan for Bluetooth LE devices, so both location
        // permissions are granted before Home starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The shadow default adapter is enabled before the app starts, so the app finds it already
        // on.
        BluetoothAdapter.getDefaultAdapter().enable();
        return HomeTest.startApp();
    }

    /** Home's measure entrance: the screen that prepares the measurement. */
    static MeasureFirstActivity startMeasure(HomeActivity home) {
        MeasureEntranceFragment entrance = Screens.fragment(home, MeasureEntranceFragment.class);
        // Screens.open performs the click and returns the activity it starts, here the preparing
        // screen.
        return Screens.open(entrance.getView().findViewById(R.id.id_start_measure)::performClick);
    }

    /** Lets the time of the looper (the devices' clock) pass. */
    static void pass(double seconds) {
        // Seconds become milliseconds by truncation, e.g. 0.1 gives 100 ms. idleFor runs every
        // main-looper task due within that span, including the simulated devices' data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Passes time until the condition holds (at most 60 s of looper time). */
    static void passUntil(BooleanSupplier condition) {
        // At most 600 steps of 0.1 s, i.e. 60 s of looper time. The condition is checked before
        // each step, so one that already holds passes no time at all.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            pass(0.1);
        }
        // Checked once more after the loop, so a condition that never held fails the test here
        // rather than letting it go on.
        assertTrue(condition.getAsBoolean());
    }

    /** The measuring time as the person chooses it in the preparing screen. */
    static void chooseTime(MeasureFirstActivity first, int index) {
        first.binding.idChooseTime.performClick();
        // Idling attaches the dialog's fragment before it is looked up.
        Screens.idle();
        ChooseMeasureTimeDialogFragment times = Screens.fragment(first, ChooseMeasureTimeDialogFragment.class);
        RecyclerView list = times.getView().findViewById(R.id.id_recyclerview);
        // Robolectric lays nothing out by itself, so the dialog's list has no child rows until it
        // is measured and laid out. The 1000 by 1000 box gives room for the rows reached by index.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Children are in adapter order while all rows fit. Index 0 is the 30 s choice, as
        // cardMeasuresFromHomeToTheSavedReport checks.
        list.getChildAt(index).findViewById(R.id.id_time).performClick();
        times.getView().findViewById(R.id.id_close).performClick();
        // Idling after the close lets the chosen time reach the preparing screen's label before
        // the caller reads it.
        Screens.idle();
    }

    static String shown(MeasureTipsDialogFragment tip) {
        // Gives an empty string when there is no tip or its view is gone. A caller's contains
        // check then fails by assertion instead of a NullPointerException.
        return tip == null || tip.getView() == null ? "" : Screens.text(tip.getView());
    }

    @Test
    public void cardMeasuresFromHomeToTheSavedReport() {
        // A new-type card that connects with the fingers off its electrodes, so the first checks
        // are that nothing starts until it is touched.
        EcgCardDevice card = new EcgCardDevice("C0:11:00:00:11:02", CardType.ECG_CARD_NEW);
        card.setHeartRate(75).setTouched(false);
        card.powerOn();
        HomeActivity home = startBound("13800001102", card, 4);
        MeasureFirstActivity first = startMeasure(home);
        chooseTime(first, 0);
        assertEquals(first.getString(R.string.measure_time_30s), first.binding.idChooseTime.getText().toString());
        // The choice is also stored in milliseconds under MEASURE_TIME: 30 s gives 30_000.
        assertEquals(30_000, PreferenceUtils.getInt("MEASURE_TIME", 0));
        passUntil(() -> card.isConnected() && first.viewModel.isConnect());
        pass(2);
        // fingers off the electrodes: no countdown, no measuring
        assertEquals(null, Screens.fragment(first, MeasureTipsDialogFragment.class));
        // No activity has been started yet, so the measuring screen is not open.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(Screens.text(first.binding.getRoot()).contains(first.getString(R.string.measure_first_tip)));
        card.setTouched(true);
        // Eight seconds after the touch cover the preparing countdown. The preparing screen then
        // starts the measuring one and finishes.
        pass(8);
        MeasureActivity measure = Screens.follow();
        assertTrue("preparing screen left", first.isFinishing());
        pass(6);
        assertEquals(75, first.viewModel.heartRate.get(), 1);
        assertEquals(String.valueOf(first.viewModel.heartRate.get()), measure.binding.idHeartRate.getText().toString());
        // The chosen 30 s minus the 6 s passed since the measuring screen opened: 30 - 6 = 24
        // seconds left.
        assertEquals(24, measure.binding.getLeftTime());
        assertTrue(measure.binding.idEcgView.isRunning()); // the live wave is drawn
        // 6 + 25 = 31 s of measuring, one past the 30 s end. The report has then been saved and
        // the symptom screen started.
        pass(25);
        Intent symptom = Screens.started();
        assertEquals("com.torvolio.report.activity.FillSymptomActivity", symptom.getComponent().getClassName());
        Map<String, Object> report = server.data("13800001102", "reports").get(0);
        // The symptom screen receives the id the server gave the stored report.
        assertEquals(symptom.getLongExtra("reportId", 0), ((Number) report.get("reportId")).longValue());
        assertEquals(75, ((Number) report.get("aveHr")).intValue(), 1);
        assertEquals(30_000, ((Number) report.get("duration")).longValue());
        // The card's report carries a sampr of 500, where the patch's carries 256.
        assertEquals(500, ((Number) report.get("sampr")).intValue());
        // The device id sent with the report equals the value getDeviceId_2 of App returns.
        assertEquals(App.get().getDeviceId_2(), ((Number) report.get("deviceId")).longValue());
        // Once the report is saved, the measuring screen finishes and the card is disconnected.
        assertTrue(measure.isFinishing());
        assertFalse(card.isConnected());
    }

    @Test
    public void cardTouchedBeforeItConnectsStartsMeasuring() {
        EcgCardDevice card = new EcgCardDevice("C0:11:00:00:11:07", CardType.ECG_CARD_NEW);
        card.setHeartRate(75); // fingers on the electrodes before the card connects
        card.powerOn();
        // With no setTouched(false) call, this card must lead to the measuring screen the same 8 s
        // after connecting as a touched card.
        MeasureFirstActivity first = startMeasure(startBound("13800001107", card, 4));
        passUntil(() -> card.isConnected() && first.viewModel.isConnect());
        pass(8);
        MeasureActivity measure = Screens.follow();
        assertTrue(first.viewModel.isTouch.get());
        assertTrue(first.isFinishing());
        pass(6);
        // The measuring screen's own view model shows the card's rate 6 s in, within 1 bpm.
        assertEquals(75, measure.viewModel.heartRate.get(), 1);
    }

    /** Home to the measuring screen with the patch (it needs no touch: the countdown starts on connecting). */
    static MeasureActivity measureWithPatch(HomeActivity home, EcgPatchDevice patch) {
        MeasureFirstActivity first = startMeasure(home);
        // Eight seconds after the connection is reported cover the preparing countdown, so
        // Screens.follow finds the measuring screen already started.
        passUntil(() -> patch.isConnected() && first.viewModel.isConnect());
        pass(8);
        return Screens.follow();
    }

    @Test
    public void patchMeasuresFromHomeToTheSavedReport() {
        EcgPatchDevice patch = new EcgPatchDevice("C0:22:00:00:11:03", PatchType.ECG_PATCH_P01);
        // Battery 70 and memory 50 are set so the measuring screen's status values can be compared
        // with them.
        patch.setHeartRate(64).setBattery(70).setMemory(50);
        patch.powerOn();
        HomeActivity home = startBound("13800001103", patch, 1);
        MeasureActivity measure = measureWithPatch(home, patch);
        // No time is chosen in this test, and the measuring screen counts down from 60 s.
        assertEquals(60, measure.binding.getLeftTime());
        pass(10);
        assertEquals(64, measure.viewModel.heartRate.get(), 1);
        assertEquals(50, measure.viewModel.memory.get());
        assertEquals(70, measure.viewModel.battery.get());
        // After 10 s the countdown shows 60 - 10 = 50 or less.
        assertTrue(measure.binding.getLeftTime() <= 50);
        // 10 + 51 = 61 s, past the 60 s end.
        pass(51);
        Intent symptom = Screens.started();
        assertEquals("com.torvolio.report.activity.FillSymptomActivity", symptom.getComponent().getClassName());
        Map<String, Object> report = server.data("13800001103", "reports").get(0);
        assertEquals(64, ((Number) report.get("aveHr")).intValue(), 1);
        assertEquals(60_000, ((Number) report.get("duration")).longValue());
        // 256 for the patch, against 500 for the card.
        assertEquals(256, ((Number) report.get("sampr")).intValue());
        assertFalse(patch.isConnected());
    }

    @Test
    public void measuredReportIsAnalysedAndItsDetailAndPdfShowTheHeartRate() throws Exception {
        EcgPatchDevice patch = new EcgPatchDevice("C0:22:00:00:11:08", PatchType.ECG_PATCH_P01);
        // 110 bpm is set so the analysis gives a fast-rate result, which both the detail page and
        // the PDF show.
        patch.setHeartRate(110);
        patch.powerOn();
        measureWithPatch(startBound("13800001108", patch, 1), patch);
        // 61 s of looper time take the 60 s measurement past its end, so the report is saved and
        // the symptom screen started.
        pass(61);
        FillSymptomActivity fill = Screens.follow();
        // The first tag is chosen, then finish sends the symptoms. The detail screen opens once
        // the server's analysis is back.
        fill.binding.idTag.getChildAt(0).performClick();
        fill.binding.idFinish.performClick();
        NormalReportDetailsActivity detail = Screens.follow(); // the server has analysed the report
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(fill); // the finished screen ends, and its polling
        Map<String, Object> report = server.data("13800001108", "reports").get(0);
        // heartPace is held as a Long in the server's data, so the expected value is written 2L;
        // an Integer 2 would not be equal.
        assertEquals(2L, report.get("heartPace"));
        // The rate is kept as the server's text, so the same string can be searched for on the
        // detail screen and in the PDF.
        String heartRate = String.valueOf(report.get("aveHr"));
        assertEquals(110, Integer.parseInt(heartRate), 1);
        // The classification arrives after the screen opens, so the main looper is idled until its
        // text contains the expected fast-rate label.
        Await.idleUntil(() -> detail.binding.idResultClassify.getText().toString().contains("心动过速"));
        String shown = Screens.text(detail.getWindow().getDecorView());
        // The assertion message is the whole screen text, so a failure shows what was on screen.
        // The text must hold the rate and no longer hold the in-progress text.
        assertTrue(shown, shown.contains(heartRate) && !shown.contains("分析中"));
        detail.binding.idViewEcg.performClick();
        // Opening the ECG view starts a screen with the PDF's path in the pdfPath extra, and iText
        // reads the file from there.
        PdfReader pdf = new PdfReader(Screens.started().getStringExtra("pdfPath"));
        // iText numbers pages from 1. The first page must contain the rate followed directly by
        // bpm, e.g. 110bpm.
        assertTrue(PdfTextExtractor.getTextFromPage(pdf, 1).contains(heartRate + "bpm"));
        pdf.close();
    }

    /** The tip of this type that the measuring screen shows (null if none). */
    static MeasureTipsDialogFragment tip(MeasureActivity measure, MeasureTipsDialogFragment.Type type) {
        // Fragment transactions are committed asynchronously, so idling first makes a tip posted
        // by the last step findable. Tips are tagged with their Type's name.
        Screens.idle();
        return (MeasureTipsDialogFragment) measure.getSupportFragmentManager().findFragmentByTag(type.name());
    }

    /** Presses the confirming button (measure again, retry, view the report) of the tip's shown box. */
    static void confirm(MeasureTipsDialogFragment tip) {
        ViewGroup boxes = (ViewGroup) tip.getView();
        for (int i = 0; i < boxes.getChildCount(); i++) {
            // The tip's root holds one box per kind of message. Only visible boxes are pressed,
            // and if several are visible, each of them is.
            if (boxes.getChildAt(i) instanceof MeasureDialogView && boxes.getChildAt(i).getVisibility() == View.VISIBLE) {
                boxes.getChildAt(i).findViewById(R.id.id_confirm).performClick();
            }
        }
        // Idled so the effect of the press is on screen before the caller checks.
        Screens.idle();
    }

    @Test
    public void countdownFallOffAndAnEarlyStopThatSavesOnlyAfterHalfAMinute() {
        EcgPatchDevice patch = new EcgPatchDevice("C0:22:00:00:11:04", PatchType.ECG_PATCH_P01);
        patch.setHeartRate(80);
        patch.powerOn();
        HomeActivity home = startBound("13800001104", patch, 1);
        MeasureActivity measure = measureWithPatch(home, patch);
        pass(10);
        // 10 s into the 60 s countdown: 50 left, within 1.
        assertEquals(50, measure.binding.getLeftTime(), 1);
        // Progress counts the elapsed part: 10 / 60 ≈ 0.167, within 0.01.
        assertEquals(10 / 60f, measure.binding.idCountDownProgress.getProgress(), 0.01);
        // the patch falls off: the countdown stands until the person measures again
        patch.setFallOff(true);
        // The fall-off status arrives as a STATUS_ERROR tip.
        MeasureTipsDialogFragment fallOff = tip(measure, MeasureTipsDialogFragment.Type.STATUS_ERROR);
        assertTrue(shown(fallOff).contains(measure.getString(R.string.measure_patch_fall_off)));
        pass(3);
        // Three more seconds pass with the patch off, and the countdown still reads 50.
        assertEquals(50, measure.binding.getLeftTime(), 1);
        patch.setFallOff(false);
        // Half a second lets the restored contact reach the app before the tip's button is
        // pressed.
        pass(0.5);
        confirm(fallOff);
        pass(1);
        // Confirming starts measuring again from the full 60 s: one second later, 59 are left.
        assertEquals(59, measure.binding.getLeftTime(), 1);
        // stopped before half a minute: no report
        measure.onBackPressed();
        // Leaving before 30 s finishes the screen without asking to save.
        assertTrue(measure.isFinishing());
        pass(1);
        assertFalse(patch.isConnected());
        // No report reaches the server for the stopped measurement.
        assertTrue(server.data("13800001104", "reports").isEmpty());

        // A second measurement on the same Home and patch. 35 s is past half a minute, so leaving
        // now asks whether to save.
        measure = measureWithPatch(home, patch);
        pass(35);
        measure.onBackPressed();
        MeasureTipsDialogFragment ask = tip(measure, MeasureTipsDialogFragment.Type.VIEW_PREORT);
        assertTrue(shown(ask).contains(measure.getString(R.string.measure_save_report_tip)));
        // The confirming box of the save question saves the report and opens the symptom screen.
        confirm(ask);
        Intent symptom = Screens.started();
        assertEquals("com.torvolio.report.activity.FillSymptomActivity", symptom.getComponent().getClassName());
        Map<String, Object> report = server.data("13800001104", "reports").get(0);
        // The duration follows the 35 s actually measured, within one second.
        assertEquals(35_000, ((Number) report.get("duration")).longValue(), 1000);
        assertEquals(80, ((Number) report.get("aveHr")).intValue(), 1);
    }

    @Test
    public void cardWaveUprightAndMeasureStopsOnFingersOffLostPacketsAndLostCard() {
        // Heart-shaped card, bound with type 5, starting untouched.
        EcgCardDevice card = new EcgCardDevice("C0:11:00:00:11:05", CardType.ECG_CARD_HEAR_SHAPED);
        card.setTouched(false);
        card.powerOn();
        HomeActivity home = startBound("13800001105", card, 5);
        MeasureFirstActivity first = startMeasure(home);
        // Only the app's side of the connection is awaited before the card is touched.
        passUntil(() -> first.viewModel.isConnect());
        card.setTouched(true);
        pass(8);
        MeasureActivity measure = Screens.follow();
        pass(5);
        // 5 s into the 60 s countdown: 55 left, within 1.
        assertEquals(55, measure.binding.getLeftTime(), 1);
        // the heart-shaped card's electrodes are the other way round: its wave is turned upright
        List<Float> source = EcgCardManager.getInstance(card.getAddress()).getSourceData();
        // Upright means peaks above 1 and nothing below -0.5 in the source data the card manager
        // keeps.
        assertTrue(Collections.max(source) > 1 && Collections.min(source) > -0.5);

        card.setTouched(false);
        // Lifting the fingers shows the touch error as a STATUS_ERROR tip.
        MeasureTipsDialogFragment touch = tip(measure, MeasureTipsDialogFragment.Type.STATUS_ERROR);
        assertTrue(shown(touch).contains(measure.getString(R.string.measure_card_touch_error)));
        pass(5);
        assertEquals(55, measure.binding.getLeftTime(), 1); // the countdown stands still
        card.setTouched(true);
        // Touching again clears the tip without any confirm, and the countdown restarts: one
        // second later, 60 - 1 = 59 are left.
        pass(1);
        assertEquals(null, tip(measure, MeasureTipsDialogFragment.Type.STATUS_ERROR));
        assertEquals(59, measure.binding.getLeftTime(), 1); // measuring again from the start

        // Three skipped packets raise the LOST_PACKAGE tip within a second.
        card.skipPackets(3);
        pass(1);
        MeasureTipsDialogFragment lost = tip(measure, MeasureTipsDialogFragment.Type.LOST_PACKAGE);
        assertTrue(lost != null);
        // Confirming it measures again from the start, so a second later the tip is gone and 59
        // are left.
        confirm(lost);
        pass(1);
        assertEquals(null, tip(measure, MeasureTipsDialogFragment.Type.LOST_PACKAGE));
        assertEquals(59, measure.binding.getLeftTime(), 1);

        // A battery of 15 shows the BATTERY_LOW tip with the low-battery text within half a
        // second.
        card.setBattery(15);
        pass(0.5);
        assertTrue(shown(tip(measure, MeasureTipsDialogFragment.Type.BATTERY_LOW)).contains(measure.getString(R.string.measure_battery_low)));

        // Dropping the link raises the DISCONNECT tip. Its confirm starts reconnecting, which the
        // CONNECTING tip shows.
        card.dropConnection();
        pass(0.5);
        MeasureTipsDialogFragment gone = tip(measure, MeasureTipsDialogFragment.Type.DISCONNECT);
        assertTrue(shown(gone).contains(measure.getString(R.string.measure_disconnect)));
        confirm(gone);
        assertTrue(tip(measure, MeasureTipsDialogFragment.Type.CONNECTING) != null);
        // Waits up to 60 s of looper time for the app to see the card again.
        passUntil(() -> measure.viewModel.isConnect());
        pass(2);
        assertEquals(null, tip(measure, MeasureTipsDialogFragment.Type.CONNECTING));
        // Two seconds after reconnecting, with the CONNECTING tip gone, about 58 are left:
        // measuring began anew on reconnection.
        assertEquals(58, measure.binding.getLeftTime(), 1);
    }

    @Test
    public void filterAndWaveSettingsShapeTheLiveWave() {
        EcgPatchDevice patch = new EcgPatchDevice("C0:22:00:00:11:06", PatchType.ECG_PATCH_P01);
        patch.powerOn();
        HomeActivity home = startBound("13800001106", patch, 1);
        // Set before measureWithPatch, so the values are in place when the measuring screen is
        // created.
        PreferenceUtils.setInt("FILTER_TYPE", 2); // no filter
        PreferenceUtils.setFloat("ecg_wave_speed", 50f);
        PreferenceUtils.setFloat("ecg_wave_yscale", 20f);
        MeasureActivity measure = measureWithPatch(home, patch);
        List<Float> wave = new ArrayList<>();
        // Every chunk the view model posts for drawing is appended, in order, to wave.
        measure.viewModel.ecgData.observeForever(wave::addAll);
        pass(4);
        List<Float> source = EcgPatchManager.getInstance(patch.getAddress()).getSourceData();
        // At least two seconds of samples at 256 per second: 2 * 256 = 512.
        assertTrue(wave.size() >= 2 * 256);
        // With no filter, the drawn samples appear as one unbroken run in the manager's source
        // data.
        assertTrue(Collections.indexOfSubList(source, wave) >= 0); // the wave as measured
        // The settings label shows both values without decimals, 50 and 20.
        assertEquals(measure.getString(R.string.measure_wave_settings, "50", "20"), measure.binding.idEcgWaveSettings.getText().toString());
        EcgRealTimeView view = measure.binding.idEcgView;
        // abc_2 must equal the pixels of 50 mm across divided by 256 samples, so one second of
        // patch data spans 50 mm. abc_1 must equal the pixels of 20 mm vertically.
        assertEquals(view.mm2pxX(50) / 256, (float) ReflectionHelpers.getField(view, "abc_2"), 1e-4);
        assertEquals(view.mm2pxY(20), (float) ReflectionHelpers.getField(view, "abc_1"), 1e-4);
        // Leaves this measurement after 4 s, too short for a report.
        measure.onBackPressed();

        PreferenceUtils.setInt("FILTER_TYPE", 0); // all filters
        // A new measuring screen with all filters on. wave is cleared so only its chunks are
        // collected.
        measure = measureWithPatch(home, patch);
        wave.clear();
        measure.viewModel.ecgData.observeForever(wave::addAll);
        pass(4);
        source = EcgPatchManager.getInstance(patch.getAddress()).getSourceData();
        assertTrue(wave.size() >= 2 * 256);
        // The first 2 s of the filtered wave occur nowhere in the source as a run, so filtering
        // changed the samples.
        assertEquals(-1, Collections.indexOfSubList(source, wave.subList(0, 2 * 256)));
    }

    @Test
    public void reportMadeOfflineIsKeptAndUploadedWhenTheNetworkReturns() throws Exception {
        EcgPatchDevice patch = new EcgPatchDevice("C0:22:00:00:11:01", PatchType.ECG_PATCH_P01);
        patch.setHeartRate(72);
        patch.powerOn();
        HomeActivity home = startBound("13800001101", patch, 1);
        // Earlier service starts are cleared, so startedUpload can find only starts made from here
        // on.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        MeasureActivity measure = measureWithPatch(home, patch);
        // The network goes before the 60 s end, so saving at the end has no connection.
        network(false);
        pass(61);
        // The save fails with a toast, and the measuring screen still finishes.
        Steps.awaitToast(measure.getString(R.string.measure_save_report_fail));
        assertTrue(measure.isFinishing());
        // The report is kept in the LitePal table instead: one row with the measured rate and a
        // path to its recorded file.
        List<ReportSaveBean> kept = LitePal.findAll(ReportSaveBean.class);
        assertEquals(1, kept.size());
        assertEquals(72, kept.get(0).getHeartRate(), 1);
        // The file's bytes are read now, while the kept row still names it, to compare them with
        // what is uploaded later.
        byte[] file = Files.readAllBytes(new File(kept.get(0).getFilePath()).toPath());
        // Nothing starts the upload while offline.
        assertEquals(null, startedUpload());

        network(true);
        // The connectivity broadcast makes the app start the upload service. Robolectric only
        // records the start, so the test creates the service itself and runs onStartCommand with
        // that intent.
        Intent upload = startedUpload();
        Robolectric.buildService(OfflineReportUploadService.class, upload).create().startCommand(0, 1);
        List<Map<String, Object>> reports = server.data("13800001101", "reports");
        // Waits until the server holds the report and the kept row is deleted, which marks the
        // upload as complete.
        Await.idleUntil(() -> !reports.isEmpty() && LitePal.count(ReportSaveBean.class) == 0);
        Map<String, Object> report = reports.get(0);
        // Rate and start time must be exactly the kept ones, not measured anew.
        assertEquals(kept.get(0).getHeartRate(), ((Number) report.get("aveHr")).intValue());
        assertEquals(kept.get(0).getStartTime(), ((Number) report.get("startTime")).longValue());
        assertEquals(60_000, ((Number) report.get("duration")).longValue());
        assertEquals(256, ((Number) report.get("sampr")).intValue());
        // the record in the storage is the one kept
        try (InputStream in = new URL((String) report.get("filePath")).openStream()) {
            // The file at the report's filePath URL must hold the same bytes as the kept local
            // file.
            assertArrayEquals(file, in.readAllBytes());
        }
    }
}
