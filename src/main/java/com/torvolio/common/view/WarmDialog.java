/*
 * General two-button notice dialog with a title, a message and a confirm label, set through
 * chained setters. Both buttons close the dialog and then pass the clicked view to their optional
 * listener.
 */
package com.torvolio.common.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvolio.common.R;

/**
 * 温馨提示弹框：标题、内容、取消/确定
 */
public class WarmDialog extends BaseDialog {

    /**
     * topText and confirmText are string resource ids with defaults. content is plain text and
     * stays null unless set.
     */
    private int topText = R.string.common_warm_tips;
    private String content;
    private int confirmText = R.string.common_confirm;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public WarmDialog(@NonNull Activity context) {
        super(context);
    }

    /**
     * The setters only store values. initView reads them, so values changed after that call are
     * not shown.
     */
    public WarmDialog setTopText(int topText) {
        this.topText = topText;
        return this;
    }

    public WarmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public WarmDialog setConfirmText(int confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public WarmDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public WarmDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    public int getInflateLayout() {
        return R.layout.dialog_warm;
    }

    /**
     * Binds the stored values into the layout. The title and button ids are resolved as string
     * resources, and a null content leaves the message view empty.
     */
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.id_title)).setText(topText);
        ((TextView) findViewById(R.id.id_content)).setText(content);
        TextView confirm = findViewById(R.id.id_confirm);
        confirm.setText(confirmText);
        // The listener receives the confirm button view itself, after the dialog has already been
        // dismissed.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        // Cancel follows the same order: it dismisses first and then calls the optional listener.
        findViewById(R.id.id_cancel).setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
    }
}
