/*
 * Typed entry point for layout_healthy_package. The layout exposes only the root, which the base
 * class holds, with no view fields or variables. Inflate overloads take an optional parent, attach
 * flag and component, defaulting the component to DataBindingUtil's. Bind overloads wrap a root
 * already inflated from this layout.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.service.R;

@SuppressWarnings("unchecked")
public abstract class LayoutHealthyPackageBinding extends ViewDataBinding {
  /**
   * Only the base fields are set; no views are stored here.
   */
  protected LayoutHealthyPackageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutHealthyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHealthyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads pass the same layout id, layout_healthy_package, to inflateInternal.
    return ViewDataBinding.<LayoutHealthyPackageBinding>inflateInternal(inflater, R.layout.layout_healthy_package, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHealthyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHealthyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<LayoutHealthyPackageBinding>inflateInternal(inflater, R.layout.layout_healthy_package, null, false, component);
  }

  public static LayoutHealthyPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHealthyPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root inflated from layout_healthy_package.
    return (LayoutHealthyPackageBinding)bind(component, view, R.layout.layout_healthy_package);
  }
}
