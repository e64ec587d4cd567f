/*
 * Wraps a RongCloud Message with the UI data shown beside it: an integer progress value, the
 * sender's MessageUserBean and a numeric session id. Instances are filled through one of four
 * constructors or through the setters, and any field left unset stays at 0 or null.
 */
package com.torvolio.imui.im.message;

import io.rong.imlib.model.Message;

public class UIMesseage {

    private int progress;

    private Message message;

    private MessageUserBean userBean;

    private long sessionId;

    public UIMesseage() {
    }

    public UIMesseage(Message message) {
        this.message = message;
    }

    public UIMesseage(Message message, MessageUserBean userBean, long sessionId) {
        this.message = message;
        this.userBean = userBean;
        this.sessionId = sessionId;
    }

    public UIMesseage(int progress, Message message) {
        this.progress = progress;
        this.message = message;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public MessageUserBean getUserBean() {
        // Never returns null: when no user bean is set, a new empty MessageUserBean is built on
        // each call and not stored, so changes made to it are lost.
        return userBean == null ? new MessageUserBean() : userBean;
    }

    public void setUserBean(MessageUserBean userBean) {
        this.userBean = userBean;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId =
            sessionId;
    }
}
