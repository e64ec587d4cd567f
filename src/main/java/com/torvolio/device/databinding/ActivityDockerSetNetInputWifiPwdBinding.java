/*
 * Declares the views of the docker Wi-Fi password screen that app code reaches by field, and
 * provides static methods to inflate or bind that layout. Callers get an instance from inflate or
 * bind, and a concrete subclass supplies the views through the protected constructor.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityDockerSetNetInputWifiPwdBinding extends ViewDataBinding {

    @NonNull
    public final StateButton idBtnConnect;

    @NonNull
    public final IncludeTopNavigationBinding idIncludeTop;

    @NonNull
    public final EditText idPwd;

    @NonNull
    public final TextView idWifiName;

    /**
     * The subclass passes views it has already located in the inflated tree. The local field count
     * tells the base class how many observed fields to track.
     */
    protected ActivityDockerSetNetInputWifiPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StateButton idBtnConnect
        , IncludeTopNavigationBinding idIncludeTop
        , EditText idPwd
        , TextView idWifiName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idBtnConnect = idBtnConnect;
        this.idIncludeTop = idIncludeTop;
        this.idPwd = idPwd;
        this.idWifiName = idWifiName;
    }
    @NonNull
    public static ActivityDockerSetNetInputWifiPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component and
        // delegate to the variant that takes a component explicitly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDockerSetNetInputWifiPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDockerSetNetInputWifiPwdBinding>inflateInternal(inflater, R.layout.activity_docker_set_net_input_wifi_pwd, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDockerSetNetInputWifiPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDockerSetNetInputWifiPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached, so attachToRoot is always false here.
        return ViewDataBinding.<ActivityDockerSetNetInputWifiPwdBinding>inflateInternal(inflater, R.layout.activity_docker_set_net_input_wifi_pwd, null, false, component);
    }
    public static ActivityDockerSetNetInputWifiPwdBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDockerSetNetInputWifiPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view using this layout's id, then casts the
        // result to this type.
        return (ActivityDockerSetNetInputWifiPwdBinding)bind(component, view, R.layout.activity_docker_set_net_input_wifi_pwd);
    }
}
