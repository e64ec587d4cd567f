/*
 * Holds one latest-message entry: type codes, titles, a time, a JSON extra string, a subject, and
 * a person's name, gender and age. Only getters are exposed.
 */
package com.torvolio.main.bean;

import com.google.gson.annotations.SerializedName;
import com.torvolio.common.utils.Utils;

/**
 * 首页最新消息
 */
public class NewestMsgBean {
    /**
     * 1:设备消息 2:服务消息
     */
    private int type;
    private int subType;
    private String title;
    private String subTitle;
    private long time;
    /**
     * json格式的附加信息
     */
    private String extra;
    private String subject;
    private String name;
    /**
     * Filled from the JSON key gender. When that key is absent, the initial value -1 remains.
     */
    @SerializedName("gender")
    private int sex = -1;
    private int age;

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public long getTime() {
        return time;
    }

    public String getExtra() {
        return extra;
    }

    public String getSubject() {
        return subject;
    }

    public String getName() {
        return name;
    }

    public String getSexStr() {
        // Passes the raw code to Utils.getSexStr, including -1 when no gender arrived.
        return Utils.getSexStr(sex);
    }

    public int getAge() {
        return age;
    }
}
