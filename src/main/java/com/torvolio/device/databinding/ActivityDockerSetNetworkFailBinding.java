/*
 * Exposes the retry button and connect-failure text of the docker network-fail screen, together
 * with static inflate and bind methods for that layout. Callers obtain an instance through these
 * methods and then read the two public fields.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityDockerSetNetworkFailBinding extends ViewDataBinding {

    @NonNull
    public final StateButton idRetry;

    @NonNull
    public final TextView idTvConnectFail;

    protected ActivityDockerSetNetworkFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StateButton idRetry
        , TextView idTvConnectFail
    ) {
        // Stores the two views located by the subclass in final fields; this type declares no
        // variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.idRetry = idRetry;
        this.idTvConnectFail = idTvConnectFail;
    }
    @NonNull
    public static ActivityDockerSetNetworkFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and attachToRoot decides whether the inflated view is
        // added to it; the default component is used.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDockerSetNetworkFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDockerSetNetworkFailBinding>inflateInternal(inflater, R.layout.activity_docker_set_network_fail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDockerSetNetworkFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDockerSetNetworkFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityDockerSetNetworkFailBinding>inflateInternal(inflater, R.layout.activity_docker_set_network_fail, null, false, component);
    }
    public static ActivityDockerSetNetworkFailBinding bind(@NonNull View view) {
        // Binds to a view of the network-fail layout that is already inflated, instead of
        // inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDockerSetNetworkFailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDockerSetNetworkFailBinding)bind(component, view, R.layout.activity_docker_set_network_fail);
    }
}
