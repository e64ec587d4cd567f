/*
 * Binds the profile add layout to typed fields for the avatar, birthday, sex and name views and a
 * bindable ProfileViewModel. The static inflate and bind methods all resolve the
 * activity_profile_add resource, while a concrete subclass implements setViewModel and pushes the
 * values. Callers inflate or bind first, then set the view model.
 */
package com.torvolio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.profile.R;
import com.torvolio.profile.viewmodel.ProfileViewModel;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;
import com.ixlevia.baseapp.ui.view.LeftTextRightChooseView;

public abstract class ActivityProfileAddBinding extends ViewDataBinding {
    @NonNull
    public final ImageView idAvatar;

    @NonNull
    public final LeftTextRightArrowView idChooseBirthday;

    @NonNull
    public final LeftTextRightChooseView idChooseSex;

    @NonNull
    public final LeftTextRightArrowView idName;

    /**
     * Written by the subclass in setViewModel and read at each rebind; getViewModel returns null
     * until it is set.
     */
    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * _localFieldCount sets the number of observable slots the base class tracks; the
     * implementation passes 1, for the profile field only.
     */
    protected ActivityProfileAddBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idAvatar, LeftTextRightArrowView idChooseBirthday, LeftTextRightChooseView idChooseSex, LeftTextRightArrowView idName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idAvatar = idAvatar;
        this.idChooseBirthday = idChooseBirthday;
        this.idChooseSex = idChooseSex;
        this.idName = idName;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityProfileAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates activity_profile_add and returns its binding; root serves as the
     * parent, and the view is attached only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ActivityProfileAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProfileAddBinding>inflateInternal(inflater, R.layout.activity_profile_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProfileAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attachment, the caller adds the returned root itself.
        return ViewDataBinding.<ActivityProfileAddBinding>inflateInternal(inflater, R.layout.activity_profile_add, null, false, component);
    }

    /**
     * For a view already inflated from activity_profile_add; the binding is looked up by that
     * layout id through DataBindingUtil's default component.
     */
    public static ActivityProfileAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProfileAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProfileAddBinding)bind(component, view, R.layout.activity_profile_add);
    }
}
