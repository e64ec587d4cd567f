/*
 * Abstract data binding for the device update layout that exposes the loading view, the update
 * button and the log text as final fields, and holds five bindable variables. Subclasses implement
 * the setters, which store the value and trigger a rebind, while the getters just return the
 * stored fields. The static inflate and bind helpers resolve activity_device_update and let
 * ViewDataBinding create the concrete binding. The forms without a component use the default
 * binding component.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityDeviceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idLoadingView;

  @NonNull
  public final StateButton idUpdate;

  @NonNull
  public final TextView idUpdateLog;

  /**
   * Version shown on the firmware version line; it stays null until a setter is called.
   */
  @Bindable
  protected String mCurrentVersion;

  /**
   * Decides whether the update button is enabled and which parts of the layout show; the
   * implementation treats null as false.
   */
  @Bindable
  protected Boolean mNeedUpdate;

  /**
   * Together with mIsDocker, picks the device name label, and the card flag is checked first.
   */
  @Bindable
  protected Boolean mIsCard;

  @Bindable
  protected Boolean mIsDocker;

  @Bindable
  protected DeviceViewModel mViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * slots the subclass tracks.
   */
  protected ActivityDeviceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idLoadingView, StateButton idUpdate, TextView idUpdateLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLoadingView = idLoadingView;
    this.idUpdate = idUpdate;
    this.idUpdateLog = idUpdateLog;
  }

  public abstract void setCurrentVersion(@Nullable String currentVersion);

  public abstract void setNeedUpdate(@Nullable Boolean needUpdate);

  public abstract void setIsCard(@Nullable Boolean isCard);

  public abstract void setIsDocker(@Nullable Boolean isDocker);

  public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

  public DeviceViewModel getViewModel() {
    return mViewModel;
  }

  public Boolean getIsCard() {
    return mIsCard;
  }

  public Boolean getIsDocker() {
    return mIsDocker;
  }

  @Nullable
  public String getCurrentVersion() {
    return mCurrentVersion;
  }

  public Boolean getNeedUpdate() {
    return mNeedUpdate;
  }

  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_device_update and returns the binding registered for that
    // layout.
    return ViewDataBinding.<ActivityDeviceUpdateBinding>inflateInternal(inflater, R.layout.activity_device_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUpdateBinding>inflateInternal(inflater, R.layout.activity_device_update, null, false, component);
  }

  public static ActivityDeviceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_device_update instead of inflating a new one.
    return (ActivityDeviceUpdateBinding)bind(component, view, R.layout.activity_device_update);
  }
}
