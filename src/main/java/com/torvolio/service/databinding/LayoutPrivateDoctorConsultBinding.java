/*
 * Offers typed factories for the layout_private_doctor_consult layout. The overloads without a
 * component supply DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one. Those pass this layout's id to inflateInternal, or to the base bind for an
 * existing view, and cast the result to this type. Callers that need a parent for layout params
 * use the three- or four-argument inflate.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.service.R;

@SuppressWarnings("unchecked")
public abstract class LayoutPrivateDoctorConsultBinding extends ViewDataBinding {
  /**
   * Passes the count of observable fields straight to ViewDataBinding, and the subclass
   * LayoutPrivateDoctorConsultBindingImpl gives 0.
   */
  protected LayoutPrivateDoctorConsultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPrivateDoctorConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPrivateDoctorConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPrivateDoctorConsultBinding>inflateInternal(inflater, R.layout.layout_private_doctor_consult, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPrivateDoctorConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPrivateDoctorConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root stays detached.
    return ViewDataBinding.<LayoutPrivateDoctorConsultBinding>inflateInternal(inflater, R.layout.layout_private_doctor_consult, null, false, component);
  }

  public static LayoutPrivateDoctorConsultBinding bind(@NonNull View view) {
    // Uses the default component, so any custom binding adapters must be registered there.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPrivateDoctorConsultBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPrivateDoctorConsultBinding)bind(component, view, R.layout.layout_private_doctor_consult);
  }
}
