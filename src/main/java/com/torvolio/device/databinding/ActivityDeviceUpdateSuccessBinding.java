/*
 * Declares the binding for the update-success layout, which has two bindable primitive flags,
 * isCard and isDocker. The getters are here, while the setters are left to a concrete subclass.
 * Static factories either inflate activity_device_update_success or attach to an existing view.
 * The factories without a component argument delegate to the ones that take one, passing
 * DataBindingUtil's default component.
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

public abstract class ActivityDeviceUpdateSuccessBinding extends ViewDataBinding {

  /**
   * Primitive, so it reads false until a setter runs and can never be null.
   */
  @Bindable
  protected boolean mIsCard;

  @Bindable
  protected boolean mIsDocker;

  protected ActivityDeviceUpdateSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; the getter only returns the field, so storing the value is left to the
   * implementation.
   */
  public abstract void setIsCard(boolean IsCard);

  public boolean getIsCard() {
    return mIsCard;
  }

  public abstract void setIsDocker(boolean IsDocker);

  public boolean getIsDocker() {
    return mIsDocker;
  }

  @NonNull
  public static ActivityDeviceUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_device_update_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUpdateSuccessBinding>inflateInternal(inflater, R.layout.activity_device_update_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_device_update_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityDeviceUpdateSuccessBinding>inflateInternal(inflater, R.layout.activity_device_update_success, null, false, component);
  }

  public static ActivityDeviceUpdateSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDeviceUpdateSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on the given view and casts it to this type.
    return (ActivityDeviceUpdateSuccessBinding)bind(component, view, R.layout.activity_device_update_success);
  }
}
