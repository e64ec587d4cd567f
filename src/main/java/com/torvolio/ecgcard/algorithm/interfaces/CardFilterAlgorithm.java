package com.torvolio.ecgcard.algorithm.interfaces;

import android.os.Handler;
import android.os.Looper;

import com.torvolio.ecgcard.algorithm.bean.AlgorithmResult;
import com.torvolio.ecgcard.algorithm.bean.InsparaData;
import com.torvolio.ecgcard.algorithm.bean.RealECGData;
import com.torvolio.ecgcard.algorithm.callback.AlgorithmResultListener;
import com.torvolio.ecgcard.algorithm.utils.FilterAlgorithmHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤波/算法接口
 *
 */
public class CardFilterAlgorithm implements IFilterAlgorithm {
    /**
     * The async fullAnalyse posts through this handler so that the listener always runs on the
     * main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 心电实时滤波(单点)
     *
     * @param ecgData        单个点数据
     * @param timestamp      当前时间戳
     * @param sample         采样率
     * @param band50Switch   是否开启50hz滤波  0关 1开
     * @param band100Switch  是否开启100hz滤波  0关 1开
     * @param lowpassSwitch  是否开启低通滤波  0关 1开 （建议默认关闭）
     * @param highpassSwitch 是否开启高通滤波  0关 1开
     * @param smoothSwitch   是否开启平滑滤波  0关 1（3阶） 2（7阶）
     * @return RealECGData 返回值是心电实时滤波结果 可用于展示
     */
    @Override
    public RealECGData processEcgData(List<Float> ecgData, long timestamp, int sample
            , int band50Switch, int band100Switch, int lowpassSwitch, int highpassSwitch,
                                      int smoothSwitch) {
        // A null element throws NullPointerException when unboxed; an empty list passes an empty
        // array to the helper.
        double[] values = new double[ecgData.size()];
        for (int i = 0; i < ecgData.size(); i++) {
            values[i] = ecgData.get(i);
        }
        return FilterAlgorithmHelper.processEcgData(values, timestamp, sample, band50Switch, band100Switch, lowpassSwitch, highpassSwitch, smoothSwitch);
    }

    /**
     * 全部数据分析
     *
     * @param ecgDatas        电压数据集合
     * @param sampleRate      采样率
     * @param band50Switch    是否开启50hz滤波  0关 1开
     * @param band100Switch   是否开启100hz滤波  0关 1开
     * @param lowpassSwitch   是否开启低通滤波  0关 1开 （建议默认关闭）
     * @param highpassSwitch  是否开启高通滤波  0关 1开
     * @param smoothSwitch    是否开启平滑滤波  0关 1（3阶） 2（7阶）
     * @param resultListener  回调,分析结果在主线程
     */
    @Override
    public void fullAnalyse(final List<Float> ecgDatas, final int sampleRate, final int band50Switch, final int band100Switch, final int lowpassSwitch, final int highpassSwitch, final int smoothSwitch, final AlgorithmResultListener resultListener) {
        // Each call starts its own thread, so concurrent calls run in parallel and their results
        // can arrive in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An exception thrown here ends the thread before the post, so no callback
                // follows.
                final AlgorithmResult result = fullAnalyse(ecgDatas, sampleRate, band50Switch, band100Switch, lowpassSwitch, highpassSwitch, smoothSwitch);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result or a null listener drops the result without notice; the
                        // listener has no error path.
                        if (result != null && resultListener != null) {
                            resultListener.receiveAlgorithmResult(result);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 全部数据分析
     *
     * @param ecgDatas       电压数据集合
     * @param sampleRate     采样率
     * @param band50Switch   是否开启50hz滤波  0关 1开
     * @param band100Switch  是否开启100hz滤波  0关 1开
     * @param lowpassSwitch  是否开启低通滤波  0关 1开 （建议默认关闭）
     * @param highpassSwitch 是否开启高通滤波  0关 1开
     * @param smoothSwitch   是否开启平滑滤波  0关 1（3阶） 2（7阶）
     * @return 分析结果
     */
    @Override
    public AlgorithmResult fullAnalyse(List<Float> ecgDatas, int sampleRate, int band50Switch, int band100Switch, int lowpassSwitch, int highpassSwitch, int smoothSwitch) {
        // Converts from a snapshot taken on entry; the caller's list is never modified by this
        // method.
        List<Float> copy = new ArrayList<>(ecgDatas);
        double[] values = new double[copy.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = copy.get(i);
        }
        AlgorithmResult result = FilterAlgorithmHelper.fullanalyse(values, sampleRate, band50Switch, band100Switch, lowpassSwitch, highpassSwitch, smoothSwitch);
        // Clears only the local copy, so the caller's list keeps its elements.
        copy.clear();
        return result;
    }

    /**
     * 压力，情绪，酒精解析
     *
     * @param ecgData          ecg电压数据
     * @param sample           采样率
     * @param leftToAppNum     填0
     * @param requestTimeMills 请求时间戳，毫秒为单位
     * @param serverTime       服务器授时时间，为0则为本地时间
     */
    @Override
    public InsparaData insparaHrvData(List<Float> ecgData, int sample, int leftToAppNum,
                                      long requestTimeMills, int deviceSystemTime, int serverTime) {
        // As in processEcgData, a null element throws when it is unboxed.
        double[] values = new double[ecgData.size()];
        for (int i = 0; i < ecgData.size(); i++) {
            values[i] = ecgData.get(i);
        }
        return FilterAlgorithmHelper.insparaHrvData(values, sample, leftToAppNum, requestTimeMills, deviceSystemTime, serverTime);
    }

    @Override
    public int dataModified(int[] ecgData, boolean[] ehsArray) {
        // Passes the arrays straight to FilterAlgorithmHelper; any change to their contents is
        // made there.
        return FilterAlgorithmHelper.dataModified(ecgData, ehsArray);
    }
}
