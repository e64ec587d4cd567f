/*
 * Declares the binding for the third PDF page: six RecyclerView references fixed at construction,
 * plus a bindable LongRangePDFData that subclasses set through setData. Each static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the layout_third_page
 * resource. They differ only in whether a parent, an attach flag or a binding component is
 * supplied. The overloads without a component pass DataBindingUtil's default component.
 */
package com.torvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.pdf.R;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;

public abstract class LayoutThirdPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView idApRecyclerview;
    @NonNull
    public final RecyclerView idBreakRecyclerview;
    @NonNull
    public final RecyclerView idDayRecyclerview;
    @NonNull
    public final RecyclerView idHeartCountRecyclerview;
    @NonNull
    public final RecyclerView idHeartRecyclerview;
    @NonNull
    public final RecyclerView idVpRecyclerview;
    /**
     * Holds the last value given to setData, and getData returns it, which is null if nothing has
     * been set.
     */
    @Bindable
    protected LongRangePDFData mData;
    protected LayoutThirdPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView idApRecyclerview
            , RecyclerView idBreakRecyclerview
            , RecyclerView idDayRecyclerview
            , RecyclerView idHeartCountRecyclerview
            , RecyclerView idHeartRecyclerview
            , RecyclerView idVpRecyclerview
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks, and the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.idApRecyclerview = idApRecyclerview;
        this.idBreakRecyclerview = idBreakRecyclerview;
        this.idDayRecyclerview = idDayRecyclerview;
        this.idHeartCountRecyclerview = idHeartCountRecyclerview;
        this.idHeartRecyclerview = idHeartRecyclerview;
        this.idVpRecyclerview = idVpRecyclerview;
    }

    public abstract void setData(@Nullable LongRangePDFData Data);

    @Nullable
    public LongRangePDFData getData() {
        return mData;
    }

    @NonNull
    public static LayoutThirdPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated view, and attachToRoot decides whether the
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutThirdPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths use this one layout resource, so the cast to LayoutThirdPageBinding
        // holds only for views inflated from layout_third_page.
        return ViewDataBinding.<LayoutThirdPageBinding>inflateInternal(inflater, R.layout.layout_third_page, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutThirdPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutThirdPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root gets no parent layout params and is
        // not attached anywhere.
        return ViewDataBinding.<LayoutThirdPageBinding>inflateInternal(inflater, R.layout.layout_third_page, null, false, component);
    }

    public static LayoutThirdPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutThirdPageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the existing view up against layout_third_page and casts the binding found to this
        // type.
        return (LayoutThirdPageBinding) bind(component, view, R.layout.layout_third_page);
    }
}
