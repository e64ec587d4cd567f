/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): writes the base64 media
   of a decoded message to a file in the app's cache. */
package io.rong.message;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileOutputStream;

abstract class MediaMessageHandler {
    private final Context context;

    MediaMessageHandler(Context context) {
        this.context = context;
    }

    Uri save(Message message, String base64, String suffix) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        File file = new File(context.getCacheDir(), "rong_" + message.getMessageId() + "_" + message.getSentTime() + suffix);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.NO_WRAP));
            return Uri.fromFile(file);
        } catch (Exception e) {
            return null;
        }
    }
}
