/*
 * Abstract binding for the normal report list fragment's layout; it exposes the RecyclerView and
 * the SmartRefreshLayout as final fields set once in the constructor. The static inflate and bind
 * overloads without a component argument supply DataBindingUtil's default component. They then
 * call the overloads that take one, which inflate or bind fragment_normal_report_list through
 * ViewDataBinding.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvolio.report.R;

public abstract class FragmentNormalReportListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final SmartRefreshLayout idRefreshLayout;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observed fields; the
   * two views must be the ones found in the inflated layout.
   */
  protected FragmentNormalReportListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView idRecyclerview, SmartRefreshLayout idRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerview = idRecyclerview;
    this.idRefreshLayout = idRefreshLayout;
  }

  @NonNull
  public static FragmentNormalReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters and the inflated view is not
    // added to it, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNormalReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNormalReportListBinding>inflateInternal(inflater, R.layout.fragment_normal_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNormalReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNormalReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and must
    // be attached by the caller.
    return ViewDataBinding.<FragmentNormalReportListBinding>inflateInternal(inflater, R.layout.fragment_normal_report_list, null, false, component);
  }

  @NonNull
  public static FragmentNormalReportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNormalReportListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_normal_report_list layout for the result to be this
    // binding type.
    return (FragmentNormalReportListBinding)bind(component, view, R.layout.fragment_normal_report_list);
  }
}
