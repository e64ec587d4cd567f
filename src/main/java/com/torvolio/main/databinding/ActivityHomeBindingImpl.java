/*
 * Binds the home activity, which has a root LinearLayout, the included main_tab binding and a
 * ViewPager located by id. The included MainTabBinding is watched as local field 0. When it
 * reports a change to all its properties, this binding sets flag 0x1 and schedules a rebind.
 * executeBindings has no expressions of its own; it clears the flags and passes the work on to the
 * tab binding. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the tab
 * binding.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots are used: 0 is the root, 1 the main_tab include inside the root and 2 the
        // view with R.id.id_viewpager.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"main_tab"},
            new int[] {1},
            new int[] {R.layout.main_tab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_viewpager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included tab binding; its change events arrive in onFieldChange
        // with localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.torvolio.main.databinding.MainTabBinding) bindings[1]
            );
        // Registers the tab binding as contained in this one, so executeBindingsOn can drive it
        // from this binding's pass.
        setContainedBinding(this.mainTab);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2, the full-invalidation bit, and replaces any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        mainTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainTab.hasPendingBindings()) {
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
        mainTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainTab((com.torvolio.main.databinding.MainTabBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a change to every property, marks this binding dirty. A change to a single
     * property of the tab returns false and schedules nothing here.
     */
    private boolean onChangeMainTab(com.torvolio.main.databinding.MainTabBinding MainTab, int fieldId) {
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
        // No bound expression reads the flags, so they are only cleared before the tab binding
        // runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainTab);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainTab
        flag 1 (0x2L): null
    flag mapping end*/
}
