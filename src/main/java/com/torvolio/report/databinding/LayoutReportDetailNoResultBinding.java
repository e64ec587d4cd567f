/*
 * Declares the binding for the report-detail no-result layout, which exposes no view fields and no
 * variables, only static entry points. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. Those either inflate layout_report_detail_no_result
 * through inflateInternal or wrap an existing view through bind, and hand back the concrete
 * binding typed as this class.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

public abstract class LayoutReportDetailNoResultBinding extends ViewDataBinding {
  protected LayoutReportDetailNoResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutReportDetailNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReportDetailNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportDetailNoResultBinding>inflateInternal(inflater, R.layout.layout_report_detail_no_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportDetailNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReportDetailNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached for the caller to add.
    return ViewDataBinding.<LayoutReportDetailNoResultBinding>inflateInternal(inflater, R.layout.layout_report_detail_no_result, null, false, component);
  }

  @NonNull
  public static LayoutReportDetailNoResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReportDetailNoResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view tree inflated from layout_report_detail_no_result should be passed here, since
    // the result is cast to this binding type.
    return (LayoutReportDetailNoResultBinding)bind(component, view, R.layout.layout_report_detail_no_result);
  }
}
