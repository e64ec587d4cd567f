/*
 * Holds a name and a mobile string, readable only through getters.
 */
package com.torvolio.main.bean;

/**
 * 关注我的家人
 */
public class FamilyBean {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
