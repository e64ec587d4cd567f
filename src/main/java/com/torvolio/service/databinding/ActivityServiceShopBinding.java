/*
 * Holds the views of the activity_service_shop layout: a container frame and the binding of an
 * included top-navigation layout, both as final fields. Static factories either inflate that
 * layout or wrap a view that was already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and every bind overload ends in the
 * base bind lookup. The object returned is the instance the data binding library builds for this
 * layout.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.service.R;

@SuppressWarnings("unchecked")
public abstract class ActivityServiceShopBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idContainer;

  /**
   * This field holds a binding, not a plain view, so callers reach the navigation bar's views
   * through that binding's own fields.
   */
  @NonNull
  public final IncludeTopNavigationBinding idTopNavigation;

  /**
   * The subclass passes the views in slot order: slot 2 is the container and slot 1 is the
   * navigation include.
   */
  protected ActivityServiceShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idContainer,
      IncludeTopNavigationBinding idTopNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContainer = idContainer;
    this.idTopNavigation = idTopNavigation;
  }

  @NonNull
  public static ActivityServiceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component pass DataBindingUtil's default component, so a component
    // set for the whole app applies here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceShopBinding>inflateInternal(inflater, R.layout.activity_service_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<ActivityServiceShopBinding>inflateInternal(inflater, R.layout.activity_service_shop, null, false, component);
  }

  public static ActivityServiceShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_service_shop layout for this lookup and cast to
    // apply.
    return (ActivityServiceShopBinding)bind(component, view, R.layout.activity_service_shop);
  }
}
