/*
 * Shows a dialog with a title, subtitle, body text and cancel and confirm buttons. Its setters
 * return this so calls can be chained. The text and visibility setters use views found in
 * initView, which runs only inside show, so they must be called after show or they hit null
 * fields. The callback setters only store a reference, so they can be called at any time. Either
 * button runs its callback, if one is set, and then dismisses the dialog.
 */
package com.torvolio.common.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvolio.common.R;

public class SyncHistoryTipsDialog extends BaseDialog {

    private SyncHistoryTipsConfirmCallback confirmCallback;
    private SyncHistoryTipsCancelCallback cancelCallback;
    /**
     * All null until initView runs during show.
     */
    private TextView txtTitle, txtContent, idCancel, idConfirm, txtSubTitle;

    public SyncHistoryTipsDialog(@NonNull Activity context) {
        super(context);
    }

    public SyncHistoryTipsDialog setTitle(String title) {
        txtTitle.setText(title);
        return this;
    }

    public SyncHistoryTipsDialog setSubTitle(String subTitle) {
        txtSubTitle.setText(subTitle);
        return this;
    }

    public SyncHistoryTipsDialog setTitleTxtColor(int color) {
        txtTitle.setTextColor(color);
        return this;
    }

    public SyncHistoryTipsDialog setSubTitleVisible(boolean isVisible) {
        txtSubTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public SyncHistoryTipsDialog setContent(String content) {
        txtContent.setText(content);
        return this;
    }

    public SyncHistoryTipsDialog setCancelTxt(String cancelText) {
        idCancel.setText(cancelText);
        return this;
    }

    public SyncHistoryTipsDialog setConfirmTxt(String confirmText) {
        idConfirm.setText(confirmText);
        return this;
    }

    public SyncHistoryTipsDialog setConfirmCallback(SyncHistoryTipsConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }

    public SyncHistoryTipsDialog setCancelCallback(SyncHistoryTipsCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    @Override
    public int getInflateLayout() {
        return R.layout.dialog_syn_history_layout;
    }

    @Override
    public void initView() {
        txtTitle = findViewById(R.id.txtTitle);
        txtContent = findViewById(R.id.txtContent);
        idCancel = findViewById(R.id.idCancel);
        idConfirm = findViewById(R.id.idConfirm);
        txtSubTitle = findViewById(R.id.txtSubTitle);
        // The callback runs before dismiss, so it sees the dialog still open; with no callback
        // set, the button only dismisses.
        idCancel.setOnClickListener(view -> {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
            dismiss();
        });
        // Same order as cancel: the confirm callback runs, if set, and then the dialog closes.
        idConfirm.setOnClickListener(view -> {
            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }
            dismiss();
        });
    }

    @Override
    public boolean isFullWidth() {
        // Returns the base default, so the dialog keeps the 80% width and the window's own
        // background and padding.
        return false;
    }


    public interface SyncHistoryTipsCancelCallback {
        void onCancel();
    }

    public interface SyncHistoryTipsConfirmCallback {
        void onConfirm();
    }
}
