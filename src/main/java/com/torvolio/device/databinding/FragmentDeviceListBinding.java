/*
 * Exposes the close label and recycler view of the device-list layout as fields, and offers static
 * factories that either inflate that layout or bind to an already inflated view. Each overload
 * without a component argument forwards to its deprecated variant with
 * DataBindingUtil.getDefaultComponent(), and that variant calls into ViewDataBinding with
 * R.layout.fragment_device_list.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.device.R;

public abstract class FragmentDeviceListBinding extends ViewDataBinding {
    @NonNull
    public final TextView idClose;

    @NonNull
    public final RecyclerView idRecyclerview;

    /**
     * The views arrive already looked up and are assigned once, so these fields never change for
     * the life of the binding.
     */
    protected FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idClose, RecyclerView idRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idClose = idClose;
        this.idRecyclerview = idRecyclerview;
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (FragmentDeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_list, null, false, component);
    }

    public static FragmentDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view hierarchy instead of inflating, for when the layout has
        // already been inflated elsewhere.
        return (FragmentDeviceListBinding) bind(component, view, R.layout.fragment_device_list);
    }
}
