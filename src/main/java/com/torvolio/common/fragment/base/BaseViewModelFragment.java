package com.torvolio.common.fragment.base;

import androidx.databinding.ViewDataBinding;

import com.ixlevia.baseapp.viewmodel.BaseViewModel;

/**
 * 通用，所有其他业务类别的Base都应该该继承指定的BaseXXFragment
 */
public abstract class BaseViewModelFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends CommonFragment<DB, VM> {

}
