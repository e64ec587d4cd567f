/*
 * Abstract binding for the fragment_choose_device layout. It holds four views: a text view, two
 * linear layouts for choosing card or patch, and a StateButton. It also holds three bindable
 * variables, isSwitch, bindType and isDebug, whose setters are left to a concrete subclass. The
 * getters read the stored fields, so the booleans read false and bindType reads null until a
 * setter runs. The static inflate methods create the layout with its binding, and the bind methods
 * wrap an already inflated root view. Each overload without a component argument forwards
 * DataBindingUtil's default component.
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

import com.torvolio.common.bean.BindType;
import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class FragmentChooseDeviceBinding extends ViewDataBinding {
  /**
   * Each bindable field is written only by the subclass's setter; the getters below return it as
   * stored.
   */
  @Bindable
  protected boolean mIsSwitch;

  @Bindable
  protected BindType mBindType;

  @Bindable
  protected boolean mIsDebug;

  @NonNull
  public final TextView idCardSeleted;

  @NonNull
  public final LinearLayout idChooseCard;

  @NonNull
  public final LinearLayout idChoosePatch;

  @NonNull
  public final StateButton idSwitchDevice;

  /**
   * The subclass passes in views it has already found in the layout; the constructor only stores
   * them.
   */
  protected FragmentChooseDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idCardSeleted, LinearLayout idChooseCard, LinearLayout idChoosePatch,
      StateButton idSwitchDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCardSeleted = idCardSeleted;
    this.idChooseCard = idChooseCard;
    this.idChoosePatch = idChoosePatch;
    this.idSwitchDevice = idSwitchDevice;
  }

  /**
   * Implementations store the value and are expected to mark it dirty so the views update on the
   * next pass.
   */
  public abstract void setIsSwitch(boolean isSwitch);

  public abstract void setBindType(@Nullable BindType bindType);

  public abstract void setIsDebug(boolean isDebug);

  public boolean getIsSwitch() {
    return mIsSwitch;
  }

  @Nullable
  public BindType getBindType() {
    return mBindType;
  }

  public boolean getIsDebug() {
    return mIsDebug;
  }

  @NonNull
  public static FragmentChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the new view to root and only taking root's layout
    // params.
    return ViewDataBinding.<FragmentChooseDeviceBinding>inflateInternal(inflater, R.layout.fragment_choose_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the XML root's layout params
    // are not applied.
    return ViewDataBinding.<FragmentChooseDeviceBinding>inflateInternal(inflater, R.layout.fragment_choose_device, null, false, component);
  }

  public static FragmentChooseDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_choose_device for this cast to succeed.
    return (FragmentChooseDeviceBinding)bind(component, view, R.layout.fragment_choose_device);
  }
}
