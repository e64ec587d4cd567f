/*
 * Connects the third PDF page layout to its views. mapBindings collects the root and six
 * RecyclerViews into a seven-slot array, and the constructor hands slots 4, 6, 1, 2, 3 and 5 to
 * the base class in its field order. After the constructor's invalidateAll, the first
 * executeBindings sees flag 0x2 and sets up every list through BindingAdapter.setRecyclerView with
 * the same fixed arguments. The data variable is stored, but no binding reads it.
 */
package com.torvolio.pdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.pdf.BR;

public class LayoutThirdPageBindingImpl extends LayoutThirdPageBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutThirdPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root LinearLayout and 1 through 6 for the RecyclerViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutThirdPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters. For example,
        // idApRecyclerview takes slot 4 and idDayRecyclerview takes slot 1, so reordering would
        // swap which list each field points to.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        // Clearing each tag drops the binding marker once the view has been captured in its field.
        this.idApRecyclerview.setTag(null);
        this.idBreakRecyclerview.setTag(null);
        this.idDayRecyclerview.setTag(null);
        this.idHeartCountRecyclerview.setTag(null);
        this.idHeartRecyclerview.setTag(null);
        this.idVpRecyclerview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag executeBindings tests, so every invalidateAll reruns the
            // RecyclerView setup.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.torvolio.pdf.longrange.bean.LongRangePDFData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.torvolio.pdf.longrange.bean.LongRangePDFData Data) {
        this.mData = Data;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a concurrent invalidateAll sets
            // them again for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll. setData raises no flag, so changing data alone does not set
        // up the lists again.
        if ((dirtyFlags & 0x2L) != 0) {
            // Every list gets the same constant arguments, and their meaning is defined inside
            // BindingAdapter.setRecyclerView.
            com.ixlevia.baseapp.binding.BindingAdapter.setRecyclerView(this.idApRecyclerview, 0, false, 0, false, false);
            com.ixlevia.baseapp.binding.BindingAdapter.setRecyclerView(this.idBreakRecyclerview, 0, false, 0, false, false);
            com.ixlevia.baseapp.binding.BindingAdapter.setRecyclerView(this.idDayRecyclerview, 0, false, 0, false, false);
            com.ixlevia.baseapp.binding.BindingAdapter.setRecyclerView(this.idHeartCountRecyclerview, 0, false, 0, false, false);
            com.ixlevia.baseapp.binding.BindingAdapter.setRecyclerView(this.idHeartRecyclerview, 0, false, 0, false, false);
            com.ixlevia.baseapp.binding.BindingAdapter.setRecyclerView(this.idVpRecyclerview, 0, false, 0, false, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
