package com.torvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.pdf.R;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;

/**
 * Binding for R.layout.layout_first_page. It has no view fields, so callers reach its views
 * through getRoot().
 */
public abstract class LayoutFirstPageBinding extends ViewDataBinding {
  /**
   * Holds whatever setData last received. getData returns it as is, or null before any set.
   */
  @Bindable
  protected LongRangePDFData mData;

  /**
   * No child views are passed to the superclass, unlike the other bindings here.
   */
  protected LayoutFirstPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the data and schedule a rebind. null is accepted.
   */
  public abstract void setData(@Nullable LongRangePDFData data);

  @Nullable
  public LongRangePDFData getData() {
    return mData;
  }

  @NonNull
  public static LayoutFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so every inflate path reaches inflateInternal with
    // layout_first_page.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *  Use the other inflate method using DataBindingComponent for production code
   */
  @Deprecated
  @NonNull
  public static LayoutFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFirstPageBinding>inflateInternal(inflater, R.layout.layout_first_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *  Use the other inflate method using DataBindingComponent for production code
   */
  @Deprecated
  @NonNull
  public static LayoutFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached, so the caller must add the root view.
    return ViewDataBinding.<LayoutFirstPageBinding>inflateInternal(inflater, R.layout.layout_first_page, null, false, component);
  }

  public static LayoutFirstPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *  Use the other bind method taking a DataBindingComponent for production code
   */
  @Deprecated
  public static LayoutFirstPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_first_page for the lookup by layout id to match.
    return (LayoutFirstPageBinding)bind(component, view, R.layout.layout_first_page);
  }
}
