/*
 * Typed binding for the count-down layout. It holds the StateButton with id id_time and offers the
 * usual inflate and bind entry points, each of which hands the layout resource to ViewDataBinding.
 * The binding has no variables and so no setters. As an included layout in the measurement tips
 * screen, it is rebound through that screen's binding.
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class LayoutCountDownBinding extends ViewDataBinding {
  @NonNull
  public final StateButton idTime;

  protected LayoutCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateButton idTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTime = idTime;
  }

  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCountDownBinding>inflateInternal(inflater, R.layout.layout_count_down, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and without parent layout parameters.
    return ViewDataBinding.<LayoutCountDownBinding>inflateInternal(inflater, R.layout.layout_count_down, null, false, component);
  }

  public static LayoutCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class finds or creates for a view inflated from
    // layout_count_down.
    return (LayoutCountDownBinding)bind(component, view, R.layout.layout_count_down);
  }
}
