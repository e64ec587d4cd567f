/*
 * Adds a view model to the base fragment. init gets it from ActivityFragmentHelper after the base
 * init, and onDestroy lets the helper release it after the base teardown. The status, dialog and
 * toast property-change callbacks are each built by the helper on first request and then cached.
 * View-model dialogs and toasts are shown by default.
 */
package com.ixlevia.baseapp.ui.fragment;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.ui.interfaces.IViewModel;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

/**
 * viewModel fragment
 */
@SuppressWarnings("unused")
public abstract class WmsBaseViewModelFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends WmsBaseFragment<DB> implements IViewModel<VM> {

    /**
     * Null until init has run.
     */
    protected VM viewModel;

    private Observable.OnPropertyChangedCallback mDialogCallback, mStatusCallback, mToastShowCallback;

    @Override
    public void init() {
        super.init();
        viewModel = ActivityFragmentHelper.viewModelInit(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityFragmentHelper.viewModelOnDestroy(this);
    }

    @Override
    public Observable.OnPropertyChangedCallback getViewModelStatusCallback() {
        // Cached so every call returns the same instance, which lets a callback registered on an
        // Observable later be removed with that same object.
        if (mStatusCallback == null)
            mStatusCallback = ActivityFragmentHelper.getViewModelStatusCallback(this);
        return mStatusCallback;
    }

    @Override
    public Observable.OnPropertyChangedCallback getViewModelDialogCallback() {
        if (mDialogCallback == null)
            mDialogCallback = ActivityFragmentHelper.getViewModelDialogCallback(this);
        return mDialogCallback;
    }

    @Override
    public Observable.OnPropertyChangedCallback getViewModelToastShowCallback() {
        if (mToastShowCallback == null)
            mToastShowCallback = ActivityFragmentHelper.getViewModelToastShowCallback(this);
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
