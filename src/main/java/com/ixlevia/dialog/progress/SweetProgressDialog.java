/*
 * Shows a SweetAlertDialog as a progress dialog, built on the first show and reused after that.
 * Each show reapplies the cancelable flag and title text, and dismiss only acts while the dialog
 * is visible.
 */
package com.ixlevia.dialog.progress;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class SweetProgressDialog extends BaseProgressDialog<SweetAlertDialog> {

    public SweetProgressDialog(Context context) {
        super(context);
    }

    @Override
    public IProgressDialog dismiss() {
        // Going through isShowing also covers the case where dismiss is called before any show,
        // while dialog is still null.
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
        // The dismiss listener is attached only when the dialog is created.
        if (dialog == null) {
            dialog = new SweetAlertDialog(mContext.get(), 5);
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.setCancelable(cancelable);
        dialog.setTitleText(showMsg);
        dialog.show();
        return this;
    }
}
