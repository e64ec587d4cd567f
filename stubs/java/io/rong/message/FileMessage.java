/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): a file message; the file
   is uploaded by the app, its remote address is the media url. */
package io.rong.message;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag("RC:FileMsg")
public class FileMessage extends MessageContent {
    private String name;
    private long size;
    private Uri localPath;
    private Uri mediaUrl;
    private String extra;

    private FileMessage() {
    }

    public FileMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        name = json.optString("name");
        size = json.optLong("size");
        String url = json.optString("fileUrl");
        mediaUrl = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        extra = json.optString("extra");
    }

    public static FileMessage obtain(Uri localUrl) {
        FileMessage message = new FileMessage();
        message.localPath = localUrl;
        // Only the name is taken from the path; the SDK's FileMessage.obtain also reads the file's
        // size and its type from the extension, so size stays 0 here unless setSize is called.
        message.name = localUrl.getLastPathSegment();
        return message;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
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
            // The type is always written as pdf whatever the file is, where the SDK writes the
            // type taken from the file name.
            json.put("name", name).put("size", size).put("type", "pdf").putOpt("fileUrl", mediaUrl).putOpt("extra", extra);
        } catch (Exception ignored) {
        }
        return encodeJson(json);
    }
}
