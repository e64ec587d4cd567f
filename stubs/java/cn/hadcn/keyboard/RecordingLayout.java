/* Stand-in for the chat keyboard library (cn.hadcn.keyboard, not served by any registry): the
   overlay shown while recording a voice message, with its state text and the voice level. */
package cn.hadcn.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class RecordingLayout extends TextView {
    private static final String[] TEXTS = {"松开手指，取消发送", "手指上滑，取消发送", "即将停止录音", "松开手指，取消发送", "手指上滑，取消发送"};
    private int type;
    private int level;

    public RecordingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    /**
     * @param type 0 ready to cancel, 1 recording, 2 count down, 3/4 count down ready to cancel / recording
     */
    public void show(int type) {
        this.type = type;
        setVisibility(VISIBLE);
        update();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setVoiceLevel(int level) {
        this.level = Math.max(0, Math.min(level, 8));
        update();
    }

    private void update() {
        StringBuilder bars = new StringBuilder();
        for (int i = 0; i < level; i++) {
            bars.append('|');
        }
        setText(bars + "\n" + TEXTS[type]);
    }
}
