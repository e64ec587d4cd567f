/*
 * Binds the my-device layout. The only dynamic content is the included navigation binding, which
 * this class observes as local field 0 and rebinds through executeBindingsOn. invalidateAll sets
 * flag 1 (0x2). A change report of BR._all from the child sets flag 0 (0x1). Either flag makes
 * hasPendingBindings true. executeBindings clears all bits under the lock and then asks the child
 * to bind.
 */
package com.torvolio.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.BR;

public class ActivityMyDeviceBindingImpl extends ActivityMyDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 the include, 2 the scroll view and 3 the
        // container.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include inside slot 0 is stored as a binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {1},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // Slots 2 and 3 are found by id and passed to the base class as idScrollView and
        // idContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.device.R.id.id_scroll_view, 2);
        sViewsWithIds.put(com.torvolio.device.R.id.id_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, so field 0 is reserved for watching the included binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.ixlevia.baseapp.ui.view.ParallaxScrollView) bindings[2]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1]
            );
        // Makes the child observable and lets its rebinds and lifecycle follow this binding.
        setContainedBinding(this.idTopNavigation);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which runs the child's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full invalidation, separate from flag 0, which the child's
                // changes set.
                mDirtyFlags = 0x2L;
        }
        // The child's own dirty bits need their own invalidation.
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
        // Pending work in the child makes this binding pending too.
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout follows the same lifecycle.
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the included binding, the only observed field.
            case 0 :
                return onChangeIdTopNavigation((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdTopNavigation(com.torvolio.common.databinding.IncludeTopNavigationBinding IdTopNavigation, int fieldId) {
        // Only BR._all, meaning all of the child's properties changed, marks this binding dirty;
        // any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps any pending invalidation bit, for example 0x2 | 0x1 = 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits clear at once, because no view here depends on which flag was set.
            mDirtyFlags = 0;
        }
        // Rebinding consists only of running the child's pending bindings.
        executeBindingsOn(idTopNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idTopNavigation
        flag 1 (0x2L): null
    flag mapping end*/
}
