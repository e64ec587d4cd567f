/*
 * Declares the typed binding for the activity_measure layout, with six views that have ids as
 * public final fields and two bindable variables, the measure view model and the remaining time.
 * Their setters are left to a subclass, and the getters return whatever that setter last stored.
 * Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_measure. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.R;
import com.torvolio.measure.view.CountDownProgress;
import com.torvolio.measure.viewmodel.MeasureViewModel;
import com.torvolio.view.EcgRealTimeView;

public abstract class ActivityMeasureBinding extends ViewDataBinding {
    @NonNull
    public final CountDownProgress idCountDownProgress;
    @NonNull
    public final EcgRealTimeView idEcgView;
    @NonNull
    public final TextView idEcgWaveSettings;
    @NonNull
    public final ImageView idHeartIcon;
    @NonNull
    public final TextView idHeartRate;
    @NonNull
    public final LinearLayout idSignalErrorView;
    /**
     * Written only by the subclass setter; null is allowed and the getter returns it unchanged.
     */
    @Bindable
    protected MeasureViewModel mViewModel;
    @Bindable
    protected int mLeftTime;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views arrive
     * already cast from its mapped binding array and are stored as given.
     */
    protected ActivityMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CountDownProgress idCountDownProgress, EcgRealTimeView idEcgView, TextView idEcgWaveSettings,
                                     ImageView idHeartIcon, TextView idHeartRate, LinearLayout idSignalErrorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCountDownProgress = idCountDownProgress;
        this.idEcgView = idEcgView;
        this.idEcgWaveSettings = idEcgWaveSettings;
        this.idHeartIcon = idHeartIcon;
        this.idHeartRate = idHeartRate;
        this.idSignalErrorView = idSignalErrorView;
    }

    public abstract void setViewModel(@Nullable MeasureViewModel viewModel);

    @Nullable
    public MeasureViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the value in mLeftTime and schedules a rebind.
     */
    public abstract void setLeftTime(int leftTime);

    public int getLeftTime() {
        return mLeftTime;
    }

    @NonNull
    public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's root and attach flag straight through, adding only the default
        // binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to that root.
        return ViewDataBinding.<ActivityMeasureBinding>inflateInternal(inflater, R.layout.activity_measure, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<ActivityMeasureBinding>inflateInternal(inflater, R.layout.activity_measure, null, false, component);
    }

    public static ActivityMeasureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityMeasureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_measure.
        return (ActivityMeasureBinding)bind(component, view, R.layout.activity_measure);
    }
}
