/*
 * Callback that delivers one integer through receiveHrResult.
 */
package com.torvolio.ecgcard.algorithm.callback;

public interface AlgorithmHrResultListener {
    void receiveHrResult(int result);
}
