/*
 * Binding type for activity_cancel_account_layout that exposes the confirm TextView and the nested
 * top navigation binding as final fields, set once by the constructor. The short inflate and bind
 * overloads add DataBindingUtil.getDefaultComponent(), and all of them reach
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

public abstract class ActivityCancelAccountLayoutBinding extends ViewDataBinding {
  public final TextView idConfirm;

  public final IncludeTopNavigationBinding idTopNavigation;

  /**
   * _localFieldCount is the number of observed child objects reported by the concrete subclass;
   * the view arguments come from its mapped binding slots.
   */
  protected ActivityCancelAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idConfirm, IncludeTopNavigationBinding idTopNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idConfirm = idConfirm;
    this.idTopNavigation = idTopNavigation;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ActivityCancelAccountLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccountLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCancelAccountLayoutBinding>inflateInternal(inflater, R.layout.activity_cancel_account_layout, root, attachToRoot, component);
  }

  public static ActivityCancelAccountLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccountLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityCancelAccountLayoutBinding>inflateInternal(inflater, R.layout.activity_cancel_account_layout, null, false, component);
  }

  public static ActivityCancelAccountLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccountLayoutBinding bind(View view, Object component) {
    return (ActivityCancelAccountLayoutBinding)bind(component, view, R.layout.activity_cancel_account_layout);
  }
}
