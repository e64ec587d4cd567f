/*
 * Typed handle on the docker update tip layout that exposes its start-update button. Every inflate
 * and bind overload ends in a ViewDataBinding call for R.layout.activity_docker_update_tip. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityDockerUpdateTipBinding extends ViewDataBinding {
  @NonNull
  public final StateButton idStartUpdate;

  /**
   * Receives the button already located by a subclass, and hands _localFieldCount straight to
   * ViewDataBinding.
   */
  protected ActivityDockerUpdateTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateButton idStartUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idStartUpdate = idStartUpdate;
  }

  @NonNull
  public static ActivityDockerUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDockerUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // its layout parameters.
    return ViewDataBinding.<ActivityDockerUpdateTipBinding>inflateInternal(inflater, R.layout.activity_docker_update_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDockerUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDockerUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityDockerUpdateTipBinding>inflateInternal(inflater, R.layout.activity_docker_update_tip, null, false, component);
  }

  public static ActivityDockerUpdateTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDockerUpdateTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the cast assumes ViewDataBinding.bind returns this
    // binding type.
    return (ActivityDockerUpdateTipBinding)bind(component, view, R.layout.activity_docker_update_tip);
  }
}
