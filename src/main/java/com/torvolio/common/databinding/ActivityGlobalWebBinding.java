/*
 * Binding type for activity_global_web that exposes the FrameLayout container and the nested top
 * navigation binding as final fields, set once by the constructor. Each short inflate or bind
 * overload adds DataBindingUtil.getDefaultComponent() and all of them reach
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

public abstract class ActivityGlobalWebBinding extends ViewDataBinding {
  public final FrameLayout idContainer;

  public final IncludeTopNavigationBinding idTopNavigation;

  /**
   * _localFieldCount is the number of observed child objects reported by the concrete subclass;
   * the view arguments come from its mapped slots.
   */
  protected ActivityGlobalWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idContainer, IncludeTopNavigationBinding idTopNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContainer = idContainer;
    this.idTopNavigation = idTopNavigation;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ActivityGlobalWebBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlobalWebBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityGlobalWebBinding>inflateInternal(inflater, R.layout.activity_global_web, root, attachToRoot, component);
  }

  public static ActivityGlobalWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlobalWebBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityGlobalWebBinding>inflateInternal(inflater, R.layout.activity_global_web, null, false, component);
  }

  public static ActivityGlobalWebBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlobalWebBinding bind(View view, Object component) {
    return (ActivityGlobalWebBinding)bind(component, view, R.layout.activity_global_web);
  }
}
