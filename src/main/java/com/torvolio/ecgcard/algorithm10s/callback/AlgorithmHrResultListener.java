/*
 * Callback that receives one computed heart rate per call.
 */
package com.torvolio.ecgcard.algorithm10s.callback;

public interface AlgorithmHrResultListener {
  void receiveHrResult(int hrValue);
}
