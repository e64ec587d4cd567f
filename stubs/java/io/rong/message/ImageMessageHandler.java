/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): decodes an image
   message's thumbnail into a local file. */
package io.rong.message;

import android.content.Context;

import io.rong.imlib.model.Message;

public class ImageMessageHandler extends MediaMessageHandler {
    public ImageMessageHandler(Context context) {
        super(context);
    }

    public void decodeMessage(Message message, ImageMessage content) {
        content.setThumUri(save(message, content.getBase64(), ".jpg"));
    }
}
