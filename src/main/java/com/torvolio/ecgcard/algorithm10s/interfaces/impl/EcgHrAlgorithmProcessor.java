/*
 * Computes heart rate by sliding a fixed window over a growing buffer of first-lead samples and
 * reports each window's mean rate to a listener. The one-shot methods instead run the helper on a
 * whole recording. Byte input is turned into per-lead lists with DatLeadData and then follows the
 * list path. Streaming state lives in the sample buffer and the window counter, which only reset
 * clears.
 */
package com.torvolio.ecgcard.algorithm10s.interfaces.impl;

import com.torvolio.ecgcard.algorithm10s.callback.AlgorithmHrResultListener;
import com.torvolio.ecgcard.algorithm10s.interfaces.IEcgHrAlgorithm;
import com.torvolio.ecgcard.algorithm10s.utils.Hr10sAlgorithmHelper;
import com.torvolio.ecgcard.algorithm10s.utils.DatLeadData;
import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时算法计算处理类 Note: 提供计算心率和R峰功能
 */
public class EcgHrAlgorithmProcessor implements IEcgHrAlgorithm {
  /**
   * Window and step are kept in samples, not seconds.
   */
  private int mWindowSize = 0;
  private int mStepSize = 0;
  private int mSample = 0;
  /**
   * Every first-lead sample received since the last reset; the buffer is never trimmed, so window
   * positions index it from the start.
   */
  protected final List<Float> mSourceHeartRateData = new ArrayList<>();
  protected boolean isHeartRateFirst = true;
  /**
   * Number of windows already reported; window n starts at n * mStepSize.
   */
  protected int sectionHeartRate;

  public EcgHrAlgorithmProcessor(int aSamples, int aWindowSize, int aStepSize) {
    if (aWindowSize <= 0 || aStepSize <= 0) {
      throw new IllegalArgumentException("windowSize and stepSize must be greater than 0");
    }
    // Equal window and step are allowed and give back-to-back windows with no overlap.
    if (aWindowSize < aStepSize) {
      throw new IllegalArgumentException("windowSize must be greater than stepSize");
    }
    mSample = aSamples;
    // Seconds become sample counts: the defaults of 250 Hz, 10 s and 2 s give a 2500-sample window
    // that advances by 500.
    mStepSize = aStepSize * aSamples;
    mWindowSize = aWindowSize * aSamples;
  }

  public EcgHrAlgorithmProcessor() {
    this(250);
  }

  public EcgHrAlgorithmProcessor(int aSamples) {
    this(aSamples, 10, 2);
  }

  @Override
  public void processEcgValues(List<List<Float>> aData, AlgorithmHrResultListener listener) {
    List<Float> receiverData = new ArrayList<>();
    if (aData != null && !aData.isEmpty()) {
      // Only the first lead is used; null or empty input adds nothing but still checks whether a
      // buffered window is ready.
      receiverData = aData.get(0);
    }
    mSourceHeartRateData.addAll(receiverData);
    // A window is emitted only when the buffer holds strictly more than its end, and at most one
    // per call even if several are ready. With the defaults, the first result needs more than 2500
    // samples and covers 0..2499; the next needs more than 3000 and covers 500..2999.
    if (mSourceHeartRateData.size() > mStepSize * sectionHeartRate + mWindowSize) {
      int startPos = mStepSize * sectionHeartRate;
      int endPos = mStepSize * sectionHeartRate + mWindowSize;
      List<Float> data = mSourceHeartRateData.subList(startPos, endPos);
      // The subList view is copied at once, before later addAll calls change the backing list.
      float[] heartRateValues = list2array(new ArrayList<>(data));

      Logger.d("ecgAlgorithm10s \u5F00\u59CB\u4F4D\u7F6E\uFF1A" + startPos + " \u7ED3\u675F\u4F4D\u7F6E\uFF1A" + endPos + "" +
          " \u6B65\u957F\uFF1A" + mStepSize);
      Logger.d("ecgAlgorithm10s \u6570\u636E\u5927\u5C0F\uFF1A" + heartRateValues.length + " sectionHeartRate: " +
          sectionHeartRate);
      int calculateHeartRate =
          Hr10sAlgorithmHelper.getMeanHeartRate(heartRateValues, mSample, heartRateValues.length);

      // The counter advances even without a listener, so that window's result is dropped rather
      // than retried.
      if (listener != null) {
        listener.receiveHrResult(calculateHeartRate);
      }
      sectionHeartRate++;
    }
  }

  @Override
  public void processEcgData(byte[] aData, AlgorithmHrResultListener listener) {
    List<List<Float>> ecgValues = DatLeadData.parse(aData).leads;
    processEcgValues(ecgValues, listener);
  }

  @Override
  public List<Integer> getRPecks(List<List<Float>> aData, int samples) {
    List<Float> receiverData = new ArrayList<>();
    if (aData != null && !aData.isEmpty()) {
      receiverData = aData.get(0);
    }
    float[] heartRateValues = list2array(receiverData);
    // Uses the caller's sample rate, not the constructor's, and leaves the streaming buffer
    // untouched.
    int[] rPecksArr = Hr10sAlgorithmHelper.getRpeaks(heartRateValues, samples);
    List<Integer> rPecks = new ArrayList<>();
    for (int j = 0; j < rPecksArr.length; j++) {
      rPecks.add(rPecksArr[j]);
    }
    return rPecks;
  }

  @Override
  public List<Integer> getRPecks(byte[] data, int sampleRate) {
    List<List<Float>> ecgValues = DatLeadData.parse(data).leads;
    return getRPecks(ecgValues, sampleRate);
  }

  @Override
  public int getAvrHr(byte[] data, int samples) {
    List<List<Float>> ecgValues = DatLeadData.parse(data).leads;
    return getAvrHr(ecgValues, samples);
  }

  @Override
  public int getAvrHr(List<List<Float>> aData, int samples) {
    List<Float> receiverData = new ArrayList<>();
    if (aData != null && !aData.isEmpty()) {
      receiverData = aData.get(0);
    }
    float[] heartRateValues = list2array(receiverData);
    // Averages over the whole first lead in one pass; null or empty input sends an empty array to
    // the helper.
    return Hr10sAlgorithmHelper.getMeanHeartRate(heartRateValues, samples, heartRateValues.length);
  }

  @Override
  public void reset() {
    // Clearing both the buffer and the counter makes the next window start again at sample 0.
    mSourceHeartRateData.clear();
    sectionHeartRate = 0;
    isHeartRateFirst = true;
  }

  /**
   * Unboxes each element, so a null Float throws NullPointerException.
   */
  protected float[] list2array(List<Float> aDataList) {
    float[] resultArray = new float[aDataList.size()];
    for (int i = 0; i < aDataList.size(); i++) {
      resultArray[i] = aDataList.get(i);
    }
    return resultArray;
  }
}
