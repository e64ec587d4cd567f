/*
 * Binds the main tab bar layout: a LinearLayout root with four MainTabView tabs, a FrameLayout
 * container and an ImageView badge, all handed to the superclass as fields. No variables or
 * observed fields exist. The binding life cycle therefore comes down to one dirty bit that
 * invalidateAll sets, hasPendingBindings tests and executeBindings clears.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;

public class MainTabBindingImpl extends MainTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids here, not the constructor's argument order.
        // That is why bindings[4] is passed first and the tabs come from slots 1, 6, 5 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_tab_home, 1);
        sViewsWithIds.put(R.id.id_server_container, 2);
        sViewsWithIds.put(R.id.id_tab_service, 3);
        sViewsWithIds.put(R.id.id_badge_view, 4);
        sViewsWithIds.put(R.id.id_tab_report, 5);
        sViewsWithIds.put(R.id.id_tab_me, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.ixlevia.baseapp.ui.view.MainTabView) bindings[1]
            , (com.ixlevia.baseapp.ui.view.MainTabView) bindings[6]
            , (com.ixlevia.baseapp.ui.view.MainTabView) bindings[5]
            , (com.ixlevia.baseapp.ui.view.MainTabView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores variable, since this layout declares no
        // variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
