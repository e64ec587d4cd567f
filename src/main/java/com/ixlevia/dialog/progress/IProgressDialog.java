/*
 * Common contract for the progress dialog wrappers; setters return an IProgressDialog so calls can
 * be chained before show() and a later dismiss().
 */
package com.ixlevia.dialog.progress;

import android.content.DialogInterface;

public interface IProgressDialog {
    IProgressDialog show();

    IProgressDialog dismiss();

    boolean isShowing();

    IProgressDialog setCancelable(boolean cancelable);

    IProgressDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside);

    IProgressDialog setOnDismissListener(DialogInterface.OnDismissListener listener);

    IProgressDialog setShowMsg(int resId);

    IProgressDialog setShowMsg(String msg);
}
