/*
 * Abstract binding for report_choose_doctor that exposes two hospital ImageViews as public final
 * fields. The static inflate overloads inflate that layout through ViewDataBinding, and bind
 * attaches to an existing view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

public abstract class ReportChooseDoctorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView idGreenHospital;
    @NonNull
    public final ImageView idZhejiangHospital;

    /**
     * The subclass supplies both views after locating them in the inflated layout. The local field
     * count is passed straight to ViewDataBinding.
     */
    protected ReportChooseDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idGreenHospital,
            ImageView idZhejiangHospital) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idGreenHospital = idGreenHospital;
        this.idZhejiangHospital = idZhejiangHospital;
    }

    @NonNull
    public static ReportChooseDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. attachToRoot decides
        // whether the new view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReportChooseDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReportChooseDoctorBinding>inflateInternal(inflater, R.layout.report_choose_doctor, root, attachToRoot, component);
    }
    @NonNull
    public static ReportChooseDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReportChooseDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root view has no layout params from a container until
        // the caller adds it.
        return ViewDataBinding.<ReportChooseDoctorBinding>inflateInternal(inflater, R.layout.report_choose_doctor, null, false, component);
    }
    public static ReportChooseDoctorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReportChooseDoctorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to report_choose_doctor for the cast to succeed.
        return (ReportChooseDoctorBinding)bind(component, view, R.layout.report_choose_doctor);
    }
}
