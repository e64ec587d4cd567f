/*
 * Request callback that shows a progress indicator when a request starts and hides it whatever the
 * outcome, optionally toasting failure messages. The indicator is one of two things, depending on
 * the constructor: an IBaseUI's progress dialog, shown directly, or a BaseViewModel's showDialog
 * flag. The no-network, success and failure callbacks all go through dismissDialog, which resets
 * whichever route is set.
 */
package com.ixlevia.baseapp.network.callback;

import android.text.TextUtils;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.WmsBaseApp;
import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.dialog.progress.IProgressDialog;
import com.ixlevia.network.callback.NetCallback;

/**
 * 带弹框的网络请求回调，显示和隐藏弹框操作不需要手动操作了。
 */

public class DialogNetCallback<T> extends NetCallback<T> {

    private String dialogMsg;//弹框的提示文字
    private IProgressDialog dialog;//关联的弹框对象
    private BaseViewModel viewModel;//关联的ViewModel对象

    private boolean showToast = true;//操作结果是否显示Toast提示，默认是显示的

    public DialogNetCallback(IBaseUI activityImp) {
        // The dialog is fetched once here; viewModel stays null, so only the dialog route is
        // active.
        this.dialog = activityImp.getDialog();
    }

    public DialogNetCallback(IBaseUI activityImp, String dialogMsg) {
        this.dialog = activityImp.getDialog();
        this.dialogMsg = dialogMsg;
    }

    public DialogNetCallback(IBaseUI activityImp, String dialogMsg, boolean showToast) {
        this.dialog = activityImp.getDialog();
        this.showToast = showToast;
        this.dialogMsg = dialogMsg;
    }

    public DialogNetCallback(IBaseUI activityImp, boolean showToast) {
        this.dialog = activityImp.getDialog();
        this.showToast = showToast;
    }

    public DialogNetCallback(BaseViewModel baseViewModel, String dialogMsg) {
        this.viewModel = baseViewModel;
        // For the ViewModel route the message is stored on the viewModel, not in dialogMsg, so
        // onStart's text branch never runs; an empty message is stored as given.
        viewModel.dialogMsg.set(dialogMsg);
    }

    /**
     * This constructor leaves viewModel.dialogMsg untouched, so whatever text an earlier callback
     * set on the same viewModel stays.
     */
    public DialogNetCallback(BaseViewModel baseViewModel, boolean showToast) {
        this.viewModel = baseViewModel;
        this.showToast = showToast;
    }

    public DialogNetCallback(BaseViewModel baseViewModel) {
        // Falls back to the app's loading string resource as the dialog text.
        this(baseViewModel, WmsBaseApp.get().getString(R.string.wms_dialog_loading));
    }

    @Override
    public void onStart() {
        // With a null or empty message the dialog is shown with whatever text it already has.
        if (!TextUtils.isEmpty(dialogMsg)) {
            if (dialog != null) {
                dialog.setShowMsg(dialogMsg).show();
            }
        } else {
            if (dialog != null) {
                dialog.show();
            }
        }
        if (viewModel != null) {
            viewModel.showDialog.set(true);
        }
    }

    @Override
    public void onNoNet() {
        dismissDialog();
        // showToast defaults to true, so only the boolean constructors can silence this.
        if (showToast) {
            BlackToast.show(R.string.wms_network_please_check_your_net_work);
        }
    }

    @Override
    public void onSucceed(T data) {
        dismissDialog();
    }

    @Override
    public void onFailed(String error) {
        dismissDialog();
        if (showToast) {
            BlackToast.show(error);
        }
    }

    // 关闭弹框
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (viewModel != null) {
            viewModel.showDialog.set(false);
        }
    }
}
