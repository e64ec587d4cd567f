/*
 * Binding base for the activity_family_list layout, exposing a FrameLayout and a RecyclerView. The
 * static inflate overloads create the tree with its binding, bind wraps an existing tree, and a
 * subclass passes both located views to the protected constructor in that order.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.main.R;

public abstract class ActivityFamilyListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idLoadLayout;

  @NonNull
  public final RecyclerView idRecyclerview;

  /**
   * The views arrive already located, in this order: FrameLayout, then RecyclerView.
   */
  protected ActivityFamilyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idLoadLayout, RecyclerView idRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLoadLayout = idLoadLayout;
    this.idRecyclerview = idRecyclerview;
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_family_list by id and returns the binding on the new tree.
    return ViewDataBinding.<ActivityFamilyListBinding>inflateInternal(inflater, R.layout.activity_family_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to any parent, so the caller adds the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyListBinding>inflateInternal(inflater, R.layout.activity_family_list, null, false, component);
  }

  public static ActivityFamilyListBinding bind(@NonNull View view) {
    // Expects the root of an already inflated activity_family_list tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result found for the activity_family_list layout id to this type.
    return (ActivityFamilyListBinding)bind(component, view, R.layout.activity_family_list);
  }
}
