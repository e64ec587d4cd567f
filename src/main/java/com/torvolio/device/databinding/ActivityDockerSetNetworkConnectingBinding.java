/*
 * Holds the five views of the docker network-connecting screen that app code reaches by field, and
 * provides inflate and bind entry points for that layout. Instances come from these static
 * methods, while a concrete subclass passes the located views to the protected constructor.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityDockerSetNetworkConnectingBinding extends ViewDataBinding {

    @NonNull
    public final TextView idConnectSuccessTip;

    @NonNull
    public final TextView idConnectingText;

    @NonNull
    public final TextView idDockerOff;

    @NonNull
    public final ImageView idImageview;

    @NonNull
    public final StateButton idNextStep;

    protected ActivityDockerSetNetworkConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView idConnectSuccessTip
        , TextView idConnectingText
        , TextView idDockerOff
        , ImageView idImageview
        , StateButton idNextStep
    ) {
        // The final fields are set once here, from views the subclass takes out of its mapped
        // bindings array in this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.idConnectSuccessTip = idConnectSuccessTip;
        this.idConnectingText = idConnectingText;
        this.idDockerOff = idDockerOff;
        this.idImageview = idImageview;
        this.idNextStep = idNextStep;
    }
    @NonNull
    public static ActivityDockerSetNetworkConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers do not need to pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDockerSetNetworkConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDockerSetNetworkConnectingBinding>inflateInternal(inflater, R.layout.activity_docker_set_network_connecting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDockerSetNetworkConnectingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDockerSetNetworkConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ActivityDockerSetNetworkConnectingBinding>inflateInternal(inflater, R.layout.activity_docker_set_network_connecting, null, false, component);
    }
    public static ActivityDockerSetNetworkConnectingBinding bind(@NonNull View view) {
        // Binds to a view of this layout that is already inflated, instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDockerSetNetworkConnectingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDockerSetNetworkConnectingBinding)bind(component, view, R.layout.activity_docker_set_network_connecting);
    }
}
