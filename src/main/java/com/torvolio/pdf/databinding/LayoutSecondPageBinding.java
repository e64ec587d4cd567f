/*
 * Declares the second page's binding, which exposes the chart container idChartLayout and a
 * bindable LongRangePDFData. Its static factories inflate or bind R.layout.layout_second_page and
 * return an instance of this abstract type.
 */
package com.torvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.pdf.R;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;

/**
 * A subclass implements setData and holds the rebinding logic; this class only stores views and
 * data.
 */
public abstract class LayoutSecondPageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout idChartLayout;
    /**
     * Written by the subclass's setData and returned unchanged by getData.
     */
    @Bindable
    protected LongRangePDFData mData;

    protected LayoutSecondPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout idChartLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idChartLayout = idChartLayout;
    }
    public abstract void setData(@Nullable LongRangePDFData Data);
    @Nullable
    public LongRangePDFData getData() {
        return mData;
    }
    @NonNull
    public static LayoutSecondPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSecondPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutSecondPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_second_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSecondPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view itself.
        return (LayoutSecondPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_second_page, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutSecondPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSecondPageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutSecondPageBinding)bind(bindingComponent, view, R.layout.layout_second_page);
    }
}
