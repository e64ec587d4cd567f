/*
 * Holds a sender's id, name, avatar and extra string. There are no setters, so the values come
 * only from the constructors.
 */
package com.torvolio.imui.im.message;

/**
 * 消息附带的发送者信息，extra为会话id
 */
public class MessageUserBean {
    private String id;
    private String name;
    private String avatar;
    private String extra;

    /**
     * Leaves every field null.
     */
    public MessageUserBean() {
    }

    public MessageUserBean(String id, String name, String avatar) {
        // Delegates to the full constructor with extra left null.
        this(id, name, avatar, null);
    }

    public MessageUserBean(String id, String name, String avatar, String extra) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getExtra() {
        return extra;
    }
}
