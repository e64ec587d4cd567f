/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): a voice message. Its
   encoded form carries the AMR audio as base64 "content". */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag("RC:VcMsg")
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private String base64;
    private String extra;

    private VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        base64 = json.optString("content");
        duration = json.optInt("duration");
        extra = json.optString("extra");
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getDuration() {
        return duration;
    }

    String getBase64() {
        return base64;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", base64).put("duration", duration).putOpt("extra", extra);
        } catch (Exception ignored) {
        }
        return encodeJson(json);
    }
}
