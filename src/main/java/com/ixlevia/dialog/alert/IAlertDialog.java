/*
 * Fluent contract for configuring and displaying an alert dialog: every setter returns the dialog
 * so calls can be chained, and show() applies the collected settings. Callers usually get an
 * instance from WmsAlertDialog.get and end the chain with show().
 */
package com.ixlevia.dialog.alert;

import android.content.DialogInterface;

public interface IAlertDialog {

    IAlertDialog setConfirmClickListener(OnWmsAlertDialogListener listener);

    IAlertDialog setCancelClickListener(OnWmsAlertDialogListener listener);

    IAlertDialog setTitle(String title);

    /**
     * Resource-id overloads resolve the string right away, at the time of the call.
     */
    IAlertDialog setTitle(int titleId);

    IAlertDialog setContent(String content);

    IAlertDialog setContent(int contentId);

    IAlertDialog setConfirmText(String confirmText);

    IAlertDialog setContentTextSize(int size);

    IAlertDialog setConfirmText(int confirmTextId);

    IAlertDialog setTitleTextSize(int size);

    IAlertDialog setConfirmTextSize(int size);

    IAlertDialog setCancelText(String cancelText);

    IAlertDialog setCancelText(int cancelTextId);

    IAlertDialog setCancelTextSize(int size);

    IAlertDialog showTitle(boolean show);

    IAlertDialog setTitleTextColor(int color);

    IAlertDialog setContentTextColor(int color);

    IAlertDialog setCancelTextColor(int color);

    IAlertDialog setConfirmTextColor(int color);

    IAlertDialog setConfirmTextBackground(int background);

    IAlertDialog setCancelTextBackground(int background);

    IAlertDialog setShowConfirmButton(boolean showConfirmButton);

    IAlertDialog setShowCancelButton(boolean showCancelButton);

    IAlertDialog setCancelable(boolean cancelable);

    IAlertDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside);

    IAlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener);

    /**
     * Builds and displays the dialog from the settings collected so far; settings changed
     * afterwards apply only on the next call.
     */
    IAlertDialog show();

    boolean isShowing();

    /**
     * Returns the same instance so it can be chained.
     */
    IAlertDialog dismiss();
}
