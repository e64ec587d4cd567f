/*
 * Abstract data-binding class for the activity_apply_phone_call layout. It exposes that layout's
 * views with ids as final fields and holds an ApplyPhoneViewModel variable. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The casts
 * rely on the binding produced for that id being a subclass of this type, which fills the fields
 * and pushes view model data into the views.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.service.R;
import com.torvolio.service.viewmodel.ApplyPhoneViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityApplyPhoneCallBinding extends ViewDataBinding {
    @NonNull
    public final Button idApply;

    @NonNull
    public final ImageView idDoctorAvatar;

    @NonNull
    public final TextView idDoctorName;

    @NonNull
    public final LinearLayout idLoadLayout;

    @NonNull
    public final EditText idPhone;

    /**
     * Written by the subclass in setViewModel, which also schedules a rebind. getViewModel returns
     * it and may return null.
     */
    @Bindable
    protected ApplyPhoneViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass watches. The subclass passes 1,
     * for the phoneCallInfo field.
     */
    protected ActivityApplyPhoneCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Button idApply, ImageView idDoctorAvatar, TextView idDoctorName,
                                            LinearLayout idLoadLayout, EditText idPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idApply = idApply;
        this.idDoctorAvatar = idDoctorAvatar;
        this.idDoctorName = idDoctorName;
        this.idLoadLayout = idLoadLayout;
        this.idPhone = idPhone;
    }

    public abstract void setViewModel(@Nullable ApplyPhoneViewModel viewModel);

    @Nullable
    public ApplyPhoneViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether the inflated layout
     * is added to root.
     */
    @NonNull
    public static ActivityApplyPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApplyPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal creates the binding registered for
        // R.layout.activity_apply_phone_call.
        return (ActivityApplyPhoneCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_phone_call, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplyPhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApplyPhoneCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is not attached and parent layout params are not
        // applied.
        return (ActivityApplyPhoneCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_phone_call, null, false, bindingComponent);
    }

    /**
     * view must be the root of an activity_apply_phone_call inflation for the cast to hold.
     */
    public static ActivityApplyPhoneCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApplyPhoneCallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityApplyPhoneCallBinding) bind(bindingComponent, view, R.layout.activity_apply_phone_call);
    }
}
