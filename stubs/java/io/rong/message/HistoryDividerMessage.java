/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): the divider shown above
   the messages loaded from history. */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag("RC:HistoryDivider")
public class HistoryDividerMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return encodeJson(new JSONObject());
    }
}
