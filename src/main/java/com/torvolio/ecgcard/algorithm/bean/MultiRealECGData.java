/*
 * Holds one multi-channel filtering result: raw samples per channel as float lists, filtered
 * samples per channel as double arrays, and an integer signal quality. Raw lists are stored and
 * returned by reference. Filtered data is converted on every set and get, so editing a list
 * returned by the getter never changes the stored arrays.
 */
package com.torvolio.ecgcard.algorithm.bean;

import java.util.ArrayList;
import java.util.List;

public class MultiRealECGData {
    private List<List<Float>> multiSourceEcgData = new ArrayList<>();  //多通道原始数据
    private List<double[]> multiFilterEcgData = new ArrayList<>();  //多通道滤波数据
    private int signalQuality;

    public List<List<Float>> getMultiSourceEcgData() {
        return multiSourceEcgData;
    }

    public void setMultiSourceEcgData(List<List<Float>> multiSourceEcgData) {
        this.multiSourceEcgData = multiSourceEcgData;
    }

    /**
     * Builds fresh lists on each call, one per channel, so repeated calls repeat the whole
     * conversion.
     */
    public List<List<Float>> getMultiFilterEcgData() {
        List<List<Float>> filterEcgData2D = new ArrayList<>();
        for (int i = 0; i < multiFilterEcgData.size(); i++) {
            filterEcgData2D.add(double2FloatList(multiFilterEcgData.get(i)));
        }
        return filterEcgData2D;
    }

    public void setMultiFilterEcgData(List<List<Float>> multiFilterEcgData) {
        // Clearing first makes the setter replace the previous channels rather than append to
        // them; a null element fails when unboxed.
        this.multiFilterEcgData.clear();
        for (int i = 0; i < multiFilterEcgData.size(); i++) {
            List<Float> filterEcgData = multiFilterEcgData.get(i);
            double[] filterEcgDataDouble = new double[filterEcgData.size()];
            for (int j = 0; j < filterEcgData.size(); j++) {
                filterEcgDataDouble[j] = filterEcgData.get(j);
            }
            this.multiFilterEcgData.add(filterEcgDataDouble);
        }
    }

    private List<Float> double2FloatList(double[] doubles) {
        List<Float> floats = new ArrayList<>();
        for (int i = 0; i < doubles.length; i++) {
            // Each double is narrowed to float, so values that came from floats through the setter
            // come back unchanged.
            floats.add((float) doubles[i]);
        }
        return floats;
    }

    public int getSignalQuality() {
        return signalQuality;
    }

    public void setSignalQuality(int signalQuality) {
        this.signalQuality = signalQuality;
    }
}
