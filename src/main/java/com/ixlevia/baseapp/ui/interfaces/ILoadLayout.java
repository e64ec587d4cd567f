package com.ixlevia.baseapp.ui.interfaces;

import android.view.View;

import com.ixlevia.baseapp.ui.view.LoadingLayout;

/**
 * loadLayout
 */
public interface ILoadLayout {
    /**
     * set getDataBinding view loading
     * 加载布局EmptyView
     */
    LoadingLayout initEmptyView();

    /**
     * 设置dataBindingUtils  empty loading layout
     */
    void initEmptyInflateListener(View inflated);

    /**
     * 获取loading布局
     */
    LoadingLayout getLoadingLayout();

    /**
     * 设置loading
     */
    void setLoadingLayout(LoadingLayout mLoadingLayout);

    /**
     * 设置加载
     */
    void setLoading();

    /**
     * 设置成功
     */
    void setLoadSuccess();

    /**
     * 设置错误页面
     */
    void setLoadError();

    /**
     * 设置空页面
     */
    void setLoadEmpty();

    /**
     * 获取view
     */
    View getEmptyAndLoadingView();

    /**
     * 获取空页面图片
     */
    int getEmptyImage();

    /**
     * 获取空文本
     */
    @SuppressWarnings("unused")
    String getEmptyText();

    /**
     * 获取重试文本
     */
    String getRetryText();

    /**
     * user layout xml
     */
    int generateLoadingLayout();
    /**
     * Layout resource for the empty state. WmsBaseFragment returns 0 for this, the loading and the
     * timeout layouts.
     */
    @SuppressWarnings("unused")
    int generateEmptyLayout();

    /**
     * 生成默认的加载错误页面
     */
    @SuppressWarnings("unused")
    int generateTimeoutLayout();

    /**
     * 点击重试
     */
    void onLoadingRetryClick();

}
