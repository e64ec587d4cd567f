/*
 * Holds every setting of an alert dialog as public fields, filled by chainable setters that each
 * return this, and leaves show(), isShowing() and dismiss() to subclasses that turn these fields
 * into a concrete dialog of type T. The constructor loads default title, confirm and cancel texts
 * from string resources, and the resource-id setters resolve through the same getString helper.
 * Nothing is shown until a subclass's show() reads the fields.
 */
package com.ixlevia.dialog.alert;

import android.content.Context;
import android.content.DialogInterface;

import com.ixlevia.dialog.R;

import java.lang.ref.WeakReference;

public abstract class BaseAlertDialog<T> implements IAlertDialog {
    /**
     * Weakly held so the settings object does not keep the context alive; getContext() can
     * therefore return null once the context is collected.
     */
    public WeakReference<Context> mContext;
    public String title;
    public String content;
    public String confirmText;
    public String cancelText;
    public int titleTextSize;
    public int contentTextSize;
    public int confirmTextSize;
    public int cancelTextSize;
    public int titleTextColor;
    public int contentTextColor;
    public int confirmTextColor;
    public int cancelTextColor;
    public int confirmTextBackground;
    public int cancelTextBackground;
    /**
     * All four flags default to true, so a dialog shows its title and both buttons and can be
     * cancelled unless a setter turns that off.
     */
    public boolean showTitle = true;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean showConfirmButton = true;
    public boolean showCancelButton = true;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Set by the subclass when it builds its concrete dialog; stays null until then.
     */
    public T dialog;
    public OnWmsAlertDialogListener confirmListener;
    public OnWmsAlertDialogListener cancelListener;

    /**
     * A null context is rejected here, so mContext itself is never null after construction.
     */
    public BaseAlertDialog(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        this.mContext = new WeakReference<>(context);
        // Defaults come from resources, so each text has a value even if its setter is never
        // called.
        this.title = getString(R.string.wms_dialog_warm_tips);
        this.confirmText = getString(R.string.wms_dialog_confirm);
        this.cancelText = getString(R.string.wms_dialog_cancel);
    }

    public Context getContext() {
        return mContext.get();
    }

    /**
     * Returns "" instead of failing when the context has been collected or resId is 0; for example
     * setTitle(0) leaves an empty title.
     */
    public String getString(int resId) {
        if (mContext == null || mContext.get() == null || resId == 0) {
            return "";
        }
        return mContext.get().getString(resId);
    }

    @Override
    public IAlertDialog setConfirmClickListener(OnWmsAlertDialogListener listener) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    public IAlertDialog setCancelClickListener(OnWmsAlertDialogListener listener) {
        this.cancelListener = listener;
        return this;
    }

    @Override
    public IAlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public IAlertDialog setTitle(int titleId) {
        this.title = getString(titleId);
        return this;
    }

    @Override
    public IAlertDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public IAlertDialog setContent(int contentId) {
        this.content = getString(contentId);
        return this;
    }

    @Override
    public IAlertDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    @Override
    public IAlertDialog setConfirmText(int confirmTextId) {
        this.confirmText = getString(confirmTextId);
        return this;
    }

    @Override
    public IAlertDialog setConfirmTextSize(int size) {
        this.confirmTextSize = size;
        return this;
    }

    @Override
    public IAlertDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    @Override
    public IAlertDialog setCancelText(int cancelTextId) {
        this.cancelText = getString(cancelTextId);
        return this;
    }

    @Override
    public IAlertDialog setCancelTextSize(int size) {
        this.cancelTextSize = size;
        return this;
    }

    @Override
    public IAlertDialog setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    @Override
    public IAlertDialog setTitleTextSize(int size) {
        this.titleTextSize = size;
        return this;
    }

    /**
     * These setters declare the narrower BaseAlertDialog<T> return type, which still satisfies the
     * IAlertDialog signature.
     */
    @Override
    public BaseAlertDialog<T> setTitleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    @Override
    public BaseAlertDialog<T> setContentTextColor(int color) {
        this.contentTextColor = color;
        return this;
    }

    @Override
    public BaseAlertDialog<T> setCancelTextColor(int color) {
        this.cancelTextColor = color;
        return this;
    }

    @Override
    public BaseAlertDialog<T> setConfirmTextColor(int color) {
        this.confirmTextColor = color;
        return this;
    }

    @Override
    public BaseAlertDialog<T> setConfirmTextBackground(int background) {
        this.confirmTextBackground = background;
        return this;
    }

    @Override
    public BaseAlertDialog<T> setShowConfirmButton(boolean showConfirmButton) {
        this.showConfirmButton = showConfirmButton;
        return this;
    }

    @Override
    public BaseAlertDialog<T> setCancelTextBackground(int background) {
        this.cancelTextBackground = background;
        return this;
    }

    /**
     * Only records the flag; subclasses decide how a hidden title is rendered when show() runs.
     */
    @Override
    public IAlertDialog showTitle(boolean show) {
        this.showTitle = show;
        return this;
    }

    @Override
    public IAlertDialog setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
        return this;
    }

    @Override
    public IAlertDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    @Override
    public IAlertDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    @Override
    public IAlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

}
