/*
 * Converts boxed ECG sample lists into primitive arrays and passes them to a native encryption
 * routine from the "ecgencrypt" library; each public overload fills in defaults and ends in the
 * list-converting overload.
 */
package com.torvolio.encrypt;

import java.util.List;

public class EncryptHelper {
    static {
        // Runs once, when the class is first initialized; if the library cannot be loaded,
        // initialization fails and no method here is usable.
        System.loadLibrary("ecgencrypt");
    }

    /**
     * Encrypts the waveform data, also using it as the numeric data.
     */
    public static byte[] encryptData(List<Float> rawEcgData, int type) {
        return encryptData(rawEcgData, rawEcgData, type);
    }

    public static byte[] encryptData(List<Float> rawEcgData, List<Float> numericEcgData, int type) {
        // Passes null for hpo, so the converting overload substitutes zeros.
        return encryptData(rawEcgData, numericEcgData, null, type);
    }

    public static byte[] encryptData(List<Float> rawEcgData, List<Float> numericEcgData, List<Integer> hpo, int type) {
        // Each Float is unboxed to double, so a null element throws NullPointerException.
        double[] rawData = new double[rawEcgData.size()];
        for (int i = 0; i < rawEcgData.size(); i++) {
            rawData[i] = rawEcgData.get(i);
        }

        double[] numericData = new double[numericEcgData.size()];
        for (int i = 0; i < numericEcgData.size(); i++) {
            numericData[i] = numericEcgData.get(i);
        }

        int[] signalArgs = null;
        if (hpo != null) {
            signalArgs = new int[hpo.size()];
            for (int i = 0; i < hpo.size(); i++) {
                signalArgs[i] = hpo.get(i);
            }
        } else {
            // no hpo data: pass zeros, one per raw sample
            signalArgs = new int[rawEcgData.size()];
        }

        // The three array lengths are not checked against each other before the native call.
        return encryptData(rawData, numericData, signalArgs, type);

    }

    /**
     * 加密数据
     *
     * @param rawData        波形原始数据
     * @param numericalValue 数值原始数据，通常与波形数据一致
     */
    private static native byte[] encryptData(double[] rawData, double[] numericalValue, int[] hpo, int type);
}
