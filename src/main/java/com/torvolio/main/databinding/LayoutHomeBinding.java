/*
 * Declares the binding for layout_home. It exposes three public views (a FrameLayout container, a
 * name TextView and a switch-profile Button) and two bindable variables: a ProfileBean and an
 * isFromSetting flag. The getters read the protected fields directly. The setters are abstract, so
 * the concrete subclass can mark its dirty flags and schedule a rebind when a value changes. The
 * inflate and bind overloads build or wrap a layout_home view, passing the default DataBindingUtil
 * component when none is given.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.bean.ProfileBean;
import com.torvolio.main.R;

public abstract class LayoutHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idContainer;

  @NonNull
  public final TextView idName;

  @NonNull
  public final Button idSwitchProfile;

  /**
   * Null until setProfile runs. The subclass then binds the profile id as 0 and the name as null.
   */
  @Bindable
  protected ProfileBean mProfile;

  /**
   * Defaults to false. In the subclass, false means the container gets the main_20 margin and the
   * inner RelativeLayout stays visible.
   */
  @Bindable
  protected boolean mIsFromSetting;

  protected LayoutHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idContainer, TextView idName, Button idSwitchProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContainer = idContainer;
    this.idName = idName;
    this.idSwitchProfile = idSwitchProfile;
  }

  /**
   * Implementations store the value in mProfile and schedule a rebind. Writing the field directly
   * would leave the views unchanged.
   */
  public abstract void setProfile(@Nullable ProfileBean profile);

  @Nullable
  public ProfileBean getProfile() {
    return mProfile;
  }

  public abstract void setIsFromSetting(boolean isFromSetting);

  public boolean getIsFromSetting() {
    return mIsFromSetting;
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeBinding>inflateInternal(inflater, R.layout.layout_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutHomeBinding>inflateInternal(inflater, R.layout.layout_home, null, false, component);
  }

  public static LayoutHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout_home id selects the binding. The cast assumes the view was inflated from that
    // layout.
    return (LayoutHomeBinding)bind(component, view, R.layout.layout_home);
  }
}
