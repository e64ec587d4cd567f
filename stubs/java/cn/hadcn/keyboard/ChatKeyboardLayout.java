/* Stand-in for the chat keyboard library (cn.hadcn.keyboard, not served by any registry): an input
   row (voice/text switch, text box, send, more), a hold-to-talk button that reports the recording
   actions, a tool bar (quick measure, phone consult) and a media panel. */
package cn.hadcn.keyboard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.hadcn.keyboard.media.MediaBean;

import java.util.List;

public class ChatKeyboardLayout extends LinearLayout {
    private static final long MAX_RECORD = 60_000, COUNT_DOWN_AT = 50_000;

    public enum RecordingAction {
        PERMISSION_NOT_GRANTED, START, RESTORE, READY_CANCEL, COUNT_DOWN, CANCELED, COMPLETE, OVER_60_SECONDS,
        COUNT_DOWN_READY_CANCEL_UP, COUNT_DOWN_READY_CANCEL_DOWN
    }

    public interface OnChatKeyBoardListener {
        void onSendButtonClicked(String content);

        void onRecordingAction(RecordingAction action);
    }

    public interface OnToolBarListener {
        void onQuickMeasureClick();

        void onPhoneConsultClick();

        void onToolbarView(View view);
    }

    private final EditText input;
    private final Button talk;
    private final LinearLayout toolbar;
    private final LinearLayout mediaPanel;
    private OnChatKeyBoardListener listener;
    private boolean recording, cancel, countDown;
    private final Runnable countDownTask = () -> {
        countDown = true;
        action(cancel ? RecordingAction.COUNT_DOWN_READY_CANCEL_UP : RecordingAction.COUNT_DOWN);
    };
    private final Runnable overTask = () -> {
        stopRecording();
        action(RecordingAction.OVER_60_SECONDS);
    };

    public ChatKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        Button voice = button(row, "语音");
        input = new EditText(context);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        talk = new Button(context);
        talk.setText("按住 说话");
        talk.setVisibility(GONE);
        row.addView(talk, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = button(row, "发送");
        Button more = button(row, "+");
        addView(row);
        toolbar = new LinearLayout(context);
        addView(toolbar);
        mediaPanel = new LinearLayout(context);
        mediaPanel.setVisibility(GONE);
        addView(mediaPanel);

        voice.setOnClickListener(v -> {
            boolean toVoice = talk.getVisibility() != VISIBLE;
            talk.setVisibility(toVoice ? VISIBLE : GONE);
            input.setVisibility(toVoice ? GONE : VISIBLE);
            voice.setText(toVoice ? "键盘" : "语音");
            hideKeyboard();
        });
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (listener != null && !TextUtils.isEmpty(text.trim())) {
                listener.onSendButtonClicked(text);
            }
        });
        more.setOnClickListener(v -> {
            boolean show = mediaPanel.getVisibility() != VISIBLE;
            hideKeyboard();
            mediaPanel.setVisibility(show ? VISIBLE : GONE);
        });
        talk.setOnTouchListener((v, e) -> onTalkTouch(e));
    }

    private Button button(LinearLayout parent, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        parent.addView(button);
        return button;
    }

    private boolean onTalkTouch(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    action(RecordingAction.PERMISSION_NOT_GRANTED);
                    return true;
                }
                recording = true;
                cancel = countDown = false;
                action(RecordingAction.START);
                postDelayed(countDownTask, COUNT_DOWN_AT);
                postDelayed(overTask, MAX_RECORD);
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean up = e.getY() < -talk.getHeight();
                if (recording && up != cancel) {
                    cancel = up;
                    if (countDown) {
                        action(up ? RecordingAction.COUNT_DOWN_READY_CANCEL_UP : RecordingAction.COUNT_DOWN_READY_CANCEL_DOWN);
                    } else {
                        action(up ? RecordingAction.READY_CANCEL : RecordingAction.RESTORE);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    stopRecording();
                    action(cancel || e.getActionMasked() == MotionEvent.ACTION_CANCEL ? RecordingAction.CANCELED : RecordingAction.COMPLETE);
                }
                return true;
        }
        return false;
    }

    private void stopRecording() {
        recording = false;
        removeCallbacks(countDownTask);
        removeCallbacks(overTask);
    }

    private void action(RecordingAction action) {
        if (listener != null) {
            listener.onRecordingAction(action);
        }
    }

    public void setOnChatKeyBoardListener(OnChatKeyBoardListener listener) {
        this.listener = listener;
    }

    /** Builds the tool bar; the phone consult button carries the app's id "id_phone_consult". */
    public void setOnToolBarListener(OnToolBarListener toolBarListener) {
        toolbar.removeAllViews();
        button(toolbar, "快速测量").setOnClickListener(v -> toolBarListener.onQuickMeasureClick());
        Button phone = button(toolbar, "电话咨询");
        phone.setId(getResources().getIdentifier("id_phone_consult", "id", getContext().getPackageName()));
        phone.setOnClickListener(v -> toolBarListener.onPhoneConsultClick());
        toolBarListener.onToolbarView(toolbar);
    }

    public void initMediaContents(List<MediaBean> mediaBeans) {
        mediaPanel.removeAllViews();
        for (MediaBean bean : mediaBeans) {
            Button button = button(mediaPanel, bean.getText());
            button.setCompoundDrawablesWithIntrinsicBounds(0, bean.getDrawableId(), 0, 0);
            button.setOnClickListener(v -> {
                mediaPanel.setVisibility(GONE);
                bean.getListener().onMediaClick(bean.getId());
            });
        }
    }

    public boolean isKeyboardPopped() {
        return mediaPanel.getVisibility() == VISIBLE || input.hasFocus();
    }

    public void hideKeyboard() {
        mediaPanel.setVisibility(GONE);
        input.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    public void clearInputContent() {
        input.setText("");
    }

    /** Hides the whole keyboard, e.g. when no more messages may be sent. */
    public void hideLayout() {
        hideKeyboard();
        setVisibility(GONE);
    }
}
