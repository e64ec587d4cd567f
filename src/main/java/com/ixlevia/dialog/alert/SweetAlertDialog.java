/*
 * Adapts BaseAlertDialog settings to the SweetAlert library's dialog. Unlike AndroidAlertDialog,
 * the underlying dialog is created once and reused, and every show() reapplies the text, button
 * and listener settings to it.
 */
package com.ixlevia.dialog.alert;

import android.content.Context;
import android.text.TextUtils;

public class SweetAlertDialog extends BaseAlertDialog<cn.pedant.SweetAlert.SweetAlertDialog> {

    public SweetAlertDialog(Context context) {
        super(context);
    }

    @Override
    public IAlertDialog show() {
        // The dismiss listener is attached only when the dialog is first created, so
        // setOnDismissListener called after the first show() has no effect on it.
        if (dialog == null) {
            dialog = new cn.pedant.SweetAlert.SweetAlertDialog(getContext(), 0);
            dialog.setOnDismissListener(dismissListener);
        }
        // The cancel button appears only when cancelText is non-empty and showCancelButton is
        // true; otherwise its text is set to null and the button hidden.
        dialog.setTitleText(showTitle ? title : "")
                .setContentText(content)
                .setConfirmText(confirmText)
                .setCancelText(!TextUtils.isEmpty(cancelText) && showCancelButton ? cancelText : null)
                .showCancelButton(!TextUtils.isEmpty(cancelText) && showCancelButton ? true : false)
                .setContentTextSize(contentTextSize)
                .setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
                        if (cancelListener != null) {
                            cancelListener.onClick(SweetAlertDialog.this);
                        }
                        // Each button dismisses the dialog with animation after calling its
                        // listener, so listeners do not need to dismiss it themselves.
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
                        if (confirmListener != null) {
                            confirmListener.onClick(SweetAlertDialog.this);
                        }
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return this;
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public IAlertDialog dismiss() {
        if (isShowing()) {
            dialog.dismissWithAnimation();
        }
        return this;
    }

}
