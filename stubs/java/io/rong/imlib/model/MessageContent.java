/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): the body of a message,
   encoded as JSON with the sender's user info under "user". */
package io.rong.imlib.model;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public abstract class MessageContent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public abstract byte[] encode();

    public JSONObject getJSONUserInfo() {
        if (userInfo == null) {
            return null;
        }
        JSONObject user = new JSONObject();
        try {
            user.put("id", userInfo.getUserId()).put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                user.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (Exception ignored) {
        }
        return user;
    }

    public UserInfo parseJsonToUserInfo(JSONObject user) {
        String portrait = user.optString("portrait");
        return new UserInfo(user.optString("id"), user.optString("name"), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }

    /** Parses encoded content and takes the user info from it. */
    protected JSONObject decodeJson(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
            return json;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** Adds the user info and gives the bytes of the JSON. */
    protected byte[] encodeJson(JSONObject json) {
        try {
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
