/*
 * Holds one ECG record as three lists: raw source samples, filtered samples and integer peak
 * values. Getters return the live list and setters store the given reference, so the bean and its
 * callers share each list.
 */
package com.torvolio.measure.bean;

import java.util.ArrayList;
import java.util.List;

public class EcgJsonBean {

    /**
     * Each list starts empty, so a new bean returns an empty list rather than null unless a setter
     * passes null.
     */
    private List<Float> sourceEcg = new ArrayList<>();
    private List<Float> filterEcg = new ArrayList<>();
    private List<Integer> peaks = new ArrayList<>();

    public List<Float> getSourceEcg() {
        return sourceEcg;
    }

    public void setSourceEcg(List<Float> sourceEcg) {
        this.sourceEcg = sourceEcg;
    }

    public List<Float> getFilterEcg() {
        return filterEcg;
    }

    public void setFilterEcg(List<Float> filterEcg) {
        this.filterEcg = filterEcg;
    }

    public List<Integer> getPeaks() {
        return peaks;
    }

    public void setPeaks(List<Integer> peaks) {
        this.peaks = peaks;
    }

    @Override
    public String toString() {
        return "EcgJsonBean{" +
                "sourceEcg=" + sourceEcg +
                ", filterEcg=" + filterEcg +
                ", peaks=" + peaks +
                '}';
    }

}
