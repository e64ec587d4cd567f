/*
 * Binding base for the activity_filter_setting layout, exposing its RecyclerView. The static
 * inflate overloads create the tree with its binding, bind wraps an existing tree, and a subclass
 * passes the located RecyclerView to the protected constructor.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.main.R;

public abstract class ActivityFilterSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView idRecyclerview;

  /**
   * The RecyclerView arrives already found, and _localFieldCount comes from the subclass.
   */
  protected ActivityFilterSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerview = idRecyclerview;
  }

  @NonNull
  public static ActivityFilterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_filter_setting by id and returns the binding on the new
    // tree.
    return ViewDataBinding.<ActivityFilterSettingBinding>inflateInternal(inflater, R.layout.activity_filter_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to any parent, so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterSettingBinding>inflateInternal(inflater, R.layout.activity_filter_setting, null, false, component);
  }

  public static ActivityFilterSettingBinding bind(@NonNull View view) {
    // Expects the root of an already inflated activity_filter_setting tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result found for the activity_filter_setting layout id to this type.
    return (ActivityFilterSettingBinding)bind(component, view, R.layout.activity_filter_setting);
  }
}
