/*
 * Exposes the views of the home fragment layout, among them the included top-navigation binding,
 * plus one bindable ProfileBean variable. setProfile is left abstract for the concrete binding.
 * getProfile returns mProfile, which stays null until a bean is stored there. As with the other
 * bindings, the inflate and bind factories resolve R.layout.fragment_home. When no component is
 * given, they fall back to DataBindingUtil.getDefaultComponent().
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.main.R;
import com.ixlevia.baseapp.ui.view.EllipsizeTextView;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idAddFamilyLayout;

  @NonNull
  public final LeftAndRightTextView idBattery;

  @NonNull
  public final ImageView idCloseFamilyTip;

  @NonNull
  public final ImageView idCloseResetNetTip;

  @NonNull
  public final FrameLayout idContainer;

  @NonNull
  public final EllipsizeTextView idName;

  @NonNull
  public final LinearLayout idPatchResetLayout;

  @NonNull
  public final StateButton idSetNet;

  @NonNull
  public final View idStatusView;

  @NonNull
  public final Button idSwitchProfile;

  @NonNull
  public final RelativeLayout idTopBg;

  @NonNull
  public final IncludeTopNavigationBinding idTopNavigation;

  @Bindable
  protected ProfileBean mProfile;

  /**
   * Twelve handles arrive in alphabetical order of field name. idTopNavigation is the binding
   * object of an included layout, not a View, so its own views are reached through it.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idAddFamilyLayout, LeftAndRightTextView idBattery, ImageView idCloseFamilyTip,
      ImageView idCloseResetNetTip, FrameLayout idContainer, EllipsizeTextView idName,
      LinearLayout idPatchResetLayout, StateButton idSetNet, View idStatusView,
      Button idSwitchProfile, RelativeLayout idTopBg, IncludeTopNavigationBinding idTopNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAddFamilyLayout = idAddFamilyLayout;
    this.idBattery = idBattery;
    this.idCloseFamilyTip = idCloseFamilyTip;
    this.idCloseResetNetTip = idCloseResetNetTip;
    this.idContainer = idContainer;
    this.idName = idName;
    this.idPatchResetLayout = idPatchResetLayout;
    this.idSetNet = idSetNet;
    this.idStatusView = idStatusView;
    this.idSwitchProfile = idSwitchProfile;
    this.idTopBg = idTopBg;
    this.idTopNavigation = idTopNavigation;
  }

  /**
   * The concrete binding decides how a new profile marks it dirty. A null profile is accepted.
   */
  public abstract void setProfile(@Nullable ProfileBean profile);

  @Nullable
  public ProfileBean getProfile() {
    return mProfile;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the root to the parent; false
    // only uses the parent for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the returned root has no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a view inflated from R.layout.fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
