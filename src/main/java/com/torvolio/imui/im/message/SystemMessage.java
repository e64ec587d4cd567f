/*
 * A persisted chat message that carries a content string, an extra string and optional sender
 * info, serialized together as one JSON object. The byte-array constructor reads the same keys
 * that encode writes. obtain builds an outgoing message with only content set, and setExtra can
 * add the extra before encoding.
 */
package com.torvolio.imui.im.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 系统消息
 */
@MessageTag(value = "CUSTOM:SystemNotification", flag = MessageTag.ISPERSISTED)
public class SystemMessage extends MessageContent {
    private String content;
    private String extra;

    /**
     * Private, so outside code can create instances only through obtain or the byte-array
     * constructor.
     */
    private SystemMessage() {
    }

    public SystemMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString gives an empty string for a missing key, so decoded content and extra are
            // never null, even when encode left the key out.
            content = json.optString("content");
            extra = json.optString("extra");
            if (json.has("user")) {
                // Sender info travels under the user key and is restored only when that key is
                // present.
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            // On malformed JSON the exception is only printed, and any field not yet read keeps
            // its null default.
            e.printStackTrace();
        }
    }

    public static SystemMessage obtain(String content) {
        SystemMessage message = new SystemMessage();
        message.content = content;
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so a message from obtain with no extra set writes no extra
            // key at all.
            json.putOpt("content", content);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
