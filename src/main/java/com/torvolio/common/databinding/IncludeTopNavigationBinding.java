/*
 * Binding for include_top_navigation: a RelativeLayout holding two ImageViews and two TextViews,
 * one of which is the title. Other layouts embed it with an include, as activity_scan_qrcode does,
 * and reach its views through the parent binding's field. It can also be inflated or bound on its
 * own. The component-free overloads supply DataBindingUtil's default component to the deprecated
 * ones, which pass the include_top_navigation layout id to ViewDataBinding.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

public abstract class IncludeTopNavigationBinding extends ViewDataBinding {
  public final ImageView idBackBtn;

  public final RelativeLayout idNavigator;

  public final TextView idRightBtn;

  public final ImageView idRightImg;

  public final TextView title;

  /**
   * The view arguments follow the alphabetical order of the field names, so a subclass must pass
   * them in that order.
   */
  protected IncludeTopNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idBackBtn, RelativeLayout idNavigator, TextView idRightBtn, ImageView idRightImg,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBackBtn = idBackBtn;
    this.idNavigator = idNavigator;
    this.idRightBtn = idRightBtn;
    this.idRightImg = idRightImg;
    this.title = title;
  }

  public static IncludeTopNavigationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTopNavigationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<IncludeTopNavigationBinding>inflateInternal(inflater, R.layout.include_top_navigation, root, attachToRoot, component);
  }

  public static IncludeTopNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTopNavigationBinding inflate(LayoutInflater inflater, Object component) {
    // The bar is created with no parent and is not attached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<IncludeTopNavigationBinding>inflateInternal(inflater, R.layout.include_top_navigation, null, false, component);
  }

  public static IncludeTopNavigationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTopNavigationBinding bind(View view, Object component) {
    // Binding a view inflated from another layout yields a binding that is not of this type, and
    // the cast fails.
    return (IncludeTopNavigationBinding)bind(component, view, R.layout.include_top_navigation);
  }
}
