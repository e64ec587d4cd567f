/*
 * Exposes the single set-network button of its layout as idSetNet, and offers static factories
 * that inflate R.layout.fragment_set_net or bind an existing view. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSetNetBinding extends ViewDataBinding {
    @NonNull
    public final StateButton idSetNet;

    /**
     * The button arrives already looked up and is assigned once, so it stays fixed for the life of
     * the binding.
     */
    protected FragmentSetNetBinding(Object _bindingComponent, View _root, int _localFieldCount, StateButton idSetNet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idSetNet = idSetNet;
    }

    @NonNull
    public static FragmentSetNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSetNetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_net, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSetNetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is detached and must be
        // added to a container by the caller.
        return (FragmentSetNetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_net, null, false, component);
    }

    public static FragmentSetNetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetNetBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view tree already inflated from this layout instead of inflating a new
        // one.
        return (FragmentSetNetBinding) bind(component, view, R.layout.fragment_set_net);
    }
}
