/*
 * Fixes the view-model type to BaseViewModel and returns null from getViewModel. It is for
 * activities that only need data binding.
 */
package com.torvolio.common.activity.base;

import androidx.databinding.ViewDataBinding;

import com.ixlevia.baseapp.viewmodel.BaseViewModel;

public abstract class BaseActivity<DB extends ViewDataBinding> extends CommonActivity<DB, BaseViewModel> {

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }
}
