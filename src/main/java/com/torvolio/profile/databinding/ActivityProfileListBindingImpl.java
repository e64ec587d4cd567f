/*
 * Concrete binding for the profile list layout. Its constructor maps four views, with the top
 * navigation as an included child binding, and links that child so lifecycle owner, invalidation,
 * pending checks and execution all pass down to it. One dirty-flag word records what needs
 * rebinding: bit 0x1 marks a change reported by the child and bit 0x2 marks a full invalidation.
 * The layout has no variables or expressions, so executing bindings only clears the flags and runs
 * the child.
 */
package com.torvolio.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.profile.BR;

public class ActivityProfileListBindingImpl extends ActivityProfileListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the include_top_navigation layout sits inside it at slot 1; the
        // size of 4 matches the number of mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {1},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // Slots 2 and 3 hold views found by id only, matching the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.profile.R.id.id_recyclerview, 2);
        sViewsWithIds.put(com.torvolio.profile.R.id.id_add_profile, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a binding is already pending before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProfileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a four-slot array in the slot order declared
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProfileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1]
            , (com.ixlevia.baseapp.ui.view.SwipeRecyclerView) bindings[2]
            );
        // Registers the included binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.idIncludeTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag removes the layout marker once the view has been bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced by the
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        idIncludeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included navigation also counts as pending for this screen.
        if (idIncludeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id changes any state here; the method reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idIncludeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdIncludeTop((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdIncludeTop(com.torvolio.common.databinding.IncludeTopNavigationBinding IdIncludeTop, int fieldId) {
        // Only the catch-all field id marks the child dirty; a change to a specific field returns
        // false and schedules no rebind.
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
        synchronized(this) {
            // Flags are cleared under the lock before running, so a change that arrives during
            // execution sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idIncludeTop);
    }
    /* flag mapping
        flag 0 (0x1L): idIncludeTop
        flag 1 (0x2L): null
    flag mapping end*/
}
