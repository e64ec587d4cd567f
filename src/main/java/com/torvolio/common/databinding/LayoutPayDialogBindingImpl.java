/*
 * Concrete binding for layout_pay_dialog. It finds eleven views with ids plus the root
 * LinearLayout in one pass and hands them to the parent's fields. The layout has no variables,
 * includes or observed fields. The single dirty bit therefore only records that a bind was
 * requested, and executeBindings just clears it.
 */
package com.torvolio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

public class LayoutPayDialogBindingImpl extends LayoutPayDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot mapBindings fills for that view. Slot 0 is kept for the
        // root LinearLayout, so the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_close, 1);
        sViewsWithIds.put(R.id.id_money, 2);
        sViewsWithIds.put(R.id.id_wechat_layout, 3);
        sViewsWithIds.put(R.id.wechat_logo, 4);
        sViewsWithIds.put(R.id.wechat_name, 5);
        sViewsWithIds.put(R.id.id_wechat_selected, 6);
        sViewsWithIds.put(R.id.id_alipay_layout, 7);
        sViewsWithIds.put(R.id.alipay_logo, 8);
        sViewsWithIds.put(R.id.alipay_name, 9);
        sViewsWithIds.put(R.id.id_alipay_selected, 10);
        sViewsWithIds.put(R.id.id_pay, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPayDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: the root plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutPayDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must match the constructor's parameter order, so slots are picked out of
        // sequence. For example, alipayLogo comes from slot 8 and idClose from slot 1. A wrong
        // slot throws ClassCastException here or wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[2]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so that bind on the same view finds it again.
        setRootTag(root);
        // Sets the dirty bit so that a first bind is scheduled, even though it changes no view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, because no view has an expression to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
