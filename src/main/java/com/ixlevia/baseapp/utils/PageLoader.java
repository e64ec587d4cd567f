/*
 * Tracks the page number and the accumulated list for paginated loading, and turns network results
 * into BaseViewModel status changes. Callers call loadStart before each request and pass
 * getLoadCallback to it. PageCallback then merges the page into datas or rolls the page number
 * back, and always fires loadDataFinish.
 */
package com.ixlevia.baseapp.utils;

import androidx.databinding.ObservableArrayList;

import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;

/**
 * 分页加载数据管理器
 *
 */
public class PageLoader<T> {
    /**
     * Starts at 0, so loadStart must run before the first request.
     */
    private int currentPage;// 当前页数
    private NetCallback<List<T>> loadCallback;
    private ObservableArrayList<T> datas = new ObservableArrayList<>();
    private boolean isRefresh = true; // 是否是刷新，刷新后页数为1，加载后页数+1
    private BaseViewModel viewModel;
    private boolean showToast;

    /**
     * 默认不会显示失败的toast
     */
    public PageLoader(BaseViewModel viewModel) {
        this(viewModel, false);
    }

    public PageLoader(BaseViewModel viewModel, boolean showToast) {
        this.viewModel = viewModel;
        this.showToast = showToast;
        if (viewModel == null) {
            throw new IllegalArgumentException("viewModel can not be null");
        }
    }

    // 开始加载，更新页数
    public void loadStart(boolean isRefresh) {

        this.isRefresh = isRefresh;
        if (isRefresh) {
            // 刷新
            currentPage = 1;
        } else {
            // 加载更多
            currentPage++;
        }
    }

    // 获取到数据
    private void loadSuccess(ObservableArrayList<T> datas, List<T> newDatas) {

        // isRefresh comes from the last loadStart call. A refresh drops earlier items before
        // adding the new page.
        if (this.isRefresh) {
            datas.clear();
        }
        if (!CommonUtils.listIsEmpty(newDatas)) {
            datas.addAll(newDatas);
        } else {
            // An empty page rolls the counter back, so the next load-more asks again. Page 3 empty
            // leaves 2, and the next loadStart(false) requests 3. An empty refresh leaves 0.
            currentPage--;
        }
        // Status reflects the whole list, so an empty load-more on a non-empty list still reports
        // Success.
        if (CommonUtils.listIsEmpty(datas)) {
            viewModel.status.set(BaseViewModel.Status.Empty);
        } else {
            viewModel.status.set(BaseViewModel.Status.Success);
        }
        viewModel.loadDataFinish.notifyChange();
    }


    // 加载失败
    private void loadFailed() {
        // A failed refresh resets to page 1, and a failed load-more steps back one page.
        viewModel.status.set(BaseViewModel.Status.Fail);
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage--;
        }
        viewModel.loadDataFinish.notifyChange();
    }

    public NetCallback<List<T>> getLoadCallback() {
        if (loadCallback == null) {
            // One PageCallback is created lazily and reused for every request.
            loadCallback = new PageCallback();
        }
        return loadCallback;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public ObservableArrayList<T> getDatas() {
        return datas;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public class PageCallback extends NetCallback<List<T>> {
        @Override
        public void onNoNet() {
            super.onNoNet();
            loadFailed();
        }

        @Override
        public void onSucceed(List<T> ts) {
            super.onSucceed(ts);
            loadSuccess(datas, ts);
        }

        @Override
        public void onFailed(String errorMsg) {
            super.onFailed(errorMsg);
            loadFailed();
            if (showToast) {
                viewModel.showToast.set(errorMsg);
            }
        }
    }

}
