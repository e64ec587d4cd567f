/*
 * Concrete binding for the settings screen. It resolves eight arrow-row views and a logout button
 * into the parent's fields from a ten-slot array, and holds the included top-navigation binding.
 * No expression here sets view values, so executeBindings only clears the one-bit dirty word and
 * passes the rebind on to the child navigation binding. Lifecycle owner, invalidation and
 * pending-binding checks are forwarded to that child as well.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 the included navigation, and 2 through 9 the
        // id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {1},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_filter_setting, 2);
        sViewsWithIds.put(R.id.id_y_scale, 3);
        sViewsWithIds.put(R.id.id_speed, 4);
        sViewsWithIds.put(R.id.id_clear_cache, 5);
        sViewsWithIds.put(R.id.id_change_pwd, 6);
        sViewsWithIds.put(R.id.id_about_us, 7);
        sViewsWithIds.put(R.id.id_account_security, 8);
        sViewsWithIds.put(R.id.id_logout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView2;

    public ActivitySettingsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, which is why
        // bindings[7] comes first. Reordering either side wires the wrong view to a field without
        // any error. A view of another type in one of these slots throws ClassCastException here,
        // and the zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[7]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[8]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[6]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[5]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[4]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[3]
            );
        this.mboundView2 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1];
        // Registration comes before invalidateAll at the end of the constructor, because that call
        // reaches into mboundView2.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit exists, so assignment marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flag under the lock, then asks the child outside it, so this lock is
            // never held while the child is queried.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared without being read, since no view in this layout depends on it.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
