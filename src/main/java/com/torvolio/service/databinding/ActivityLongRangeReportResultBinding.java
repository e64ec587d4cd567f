/*
 * Abstract binding for the long-range report result layout, exposing its scroll view and send
 * button and holding two bindable variables, an edit flag and a LongRangeReportResultViewModel.
 * The setters are abstract so the implementing class can record what changed and schedule a
 * rebind, while the getters only return the stored values. Static inflate and bind methods create
 * or attach the binding for activity_long_range_report_result.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.service.R;
import com.torvolio.service.viewmodel.LongRangeReportResultViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityLongRangeReportResultBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView idLoadLayout;

  @NonNull
  public final Button idSend;

  /**
   * Defaults to false until setIsEdit is called.
   */
  @Bindable
  protected boolean mIsEdit;

  /**
   * Null until setViewModel is called; getViewModel returns null in that case.
   */
  @Bindable
  protected LongRangeReportResultViewModel mViewModel;

  /**
   * The local field count tells the base class how many observables the subclass may register.
   */
  protected ActivityLongRangeReportResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView idLoadLayout,
      Button idSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLoadLayout = idLoadLayout;
    this.idSend = idSend;
  }

  public abstract void setIsEdit(boolean isEdit);

  /**
   * Reads the field directly, so it reflects the last value stored by the subclass's setter.
   */
  public boolean getIsEdit() {
    return mIsEdit;
  }

  public abstract void setViewModel(@Nullable LongRangeReportResultViewModel viewModel);

  @Nullable
  public LongRangeReportResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLongRangeReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongRangeReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLongRangeReportResultBinding>inflateInternal(inflater, R.layout.activity_long_range_report_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLongRangeReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLongRangeReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLongRangeReportResultBinding>inflateInternal(inflater, R.layout.activity_long_range_report_result, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static ActivityLongRangeReportResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLongRangeReportResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLongRangeReportResultBinding)bind(component, view, R.layout.activity_long_range_report_result);
  }
}
