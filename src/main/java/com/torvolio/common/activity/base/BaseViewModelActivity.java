/*
 * Passes CommonActivity on with both the binding type and the view-model type left open to
 * subclasses.
 */
package com.torvolio.common.activity.base;

import androidx.databinding.ViewDataBinding;

import com.ixlevia.baseapp.viewmodel.BaseViewModel;

public abstract class BaseViewModelActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends CommonActivity<DB, VM> {

}
