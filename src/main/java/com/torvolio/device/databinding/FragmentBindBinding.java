/*
 * Holds typed handles for the bind fragment's connect button and switch-device text, and two
 * bindable booleans, mIsCard and mShowSwitch. The getters read the stored fields directly. The
 * setters are abstract, so a subclass decides how a new value is stored and rebound. Static
 * inflate and bind helpers produce an instance from the fragment_bind layout, using either the
 * default or a given component.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class FragmentBindBinding extends ViewDataBinding {
    @NonNull
    public final StateButton idConnect;
    @NonNull
    public final TextView idSwitchDevice;
    /**
     * Marked bindable; the getter below returns this field without recomputing it.
     */
    @Bindable
    protected boolean mIsCard;
    /**
     * Bindable like mIsCard, and likewise only changed through the abstract setter.
     */
    @Bindable
    protected boolean mShowSwitch;


    protected FragmentBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StateButton idConnect
        , TextView idSwitchDevice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idConnect = idConnect;
        this.idSwitchDevice = idSwitchDevice;
    }
    /**
     * Abstract, so the subclass decides how a new value is stored and whether it triggers a
     * rebind.
     */
    public abstract void setIsCard(boolean isCard);
    /**
     * Returns false until a setter has run, the default value of a boolean field.
     */
    public boolean getIsCard() {
        return mIsCard;
    }
    public abstract void setShowSwitch(boolean showSwitch);
    public boolean getShowSwitch() {
        return mShowSwitch;
    }
    @NonNull
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters and the view is returned
        // unattached.
        return ViewDataBinding.<FragmentBindBinding>inflateInternal(inflater, R.layout.fragment_bind, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no container layout parameters apply.
        return ViewDataBinding.<FragmentBindBinding>inflateInternal(inflater, R.layout.fragment_bind, null, false, component);
    }
    public static FragmentBindBinding bind(@NonNull View view) {

        // Default-component form of bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBindBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id check confirms that view came from fragment_bind before the cast.
        return (FragmentBindBinding)bind(component, view, R.layout.fragment_bind);
     }
}
