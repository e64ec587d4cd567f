/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): the notice left by a
   recalled message. */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag("RC:RcNtf")
public class RecallNotificationMessage extends MessageContent {
    /**
     * This stub encodes no fields. The RongCloud recall notice carries who recalled the message,
     * when, and the original object name.
     */
    @Override
    public byte[] encode() {
        return encodeJson(new JSONObject());
    }
}
