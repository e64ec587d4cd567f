/*
 * Binds the filter-setting screen, which has a root LinearLayout, a RecyclerView and an included
 * top-navigation layout. mapBindings locates all three in one pass. The constructor marks the
 * binding dirty. The first executeBindings then configures the RecyclerView through
 * BindingAdapter.setRecyclerView and runs the included binding's pending work in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the included navigation
 * binding, so the two bindings stay in step.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFilterSettingBindingImpl extends ActivityFilterSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots are used: 0 is the root, 1 the RecyclerView and 2 the included navigation
        // binding. setIncludes on slot 0 records that the include_top_navigation layout inside the
        // root is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {2},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // No view is looked up by id, so mapBindings finds every slot through the tags set on the
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView2;

    public ActivityFilterSettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFilterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag mapBindings used to locate this view, so the view's tag is free for other
        // use.
        this.idRecyclerview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Replaces the all-bits-set initial value with flag 0x1, so the first pass applies the
        // RecyclerView setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this flag, so the RecyclerView is configured on the first pass
        // and again after each full invalidation, always with the same fixed arguments.
        if ((dirtyFlags & 0x1L) != 0) {

                com.ixlevia.baseapp.binding.BindingAdapter.setRecyclerView(this.idRecyclerview, 0, true, 0, false, false);
        }
        // Runs after this binding's own flags are cleared, so the navigation bar rebinds within
        // the same pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
