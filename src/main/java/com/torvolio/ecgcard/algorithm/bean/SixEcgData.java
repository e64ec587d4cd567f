/*
 * Carries one list of filtered float samples. The list starts empty and has no setter, so it can
 * only be filled through the reference the getter returns.
 */
package com.torvolio.ecgcard.algorithm.bean;

import java.util.ArrayList;
import java.util.List;

public class SixEcgData {
    private List<Float> filterEcgData = new ArrayList<>();

    public List<Float> getFilterEcgData() {
        return filterEcgData;
    }

    @Override
    public String toString() {
        return "SixEcgData{" +
                "filterEcgData=" + filterEcgData +
                '}';
    }
}
