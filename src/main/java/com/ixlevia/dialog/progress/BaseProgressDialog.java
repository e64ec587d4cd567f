/*
 * Holds the settings shared by the progress dialog wrappers and offers chainable setters that only
 * record values; each subclass reads these public fields when its show() builds or refreshes the
 * concrete dialog of type T. The context is held weakly, so getContext() can return null once it
 * has been released.
 */
package com.ixlevia.dialog.progress;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixlevia.dialog.R;

import java.lang.ref.WeakReference;

public abstract class BaseProgressDialog<T> implements IProgressDialog {
    public WeakReference<Context> mContext;

    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public String showMsg;
    public T dialog;
    public DialogInterface.OnDismissListener dismissListener;

    public BaseProgressDialog(Context context) {
        if (context == null) throw new IllegalArgumentException("context can not be null");
        mContext = new WeakReference<>(context);
        // Starts with the library's loading string, so show() has a message even if setShowMsg is
        // never called.
        showMsg = getString(R.string.wms_dialog_loading);
    }

    public Context getContext() {
        return mContext.get();
    }

    public String getString(int resId) {
        // Falls back to an empty string when the context is gone or the id is 0, instead of
        // failing.
        if (mContext == null || mContext.get() == null || resId == 0) return "";
        return mContext.get().getString(resId);
    }

    @Override
    public IProgressDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    @Override
    public IProgressDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    @Override
    public IProgressDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    @Override
    public IProgressDialog setShowMsg(int resId) {
        // An id of 0 here, or an empty string in the overload below, leaves the previous message
        // in place.
        if (resId != 0) {
            showMsg = getString(resId);
        }
        return this;
    }

    @Override
    public IProgressDialog setShowMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showMsg = msg;
        }
        return this;
    }
}
