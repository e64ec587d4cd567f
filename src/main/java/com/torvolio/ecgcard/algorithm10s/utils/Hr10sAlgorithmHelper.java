/*
 * Loads the ecgcardalgorithm10s native library on first use of the class and exposes its two
 * static native heart-rate methods.
 */
package com.torvolio.ecgcard.algorithm10s.utils;

/**
 * description ：10s hr algorithm
 */
public class Hr10sAlgorithmHelper {

    static {
        System.loadLibrary("ecgcardalgorithm10s");
    }

    public static native int getMeanHeartRate(float[] rn, int n, int duration);

    public static native int[] getRpeaks(float[] leadX, int count);

}
