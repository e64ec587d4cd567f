/*
 * Turns raw ECG samples into filtered traces, R-peak positions and heart-rate figures. Each
 * analysis path first runs filter, which copies the input, applies the enabled biquad stages in a
 * fixed order and then optional moving-average smoothing. Hr10sAlgorithmHelper.getRpeaks then
 * returns sample indices of R waves, from which processEcgData, fullanalyse and insparaHrvData
 * build their results. dataModified repairs flagged samples in place, and the encrypt and decrypt
 * methods only adapt types for their helpers. No state is kept between calls.
 */
package com.torvolio.ecgcard.algorithm.utils;

import com.torvolio.decrypt.DecryptHelper;
import com.torvolio.ecgcard.algorithm.bean.AlgorithmResult;
import com.torvolio.ecgcard.algorithm.bean.EncryptData;
import com.torvolio.ecgcard.algorithm.bean.InsparaData;
import com.torvolio.ecgcard.algorithm.bean.RealECGData;
import com.torvolio.ecgcard.algorithm10s.utils.Hr10sAlgorithmHelper;
import com.torvolio.encrypt.EncryptHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 心电滤波与分析.
 * 滤波: 高通0.5Hz(去基线漂移), 50Hz/100Hz工频陷波, 低通40Hz, 平滑(1:3点 2:7点滑动平均);
 * R波位置由 Hr10sAlgorithmHelper 检测.
 */
public class FilterAlgorithmHelper {
    private static final int HIGHPASS = 0, LOWPASS = 1, NOTCH = 2;

    /**
     * 滤波一段实时数据, 并计算该段的心率和信号质量
     */
    public static RealECGData processEcgData(double[] values, long timestamp, int sample, int band50Switch, int band100Switch,
                                             int lowpassSwitch, int highpassSwitch, int smoothSwitch) {
        float[] filter = filter(values, sample, band50Switch, band100Switch, lowpassSwitch, highpassSwitch, smoothSwitch);
        int[] peaks = Hr10sAlgorithmHelper.getRpeaks(filter, sample);
        // 信号质量: 取后半段(避开滤波起始段)的峰峰值判断
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        // Starting at the midpoint means a 500-sample block is judged on samples 250 to 499 only.
        // With an empty block the loop never runs, max minus min stays negative, and quality comes
        // out as 2.
        for (int i = filter.length / 2; i < filter.length; i++) {
            min = Math.min(min, filter[i]);
            max = Math.max(max, filter[i]);
        }
        // A swing below 0.1 gives 2 and one above 8 gives 1; a swing of 1.5 is rated 0.
        int quality = max - min < 0.1f ? 2 : (max - min > 8f ? 1 : 0);
        return new RealECGData(toList(filter), meanHeartRate(peaks, sample), quality);
    }

    /**
     * 整段数据分析
     */
    public static AlgorithmResult fullanalyse(double[] values, int sampleRate, int band50Switch, int band100Switch,
                                              int lowpassSwitch, int highpassSwitch, int smoothSwitch) {
        float[] filter = filter(values, sampleRate, band50Switch, band100Switch, lowpassSwitch, highpassSwitch, smoothSwitch);
        int[] peaks = Hr10sAlgorithmHelper.getRpeaks(filter, sampleRate);
        // One slot per filtered sample, all 0; peak indices outside the array are not marked.
        List<Integer> peakSums = new ArrayList<>(Collections.nCopies(filter.length, 0));
        for (int peak : peaks) {
            if (peak >= 0 && peak < filter.length) peakSums.set(peak, 1);
        }
        // 0 doubles as "no interval yet" for lowestRate, so with fewer than two peaks both
        // extremes stay 0.
        int highestRate = 0, lowestRate = 0;
        long heartFastTime = 0, heartSlowTime = 0;
        for (int i = 1; i < peaks.length; i++) {
            // Clamping to 1 stops a repeated or reversed peak index from dividing by zero. At 250
            // Hz an interval of 200 samples gives 60*250/200 = 75 bpm.
            int rr = Math.max(1, peaks[i] - peaks[i - 1]);
            int rate = Math.round(60f * sampleRate / rr);
            highestRate = Math.max(highestRate, rate);
            lowestRate = lowestRate == 0 ? rate : Math.min(lowestRate, rate);
            // Each interval counts toward at most one total, in milliseconds: at 250 Hz, 125
            // samples rates 120 bpm and adds 500 ms to heartFastTime.
            if (rate > 100) {
                heartFastTime += rr * 1000L / sampleRate;
            } else if (rate < 60) {
                heartSlowTime += rr * 1000L / sampleRate;
            }
        }
        int heartRate = meanHeartRate(peaks, sampleRate);
        int heartPace = heartRate > 100 ? 2 : (heartRate > 0 && heartRate < 60 ? 1 : 0);
        List<Float> sourceDatas = new ArrayList<>(values.length);
        for (double value : values) {
            sourceDatas.add((float) value);
        }
        return new AlgorithmResult(sourceDatas, toList(filter), peakSums, heartRate, heartPace, highestRate, lowestRate,
                heartFastTime, heartSlowTime, peaks.length);
    }

    /**
     * 由RR间期的变异性评估压力(SDNN)、情绪(RMSSD)、酒精风险(心率与RMSSD), 分数刻度0~4
     */
    public static InsparaData insparaHrvData(double[] values, int sample, int leftToAppNum, long requestTimeMills,
                                             int deviceSystemTime, int serverTime) {
        InsparaData data = new InsparaData();
        int[] peaks = Hr10sAlgorithmHelper.getRpeaks(filter(values, sample, 1, 1, 1, 1, 0), sample);
        int n = peaks.length - 1;
        // n counts RR intervals, and RMSSD divides by n - 1, so at least two are needed; otherwise
        // the InsparaData is returned as constructed.
        if (n < 2) {
            return data;
        }
        double[] rr = new double[n];
        double mean = 0, sdnn = 0, rmssd = 0;
        for (int i = 0; i < n; i++) {
            // 200 samples at 250 Hz is 800 ms.
            rr[i] = (peaks[i + 1] - peaks[i]) * 1000.0 / sample;
            mean += rr[i] / n;
        }
        for (int i = 0; i < n; i++) {
            sdnn += (rr[i] - mean) * (rr[i] - mean) / n;
            if (i > 0) rmssd += (rr[i] - rr[i - 1]) * (rr[i] - rr[i - 1]) / (n - 1);
        }
        sdnn = Math.sqrt(sdnn);
        rmssd = Math.sqrt(rmssd);
        int heartRate = (int) Math.round(60000 / mean);
        data.stressIndex = (int) Math.round(sdnn);
        // More variability lowers stress: SDNN 50 ms scores 4 - 2 = 2, and 100 ms or more scores
        // 0.
        data.stressScore = score(4 - sdnn / 25);
        data.emotionIndex = (int) Math.round(rmssd);
        data.emotionScore = score(rmssd / 15);
        data.alcholRiskIndex = heartRate;
        // Each 10 bpm above 70 adds a point, and RMSSD under 20 ms adds one more: 80 bpm with
        // RMSSD 15 gives 1 + 1 = 2.
        data.alcholRiskScore = score((heartRate - 70) / 10.0 + (rmssd < 20 ? 1 : 0));
        return data;
    }

    /**
     * 插值: ehsArray 中标记为 true 的点用两侧正常点线性插值替换
     *
     * @return 修改的点数
     */
    public static int dataModified(int[] ecgData, boolean[] ehsArray) {
        int length = Math.min(ecgData.length, ehsArray.length);
        int modified = 0;
        for (int i = 0; i < length; i++) {
            if (!ehsArray[i]) continue;
            int end = i;
            while (end < length && ehsArray[end]) end++;
            // A run at the start has no left neighbour, so the value after it is used on both
            // sides and the run comes out flat; with neither neighbour it becomes 0.
            int left = i > 0 ? ecgData[i - 1] : (end < ecgData.length ? ecgData[end] : 0);
            int right = end < ecgData.length ? ecgData[end] : left;
            for (int j = i; j < end; j++, modified++) {
                // Integer steps split the gap into end - i + 1 parts: {10, x, x, 40} with the
                // middle two flagged becomes {10, 20, 30, 40}.
                ecgData[j] = left + (right - left) * (j - i + 1) / (end - i + 1);
            }
            i = end;
        }
        return modified;
    }

    public static byte[] encryptData(double[] rawData, double[] numericData, int[] hpo, int type) {
        List<Float> raw = new ArrayList<>(rawData.length);
        for (double value : rawData) raw.add((float) value);
        List<Float> numeric = new ArrayList<>(numericData.length);
        for (double value : numericData) numeric.add((float) value);
        List<Integer> hpoList = new ArrayList<>(hpo.length);
        for (int value : hpo) hpoList.add(value);
        return EncryptHelper.encryptData(raw, numeric, hpoList, type);
    }

    public static EncryptData decryptFilterData(byte[] data) {
        return DecryptHelper.decryptFilterData(data);
    }

    /**
     * Averages over the whole span: peaks at 0, 250 and 500 with sample 250 give 60*250*2/500 = 60
     * bpm.
     */
    private static int meanHeartRate(int[] peaks, int sample) {
        if (peaks.length < 2 || peaks[peaks.length - 1] <= peaks[0]) {
            return 0;
        }
        return Math.round(60f * sample * (peaks.length - 1) / (peaks[peaks.length - 1] - peaks[0]));
    }

    private static int score(double value) {
        return (int) Math.round(Math.max(0, Math.min(4, value)));
    }

    private static List<Float> toList(float[] values) {
        List<Float> list = new ArrayList<>(values.length);
        for (float value : values) list.add(value);
        return list;
    }

    private static float[] filter(double[] values, int sample, int band50Switch, int band100Switch, int lowpassSwitch,
                                  int highpassSwitch, int smoothSwitch) {
        // Working on a clone leaves the caller's array untouched, since each stage overwrites x.
        double[] x = values.clone();
        if (highpassSwitch == 1) biquad(x, HIGHPASS, 0.5, 0.7071, sample);
        if (band50Switch == 1) biquad(x, NOTCH, 50, 30, sample);
        if (band100Switch == 1) biquad(x, NOTCH, 100, 30, sample);
        if (lowpassSwitch == 1) biquad(x, LOWPASS, 40, 0.7071, sample);
        // A half-window of 1 averages 3 points and 3 averages 7; any other switch value passes the
        // samples through unsmoothed.
        int half = smoothSwitch == 1 ? 1 : (smoothSwitch == 2 ? 3 : 0);
        float[] out = new float[x.length];
        for (int i = 0; i < x.length; i++) {
            double sum = 0;
            int from = Math.max(0, i - half), to = Math.min(x.length - 1, i + half);
            for (int j = from; j <= to; j++) sum += x[j];
            out[i] = (float) (sum / (to - from + 1));
        }
        return out;
    }

    // 二阶IIR(RBJ), 初始状态取首点的稳态, 减小起始瞬变
    private static void biquad(double[] x, int type, double f0, double q, int sample) {
        // A centre frequency at or above Nyquist is skipped: at 100 Hz sampling both notches are,
        // since 50 >= 50.
        if (x.length == 0 || f0 >= sample / 2.0) return;
        double w0 = 2 * Math.PI * f0 / sample, cos = Math.cos(w0), alpha = Math.sin(w0) / (2 * q);
        double b0, b1, b2;
        if (type == HIGHPASS) {
            b0 = (1 + cos) / 2;
            b1 = -(1 + cos);
        } else if (type == LOWPASS) {
            b0 = (1 - cos) / 2;
            b1 = 1 - cos;
        } else {
            b0 = 1;
            b1 = -2 * cos;
        }
        b2 = b0;
        double a0 = 1 + alpha, a1 = -2 * cos, a2 = 1 - alpha;
        // Highpass starts its output history at 0 because it passes no DC; lowpass and notch have
        // unity DC gain, so a constant x[0] yields x[0] from the first sample.
        double x1 = x[0], x2 = x[0], y1 = type == HIGHPASS ? 0 : x[0], y2 = y1;
        for (int i = 0; i < x.length; i++) {
            double y = (b0 * x[i] + b1 * x1 + b2 * x2 - a1 * y1 - a2 * y2) / a0;
            x2 = x1;
            // x1 keeps the input before x[i] is overwritten, so filtered values are never fed back
            // as inputs.
            x1 = x[i];
            y2 = y1;
            y1 = y;
            x[i] = y;
        }
    }
}
