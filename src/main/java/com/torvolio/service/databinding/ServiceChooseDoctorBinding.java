/*
 * Provides typed inflate and bind factories for the service_choose_doctor layout. Overloads
 * without a component fill in DataBindingUtil's default one and forward to the component-taking
 * overloads. Those hand this layout's id to inflateInternal or to the base bind and cast the
 * result. The single-argument inflate passes no parent and no attach, and the three-argument form
 * lets the caller supply both.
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
public abstract class ServiceChooseDoctorBinding extends ViewDataBinding {
  /**
   * The field count given here is the number of observables the subclass tracks, which is 0 for
   * ServiceChooseDoctorBindingImpl.
   */
  protected ServiceChooseDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ServiceChooseDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceChooseDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceChooseDoctorBinding>inflateInternal(inflater, R.layout.service_choose_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceChooseDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceChooseDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<ServiceChooseDoctorBinding>inflateInternal(inflater, R.layout.service_choose_doctor, null, false, component);
  }

  public static ServiceChooseDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceChooseDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view tree of this layout without inflating a new one.
    return (ServiceChooseDoctorBinding)bind(component, view, R.layout.service_choose_doctor);
  }
}
