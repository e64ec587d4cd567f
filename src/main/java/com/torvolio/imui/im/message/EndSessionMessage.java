/*
 * Custom message content tagged "CUSTOM:EndMeasureMsg" with the persisted flag rather than
 * counted. It holds the profile id of the session being closed and an extra string as UTF-8 JSON,
 * plus an optional user object.
 */
package com.torvolio.imui.im.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 结束会话消息，profileId为会话所属档案
 */
@MessageTag(value = "CUSTOM:EndMeasureMsg", flag = MessageTag.ISPERSISTED)
public class EndSessionMessage extends MessageContent {
    private String profileId;
    private String extra;

    private EndSessionMessage() {
    }

    /**
     * Missing keys become empty strings via optString; if the bytes are not valid JSON, the
     * exception is caught and the fields stay null.
     */
    public EndSessionMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            profileId = json.optString("profileId");
            extra = json.optString("extra");
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt drops null values, so fields left null by a failed decode are omitted from
            // the output.
            json.putOpt("profileId", profileId);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getProfileId() {
        return profileId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
