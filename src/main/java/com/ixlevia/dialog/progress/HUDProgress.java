/*
 * Adapts a KProgressHUD to IProgressDialog, creating the HUD once and reapplying its label and
 * cancellability on every show().
 */
package com.ixlevia.dialog.progress;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class HUDProgress extends BaseProgressDialog<KProgressHUD> {

    public HUDProgress(Context context) {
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
        if (dialog == null) {
            dialog = KProgressHUD.create(getContext());
        }

        // Because these are set on each call, message or cancel changes made between shows take
        // effect on the next show().
        dialog.setLabel(showMsg)
                .setCancellable(cancelable)
                .show();
        return this;
    }
}
