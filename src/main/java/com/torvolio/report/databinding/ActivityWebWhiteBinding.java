/*
 * Declares the binding for the white web layout: a FrameLayout container and a binding for the
 * included white top navigation, with no bindable variables. Static inflate and bind methods
 * create or attach the binding for R.layout.activity_web_white, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

public abstract class ActivityWebWhiteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idContainer;

  /**
   * Holds the binding of the included layout, not a View; the navigation's own views are reached
   * through it.
   */
  @NonNull
  public final IncludeTopNavigationWhiteBinding idTopNavigation;

  /**
   * Both references arrive already resolved from the subclass; _localFieldCount is how many
   * observables it may register.
   */
  protected ActivityWebWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idContainer, IncludeTopNavigationWhiteBinding idTopNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContainer = idContainer;
    this.idTopNavigation = idTopNavigation;
  }

  @NonNull
  public static ActivityWebWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebWhiteBinding>inflateInternal(inflater, R.layout.activity_web_white, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebWhiteBinding>inflateInternal(inflater, R.layout.activity_web_white, null, false, component);
  }

  @NonNull
  public static ActivityWebWhiteBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebWhiteBinding)bind(component, view, R.layout.activity_web_white);
  }
}
