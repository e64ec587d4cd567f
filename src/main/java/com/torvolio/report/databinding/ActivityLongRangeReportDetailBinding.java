/*
 * Holds the views and the view model for the long-range report detail layout. A subclass
 * constructor supplies the seven view references and implements the view-model setter. The static
 * inflate and bind methods load or attach activity_long_range_report_detail through the
 * ViewDataBinding base. When no component is given, they use the default component from
 * DataBindingUtil.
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
import com.torvolio.report.viewmodel.ReportDetailViewModel;

public abstract class ActivityLongRangeReportDetailBinding extends ViewDataBinding {

  public final com.ixlevia.baseapp.ui.view.StateButton idConsultDoctor;

  public final android.widget.LinearLayout idReportList;

  public final com.ixlevia.baseapp.ui.view.ParallaxScrollView idRootview;

  public final androidx.recyclerview.widget.RecyclerView idShortReportRecycleview;

  public final android.widget.LinearLayout idShowReportList;

  /**
   * This is a binding object for the included top navigation, not a plain view, so its own views
   * are reached through it.
   */
  public final com.torvolio.common.databinding.IncludeTopNavigationBinding idTopNavigation;

  public final com.ixlevia.baseapp.ui.view.StateButton idViewEcg;

  /**
   * The current view model is null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected ReportDetailViewModel mViewModel;

  /**
   * The fields are final and set once here; _localFieldCount is the number of observables the base
   * may track.
   */
  protected ActivityLongRangeReportDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.ixlevia.baseapp.ui.view.StateButton idConsultDoctor,
      android.widget.LinearLayout idReportList,
      com.ixlevia.baseapp.ui.view.ParallaxScrollView idRootview,
      androidx.recyclerview.widget.RecyclerView idShortReportRecycleview,
      android.widget.LinearLayout idShowReportList,
      com.torvolio.common.databinding.IncludeTopNavigationBinding idTopNavigation,
      com.ixlevia.baseapp.ui.view.StateButton idViewEcg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idConsultDoctor = idConsultDoctor;
    this.idReportList = idReportList;
    this.idRootview = idRootview;
    this.idShortReportRecycleview = idShortReportRecycleview;
    this.idShowReportList = idShowReportList;
    this.idTopNavigation = idTopNavigation;
    this.idViewEcg = idViewEcg;
  }

  /**
   * Each subclass decides how a new view model is stored and which bindings it refreshes.
   */
  public abstract void setViewModel(@Nullable ReportDetailViewModel viewModel);

  @Nullable
  public ReportDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLongRangeReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongRangeReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLongRangeReportDetailBinding>inflateInternal(inflater, R.layout.activity_long_range_report_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, leaving placement to the caller.
   */
  @NonNull
  public static ActivityLongRangeReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongRangeReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLongRangeReportDetailBinding>inflateInternal(inflater, R.layout.activity_long_range_report_detail, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityLongRangeReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLongRangeReportDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout and casts it to this type.
    return (ActivityLongRangeReportDetailBinding)bind(component, view, R.layout.activity_long_range_report_detail);
  }
}
