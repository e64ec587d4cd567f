/*
 * Drives a BaseViewModel's page status through one load: Loading on start, then Success, Empty or
 * Fail. Every outcome except the empty-list case also fires loadDataFinish.notifyChange() so
 * observers learn the load is over. Failure text is pushed to the viewModel's toast only when
 * showToast was passed as true.
 */
package com.ixlevia.baseapp.network.callback;

import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.network.callback.NetCallback;

import java.util.Collection;

/**
 * 带ViewModel的网络请求回调，在OnSucceeded自动处理加载完成数据后的问题，包括处理缺省页面，页面切换等问题
 */

public class LoadingNetCallback<T> extends NetCallback<T> {
    private BaseViewModel viewModel;
    private boolean showToast;//操作结果是否显示Toast提示，默认不显示

    public LoadingNetCallback(BaseViewModel baseViewModel) {
        viewModel = baseViewModel;
    }

    public LoadingNetCallback(BaseViewModel baseViewModel, boolean showToast) {
        viewModel = baseViewModel;
        this.showToast = showToast;
    }

    @Override
    public void onStart() {
        viewModel.status.set(BaseViewModel.Status.Loading);
    }

    @Override
    public void onNoNet() {
        // No network is handled like a failure but never produces a toast.
        viewModel.status.set(BaseViewModel.Status.Fail);
        viewModel.loadDataFinish.notifyChange();
    }

    @Override
    public void onSucceed(T data) {
        // Any non-Collection result, including null, counts as Success; only a Collection with
        // size 0 becomes Empty.
        if (data instanceof Collection) {
            if (((Collection) data).size() <= 0) {
                viewModel.status.set(BaseViewModel.Status.Empty);
                // Returning here skips loadDataFinish, so an empty result sets Empty without the
                // finish notification.
                return;
            }
        }
        viewModel.status.set(BaseViewModel.Status.Success);
        viewModel.loadDataFinish.notifyChange();
    }

    @Override
    public void onFailed(String error) {
        if (showToast) {
            viewModel.showToast.set(error);
        }
        viewModel.status.set(BaseViewModel.Status.Fail);
        viewModel.loadDataFinish.notifyChange();
    }
}
