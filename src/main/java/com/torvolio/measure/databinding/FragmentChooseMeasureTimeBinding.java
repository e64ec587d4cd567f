/*
 * Declares the typed binding for fragment_choose_measure_time, which exposes a close text view and
 * a RecyclerView and has no bindable variables. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_choose_measure_time. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.measure.R;

public abstract class FragmentChooseMeasureTimeBinding extends ViewDataBinding {
    @NonNull
    public final TextView idClose;
    @NonNull
    public final RecyclerView idRecyclerview;

    /**
     * A subclass maps the inflated views and passes them here, where they are stored as given;
     * _localFieldCount is the number of observables that subclass watches.
     */
    protected FragmentChooseMeasureTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView idClose, RecyclerView idRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idClose = idClose;
        this.idRecyclerview = idRecyclerview;
    }

    @NonNull
    public static FragmentChooseMeasureTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attach flag unchanged, adding the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentChooseMeasureTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to that root.
        return ViewDataBinding.<FragmentChooseMeasureTimeBinding>inflateInternal(inflater, R.layout.fragment_choose_measure_time, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChooseMeasureTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentChooseMeasureTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller places the returned root view.
        return ViewDataBinding.<FragmentChooseMeasureTimeBinding>inflateInternal(inflater, R.layout.fragment_choose_measure_time, null, false, component);
    }

    public static FragmentChooseMeasureTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentChooseMeasureTimeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from fragment_choose_measure_time.
        return (FragmentChooseMeasureTimeBinding)bind(component, view, R.layout.fragment_choose_measure_time);
    }
}
