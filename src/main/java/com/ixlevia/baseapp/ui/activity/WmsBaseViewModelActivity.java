/*
 * Adds a BaseViewModel of type VM to the base activity; the helper creates it in init(). It also
 * caches three property-change callbacks, for status, dialog and toast, which the helper builds on
 * first request. Each getter therefore returns one instance per activity. Both showViewModelDialog
 * and showViewModelToast return true, and the helper tears down the view model after the base
 * onDestroy has run.
 */
package com.ixlevia.baseapp.ui.activity;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.ui.interfaces.IViewModel;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

/**
 * 初次使用VM框架时，不建议使用此类,建议继承WmsBaseActivity使用自己定义的ViewModel页面交互
 */

public abstract class WmsBaseViewModelActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends WmsBaseActivity<DB> implements IViewModel<VM> {

    private Observable.OnPropertyChangedCallback mStatusCallback;
    private Observable.OnPropertyChangedCallback mDialogCallback;
    private Observable.OnPropertyChangedCallback mToastShowCallback;
    public VM viewModel;


    @Override
    public void init() {
        super.init();
        // Assigned after super.init(), so code in the base init cannot use viewModel yet.
        viewModel = ActivityFragmentHelper.viewModelInit(this);
        // binding is null when data binding is off, so this line needs enableDatabinding() to be
        // true.
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base onDestroy, which includes the helper's own onDestroy and the
        // Bluetooth unregister.
        ActivityFragmentHelper.viewModelOnDestroy(this);
    }

    @Override
    public Observable.OnPropertyChangedCallback getViewModelStatusCallback() {
        // Built once on first request so later calls return the same callback object.
        if (mStatusCallback == null) {
            mStatusCallback = ActivityFragmentHelper.getViewModelStatusCallback(this);
        }
        return mStatusCallback;
    }

    @Override
    public Observable.OnPropertyChangedCallback getViewModelDialogCallback() {
        if (mDialogCallback == null) {
            mDialogCallback = ActivityFragmentHelper.getViewModelDialogCallback(this);
        }
        return mDialogCallback;
    }

    @Override
    public Observable.OnPropertyChangedCallback getViewModelToastShowCallback() {
        if (mToastShowCallback == null) {
            mToastShowCallback = ActivityFragmentHelper.getViewModelToastShowCallback(this);
        }
        return mToastShowCallback;
    }

    @Override
    public IBaseUI getBaseUI() {
        return this;
    }


    @Override
    public boolean showViewModelDialog() {
        return true;
    }

    @Override
    public boolean showViewModelToast() {
        return true;
    }

}
