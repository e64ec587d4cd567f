/*
 * Abstract data binding for the device update failure layout that exposes the retry button and two
 * bindable flags, isCard and isDocker. The concrete subclass implements the setters, and the
 * getters return the stored values. The static inflate and bind helpers resolve
 * activity_device_update_fail and let ViewDataBinding supply the matching concrete binding. When
 * no component is given, they use the default component.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityDeviceUpdateFailBinding extends ViewDataBinding {
  @NonNull
  public final StateButton idRetry;

  /**
   * The same card and docker pair as on the update screen; both stay null until set.
   */
  @Bindable
  protected Boolean mIsCard;

  @Bindable
  protected Boolean mIsDocker;

  /**
   * The retry button arrives already located by the subclass, and no other views are exposed.
   */
  protected ActivityDeviceUpdateFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateButton idRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRetry = idRetry;
  }

  public abstract void setIsCard(@Nullable Boolean isCard);

  public abstract void setIsDocker(@Nullable Boolean isDocker);

  public Boolean getIsCard() {
    return mIsCard;
  }

  public Boolean getIsDocker() {
    return mIsDocker;
  }

  @NonNull
  public static ActivityDeviceUpdateFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpdateFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root, and its binding is
    // returned.
    return ViewDataBinding.<ActivityDeviceUpdateFailBinding>inflateInternal(inflater, R.layout.activity_device_update_fail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceUpdateFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpdateFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout params apply.
    return ViewDataBinding.<ActivityDeviceUpdateFailBinding>inflateInternal(inflater, R.layout.activity_device_update_fail, null, false, component);
  }

  public static ActivityDeviceUpdateFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceUpdateFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_device_update_fail instead of inflating a new
    // one.
    return (ActivityDeviceUpdateFailBinding)bind(component, view, R.layout.activity_device_update_fail);
  }
}
