/*
 * Holds typed handles for the upload-tip layout's error text and start button, plus the static
 * ways to get a binding. The inflate overloads pass either the default or a given binding
 * component to inflateInternal together with that layout id. The bind overloads wrap a view that
 * has already been inflated. A subclass fills both final handles through the protected
 * constructor.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityEcgPasteUploadDataTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView idLightError;
    @NonNull
    public final StateButton idStartUpload;


    protected ActivityEcgPasteUploadDataTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView idLightError
        , StateButton idStartUpload
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.idLightError = idLightError;
        this.idStartUpload = idStartUpload;
    }
    @NonNull
    public static ActivityEcgPasteUploadDataTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEcgPasteUploadDataTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the view comes back unattached, and root supplies only layout
        // parameters.
        return ViewDataBinding.<ActivityEcgPasteUploadDataTipBinding>inflateInternal(inflater, R.layout.activity_ecg_paste_upload_data_tip, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEcgPasteUploadDataTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEcgPasteUploadDataTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<ActivityEcgPasteUploadDataTipBinding>inflateInternal(inflater, R.layout.activity_ecg_paste_upload_data_tip, null, false, component);
    }
    public static ActivityEcgPasteUploadDataTipBinding bind(@NonNull View view) {

        // Uses the default component, like the inflate overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEcgPasteUploadDataTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the lookup check that view came from this layout before it builds or
        // returns a binding.
        return (ActivityEcgPasteUploadDataTipBinding)bind(component, view, R.layout.activity_ecg_paste_upload_data_tip);
     }
}
