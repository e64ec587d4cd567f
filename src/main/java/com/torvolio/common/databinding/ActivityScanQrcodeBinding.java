/*
 * Gives typed access to the activity_scan_qrcode layout: a FrameLayout container and an included
 * top navigation bar. Callers either inflate the layout or bind an existing view. The
 * component-free overloads supply DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass the activity_scan_qrcode layout id to ViewDataBinding.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

public abstract class ActivityScanQrcodeBinding extends ViewDataBinding {
  public final FrameLayout idQrcodeContainer;

  /**
   * This field holds the nested binding of the included layout, not a plain view. The bar's own
   * views are reached through it, for example idTopNavigation.title.
   */
  public final IncludeTopNavigationBinding idTopNavigation;

  protected ActivityScanQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idQrcodeContainer, IncludeTopNavigationBinding idTopNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idQrcodeContainer = idQrcodeContainer;
    this.idTopNavigation = idTopNavigation;
  }

  public static ActivityScanQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrcodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root and attachToRoot are passed through unchanged along with this layout's id.
    return ViewDataBinding.<ActivityScanQrcodeBinding>inflateInternal(inflater, R.layout.activity_scan_qrcode, root, attachToRoot, component);
  }

  public static ActivityScanQrcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrcodeBinding inflate(LayoutInflater inflater, Object component) {
    // The result has no parent, so the caller must place its root view in a hierarchy.
    return ViewDataBinding.<ActivityScanQrcodeBinding>inflateInternal(inflater, R.layout.activity_scan_qrcode, null, false, component);
  }

  public static ActivityScanQrcodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrcodeBinding bind(View view, Object component) {
    // The view must come from activity_scan_qrcode, or the binding found for it will not be of
    // this type.
    return (ActivityScanQrcodeBinding)bind(component, view, R.layout.activity_scan_qrcode);
  }
}
