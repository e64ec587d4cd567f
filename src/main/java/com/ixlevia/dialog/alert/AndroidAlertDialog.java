/*
 * Adapts the platform AlertDialog to IAlertDialog: show() copies the base class settings into a
 * builder, then creates and shows a fresh dialog; dismiss() closes it only while showing.
 */
package com.ixlevia.dialog.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 描述：AlertDialog
 */
public class AndroidAlertDialog extends BaseAlertDialog<AlertDialog> {
    /**
     * Created on the first show and reused afterwards, so each show overwrites its title, message
     * and buttons.
     */
    public AlertDialog.Builder builder;

    public AndroidAlertDialog(Context context) {
        super(context);
    }

    @Override
    public IAlertDialog show() {
        if (builder == null) {
            builder = new AlertDialog.Builder(getContext());
        }

        // Hiding the title clears the stored title itself, so later shows also lose it.
        if (!showTitle) {
            title = "";
        }
        builder.setTitle(title)
                .setMessage(content)
                .setPositiveButton(showConfirmButton ? confirmText : null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmListener != null) {
                            confirmListener.onClick(AndroidAlertDialog.this);
                        }
                    }
                })
                .setCancelable(cancelable);
        // The cancel button is added only when enabled and its text is non-empty.
        if (showCancelButton && !TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (cancelListener != null) {
                        cancelListener.onClick(AndroidAlertDialog.this);
                    }
                }
            });
        }
        // Each show replaces the held dialog with a new instance.
        dialog = builder.create();
        dialog.setOnDismissListener(dismissListener);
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
            dialog.dismiss();
        }
        return this;
    }

}
