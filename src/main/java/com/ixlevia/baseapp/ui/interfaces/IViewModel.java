package com.ixlevia.baseapp.ui.interfaces;

import androidx.databinding.Observable;

import com.ixlevia.baseapp.viewmodel.BaseViewModel;

/**
 * IViewModel
 *
 * @param <VM> vm
 */
public interface IViewModel<VM extends BaseViewModel> {

    /**
     * 获取viewmodel
     */
    VM getViewModel();

    /**
     * 获取回调
     */
    @SuppressWarnings("unused")
    Observable.OnPropertyChangedCallback getViewModelStatusCallback();

    /**
     * 获取回调
     */
    @SuppressWarnings("unused")
    Observable.OnPropertyChangedCallback getViewModelDialogCallback();

    /**
     * 获取
     */
    @SuppressWarnings("unused")
    Observable.OnPropertyChangedCallback getViewModelToastShowCallback();

    /**
     * 获取
     */
    @SuppressWarnings("unused")
    IBaseUI getBaseUI();

    /**
     * 是否显示dialog
     */
    @SuppressWarnings("unused")
    boolean showViewModelDialog();

    /**
     * 是否显示toast
     */
    @SuppressWarnings("unused")
    boolean showViewModelToast();

}
