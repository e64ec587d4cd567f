/*
 * Data binding for the account security screen. It shows whether WeChat is bound through the
 * toggle and shows the account's mobile number as the right text of an unnamed arrow row. It also
 * forwards updates to an included top navigation binding. setViewModel, invalidateAll and the
 * observer callbacks record changes as bits in mDirtyFlags under a lock. executeBindings then
 * snapshots and clears those bits, re-registers observers on viewModel.account and its current
 * value, and redraws only the views whose bits are set.
 */
package com.torvolio.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.utils.BindingAdapter;
import com.torvolio.user.BR;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root layout, 1 the arrow row, 2 the WeChat toggle, 3 the
        // included navigation, and 4 to 6 the id-only views; the include sits inside slot 0 and
        // fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {3},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions are mapped to slots 4, 5 and 6 so the base class
        // can expose them.
        sViewsWithIds.put(com.torvolio.user.R.id.id_load_layout, 4);
        sViewsWithIds.put(com.torvolio.user.R.id.idCancelAccount, 5);
        sViewsWithIds.put(com.torvolio.user.R.id.id_title, 6);
    }
    // views
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftTextRightArrowView mboundView1;

    public ActivityAccountSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the AccountBean itself, and slot 1 the ObservableField
        // that holds it.
        super(bindingComponent, root, 2
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.ixlevia.togglebutton.ToggleButton) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.idWechatToggle.setTag(null);
        this.mboundView0 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[3];
        // Registers the include as a child of this binding so the two are linked.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings sets both the toggle and the
        // mobile text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, since its views are refreshed only through
        // executeBindingsOn.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.user.viewmodel.AccountSecurityViewModel) variable);
        }
        else {
            // Unknown variable ids return false, so the caller can tell the variable is not part
            // of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvolio.user.viewmodel.AccountSecurityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model itself as changed, and it passes every mask in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 is the bean and
        // 1 is the field that holds it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountGet((com.torvolio.common.bean.AccountBean) object, fieldId);
            case 1 :
                return onChangeViewModelAccount((ObservableField<com.torvolio.common.bean.AccountBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccountGet(com.torvolio.common.bean.AccountBean ViewModelAccountGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.bindWechat) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(ObservableField<com.torvolio.common.bean.AccountBean> ViewModelAccount, int fieldId) {
        // Only a whole-value change of the field matters; any other field id returns false and
        // nothing is redrawn.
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during this pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountGetMobile = null;
        com.torvolio.user.viewmodel.AccountSecurityViewModel viewModel = mViewModel;
        ObservableField<com.torvolio.common.bean.AccountBean> viewModelAccount = null;
        boolean viewModelAccountBindWechat = false;
        com.torvolio.common.bean.AccountBean viewModelAccountGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                // Re-registering on each pass moves the observer to the current field and bean,
                // and drops it when they are null.
                updateRegistration(1, viewModelAccount);

                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
                updateRegistration(0, viewModelAccountGet);

                // 0x37 is every bit except 0x8. For example, a mobile-only change (0x8) gives 0x8
                // & 0x37 = 0, so bindWechat is not read.
                if ((dirtyFlags & 0x37L) != 0) {

                        if (viewModelAccountGet != null) {
                            // read viewModel.account.get().bindWechat
                            viewModelAccountBindWechat = viewModelAccountGet.isBindWechat();
                        }
                }
                // 0x2f is every bit except 0x10, so a bindWechat-only change skips reading the
                // mobile number.
                if ((dirtyFlags & 0x2fL) != 0) {

                        if (viewModelAccountGet != null) {
                            // read viewModel.account.get().mobile
                            viewModelAccountGetMobile = viewModelAccountGet.getMobile();
                        }
                }
        }
        // With no view model or account, the toggle gets false and the text gets null.
        if ((dirtyFlags & 0x37L) != 0) {

            BindingAdapter.setToogle(this.idWechatToggle, viewModelAccountBindWechat);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            this.mboundView1.setRightText(viewModelAccountGetMobile);
        }
        // Runs the included navigation binding's pending updates in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.account.get()
        0x2L: viewModel.account
        0x4L: viewModel
        0x8L: viewModel.account.get().mobile
        0x10L: viewModel.account.get().bindWechat
        0x20L: invalidate all
    flag mapping end*/
}
