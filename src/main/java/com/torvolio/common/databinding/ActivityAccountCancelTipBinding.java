/*
 * Binding type for the activity_account_cancel_tip layout, which exposes no child views. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id;
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(), and the concrete
 * class behind the returned object is picked by layout id.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

public abstract class ActivityAccountCancelTipBinding extends ViewDataBinding {
  protected ActivityAccountCancelTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ActivityAccountCancelTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCancelTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAccountCancelTipBinding>inflateInternal(inflater, R.layout.activity_account_cancel_tip, root, attachToRoot, component);
  }

  public static ActivityAccountCancelTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCancelTipBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityAccountCancelTipBinding>inflateInternal(inflater, R.layout.activity_account_cancel_tip, null, false, component);
  }

  /**
   * Expects a view inflated from activity_account_cancel_tip, since the cast assumes the returned
   * binding belongs to that layout.
   */
  public static ActivityAccountCancelTipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCancelTipBinding bind(View view, Object component) {
    return (ActivityAccountCancelTipBinding)bind(component, view, R.layout.activity_account_cancel_tip);
  }
}
