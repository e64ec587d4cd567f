/*
 * Base callback for analysis results; the default body ignores each result.
 */
package com.torvolio.ecgcard.algorithm.callback;

import com.torvolio.ecgcard.algorithm.bean.AlgorithmResult;

/**
 * 分析结果回调
 *
 */

public abstract class AlgorithmResultListener {

    public void receiveAlgorithmResult(AlgorithmResult result){

    }
}
