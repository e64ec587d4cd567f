/*
 * Concrete binding for the device update screen that turns five variables and one observable field
 * into text, colours and visibility. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits under the
 * lock and recomputes only the groups whose mask matches, then writes the results to the views in
 * a second pass. The included top navigation binding is invalidated, given the lifecycle owner and
 * executed along with this one.
 */
package com.torvolio.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.bean.DeviceUpdateBean;
import com.torvolio.device.BR;

public class ActivityDeviceUpdateBindingImpl extends ActivityDeviceUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots: 0 to 7 are views tagged in the layout, 8 is the included
        // top navigation under the root, and 9 is the loading view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {8},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.device.R.id.id_loading_view, 9);
    }
    // views
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Starts with every bit set, so nothing looks clean before the constructor's invalidateAll
     * replaces the value with 0x40.
     */
    private long mDirtyFlags = -1L;
    public ActivityDeviceUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for viewModel.deviceUpdate; slots 9, 7 and 5 supply the
        // loading view, the update button and the update log.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags after mapping keeps the layout's binding tag strings off the views.
        this.idUpdate.setTag(null);
        this.idUpdateLog.setTag(null);
        this.mboundView0 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Forces a first full pass in which every group is recomputed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every group mask (0x42, 0x44, 0x58 and 0x61), so the next pass
                // recomputes all of them; the include is invalidated on its own.
                mDirtyFlags = 0x40L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare and leaves the variable unset; a value
     * of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.currentVersion == variableId) {
            setCurrentVersion((java.lang.String) variable);
        }
        else if (BR.needUpdate == variableId) {
            setNeedUpdate((java.lang.Boolean) variable);
        }
        else if (BR.isCard == variableId) {
            setIsCard((java.lang.Boolean) variable);
        }
        else if (BR.isDocker == variableId) {
            setIsDocker((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.device.viewmodel.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentVersion(@Nullable java.lang.String CurrentVersion) {
        this.mCurrentVersion = CurrentVersion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentVersion);
        super.requestRebind();
    }
    @Override
    public void setNeedUpdate(@Nullable java.lang.Boolean NeedUpdate) {
        this.mNeedUpdate = NeedUpdate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.needUpdate);
        super.requestRebind();
    }
    @Override
    public void setIsCard(@Nullable java.lang.Boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }
    @Override
    public void setIsDocker(@Nullable java.lang.Boolean IsDocker) {
        this.mIsDocker = IsDocker;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isDocker);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvolio.device.viewmodel.DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same owner, so it observes under this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceUpdate((androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceUpdateBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceUpdate(androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceUpdateBean> ViewModelDeviceUpdate, int fieldId) {
        // Only a whole-object change (BR._all), as raised by ObservableField.set, marks bit 0x1.
        // Property-level notifications from the held bean are ignored and return false.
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
            // Copying and clearing under the lock means changes made while views are updated set
            // fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass uses a single consistent set of
        // values.
        java.lang.String currentVersion = mCurrentVersion;
        java.lang.Boolean needUpdate = mNeedUpdate;
        java.lang.Boolean isCard = mIsCard;
        java.lang.Boolean isDocker = mIsDocker;
        com.torvolio.device.viewmodel.DeviceViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxNeedUpdate = false;
        int needUpdateViewColorMainViewColorDevice_b3b3b3 = 0;
        boolean needUpdate_1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCard = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDocker = false;
        java.lang.String modelSelecireUtilsGetStringRStringDevice_fireware_version = null;
        ObservableField<DeviceUpdateBean> viewModelDeviceUpdate = null;
        DeviceUpdateBean viewModelDeviceUpdateGet = null;
        java.lang.String newHardVersionString = null;
        java.lang.String viewModelDeviceUpdateGetUpdateLog_1 = null;
        java.lang.String viewModelDeviceUpdateGetVersion = null;
        java.lang.String isDockerText = null;
        java.lang.String isCardText = null;
        java.lang.String modelSelectreturnModelNewHardVersion = null;

        // Runs when the current version changes or on a full invalidate; the label, a space and
        // the version are joined, so label L and version 1.2 give "L 1.2".
        if ((dirtyFlags & 0x42L) != 0) {



                // read UIUtils.getString(R.string.device_fireware_version)
                modelSelecireUtilsGetStringRStringDevice_fireware_version = com.ixlevia.common.utils.UIUtils.getString(com.torvolio.device.R.string.device_fireware_version);




                // read UIUtils.getString(R.string.device_fireware_version) + " "
                modelSelecireUtilsGetStringRStringDevice_fireware_version = modelSelecireUtilsGetStringRStringDevice_fireware_version + " ";


                // read UIUtils.getString(R.string.device_fireware_version) + " " + currentVersion
                modelSelecireUtilsGetStringRStringDevice_fireware_version = modelSelecireUtilsGetStringRStringDevice_fireware_version + currentVersion;
        }
        if ((dirtyFlags & 0x44L) != 0) {


                // read safeUnbox(needUpdate)
                androidxDatabindingViewDataBindingSafeUnboxNeedUpdate = androidx.databinding.ViewDataBinding.safeUnbox(needUpdate);
            if ((dirtyFlags & 0x44L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxNeedUpdate) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read !safeUnbox(needUpdate)
                needUpdate_1 = !androidxDatabindingViewDataBindingSafeUnboxNeedUpdate;
                // read needUpdate ? color_main : device_b3b3b3
                needUpdateViewColorMainViewColorDevice_b3b3b3 = getColorFromResource(this.idUpdate,
                        androidxDatabindingViewDataBindingSafeUnboxNeedUpdate ? com.torvolio.device.R.color.color_main : com.torvolio.device.R.color.device_b3b3b3);
                // read safeUnbox(!needUpdate)
                needUpdate_1 = androidx.databinding.ViewDataBinding.safeUnbox(needUpdate_1);
        }
        if ((dirtyFlags & 0x58L) != 0) {


                // read safeUnbox(isCard)
                androidxDatabindingViewDataBindingSafeUnboxIsCard = androidx.databinding.ViewDataBinding.safeUnbox(isCard);
            if ((dirtyFlags & 0x58L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsCard) {
                        // 0x200 (isCard false) is the bit that gates the isDocker read below; it
                        // exists only in this local copy.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

                    // With a null view model, viewModelDeviceUpdate stays null and passes through
                    // each null check below.
                    if (viewModel != null) {
                        // read viewModel.deviceUpdate
                        viewModelDeviceUpdate = viewModel.deviceUpdate;
                    }
                    // Registers the current field in slot 0 so that its later set calls reach
                    // onFieldChange; because this runs on every pass of the group, swapping the
                    // view model moves the registration.
                    updateRegistration(0, viewModelDeviceUpdate);


                    // read UIUtils.getString(R.string.device_new_hardversion)
                    newHardVersionString = com.ixlevia.common.utils.UIUtils.getString(com.torvolio.device.R.string.device_new_hardversion);
                    if (viewModelDeviceUpdate != null) {
                        // read viewModel.deviceUpdate.get()
                        viewModelDeviceUpdateGet = viewModelDeviceUpdate.get();
                    }
                    if (viewModelDeviceUpdateGet != null) {
                        // read viewModel.deviceUpdate.get().getUpdateLog()
                        viewModelDeviceUpdateGetUpdateLog_1 = viewModelDeviceUpdateGet.getUpdateLog();
                        // read viewModel.deviceUpdate.get().getVersion()
                        viewModelDeviceUpdateGetVersion = viewModelDeviceUpdateGet.getVersion();
                    }


                    // read UIUtils.getString(R.string.device_new_hardversion) + viewModel.deviceUpdate.get().getVersion()
                    modelSelectreturnModelNewHardVersion = newHardVersionString + viewModelDeviceUpdateGetVersion;
        }
        // isDocker is only read when isCard is false
        if ((dirtyFlags & 0x200L) != 0) {

                // read safeUnbox(isDocker)
                androidxDatabindingViewDataBindingSafeUnboxIsDocker = androidx.databinding.ViewDataBinding.safeUnbox(isDocker);
            if ((dirtyFlags & 0x200L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsDocker) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read isDocker ? string_base : common_patch
                isDockerText = this.mboundView1.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxIsDocker
                        ? com.torvolio.device.R.string.string_base : com.torvolio.device.R.string.common_patch);
        }
        if ((dirtyFlags & 0x58L) != 0) {

                // read isCard ? common_card : (isDocker ? string_base : common_patch)
                isCardText = androidxDatabindingViewDataBindingSafeUnboxIsCard
                        ? this.mboundView1.getResources().getString(com.torvolio.device.R.string.common_card) : isDockerText;
        }

        // The second pass applies values only for groups whose bits were set, so unrelated views
        // keep their current state.
        if ((dirtyFlags & 0x44L) != 0) {

            this.idUpdate.setEnabled(androidxDatabindingViewDataBindingSafeUnboxNeedUpdate);
            this.idUpdate.setTextColor(needUpdateViewColorMainViewColorDevice_b3b3b3);
            // The log gets needUpdate and mboundView6 gets its negation through the same
            // setVisible adapter, so the two switch in opposite directions; mboundView3 and
            // mboundView4 get needUpdate through setInVisible.
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.idUpdateLog, androidxDatabindingViewDataBindingSafeUnboxNeedUpdate);
            com.ixlevia.baseapp.binding.BindingAdapter.setInVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxNeedUpdate);
            com.ixlevia.baseapp.binding.BindingAdapter.setInVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxNeedUpdate);
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView6, needUpdate_1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The log text and the new-version text both come from the bean read under mask 0x61.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idUpdateLog, viewModelDeviceUpdateGetUpdateLog_1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelSelectreturnModelNewHardVersion);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, isCardText);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelSelecireUtilsGetStringRStringDevice_fireware_version);
        }
        // The include runs its own pending bindings last, after this layout's views are set.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceUpdate
        flag 1 (0x2L): currentVersion
        flag 2 (0x4L): needUpdate
        flag 3 (0x8L): isCard
        flag 4 (0x10L): isDocker
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): needUpdate is false
        flag 8 (0x100L): needUpdate is true
        flag 9 (0x200L): isCard is false
        flag 10 (0x400L): isCard is true
        flag 11 (0x800L): isDocker is false
        flag 12 (0x1000L): isDocker is true
      flag mapping end*/
}
