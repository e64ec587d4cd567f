/*
 * Declares the report-detail disturbance binding with three bindable inputs: an int algorithm
 * result, a nullable classify-result string and an int device type. The setters are abstract so
 * the concrete class can mark each input dirty and rebind. The getters return the stored fields,
 * which are 0 or null before the first set. All static inflate and bind overloads end in
 * inflateInternal or bind for layout_report_detail_disturb, using DataBindingUtil's default
 * component when none is given.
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

public abstract class LayoutReportDetailDisturbBinding extends ViewDataBinding {
  /**
   * The concrete binding's title logic compares this against 100, together with the classify
   * result.
   */
  @Bindable
  protected int mAlgorithmResult;

  @Bindable
  protected String mClassifyResult;

  /**
   * The concrete binding picks its tip text according to whether this equals 1.
   */
  @Bindable
  protected int mDeviceType;

  protected LayoutReportDetailDisturbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAlgorithmResult(int algorithmResult);

  public int getAlgorithmResult() {
    return mAlgorithmResult;
  }

  public abstract void setClassifyResult(@Nullable String classifyResult);

  @Nullable
  public String getClassifyResult() {
    return mClassifyResult;
  }

  public abstract void setDeviceType(int deviceType);

  public int getDeviceType() {
    return mDeviceType;
  }

  @NonNull
  public static LayoutReportDetailDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReportDetailDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as it does in LayoutInflater. When true, the new root is added to root.
    // When false, root only supplies layout params.
    return ViewDataBinding.<LayoutReportDetailDisturbBinding>inflateInternal(inflater, R.layout.layout_report_detail_disturb, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportDetailDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReportDetailDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportDetailDisturbBinding>inflateInternal(inflater, R.layout.layout_report_detail_disturb, null, false, component);
  }

  @NonNull
  public static LayoutReportDetailDisturbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReportDetailDisturbBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReportDetailDisturbBinding)bind(component, view, R.layout.layout_report_detail_disturb);
  }
}
