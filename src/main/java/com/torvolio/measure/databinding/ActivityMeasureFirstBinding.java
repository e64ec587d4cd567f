/*
 * Declares the typed binding for activity_measure_first, exposing the time chooser text and its
 * arrow image as public final fields. It also holds two bindable variables, a card flag and the
 * measure view model, with getters here and setters supplied by a subclass. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_measure_first. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.R;
import com.torvolio.measure.viewmodel.MeasureViewModel;

public abstract class ActivityMeasureFirstBinding extends ViewDataBinding {
    @NonNull
    public final TextView idChooseTime;
    @NonNull
    public final ImageView idChooseTimeArrow;
    /**
     * False until set; the subclass uses it to decide the visibility of two animation images.
     */
    @Bindable
    protected boolean mIsCard;
    /**
     * Spelled viewmodel in lower case, so its variable id is BR.viewmodel, not the BR.viewModel
     * used by the activity_measure binding.
     */
    @Bindable
    protected MeasureViewModel mViewmodel;

    /**
     * The two views come from slots of the subclass's mapped binding array and are stored as
     * given.
     */
    protected ActivityMeasureFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView idChooseTime, ImageView idChooseTimeArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idChooseTime = idChooseTime;
        this.idChooseTimeArrow = idChooseTimeArrow;
    }

    public abstract void setIsCard(boolean isCard);

    public boolean getIsCard() {
        return mIsCard;
    }

    public abstract void setViewmodel(@Nullable MeasureViewModel viewmodel);

    @Nullable
    public MeasureViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityMeasureFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Keeps the caller's root and attach flag and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityMeasureFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMeasureFirstBinding>inflateInternal(inflater, R.layout.activity_measure_first, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeasureFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityMeasureFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller places the returned root view.
        return ViewDataBinding.<ActivityMeasureFirstBinding>inflateInternal(inflater, R.layout.activity_measure_first, null, false, component);
    }

    public static ActivityMeasureFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityMeasureFirstBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_measure_first.
        return (ActivityMeasureFirstBinding) bind(component, view, R.layout.activity_measure_first);
    }
}
