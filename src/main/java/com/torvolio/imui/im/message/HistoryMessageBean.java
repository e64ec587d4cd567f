/*
 * Holds the records of one page, each with its message type name, sender and receiver ids,
 * creation time and a body still encoded as JSON text.
 */
package com.torvolio.imui.im.message;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器保存的会话消息记录（分页）
 */
public class HistoryMessageBean {
    private List<HistoryMessageContent> content;

    public List<HistoryMessageContent> getContent() {
        // A missing list gives a fresh empty list on each call, so items added to it are not kept.
        return content == null ? new ArrayList<>() : content;
    }

    public static class HistoryMessageContent {
        private int messageId;
        /**
         * 融云消息类型，如RC:TxtMsg
         */
        private String objectName;
        private String fromUserId;
        private String toUserId;
        private long createdTime;
        /**
         * 消息内容json
         */
        private String content;

        public int getMessageId() {
            return messageId;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public String getContent() {
            return content;
        }
    }
}
