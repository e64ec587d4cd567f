/*
 * Read-only hospital record: numeric id, name, introduction text and a banner value, exposed only
 * through getters with no setters.
 */
package com.torvolio.service.bean;

/**
 * 医院
 */
public class HospitalBean {

    private long hospitalId;

    private String name;

    /**
     * 医院简介
     */
    private String introduction;

    private String banner;

    public long getHospitalId() {
        return hospitalId;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getBanner() {
        return banner;
    }
}
