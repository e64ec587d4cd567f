/*
 * Abstract binding for the docker set-network first-step layout, holding the connect-Wi-Fi button,
 * the docker-off text and the image as final fields. Its static inflate and bind methods create an
 * instance for activity_docker_set_network_first_step, using either the default binding component
 * or one passed in. The concrete subclass supplies the view references through the protected
 * constructor.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityDockerSetNetworkFirstStepBinding extends ViewDataBinding {
  /**
   * These views are set once in the constructor from the views the subclass found in the layout,
   * and are never null.
   */
  @NonNull
  public final StateButton idBtnConnectWifi;

  @NonNull
  public final TextView idDockerOff;

  @NonNull
  public final ImageView idImg;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl class passes
   * 0.
   */
  protected ActivityDockerSetNetworkFirstStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateButton idBtnConnectWifi, TextView idDockerOff, ImageView idImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBtnConnectWifi = idBtnConnectWifi;
    this.idDockerOff = idDockerOff;
    this.idImg = idImg;
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With a null root, nothing is
   * attached.
   */
  @NonNull
  public static ActivityDockerSetNetworkFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but takes the binding component explicitly. The component may be
   * null.
   */
  @NonNull
  @Deprecated
  public static ActivityDockerSetNetworkFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDockerSetNetworkFirstStepBinding>inflateInternal(inflater, R.layout.activity_docker_set_network_first_step, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityDockerSetNetworkFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDockerSetNetworkFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDockerSetNetworkFirstStepBinding>inflateInternal(inflater, R.layout.activity_docker_set_network_first_step, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_docker_set_network_first_step layout.
   */
  public static ActivityDockerSetNetworkFirstStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view under this layout id and casts the result to this type.
   */
  @Deprecated
  public static ActivityDockerSetNetworkFirstStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDockerSetNetworkFirstStepBinding)bind(component, view, R.layout.activity_docker_set_network_first_step);
  }
}
