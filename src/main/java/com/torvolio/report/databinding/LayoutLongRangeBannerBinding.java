/*
 * Declares the long-range banner binding, which has one bindable string, mTitle, plus static ways
 * to inflate it or attach it to a view. setTitle is abstract so the concrete class can flag a
 * rebind after storing the value. getTitle just returns the last stored string, which is null
 * until one is set. Each inflate or bind overload without a component defers to a deprecated one
 * with DataBindingUtil's default component, ending in inflateInternal or bind for
 * layout_long_range_banner.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

public abstract class LayoutLongRangeBannerBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  protected LayoutLongRangeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutLongRangeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLongRangeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLongRangeBannerBinding>inflateInternal(inflater, R.layout.layout_long_range_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLongRangeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLongRangeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<LayoutLongRangeBannerBinding>inflateInternal(inflater, R.layout.layout_long_range_banner, null, false, component);
  }

  @NonNull
  public static LayoutLongRangeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLongRangeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLongRangeBannerBinding)bind(component, view, R.layout.layout_long_range_banner);
  }
}
