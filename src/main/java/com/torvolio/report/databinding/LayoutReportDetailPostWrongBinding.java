/*
 * Declares the report-detail post-wrong binding, which has a single bindable int (the device type)
 * plus static inflate and bind entry points for layout_report_detail_post_wrong. setDeviceType is
 * abstract so the concrete class can store, flag and rebind. getDeviceType returns the stored
 * field, which is 0 until a value is set. Overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated ones that take a component explicitly.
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

public abstract class LayoutReportDetailPostWrongBinding extends ViewDataBinding {
  @Bindable
  protected int mDeviceType;

  protected LayoutReportDetailPostWrongBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDeviceType(int deviceType);

  public int getDeviceType() {
    return mDeviceType;
  }

  @NonNull
  public static LayoutReportDetailPostWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReportDetailPostWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding created for this layout, typed as this abstract class.
    return ViewDataBinding.<LayoutReportDetailPostWrongBinding>inflateInternal(inflater, R.layout.layout_report_detail_post_wrong, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportDetailPostWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReportDetailPostWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportDetailPostWrongBinding>inflateInternal(inflater, R.layout.layout_report_detail_post_wrong, null, false, component);
  }

  @NonNull
  public static LayoutReportDetailPostWrongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReportDetailPostWrongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_report_detail_post_wrong.
    return (LayoutReportDetailPostWrongBinding)bind(component, view, R.layout.layout_report_detail_post_wrong);
  }
}
