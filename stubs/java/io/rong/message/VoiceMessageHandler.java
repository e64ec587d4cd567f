/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): decodes a voice
   message's audio into a local file. */
package io.rong.message;

import android.content.Context;

import io.rong.imlib.model.Message;

public class VoiceMessageHandler extends MediaMessageHandler {
    public VoiceMessageHandler(Context context) {
        super(context);
    }

    public void decodeMessage(Message message, VoiceMessage content) {
        content.setUri(save(message, content.getBase64(), ".amr"));
    }
}
