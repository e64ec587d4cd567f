/*
 * Declares the views and variables of the normal report detail layout: public final references to
 * each view with an id, a binding for the included top navigation, and two bindable variables,
 * viewModel and normal. A concrete subclass resolves the views and passes them to the constructor,
 * and its setters decide which views each variable updates. The static inflate and bind methods
 * create or attach the binding for R.layout.activity_normal_report_detail. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.report.R;
import com.torvolio.report.viewmodel.ReportDetailViewModel;
import com.ixlevia.baseapp.ui.view.ParallaxScrollView;
import com.ixlevia.baseapp.ui.view.StateButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityNormalReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout idAfLayout;

  @NonNull
  public final LinearLayout idBottomLayout;

  @NonNull
  public final StateButton idBottomShare;

  @NonNull
  public final TagFlowLayout idClassifyResultFlow;

  @NonNull
  public final TextView idConclusion;

  @NonNull
  public final StateButton idConsultDoctor;

  @NonNull
  public final ImageView idEcgView;

  @NonNull
  public final RelativeLayout idHeartFastLayout;

  @NonNull
  public final ImageView idHeartIcon;

  @NonNull
  public final RelativeLayout idHeartSlowLayout;

  @NonNull
  public final RelativeLayout idPbLayout;

  @NonNull
  public final TextView idResultClassify;

  @NonNull
  public final TextView idResultDescription;

  @NonNull
  public final TagFlowLayout idResultTag;

  @NonNull
  public final ParallaxScrollView idRootview;

  @NonNull
  public final TagFlowLayout idTag;

  /**
   * A binding for the included layout rather than a View; the navigation's own views are reached
   * through it.
   */
  @NonNull
  public final IncludeTopNavigationBinding idTopNavigation;

  @NonNull
  public final LinearLayout idViewEcg;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  protected ReportDetailViewModel mViewModel;

  /**
   * Defaults to false until setNormal is called.
   */
  @Bindable
  protected boolean mNormal;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already resolved, in this parameter order.
   */
  protected ActivityNormalReportDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout idAfLayout, LinearLayout idBottomLayout,
      StateButton idBottomShare, TagFlowLayout idClassifyResultFlow, TextView idConclusion,
      StateButton idConsultDoctor, ImageView idEcgView, RelativeLayout idHeartFastLayout,
      ImageView idHeartIcon, RelativeLayout idHeartSlowLayout, RelativeLayout idPbLayout,
      TextView idResultClassify, TextView idResultDescription, TagFlowLayout idResultTag,
      ParallaxScrollView idRootview, TagFlowLayout idTag, IncludeTopNavigationBinding idTopNavigation,
      LinearLayout idViewEcg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAfLayout = idAfLayout;
    this.idBottomLayout = idBottomLayout;
    this.idBottomShare = idBottomShare;
    this.idClassifyResultFlow = idClassifyResultFlow;
    this.idConclusion = idConclusion;
    this.idConsultDoctor = idConsultDoctor;
    this.idEcgView = idEcgView;
    this.idHeartFastLayout = idHeartFastLayout;
    this.idHeartIcon = idHeartIcon;
    this.idHeartSlowLayout = idHeartSlowLayout;
    this.idPbLayout = idPbLayout;
    this.idResultClassify = idResultClassify;
    this.idResultDescription = idResultDescription;
    this.idResultTag = idResultTag;
    this.idRootview = idRootview;
    this.idTag = idTag;
    this.idTopNavigation = idTopNavigation;
    this.idViewEcg = idViewEcg;
  }

  /**
   * Abstract so the concrete binding can store the value, mark its own dirty bits and request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ReportDetailViewModel viewModel);

  @Nullable
  public ReportDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setNormal(boolean normal);

  public boolean getNormal() {
    return mNormal;
  }

  /**
   * root serves only as the parent for layout parameters unless attachToRoot is true, in which
   * case the inflated view is added to it.
   */
  @NonNull
  public static ActivityNormalReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNormalReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNormalReportDetailBinding>inflateInternal(inflater, R.layout.activity_normal_report_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNormalReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNormalReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNormalReportDetailBinding>inflateInternal(inflater, R.layout.activity_normal_report_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityNormalReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNormalReportDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNormalReportDetailBinding)bind(component, view, R.layout.activity_normal_report_detail);
  }
}
