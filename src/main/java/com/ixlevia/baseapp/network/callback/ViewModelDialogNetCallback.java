/*
 * Same start-and-finish dialog flow as DialogNetCallback, but only through a BaseViewModel.
 * showDialog is set true on start and false on every outcome. Failure text goes to
 * viewModel.showToast, while the no-network message uses BlackToast directly; a false showToast
 * suppresses both.
 */
package com.ixlevia.baseapp.network.callback;

import android.text.TextUtils;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.network.callback.NetCallback;

/**
 * 带ViewModel的网络请求回调，在OnSucceeded自动处理关闭弹框等操作，包括OnStart/OnNoNet等回调。
 */

public class ViewModelDialogNetCallback<T> extends NetCallback<T> {
    private BaseViewModel viewModel;
    private boolean showToast = true;//操作结果是否显示Toast提示，默认是显示的

    public ViewModelDialogNetCallback(BaseViewModel baseViewModel) {
        this.viewModel = baseViewModel;
    }

    public ViewModelDialogNetCallback(BaseViewModel baseViewModel, String dialogMsg) {
        this.viewModel = baseViewModel;
        // Empty or null messages are skipped so the viewModel keeps its existing dialog text.
        if (!TextUtils.isEmpty(dialogMsg)) {
            viewModel.dialogMsg.set(dialogMsg);
        }
    }

    public ViewModelDialogNetCallback(BaseViewModel baseViewModel, boolean showToast) {
        this.viewModel = baseViewModel;
        this.showToast = showToast;
    }


    @Override
    public void onStart() {
        viewModel.showDialog.set(true);
    }

    @Override
    public void onNoNet() {
        viewModel.showDialog.set(false);
        if (showToast) {
            BlackToast.show(R.string.wms_network_please_check_your_net_work);
        }
    }

    @Override
    public void onSucceed(T data) {
        viewModel.showDialog.set(false);
    }

    @Override
    public void onFailed(String error) {
        viewModel.showDialog.set(false);
        if (showToast) {
            viewModel.showToast.set(error);
        }
    }
}
