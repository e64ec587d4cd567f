/*
 * Binds the first-time add-profile layout to named view fields and a bindable ProfileViewModel.
 * The static inflate and bind methods all resolve the activity_first_time_add_profile resource
 * through ViewDataBinding. A concrete subclass implements setViewModel and does the actual value
 * pushing, so callers inflate or bind first and then hand over the view model.
 */
package com.torvolio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.profile.R;
import com.torvolio.profile.view.DatePickerView;
import com.torvolio.profile.viewmodel.ProfileViewModel;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityFirstTimeAddProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView idBack;

    @NonNull
    public final DatePickerView idDatePicker;

    @NonNull
    public final ImageView idFemale;

    @NonNull
    public final StateButton idFinish;

    @NonNull
    public final ImageView idMale;

    @NonNull
    public final EditText idName;

    /**
     * Protected so the subclass can write it in setViewModel and read it during rebinding;
     * getViewModel returns it as is, so it is null until a view model is set.
     */
    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * The subclass passes in views it has already located; _localFieldCount tells the base class
     * how many observable slots it may register for change listening (the implementation passes
     * 2).
     */
    protected ActivityFirstTimeAddProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idBack, DatePickerView idDatePicker, ImageView idFemale, StateButton idFinish, ImageView idMale, EditText idName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idBack = idBack;
        this.idDatePicker = idDatePicker;
        this.idFemale = idFemale;
        this.idFinish = idFinish;
        this.idMale = idMale;
        this.idName = idName;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component, so any component installed there applies without
     * the caller passing one.
     */
    @NonNull
    public static ActivityFirstTimeAddProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFirstTimeAddProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; root is used as the parent,
        // and the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<ActivityFirstTimeAddProfileBinding>inflateInternal(inflater, R.layout.activity_first_time_add_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFirstTimeAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is never attached; the caller adds it or passes it to
        // setContentView itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFirstTimeAddProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFirstTimeAddProfileBinding>inflateInternal(inflater, R.layout.activity_first_time_add_profile, null, false, component);
    }

    /**
     * For a view that is already inflated; the view passed must be the root of this layout, since
     * the binding is looked up by this layout id.
     */
    public static ActivityFirstTimeAddProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFirstTimeAddProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFirstTimeAddProfileBinding)bind(component, view, R.layout.activity_first_time_add_profile);
    }
}
