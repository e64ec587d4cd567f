/*
 * Abstract data-binding class for the activity_consult_result layout. It exposes the
 * NestedScrollView with id id_load_layout and holds a ConsultResultViewModel variable, which a
 * concrete subclass sets through setViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the result is cast to this
 * type.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.service.R;
import com.torvolio.service.viewmodel.ConsultResultViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityConsultResultBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView idLoadLayout;

  /**
   * Written by the subclass's setViewModel. getViewModel returns it and may return null until one
   * is set.
   */
  @Bindable
  protected ConsultResultViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass will register.
   */
  protected ActivityConsultResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView idLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLoadLayout = idLoadLayout;
  }

  public abstract void setViewModel(@Nullable ConsultResultViewModel viewModel);

  @Nullable
  public ConsultResultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil's default component. attachToRoot decides whether the view is added
   * to root.
   */
  @NonNull
  public static ActivityConsultResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityConsultResultBinding)ViewDataBinding.<ActivityConsultResultBinding>inflateInternal(inflater, R.layout.activity_consult_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityConsultResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller adds the returned root itself.
    return (ActivityConsultResultBinding)ViewDataBinding.<ActivityConsultResultBinding>inflateInternal(inflater, R.layout.activity_consult_result, null, false, bindingComponent);
  }

  /**
   * view must be the root of an activity_consult_result inflation for the cast to hold.
   */
  public static ActivityConsultResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsultResultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityConsultResultBinding)bind(bindingComponent, view, R.layout.activity_consult_result);
  }
}
