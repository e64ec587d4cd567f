package com.torvolio.ecgcard.algorithm.interfaces;

import com.torvolio.ecgcard.algorithm.bean.AlgorithmResult;
import com.torvolio.ecgcard.algorithm.bean.InsparaData;
import com.torvolio.ecgcard.algorithm.bean.RealECGData;
import com.torvolio.ecgcard.algorithm.callback.AlgorithmResultListener;

import java.util.List;

/**
 * 滤波/算法接口
 */

public interface IFilterAlgorithm {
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
    RealECGData processEcgData(List<Float> ecgData, long timestamp, int sample, int band50Switch, int band100Switch, int lowpassSwitch, int highpassSwitch, int smoothSwitch);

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
    void fullAnalyse(List<Float> ecgDatas, int sampleRate, int band50Switch, int band100Switch, int lowpassSwitch, int highpassSwitch, int smoothSwitch, AlgorithmResultListener resultListener);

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
    AlgorithmResult fullAnalyse(List<Float> ecgDatas, int sampleRate, int band50Switch, int band100Switch, int lowpassSwitch, int highpassSwitch, int smoothSwitch);

    /**
     * 压力，情绪，酒精解析
     *
     * @param ecgData          ecg电压数据
     * @param sample           采样率
     * @param leftToAppNum     填0
     * @param requestTimeMills 请求时间戳，毫秒为单位
     * @param serverTime       服务器授时时间，为0则为本地时间
     */
    InsparaData insparaHrvData(List<Float> ecgData, int sample, int leftToAppNum, long requestTimeMills, int deviceSystemTime, int serverTime);

    /**
     * 插值
     *
     * @param ecgData 数据
     * @param ehsArray 伪码 计算过的数据Ehs
     */
    int dataModified(int[] ecgData, boolean[] ehsArray);
}
