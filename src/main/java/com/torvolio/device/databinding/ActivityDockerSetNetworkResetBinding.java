/*
 * Abstract binding for the docker set-network reset layout, exposing its connect-Wi-Fi button as a
 * final field. Its static inflate and bind methods create an instance for
 * activity_docker_set_network_reset, using the default or a given binding component.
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

public abstract class ActivityDockerSetNetworkResetBinding extends ViewDataBinding {
  /**
   * Set once from the view the subclass found by id, and never null.
   */
  @NonNull
  public final StateButton idBtnConnectWifi;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl class passes
   * 0.
   */
  protected ActivityDockerSetNetworkResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateButton idBtnConnectWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBtnConnectWifi = idBtnConnectWifi;
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With a null root, nothing is
   * attached.
   */
  @NonNull
  public static ActivityDockerSetNetworkResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDockerSetNetworkResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDockerSetNetworkResetBinding>inflateInternal(inflater, R.layout.activity_docker_set_network_reset, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityDockerSetNetworkResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDockerSetNetworkResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDockerSetNetworkResetBinding>inflateInternal(inflater, R.layout.activity_docker_set_network_reset, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_docker_set_network_reset layout.
   */
  public static ActivityDockerSetNetworkResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view under this layout id and casts it. The component may be null.
   */
  @Deprecated
  public static ActivityDockerSetNetworkResetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDockerSetNetworkResetBinding)bind(component, view, R.layout.activity_docker_set_network_reset);
  }
}
