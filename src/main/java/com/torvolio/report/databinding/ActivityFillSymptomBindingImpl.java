/*
 * Wires the symptom-filling layout to its canSubmit flag. Construction maps six view slots,
 * including an included top-navigation binding, and then marks everything dirty. Setting or
 * changing the flag ORs bit 0x1 into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears the flags under the object lock and reads the flag once. It sets the finish
 * button's background color and enabled state from that value, then runs the included binding's
 * own pending work.
 */
package com.torvolio.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.report.BR;

public class ActivityFillSymptomBindingImpl extends ActivityFillSymptomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six slots are: 0 the root LinearLayout, 1 the finish button, 2 the included
        // navigation, and 3 to 5 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include lives inside the slot 0 view, and its binding is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {2},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.report.R.id.id_pen, 3);
        sViewsWithIds.put(com.torvolio.report.R.id.id_tag, 4);
        sViewsWithIds.put(com.torvolio.report.R.id.id_edit_text, 5);
    }
    // views
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    // dirty flag: 0x1 canSubmit changed, 0x2 full rebind
    private  long mDirtyFlags = -1L;

    public ActivityFillSymptomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFillSymptomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, for the canSubmit observable.
        super(bindingComponent, root, 1
            , (com.ixlevia.baseapp.ui.view.CountEditText) bindings[5]
            , (android.widget.Button) bindings[1]
            , (com.ixlevia.baseapp.ui.view.LeftImageRightTextView) bindings[3]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
            );
        // Clears the tags used to locate these views while the slots were mapped.
        this.idFinish.setTag(null);
        this.mboundView0 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[2];
        // Registers the navigation binding as contained by this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 alone still passes the 0x3 mask in
                // executeBindings, so everything is rebound.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if either this binding or the included one has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only canSubmit is accepted; any other id returns false and changes nothing.
        if (BR.canSubmit == variableId) {
            setCanSubmit((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCanSubmit(@Nullable ObservableBoolean CanSubmit) {
        // Moves the listener in local field 0 from the old observable to the new one; null leaves
        // none.
        updateRegistration(0, CanSubmit);
        this.mCanSubmit = CanSubmit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.canSubmit);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCanSubmit((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCanSubmit(ObservableBoolean CanSubmit, int fieldId) {
        // ObservableBoolean.set reports with BR._all, so that is the only id treated as a change;
        // returning true triggers a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change made during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int finishBackgroundColor = 0;
        boolean canSubmitValue = false;
        ObservableBoolean canSubmit = mCanSubmit;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null flag leaves canSubmitValue false, giving a disabled button in the grey
                // color.
                if (canSubmit != null) {
                    // read canSubmit.get()
                    canSubmitValue = canSubmit.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(canSubmitValue) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


                // For example, true picks color_main and enables the button; false picks
                // color_btn_can_not_click and disables it.
                finishBackgroundColor = ((canSubmitValue) ? (getColorFromResource(idFinish, com.torvolio.report.R.color.color_main)) : (getColorFromResource(idFinish, com.torvolio.report.R.color.color_btn_can_not_click)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.idFinish, Converters.convertColorToDrawable(finishBackgroundColor));
            this.idFinish.setEnabled(canSubmitValue);
        }
        // The included navigation binding runs its own pending bindings here.
        executeBindingsOn(mboundView0);
    }
}
