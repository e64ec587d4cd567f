package com.torvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.pdf.R;
import com.torvolio.pdf.longrange.ECGWaveView;
import com.torvolio.pdf.longrange.bean.ECGChart;

/**
 * Binding for R.layout.layout_chart. One ECGChart variable feeds the wave view, the title and two
 * unnamed text views.
 */
public abstract class LayoutChartBinding extends ViewDataBinding {
  @NonNull
  public final ECGWaveView idEcgView;

  @NonNull
  public final TextView idTitle;

  /**
   * Written only through setChart. getChart returns the last value set, or null before any set.
   */
  @Bindable
  protected ECGChart mChart;

  protected LayoutChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ECGWaveView idEcgView, TextView idTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEcgView = idEcgView;
    this.idTitle = idTitle;
  }

  /**
   * Implementations store the chart and schedule a rebind. null is accepted and falls back to
   * defaults when bound.
   */
  public abstract void setChart(@Nullable ECGChart chart);

  @Nullable
  public ECGChart getChart() {
    return mChart;
  }

  @NonNull
  public static LayoutChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so all inflate overloads reach inflateInternal with
    // layout_chart.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *  Use the other inflate method using DataBindingComponent for production code
   */
  @Deprecated
  @NonNull
  public static LayoutChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through. If attachToRoot is false, the caller adds
    // the view.
    return ViewDataBinding.<LayoutChartBinding>inflateInternal(inflater, R.layout.layout_chart, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *  Use the other inflate method using DataBindingComponent for production code
   */
  @Deprecated
  @NonNull
  public static LayoutChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached, so parent layout params do not apply.
    return ViewDataBinding.<LayoutChartBinding>inflateInternal(inflater, R.layout.layout_chart, null, false, component);
  }

  public static LayoutChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *  Use the other bind method taking a DataBindingComponent for production code
   */
  @Deprecated
  public static LayoutChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_chart, because binding is looked up by that layout id.
    return (LayoutChartBinding)bind(component, view, R.layout.layout_chart);
  }
}
