/*
 * Contract for heart-rate and R-peak computation. The process methods take ECG data and report a
 * rate through a listener, while getRPecks and getAvrHr work on a whole recording given as bytes
 * or per-lead float lists.
 */
package com.torvolio.ecgcard.algorithm10s.interfaces;

import com.torvolio.ecgcard.algorithm10s.callback.AlgorithmHrResultListener;

import java.util.List;

/**
 * @ Description: 实时心率算法接口
 * @ Note: 提供计算心率和R峰功能
 */
public interface IEcgHrAlgorithm {
  void processEcgData(byte[] data, AlgorithmHrResultListener listener);
  void processEcgValues(List<List<Float>> data, AlgorithmHrResultListener listener);
  List<Integer> getRPecks(List<List<Float>> ecgValues, int samples);
  List<Integer> getRPecks(byte[] data, int sampleRate);
  int getAvrHr(byte[] data, int samples);
  int getAvrHr(List<List<Float>> data, int samples);

  void reset();
}
