/*
 * Read-only callback details: how many callbacks remain, which doctor is shown and the mobile
 * number to call back, read through getters only.
 */
package com.torvolio.service.bean;

/**
 * 电话回拨信息
 */
public class PhoneCallInfoBean {

    /**
     * 剩余电话回拨次数
     */
    private int leftCount;

    /**
     * 医生姓名
     */
    private String name;

    /**
     * 医生头像
     */
    private String avatar;

    /**
     * 回拨手机号
     */
    private String mobile;

    public int getLeftCount() {
        return leftCount;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }
}
