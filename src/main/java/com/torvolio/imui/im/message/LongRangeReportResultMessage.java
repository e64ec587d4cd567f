/*
 * Custom counted message content tagged "CUSTOM:LongTermReportResultMsg" that carries a report id,
 * conclusion text and an extra string as UTF-8 JSON, plus an optional user object. Incoming
 * messages go through the byte[] constructor, and outgoing ones are built with obtain and
 * encode().
 */
package com.torvolio.imui.im.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 动态报告结论消息，reportId为动态报告id
 */
@MessageTag(value = "CUSTOM:LongTermReportResultMsg", flag = MessageTag.ISCOUNTED)
public class LongRangeReportResultMessage extends MessageContent {
    private String reportId;
    private String content;
    private String extra;

    private LongRangeReportResultMessage() {
    }

    /**
     * Each key missing from the JSON becomes an empty string; a parse failure is caught, so all
     * three fields stay null.
     */
    public LongRangeReportResultMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            reportId = json.optString("reportId");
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
     * Sets content only, so reportId and extra stay null until setExtra. encode() omits null keys,
     * e.g. obtain("x") encodes only content and, if present, user.
     */
    public static LongRangeReportResultMessage obtain(String content) {
        LongRangeReportResultMessage message = new LongRangeReportResultMessage();
        message.content = content;
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("reportId", reportId);
            json.putOpt("content", content);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getReportId() {
        return reportId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
