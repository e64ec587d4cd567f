/*
 * Wraps the platform ProgressDialog behind IProgressDialog, building it lazily on the first show()
 * from the settings held in the base class.
 */
package com.ixlevia.dialog.progress;

import android.app.ProgressDialog;
import android.content.Context;

public class AndroidProgressDialog extends BaseProgressDialog<ProgressDialog> {
    public AndroidProgressDialog(Context context) {
        super(context);
    }

    @Override
    public IProgressDialog dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
        return this;
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public IProgressDialog show() {
        // Settings are copied only when the dialog is first built, so setter calls made after the
        // first show() never reach it.
        if (dialog == null) {
            dialog = new ProgressDialog(getContext(), 0);
            dialog.setMessage(showMsg);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
        return this;
    }
}
