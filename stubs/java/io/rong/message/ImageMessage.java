/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): an image message. Its
   encoded form carries the thumbnail as base64 "content" and the uploaded image as "imageUri". */
package io.rong.message;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private String base64;
    private String extra;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        base64 = json.optString("content");
        String uri = json.optString("imageUri");
        remoteUri = TextUtils.isEmpty(uri) ? null : Uri.parse(uri);
        extra = json.optString("extra");
    }

    /**
     * isFull is ignored and never encoded; the SDK's ImageMessage keeps it and sends it, so a
     * receiver here cannot tell whether the full image was sent.
     */
    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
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
            json.putOpt("content", base64).putOpt("imageUri", remoteUri).putOpt("extra", extra);
        } catch (Exception ignored) {
        }
        return encodeJson(json);
    }
}
