/*
 * Binds the measure-entrance fragment: six views passed to the superclass, the root LinearLayout
 * and one boolean variable, isCard. setIsCard can be reached directly or through setVariable. It
 * stores the value, sets flag 0x1 and requests a rebind, while invalidateAll sets flag 0x2. Either
 * flag makes executeBindings pass the negated isCard to BindingAdapter.setVisible for
 * idUploadData, the only view with an expression.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class FragmentMeasureEntranceBindingImpl extends FragmentMeasureEntranceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_notice, 2);
        sViewsWithIds.put(R.id.id_start_measure, 3);
        sViewsWithIds.put(R.id.id_consult, 4);
        sViewsWithIds.put(R.id.id_ask_doctor_tips, 5);
        sViewsWithIds.put(R.id.id_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeasureEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 is idUploadData found by tag, and 2 to 6 are the views
        // listed by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMeasureEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots appear out of sequence.
        // Slot 5, mapped from id_ask_doctor_tips, comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.idUploadData.setTag(null);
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
        // The value is cast and unboxed. Null fails with NullPointerException and a non-Boolean
        // fails with ClassCastException. Any other id returns false.
        if (BR.isCard == variableId) {
            setIsCard((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCard(boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered property callbacks, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A setIsCard call arriving from now on sets 0x1 again
        // and causes another pass.
        boolean isCard = mIsCard;
        boolean isCardNot = false;

        // Example: after setIsCard(true), dirtyFlags is 0x1, isCardNot becomes false and
        // setVisible receives false. After invalidateAll alone, 0x2 still matches the 0x3 mask, so
        // the current isCard is applied again.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !isCard
                isCardNot = !isCard;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.idUploadData, isCardNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCard
        flag 1 (0x2L): null
    flag mapping end*/
}
