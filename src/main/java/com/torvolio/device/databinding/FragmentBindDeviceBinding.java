/*
 * Abstract binding for the fragment_bind_device layout. It exposes the layout's FrameLayout as
 * idContainer. The static inflate methods build the layout and its binding together. The bind
 * methods wrap a view that has already been inflated. Each overload without a component argument
 * forwards DataBindingUtil's default component.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;

public abstract class FragmentBindDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idContainer;

  protected FragmentBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container is handed in by the concrete subclass after it has found the view.
    this.idContainer = idContainer;
  }

  @NonNull
  public static FragmentBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the inflater use its layout params; attachToRoot decides whether the
    // new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindDeviceBinding>inflateInternal(inflater, R.layout.fragment_bind_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is created detached and its root layout
    // params from the XML are not applied.
    return ViewDataBinding.<FragmentBindDeviceBinding>inflateInternal(inflater, R.layout.fragment_bind_device, null, false, component);
  }

  public static FragmentBindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_bind_device for the cast to this type to hold.
    return (FragmentBindDeviceBinding)bind(component, view, R.layout.fragment_bind_device);
  }
}
