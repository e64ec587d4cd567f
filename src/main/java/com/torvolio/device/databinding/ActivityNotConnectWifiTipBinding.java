/*
 * Holds the typed handle for the Wi-Fi tip layout's set-Wi-Fi button, plus static inflate and bind
 * helpers. The overloads without a component fall back to the default from DataBindingUtil. All of
 * them use the same layout id, either through inflateInternal or through the tag-checked bind.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityNotConnectWifiTipBinding extends ViewDataBinding {
    @NonNull
    public final StateButton idSetWifi;


    protected ActivityNotConnectWifiTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StateButton idSetWifi
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.idSetWifi = idSetWifi;
    }
    @NonNull
    public static ActivityNotConnectWifiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotConnectWifiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, the view comes back unattached, and root supplies only layout
        // parameters.
        return ViewDataBinding.<ActivityNotConnectWifiTipBinding>inflateInternal(inflater, R.layout.activity_not_connect_wifi_tip, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNotConnectWifiTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as below, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotConnectWifiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no container layout parameters apply to the root view.
        return ViewDataBinding.<ActivityNotConnectWifiTipBinding>inflateInternal(inflater, R.layout.activity_not_connect_wifi_tip, null, false, component);
    }
    public static ActivityNotConnectWifiTipBinding bind(@NonNull View view) {

        // Uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotConnectWifiTipBinding bind(@NonNull View view, @Nullable Object component) {
        // Before the cast, the layout id check confirms that view came from this layout.
        return (ActivityNotConnectWifiTipBinding)bind(component, view, R.layout.activity_not_connect_wifi_tip);
     }
}
