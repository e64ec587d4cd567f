/*
 * Abstract binding for layout_share_report that exposes a cancel StateButton and four share-option
 * rows as public final fields. The static inflate and bind factories go through ViewDataBinding.
 * The overloads that take no component fall back to DataBindingUtil.getDefaultComponent(). The
 * subclass finds the views and passes them to the constructor.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class LayoutShareReportBinding extends ViewDataBinding {

    @NonNull
    public final StateButton idCancel;
    @NonNull
    public final LinearLayout idEmail;
    @NonNull
    public final LinearLayout idQq;
    @NonNull
    public final LinearLayout idWechat;
    @NonNull
    public final LinearLayout idWechatCircle;

    /**
     * The implementation passes in the views it located, in the order cancel, email, QQ, WeChat,
     * WeChat circle. The fields are final, so they are fixed for the life of the binding.
     */
    protected LayoutShareReportBinding(Object _bindingComponent, View _root, int _localFieldCount, StateButton idCancel, LinearLayout idEmail,
            LinearLayout idQq, LinearLayout idWechat, LinearLayout idWechatCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCancel = idCancel;
        this.idEmail = idEmail;
        this.idQq = idQq;
        this.idWechat = idWechat;
        this.idWechatCircle = idWechatCircle;
    }

    @NonNull
    public static LayoutShareReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. When it is not added,
        // root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutShareReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutShareReportBinding>inflateInternal(inflater, R.layout.layout_share_report, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutShareReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutShareReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is created detached, and the caller
        // must add binding.getRoot() to a hierarchy itself.
        return ViewDataBinding.<LayoutShareReportBinding>inflateInternal(inflater, R.layout.layout_share_report, null, false, component);
    }
    public static LayoutShareReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutShareReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Ties an already-inflated view to this layout's binding. The cast holds only if the view
        // came from layout_share_report.
        return (LayoutShareReportBinding)bind(component, view, R.layout.layout_share_report);
    }
}
