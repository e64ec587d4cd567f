/*
 * Confirmation dialog for cancelling the account. The cancel button only closes it, while the
 * confirm button closes it and then notifies the registered callback.
 */
package com.torvolio.common.view;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.torvolio.common.R;

/**
 * 注销账号确认弹框
 */
public class AccountCancelDialog extends BaseDialog {

    private OperatorCallbackI callbackI;

    public AccountCancelDialog(@NonNull Activity context) {
        super(context);
    }

    public void setCallbackI(OperatorCallbackI callbackI) {
        this.callbackI = callbackI;
    }

    /**
     * Supplies the layout resource that BaseDialog shows for this dialog.
     */
    @Override
    public int getInflateLayout() {
        return R.layout.dialog_account_cancel;
    }

    @Override
    public void initView() {
        findViewById(R.id.id_cancel).setOnClickListener(v -> dismiss());
        // Dismiss happens first, then onConfirm runs. With no callback set, confirm behaves the
        // same as cancel.
        findViewById(R.id.id_confirm).setOnClickListener(v -> {
            dismiss();
            if (callbackI != null) {
                callbackI.onConfirm();
            }
        });
    }

    public interface OperatorCallbackI {
        void onConfirm();
    }
}
