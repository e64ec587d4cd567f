/*
 * Concrete binding that maps the root LinearLayout, the top navigation include and the container
 * FrameLayout into three slots and keeps the include in step with this binding. Bit 0x1 records a
 * change reported by the include and bit 0x2 a full invalidation. Invalidation, pending checks,
 * lifecycle owner and execution are passed on to the include, because this layout binds no
 * variables of its own.
 */
package com.torvolio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.BR;
import com.torvolio.common.R;

public class ActivityGlobalWebBindingImpl extends ActivityGlobalWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the include_top_navigation binding under the root, and 2
        // the view with id_container.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {1},
            new int[] {R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGlobalWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGlobalWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the include; slot 2 is cast to idContainer and slot 1 to
        // idTopNavigation, in the parent's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[1]
            );
        // Registers the include as an observed child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.idTopNavigation);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdTopNavigation((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdTopNavigation(com.torvolio.common.databinding.IncludeTopNavigationBinding IdTopNavigation, int fieldId) {
        // Worked example: after construction the flags are 0x2; if the include reports BR._all
        // they become 0x3, and the next executeBindings resets them to 0 and runs the include's
        // bindings.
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
            // Flags are cleared before the include runs, so a change raised during execution sets
            // a bit again and is picked up on a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idTopNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idTopNavigation
        flag 1 (0x2L): null
    flag mapping end*/
}
