/*
 * Checks the measuring algorithms against beats(), a synthetic ECG of known rate, so every
 * expected R peak, rate and duration can be worked out beforehand. It covers CardFilterAlgorithm's
 * full analysis, live processing and filter switches, and EcgHrAlgorithmProcessor's 10 s rate. It
 * also checks the encrypted report file and the .dat record read back, and the live wave view's
 * scaling and frame steps. The view test reads the view's fields by reflection to check the values
 * its drawing uses.
 */
package com.torvolio.measure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.torvolio.common.utils.EncryptUtils;
import com.torvolio.ecgcard.algorithm.bean.AlgorithmResult;
import com.torvolio.ecgcard.algorithm.bean.EncryptData;
import com.torvolio.ecgcard.algorithm.bean.RealECGData;
import com.torvolio.ecgcard.algorithm.interfaces.CardFilterAlgorithm;
import com.torvolio.ecgcard.algorithm.utils.DatEncrypt;
import com.torvolio.ecgcard.algorithm10s.interfaces.impl.EcgHrAlgorithmProcessor;
import com.torvolio.report.utils.ReportUtils;
import com.torvolio.view.EcgRealTimeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The algorithms that measuring rests on, with the native libraries (ecgcardalgorithm10s, ecgencrypt,
 * ecgview) fed as their Java callers feed them: a synthetic heartbeat of a known rate.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureAlgorithmTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own algorithm.
     */
    private final CardFilterAlgorithm algorithm = new CardFilterAlgorithm();

    /** A heartbeat (P, QRS, T; R of 1 mV) at the rate, the first R at 0.25 s, in mV. */
    static List<Float> beats(int bpm, int sampleRate, int seconds) {
        // Each sample's value depends only on its phase within the beat, so the wave repeats every
        // 60 / bpm seconds; at 75 bpm the period is 0.8 s.
        double period = 60.0 / bpm;
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < sampleRate * seconds; i++) {
            double t = (double) i / sampleRate, phase = t % period;
            double v = 0;
            // Each sample adds the shape at its phase and at its phase minus one period.
            for (double tau : new double[]{phase, phase - period}) {
                // The terms, in order, are a P wave at 0.13 s, a dip at 0.225 s, the 1 mV R at
                // 0.25 s, a dip at 0.275 s, and a T wave. T sits 0.3 s after R unless 0.4 of the
                // period is smaller; at 120 bpm that is 0.4 × 0.5 = 0.2 s, putting T at 0.45 s.
                v += 0.12 * g(tau, 0.13, 0.025) - 0.15 * g(tau, 0.225, 0.008) + g(tau, 0.25, 0.012)
                        - 0.2 * g(tau, 0.275, 0.008) + 0.3 * g(tau, 0.25 + Math.min(0.3, 0.4 * period), 0.05);
            }
            values.add((float) v);
        }
        return values;
    }

    private static double g(double t, double centre, double width) {
        // A Gaussian of height 1 at the centre, with width as its standard deviation.
        return Math.exp(-(t - centre) * (t - centre) / (2 * width * width));
    }

    @Test
    public void rPeaksHeartRateAndRhythmComeFromTheBeats() {
        // Each case gives the rate in bpm, the sampling rate in Hz and the expected rhythm code: 0
        // for 75 and 60, 1 for 45, and 2 for 120.
        int[][] cases = {{75, 500, 0}, {45, 256, 1}, {120, 500, 2}, {60, 256, 0}};
        for (int[] c : cases) {
            int bpm = c[0], rate = c[1];
            List<Float> ecg = beats(bpm, rate, 10);
            // All five switches are on here, as in filterSwitchesShapeTheLiveWave's fully filtered
            // case.
            AlgorithmResult result = algorithm.fullAnalyse(ecg, rate, 1, 1, 1, 1, 1);
            // Beats fall at 0.25 s plus whole periods within 10 s. At 75 bpm that is floor(9.75 ×
            // 75 / 60) + 1 = 12 + 1 = 13, and at 120 bpm 19 + 1 = 20.
            int expectedBeats = (int) Math.floor((10 - 0.25) * bpm / 60) + 1;
            assertEquals("beats at " + bpm, expectedBeats, result.getPeaksum());
            assertEquals(bpm, result.getHeartRate(), 1);
            assertEquals(c[2], result.getHeartPace());
            assertEquals(bpm, result.getHighestRate(), 2);
            assertEquals(bpm, result.getLowestRate(), 2);
            // This is the time from the first R to the last. At 120 bpm 19 × 500 ms = 9500 ms
            // counts as fast time, and at 45 bpm 7 × 60000 / 45 = 9333 ms counts as slow time;
            // otherwise both are 0.
            long beatsTime = (expectedBeats - 1) * 60000L / bpm;
            assertEquals(c[2] == 2 ? beatsTime : 0, result.getHeartFastTime(), 20);
            assertEquals(c[2] == 1 ? beatsTime : 0, result.getHeartSlowTime(), 20);
            // an R mark within 20 ms of each beat
            for (int k = 0; k < expectedBeats; k++) {
                // This is beat k's R as a sample index; at 500 Hz beat 0 is at 125. rate / 50
                // samples on either side is 20 ms, which is 10 samples at 500 Hz and 5 at 256 Hz.
                // getPeakSums marks an R with 1.
                int at = (int) Math.round((0.25 + k * 60.0 / bpm) * rate);
                assertTrue("R of beat " + k + " at " + bpm, result.getPeakSums().subList(at - rate / 50, at + rate / 50).contains(1));
            }
            // The result carries the input samples back unchanged.
            assertEquals(ecg, result.getSourceDatas());
            // the 10 s mean heart rate of the algorithm10s library
            assertEquals(bpm, new EcgHrAlgorithmProcessor(rate).getAvrHr(Collections.singletonList(ecg), rate), 1);
            // the live rate of an 8 s window
            assertEquals(bpm, algorithm.processEcgData(ecg.subList(0, 8 * rate), 0, rate, 1, 1, 1, 1, 1).getHeartRate(), 1);
        }
        // the 10 s window moves on by 2 s
        List<Integer> rates = new ArrayList<>();
        // Fed 90 bpm one second at a time for 15 s, it reports at 10, 12 and 14 s, giving three
        // rates.
        EcgHrAlgorithmProcessor tenSeconds = new EcgHrAlgorithmProcessor(500);
        List<Float> ecg = beats(90, 500, 15);
        for (int s = 0; s < 15; s++) {
            tenSeconds.processEcgValues(Collections.singletonList(ecg.subList(s * 500, (s + 1) * 500)), rates::add);
        }
        assertEquals(3, rates.size());
        for (int hr : rates) assertEquals(90, hr, 1);
        // no beats: no heart rate
        assertEquals(0, algorithm.fullAnalyse(new ArrayList<>(Collections.nCopies(5000, 0f)), 500, 1, 1, 1, 1, 1).getHeartRate());
    }

    @Test
    public void filterSwitchesShapeTheLiveWave() {
        int rate = 500;
        // The clean wave is eight seconds at 70 bpm. The noise adds a 2 mV offset and a 0.3 mV
        // sine at 50 Hz.
        List<Float> clean = beats(70, rate, 8);
        List<Float> noisy = new ArrayList<>();
        for (int i = 0; i < clean.size(); i++) {
            // mains hum of 50 Hz and a baseline 2 mV away
            noisy.add((float) (clean.get(i) + 2 + 0.3 * Math.sin(2 * Math.PI * 50 * i / rate)));
        }
        // all off: the wave as measured
        assertEquals(noisy, algorithm.processEcgData(noisy, 0, rate, 0, 0, 0, 0, 0).getFilterDatas());
        // From the cases below, the first switch turns the 50 Hz notch on, turning the fourth off
        // keeps the baseline, and the fifth picks smoothing (1 for three points, 2 for seven).
        List<Float> filtered = algorithm.processEcgData(noisy, 0, rate, 1, 1, 1, 1, 1).getFilterDatas();
        List<Float> humOnly = algorithm.processEcgData(noisy, 0, rate, 0, 0, 0, 1, 0).getFilterDatas();
        List<Float> notched = algorithm.processEcgData(noisy, 0, rate, 1, 0, 0, 1, 0).getFilterDatas();
        List<Float> kept = algorithm.processEcgData(noisy, 0, rate, 1, 1, 1, 0, 1).getFilterDatas();
        // Means and hum are taken from 4 s on, 2000 samples at 500 Hz, so the filters' start-up
        // stays out of them.
        int from = 4 * rate;
        assertEquals(0, mean(filtered, from), 0.1); // high-pass: the baseline is gone
        assertEquals(2, mean(kept, from), 0.1);
        assertTrue(hum(humOnly, from, rate) > 0.2); // the 50 Hz notch takes the hum out
        assertTrue(hum(notched, from, rate) < 0.03);
        // smoothing: 7 points average more than 3
        List<Float> three = algorithm.processEcgData(clean, 0, rate, 0, 0, 0, 0, 1).getFilterDatas();
        List<Float> seven = algorithm.processEcgData(clean, 0, rate, 0, 0, 0, 0, 2).getFilterDatas();
        // This is the first R at 0.25 s × 500 = sample 125, where averaging lowers the peak most.
        int r = (int) (0.25 * rate);
        assertTrue(clean.get(r) > three.get(r) && three.get(r) > seven.get(r));
        // Three-point smoothing is a centred mean of the sample and its two neighbours.
        assertEquals((clean.get(r - 1) + clean.get(r) + clean.get(r + 1)) / 3, three.get(r), 1e-5);
        // signal quality: a beat is good, a flat line is weak (no touch), a wild swing is interference
        assertEquals(0, algorithm.processEcgData(clean, 0, rate, 1, 1, 1, 1, 1).getSignalQuality());
        // 4000 samples at 0.01 mV are 8 s of flat line, which gives quality 2.
        assertEquals(2, algorithm.processEcgData(new ArrayList<>(Collections.nCopies(4000, 0.01f)), 0, rate, 1, 1, 1, 1, 1).getSignalQuality());
        List<Float> wild = new ArrayList<>();
        // A 10 mV sine at 5 Hz, ten times the R wave's height.
        for (int i = 0; i < 4000; i++) wild.add((float) (10 * Math.sin(2 * Math.PI * 5 * i / rate)));
        RealECGData interference = algorithm.processEcgData(wild, 0, rate, 1, 1, 1, 1, 1);
        assertEquals(1, interference.getSignalQuality());
    }

    private static double mean(List<Float> values, int from) {
        // Averages from index from to the end; a from equal to the size gives 0 / 0, which is NaN.
        double sum = 0;
        for (int i = from; i < values.size(); i++) sum += values.get(i);
        return sum / (values.size() - from);
    }

    /** Amplitude of the 50 Hz part from the sample on. */
    private static double hum(List<Float> values, int from, int rate) {
        // Correlates the samples with a 50 Hz cosine and sine, a single DFT bin, and 2·|X| / n
        // turns that into an amplitude, so a pure 0.3 sine gives about 0.3. From 4 s at 500 Hz, n
        // = 2000 spans exactly 200 cycles.
        double re = 0, im = 0;
        int n = values.size() - from;
        for (int i = from; i < values.size(); i++) {
            re += values.get(i) * Math.cos(2 * Math.PI * 50 * i / rate);
            im += values.get(i) * Math.sin(2 * Math.PI * 50 * i / rate);
        }
        return 2 * Math.hypot(re, im) / n;
    }

    @Test
    public void encryptedRecordReadsBackToTheMeasuredSamples() throws Exception {
        int rate = 256;
        List<Float> raw = beats(80, rate, 10);
        AlgorithmResult result = algorithm.fullAnalyse(raw, rate, 1, 1, 1, 1, 1);
        // The record goes in the app's cache directory, and the same path is written twice below.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "record.dat");
        // The file is written from raw samples, filtered samples and R marks; only the filtered
        // samples and the marks are read back.
        assertTrue(ReportUtils.generateReportFile(file.getPath(), raw, result.getFilterDatas(), result.getPeakSums(), rate));
        byte[] bytes = Files.readAllBytes(file.toPath());
        List<Byte> list = new ArrayList<>();
        for (byte b : bytes) list.add(b);
        EncryptData back = EncryptUtils.decryptFilterData(list);
        assertEquals(result.getFilterDatas(), back.getFilterDatas());
        assertEquals(result.getPeakSums(), back.getPeaks());
        // encrypted: no sample stands in the file as it was, and each file has its own key
        int plain = Float.floatToIntBits(result.getFilterDatas().get(100));
        for (int i = 0; i + 4 <= bytes.length; i++) {
            assertNotEquals(plain, (bytes[i] & 0xff) | (bytes[i + 1] & 0xff) << 8 | (bytes[i + 2] & 0xff) << 16 | bytes[i + 3] << 24);
        }
        // Writing the same input again must give different bytes.
        assertTrue(ReportUtils.generateReportFile(file.getPath(), raw, result.getFilterDatas(), result.getPeakSums(), rate));
        assertFalse(java.util.Arrays.equals(bytes, Files.readAllBytes(file.toPath())));
        try {
            // Only the first 10 bytes of the file are passed, and this must be rejected with
            // IllegalArgumentException.
            EncryptUtils.decryptFilterData(list.subList(0, 10));
            fail("a cut file reads as a record");
        } catch (IllegalArgumentException expected) {
        }

        // the .dat record that the 10 s algorithm reads: samples back within its 3-byte precision
        byte[] dat = DatEncrypt.encrypt(Collections.singletonList(raw), rate);
        // Decoding gives one lead with the same number of samples, each within 1e-4 of the raw
        // value.
        List<Float> lead = DatEncrypt.decrypt(dat).getEcgValueList().get(0);
        assertEquals(raw.size(), lead.size());
        for (int i = 0; i < raw.size(); i++) assertEquals(raw.get(i), lead.get(i), 1e-4);
        EcgHrAlgorithmProcessor tenSeconds = new EcgHrAlgorithmProcessor(rate);
        // The 10 s processor reads the .dat bytes directly and finds the same rate and R peaks as
        // it finds from the samples.
        assertEquals(80, tenSeconds.getAvrHr(dat, rate), 1);
        assertEquals(tenSeconds.getRPecks(Collections.singletonList(raw), rate), tenSeconds.getRPecks(dat, rate));
    }

    @Test
    public void liveWaveViewDrawsFromSpeedGainAndData() {
        EcgRealTimeView view = new EcgRealTimeView(RuntimeEnvironment.getApplication());
        // The 1000 × 400 px size is also the height and width that bound the dirty rectangle
        // checked at the end.
        view.layout(0, 0, 1000, 400);
        view.setSample(500);
        view.setWaveSpeed(25);
        view.setYScale(10);
        // abc_2 is expected to equal mm2pxX(25) / 500, pixels per sample at 25 mm/s and 500 Hz.
        // abc_1 is expected to equal mm2pxY(10), pixels per mV at a gain of 10.
        float perSample = ReflectionHelpers.getField(view, "abc_2");
        float perMv = ReflectionHelpers.getField(view, "abc_1");
        assertEquals(view.mm2pxX(25) / 500, perSample, 1e-4);
        assertEquals(view.mm2pxY(10), perMv, 1e-4);
        view.setWaveSpeed(50);
        // Doubling the speed doubles abc_2, and halving the sample rate then doubles it again, 4 ×
        // in all.
        assertEquals(2 * perSample, (float) ReflectionHelpers.getField(view, "abc_2"), 1e-4);
        view.setSample(250);
        assertEquals(4 * perSample, (float) ReflectionHelpers.getField(view, "abc_2"), 1e-4);
        // The view goes back to 500 Hz and 25 mm/s so the checks below use perSample as first
        // read.
        view.setSample(500);
        view.setWaveSpeed(25);
        // a value in mV stands that many gains above the middle line
        assertEquals(-1.5f * perMv, EcgRealTimeView.doSomething6(view, 1.5f), 1e-4);

        // one frame takes samples from what was handed in: more waiting, more per frame
        List<Float> data = new ArrayList<>(Collections.nCopies(600, 1f));
        view.addEcgData(data);
        // doSomething1 turns a backlog size into samples per frame. With 600 waiting it gives more
        // than one, and fewer than with 1200 waiting.
        int perFrame = EcgRealTimeView.doSomething1(600);
        assertTrue(perFrame > 1 && perFrame < EcgRealTimeView.doSomething1(1200));
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888));
        // One frame takes perFrame samples off ecgDatas and moves abc_d, the wave head, to
        // perFrame × perSample px.
        EcgRealTimeView.doSomething3(view, canvas);
        List<Float> left = ReflectionHelpers.getField(view, "ecgDatas");
        assertEquals(600 - perFrame, left.size());
        float head = ReflectionHelpers.getField(view, "abc_d");
        assertEquals(perFrame * perSample, head, 1e-3);
        // the next frame repaints from the wave head on
        int[] dirty = EcgRealTimeView.doSomething4(view);
        // The expected dirty rectangle spans the full height, from 2 px left of the head to the
        // head plus 40 samples' width plus 5 px, rounded down, plus one.
        assertArrayEquals(new int[]{(int) head - 2, 0, (int) (head + perSample * 40 + 5) + 1, 400}, dirty);
        // Stops the drawing before the test ends.
        view.stopDrawWave();
    }
}
