/*
 * A message type with no content. obtain returns a new instance, and encode always returns the
 * UTF-8 bytes of an empty JSON object.
 */
package com.torvolio.imui.im.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 提醒测量的本地消息，只在聊天界面显示，不发送
 */
@MessageTag(value = "CUSTOM:MeasureMsg", flag = MessageTag.NONE)
public class MeasureMesseage extends MessageContent {

    public static MeasureMesseage obtain() {
        return new MeasureMesseage();
    }

    @Override
    public byte[] encode() {
        return "{}".getBytes(StandardCharsets.UTF_8);
    }
}
