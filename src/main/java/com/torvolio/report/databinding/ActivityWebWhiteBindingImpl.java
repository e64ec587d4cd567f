/*
 * Binds a layout whose LinearLayout root holds an included white top navigation bar and the
 * FrameLayout id_container; it has no variables of its own. The constructor maps three view slots,
 * registers the included bar as a contained binding watched as local field 0, and marks itself
 * dirty. Invalidation, pending checks, the lifecycle owner and execution are all passed on to the
 * included bar, so refreshing this binding also refreshes the navigation. Two dirty bits exist:
 * 0x1 for a change reported by the bar and 0x2 for a full invalidation.
 */
package com.torvolio.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.report.BR;

public class ActivityWebWhiteBindingImpl extends ActivityWebWhiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the included bar and 2 is the container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits under root slot 0, uses the include_top_navigation_white layout and
        // fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation_white"},
            new int[] {1},
            new int[] {com.torvolio.report.R.layout.include_top_navigation_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // id_container is placed in slot 2, which the constructor casts to FrameLayout.
        sViewsWithIds.put(com.torvolio.report.R.id.id_container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWebWhiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebWhiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the included bar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.torvolio.report.databinding.IncludeTopNavigationWhiteBinding) bindings[1]
            );
        // Registers the included bar as a child binding so its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.idTopNavigation);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included bar is invalidated as well, so a single call schedules a refresh of both
        // bindings.
        idTopNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar counts as pending here, even when this binding's own
        // flags are clear.
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that LiveData used by the included bar follows the same
        // lifecycle.
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdTopNavigation((com.torvolio.report.databinding.IncludeTopNavigationWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdTopNavigation(com.torvolio.report.databinding.IncludeTopNavigationWhiteBinding IdTopNavigation, int fieldId) {
        // Only a whole-object change (BR._all) of the bar sets bit 0x1 and is reported as handled;
        // any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a change that arrives during
            // execution sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(idTopNavigation);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idTopNavigation
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
