/*
 * Custom IM message content tagged "CUSTOM:ConsultResultMsg" and flagged as counted, carried as
 * UTF-8 JSON with id, content, extra and an optional user object. The byte[] constructor decodes
 * it, and encode() writes the same keys back.
 */
package com.torvolio.imui.im.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 医生的处理意见消息，id为处理意见id
 */
@MessageTag(value = "CUSTOM:ConsultResultMsg", flag = MessageTag.ISCOUNTED)
public class ConsultResultMessage extends MessageContent {
    private String id;
    private String content;
    private String extra;

    private ConsultResultMessage() {
    }

    /**
     * optString turns missing keys into empty strings; malformed JSON is caught, leaving all three
     * fields null.
     */
    public ConsultResultMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = json.optString("id");
            content = json.optString("content");
            extra = json.optString("extra");
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only content is set, and putOpt skips null values, so the encoded JSON of such a message has
     * no id or extra key.
     */
    public static ConsultResultMessage obtain(String content) {
        ConsultResultMessage message = new ConsultResultMessage();
        message.content = content;
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", id);
            json.putOpt("content", content);
            json.putOpt("extra", extra);
            // The user key is written only when getJSONUserInfo returns non-null.
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getId() {
        return id;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
