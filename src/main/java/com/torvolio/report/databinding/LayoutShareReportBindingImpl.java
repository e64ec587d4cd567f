/*
 * Concrete binding for the share layout with no variables. The constructor maps six slots (the
 * root at 0, plus five views found by id through sViewsWithIds) and hands the five id views to the
 * superclass. The dirty flag only records the initial invalidate, and executeBindings just clears
 * it.
 */
package com.torvolio.report.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public class LayoutShareReportBindingImpl extends LayoutShareReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are what the constructor reads: 1 WeChat, 2 WeChat circle, 3 email, 4
        // QQ, 5 cancel. Changing one here requires the same change to the casts below.
        sViewsWithIds.put(R.id.id_wechat, 1);
        sViewsWithIds.put(R.id.id_wechat_circle, 2);
        sViewsWithIds.put(R.id.id_email, 3);
        sViewsWithIds.put(R.id.id_qq, 4);
        sViewsWithIds.put(R.id.id_cancel, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutShareReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutShareReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (cancel, email, QQ, WeChat, circle), not
        // slot order, which is why the indices jump 5, 3, 4, 1, 2.
        super(bindingComponent, root, 0
            , (StateButton) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit is the only state, since no variables exist.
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
        boolean variableSet = true;
        // Ignores both arguments and reports true for any id.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole job, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
