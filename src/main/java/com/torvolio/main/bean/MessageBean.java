/*
 * Holds a title, content, a numeric time and a macaddress string. No setters exist; the values are
 * read through getters.
 */
package com.torvolio.main.bean;

/**
 * 消息中心的消息
 */
public class MessageBean {
    private String title;
    private String content;
    private long time;
    private String macaddress;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getMacaddress() {
        return macaddress;
    }
}
