/*
 * Binding type for activity_contact_us that exposes four LeftAndRightTextView rows (email, phone,
 * QQ, WeChat) and the nested top navigation binding as final fields. Each short inflate or bind
 * overload adds DataBindingUtil.getDefaultComponent() and delegates to the component form, which
 * calls ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  public final LeftAndRightTextView idEmail;

  public final LeftAndRightTextView idPhone;

  public final LeftAndRightTextView idQq;

  public final IncludeTopNavigationBinding idTopNavigation;

  public final LeftAndRightTextView idWechat;

  /**
   * Parameters follow the alphabetical order of the id names, not their order in the layout; the
   * concrete subclass maps its slot indices onto them.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftAndRightTextView idEmail, LeftAndRightTextView idPhone, LeftAndRightTextView idQq,
      IncludeTopNavigationBinding idTopNavigation, LeftAndRightTextView idWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEmail = idEmail;
    this.idPhone = idPhone;
    this.idQq = idQq;
    this.idTopNavigation = idTopNavigation;
    this.idWechat = idWechat;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ActivityContactUsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  public static ActivityContactUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  /**
   * Expects a view inflated from activity_contact_us, since the cast assumes the returned binding
   * belongs to that layout.
   */
  public static ActivityContactUsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(View view, Object component) {
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
