/*
 * Declares the binding for the device-updating layout, which has two nullable Boolean bindable
 * flags, isCard and isDocker, and six views referenced by id. Those views are a progress bar, two
 * text views, a root FrameLayout, a tip LinearLayout and a ParallaxScrollView. The protected
 * constructor receives them from a concrete subclass and stores each once in a final field. Static
 * factories inflate activity_device_updating or bind an existing view. The forms without a
 * component argument pass DataBindingUtil's default component.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.ParallaxScrollView;

public abstract class ActivityDeviceUpdatingBinding extends ViewDataBinding {

  /**
   * Boxed Boolean, so it stays null until set, and callers of getIsCard can receive null.
   */
  @Bindable
  protected Boolean mIsCard;

  /**
   * Also boxed, so getIsDocker returns null until a value is stored.
   */
  @Bindable
  protected Boolean mIsDocker;

  /**
   * Public and final, so callers reach the views directly and each reference is fixed at
   * construction.
   */
  public final ProgressBar idProgress;

  public final TextView idProgressText;

  public final FrameLayout idRootView;

  public final LinearLayout idUpdateTipLayout;

  public final ParallaxScrollView idUpdatingLayout;

  public final TextView idVerifyOad;

  protected ActivityDeviceUpdatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar idProgress, TextView idProgressText, FrameLayout idRootView,
      LinearLayout idUpdateTipLayout, ParallaxScrollView idUpdatingLayout, TextView idVerifyOad) {
    // The view fields are assigned only after the base constructor returns, so they are still
    // unset while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.idProgress = idProgress;
    this.idProgressText = idProgressText;
    this.idRootView = idRootView;
    this.idUpdateTipLayout = idUpdateTipLayout;
    this.idUpdatingLayout = idUpdatingLayout;
    this.idVerifyOad = idVerifyOad;
  }

  /**
   * Abstract; the getter below only returns the field, so storing the value is left to the
   * implementation.
   */
  public abstract void setIsCard(Boolean IsCard);

  public Boolean getIsCard() {
    return mIsCard;
  }

  public abstract void setIsDocker(Boolean IsDocker);

  public Boolean getIsDocker() {
    return mIsDocker;
  }

  @NonNull
  public static ActivityDeviceUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, and the attachToRoot flag decides whether the view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_device_updating, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUpdatingBinding>inflateInternal(inflater, R.layout.activity_device_updating, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_device_updating, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUpdatingBinding>inflateInternal(inflater, R.layout.activity_device_updating, null, false, component);
  }

  public static ActivityDeviceUpdatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDeviceUpdatingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up this layout's binding on the given view and casts it to this type.
    return (ActivityDeviceUpdatingBinding)bind(component, view, R.layout.activity_device_updating);
  }
}
