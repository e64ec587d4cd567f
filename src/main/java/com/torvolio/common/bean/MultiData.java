/*
 * Holds twelve float lists, six named data and six named filter data, each starting as an empty
 * ArrayList so a fresh instance never returns null. Getters hand back the stored list itself, so
 * callers can append to it in place. Setters replace the stored reference with the caller's list
 * without copying, so later changes to that list show through here.
 */
package com.torvolio.common.bean;

import java.util.ArrayList;
import java.util.List;

public class MultiData {
    List<Float> dataI = new ArrayList<>();
    List<Float> dataII = new ArrayList<>();
    List<Float> dataIII = new ArrayList<>();
    List<Float> dataIV = new ArrayList<>();
    List<Float> dataV = new ArrayList<>();
    List<Float> dataVI = new ArrayList<>();
    /**
     * Filter lists are separate objects from the data lists, so filling one never changes its
     * counterpart.
     */
    List<Float> filterDataI = new ArrayList<>();
    List<Float> filterDataII = new ArrayList<>();
    List<Float> filterDataIII = new ArrayList<>();
    List<Float> filterDataIV = new ArrayList<>();
    List<Float> filterDataV = new ArrayList<>();
    List<Float> filterDataVI = new ArrayList<>();


    public List<Float> getDataI() {
        return dataI;
    }

    /**
     * Storing null here makes the matching getter return null instead of an empty list.
     */
    public void setDataI(List<Float> dataI) {
        this.dataI = dataI;
    }

    public List<Float> getDataII() {
        return dataII;
    }

    public void setDataII(List<Float> dataII) {
        this.dataII = dataII;
    }

    public List<Float> getDataIII() {
        return dataIII;
    }

    public void setDataIII(List<Float> dataIII) {
        this.dataIII = dataIII;
    }

    public List<Float> getDataIV() {
        return dataIV;
    }

    public void setDataIV(List<Float> dataIV) {
        this.dataIV = dataIV;
    }

    public List<Float> getDataV() {
        return dataV;
    }

    public void setDataV(List<Float> dataV) {
        this.dataV = dataV;
    }

    public List<Float> getDataVI() {
        return dataVI;
    }

    public void setDataVI(List<Float> dataVI) {
        this.dataVI = dataVI;
    }

    public List<Float> getFilterDataI() {
        return filterDataI;
    }

    public void setFilterDataI(List<Float> filterDataI) {
        this.filterDataI = filterDataI;
    }

    public List<Float> getFilterDataII() {
        return filterDataII;
    }

    public void setFilterDataII(List<Float> filterDataII) {
        this.filterDataII = filterDataII;
    }

    public List<Float> getFilterDataIII() {
        return filterDataIII;
    }

    public void setFilterDataIII(List<Float> filterDataIII) {
        this.filterDataIII = filterDataIII;
    }

    public List<Float> getFilterDataIV() {
        return filterDataIV;
    }

    public void setFilterDataIV(List<Float> filterDataIV) {
        this.filterDataIV = filterDataIV;
    }

    public List<Float> getFilterDataV() {
        return filterDataV;
    }

    public void setFilterDataV(List<Float> filterDataV) {
        this.filterDataV = filterDataV;
    }

    public List<Float> getFilterDataVI() {
        return filterDataVI;
    }

    public void setFilterDataVI(List<Float> filterDataVI) {
        this.filterDataVI = filterDataVI;
    }
}
