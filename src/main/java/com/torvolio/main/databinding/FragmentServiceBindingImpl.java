/*
 * Concrete binding for fragment_service that wires in two included layouts, a top navigation
 * segment and a not-open placeholder, and keeps them in step with itself. Invalidation,
 * pending-binding checks, lifecycle owner changes and binding execution are each forwarded from
 * this binding to both nested bindings. A three-bit dirty mask records what needs rebinding. Bits
 * 0 and 1 are set when a nested binding reports a whole-object change, and bit 2 is set by
 * invalidateAll.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class FragmentServiceBindingImpl extends FragmentServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts sized 5 matches the five binding slots. setIncludes on index 0 places
        // both includes under the root, in slots 1 and 2, while the two plain ids take slots 3 and
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation_segment", "layout_not_open"},
            new int[] {1, 2},
            new int[] {R.layout.include_top_navigation_segment,
                R.layout.layout_not_open});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_status_view, 3);
        sViewsWithIds.put(R.id.id_viewpager, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentServiceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is idTopNavigation and field 1 is includeNotOpen, matching
        // the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (com.torvolio.main.databinding.IncludeTopNavigationSegmentBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.torvolio.main.databinding.LayoutNotOpenBinding) bindings[2]
            );
        // Marks each nested binding as contained in this one, so a rebind it requests is routed
        // through this outer binding.
        setContainedBinding(this.idTopNavigation);
        setContainedBinding(this.includeNotOpen);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Each nested binding is invalidated too, so one call here refreshes the whole tree.
        idTopNavigation.invalidateAll();
        includeNotOpen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean outer mask is not enough, because either nested binding may still have work
        // queued, so both are asked in turn.
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        if (includeNotOpen.hasPendingBindings()) {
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
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
        includeNotOpen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 falls through to false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIdTopNavigation((com.torvolio.main.databinding.IncludeTopNavigationSegmentBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNotOpen((com.torvolio.main.databinding.LayoutNotOpenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdTopNavigation(com.torvolio.main.databinding.IncludeTopNavigationSegmentBinding IdTopNavigation, int fieldId) {
        // Only a whole-object change on the nested binding sets the bit; any other fieldId leaves
        // mDirtyFlags untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNotOpen(com.torvolio.main.databinding.LayoutNotOpenBinding IncludeNotOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the nested bindings run, so a change arriving
        // meanwhile sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(idTopNavigation);
        executeBindingsOn(includeNotOpen);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idTopNavigation
        flag 1 (0x2L): includeNotOpen
        flag 2 (0x4L): null
    flag mapping end*/
}
