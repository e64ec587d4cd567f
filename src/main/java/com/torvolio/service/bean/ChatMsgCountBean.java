/*
 * Holds a session id with its unread count, persisted through the LitePal ORM base class.
 */
package com.torvolio.service.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 咨询单未读消息数（本地保存）
 */
public class ChatMsgCountBean extends LitePalSupport {

    private long sessionId;

    private int count;
}
