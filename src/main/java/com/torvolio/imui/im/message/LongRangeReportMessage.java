/*
 * Custom counted message content tagged "CUSTOM:LongTermReportMsg", decoded from UTF-8 JSON with
 * filePath, extra and an optional user object. It has no setters or factory, so its values come
 * only from the byte[] constructor.
 */
package com.torvolio.imui.im.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 医生发来的动态报告消息，filePath为报告数据文件地址
 */
@MessageTag(value = "CUSTOM:LongTermReportMsg", flag = MessageTag.ISCOUNTED)
public class LongRangeReportMessage extends MessageContent {
    private String filePath;
    private String extra;

    private LongRangeReportMessage() {
    }

    /**
     * optString yields an empty string for a missing key; invalid JSON is caught and leaves both
     * fields null.
     */
    public LongRangeReportMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            filePath = json.optString("filePath");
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
            json.putOpt("filePath", filePath);
            json.putOpt("extra", extra);
            // The user key appears only when getJSONUserInfo returns non-null, since putOpt skips
            // nulls.
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getFilePath() {
        return filePath;
    }

    public String getExtra() {
        return extra;
    }
}
