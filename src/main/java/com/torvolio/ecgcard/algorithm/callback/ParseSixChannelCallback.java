/*
 * Callback with an empty default; override onParseSix to receive parsed data.
 */
package com.torvolio.ecgcard.algorithm.callback;

import com.torvolio.ecgcard.algorithm.bean.SixEcgData;

public class ParseSixChannelCallback {
    public void onParseSix(SixEcgData sixEcgData){}
}
