/*
 * Holds typed handles for the my-device layout, which are a frame container, a ParallaxScrollView
 * and the included navigation binding, plus static inflate and bind helpers. Every path ends in
 * inflateInternal or the tag-checked bind with the same layout id, using either the default or a
 * given component. A subclass fills the three handles through the protected constructor.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.ParallaxScrollView;

public abstract class ActivityMyDeviceBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout idContainer;
    /**
     * The scroll view type comes from the shared base UI package.
     */
    @NonNull
    public final ParallaxScrollView idScrollView;
    /**
     * A child binding, not a view; its root view lives inside this layout.
     */
    @NonNull
    public final IncludeTopNavigationBinding idTopNavigation;


    protected ActivityMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout idContainer
        , ParallaxScrollView idScrollView
        , IncludeTopNavigationBinding idTopNavigation
    ) {
        // The subclass passes 1 here, so the included binding can be observed as field 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.idContainer = idContainer;
        this.idScrollView = idScrollView;
        this.idTopNavigation = idTopNavigation;
    }
    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters and the view is returned
        // unattached.
        return ViewDataBinding.<ActivityMyDeviceBinding>inflateInternal(inflater, R.layout.activity_my_device, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no layout parameters come from a container.
        return ViewDataBinding.<ActivityMyDeviceBinding>inflateInternal(inflater, R.layout.activity_my_device, null, false, component);
    }
    public static ActivityMyDeviceBinding bind(@NonNull View view) {

        // Default-component form of bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id check ensures that view was inflated from this layout before the cast.
        return (ActivityMyDeviceBinding)bind(component, view, R.layout.activity_my_device);
     }
}
