/*
 * Fills three text rows with the device's hardware version, MAC address and serial number, all
 * read from viewModel.deviceInfo. The version and serial rows show "--" when their value is empty
 * or null. The update row's click is wired to open the device update screen for the current
 * hardware version. Two inputs are watched: the view model reference (bit 0x2) and its
 * ObservableField deviceInfo (bit 0x1), which is registered as local field 0 during binding.
 * Either change triggers executeBindings, which walks the null-guarded chain viewModel,
 * deviceInfo, get(), device. Clicks come back through the listener built in the constructor with
 * source id 1 and reach _internalCallbackOnClick.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.device.BR;
import com.torvolio.device.R;

public class FragmentCardDetailBindingImpl extends FragmentCardDetailBinding implements com.torvolio.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // id_unbind fills slot 5, which the constructor casts to the idUnbind row.
        sViewsWithIds.put(R.id.id_unbind, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView1;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView2;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public FragmentCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 holds slots 0 to 3 for the layout and text rows, 4 for the update row and 5 for
        // the unbind row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and index 0 is used for the deviceInfo observable.
        super(bindingComponent, root, 1
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[5]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[4]
            );
        this.idUpdateHardversion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.torvolio.device.generated.callback.OnClickListener(this, 1);
        // The click listener is created before invalidateAll, so the first pass, which tests bit
        // 0x4, can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is covered by mask 0x7, so a full invalidation also refills the rows.
                // With a null model, the version and serial rows show "--" and the MAC row gets
                // null.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            // A null model is accepted; any other type throws ClassCastException.
            setViewModel((com.torvolio.device.viewmodel.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvolio.device.viewmodel.DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the chain from the new model and move the
            // deviceInfo registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceInfo((androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceInfo(androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean> ViewModelDeviceInfo, int fieldId) {
        // Only whole-object notifications mark bit 0x1; changes with any other field id are
        // ignored and return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelDeviceInfoDeviceHardVersion = null;
        java.lang.String ViewModelDeviceInfoDeviceSn = null;
        com.torvolio.common.bean.DeviceInfoBean.Device ViewModelDeviceInfoDevice = null;
        boolean ViewModelDeviceInfoDeviceSnEmpty = false;
        java.lang.String ViewModelDeviceInfoDeviceMacaddress = null;
        boolean ViewModelDeviceInfoDeviceHardVersionEmpty = false;
        com.torvolio.device.viewmodel.DeviceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean> ViewModelDeviceInfo = null;
        com.torvolio.common.bean.DeviceInfoBean ViewModelDeviceInfoGet = null;

        // Mask 0x7 passes when the field, the model or everything is dirty, so the rows are
        // recomputed in any of those cases.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceInfo
                    ViewModelDeviceInfo = viewModel.deviceInfo;
                }
                // This runs even when the field is null; it moves the observer to the current
                // field, or drops it when there is none, so a later set() on deviceInfo triggers a
                // rebind.
                updateRegistration(0, ViewModelDeviceInfo);

                if (ViewModelDeviceInfo != null) {
                    // read viewModel.deviceInfo.get()
                    ViewModelDeviceInfoGet = ViewModelDeviceInfo.get();
                }

                if (ViewModelDeviceInfoGet != null) {
                    // read viewModel.deviceInfo.get().device
                    ViewModelDeviceInfoDevice = ViewModelDeviceInfoGet.getDevice();
                }

                // Example: a device with hardVersion "" and sn "A1" shows "--" in the version row
                // and "A1" in the serial row. The MAC address has no fallback, so it stays null
                // whenever any link in the chain is null.
                if (ViewModelDeviceInfoDevice != null) {
                    // read viewModel.deviceInfo.get().device.hardVersion
                    ViewModelDeviceInfoDeviceHardVersion = ViewModelDeviceInfoDevice.getHardVersion();
                    // read viewModel.deviceInfo.get().device.macaddress
                    ViewModelDeviceInfoDeviceMacaddress = ViewModelDeviceInfoDevice.getMacaddress();
                    // read viewModel.deviceInfo.get().device.sn
                    ViewModelDeviceInfoDeviceSn = ViewModelDeviceInfoDevice.getSn();
                }

            // read TextUtils.isEmpty(viewModel.deviceInfo.get().device.hardVersion)
            ViewModelDeviceInfoDeviceHardVersionEmpty = android.text.TextUtils.isEmpty(ViewModelDeviceInfoDeviceHardVersion);
            // read TextUtils.isEmpty(viewModel.deviceInfo.get().device.sn)
            ViewModelDeviceInfoDeviceSnEmpty = android.text.TextUtils.isEmpty(ViewModelDeviceInfoDeviceSn);
            if((dirtyFlags & 0x7L) != 0) {
                if(ViewModelDeviceInfoDeviceHardVersionEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ViewModelDeviceInfoDeviceSnEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read TextUtils.isEmpty(viewModel.deviceInfo.get().device.hardVersion) ? "--" : viewModel.deviceInfo.get().device.hardVersion
                ViewModelDeviceInfoDeviceHardVersion = ViewModelDeviceInfoDeviceHardVersionEmpty ? "--" : ViewModelDeviceInfoDeviceHardVersion;
                // read TextUtils.isEmpty(viewModel.deviceInfo.get().device.sn) ? "--" : viewModel.deviceInfo.get().device.sn
                ViewModelDeviceInfoDeviceSn = ViewModelDeviceInfoDeviceSnEmpty ? "--" : ViewModelDeviceInfoDeviceSn;
        }
        // The click listener is set only on a full invalidation; model changes alone do not
        // reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.idUpdateHardversion.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Rows 1, 2 and 3 show version, MAC and serial, and they are updated together whenever
            // any watched input changes.
            this.mboundView1.setRightText(ViewModelDeviceInfoDeviceHardVersion);
            this.mboundView2.setRightText(ViewModelDeviceInfoDeviceMacaddress);
            this.mboundView3.setRightText(ViewModelDeviceInfoDeviceSn);
        }
    }
    /**
     * Every click walks the chain again from the current model rather than using the displayed
     * text, so the raw hardVersion is passed on, not "--". sourceId is not checked because only
     * one callback, id 1, exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.torvolio.device.viewmodel.DeviceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.deviceInfo
        androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean> viewModelDeviceInfo = null;
        // viewModel.deviceInfo != null
        boolean viewModelDeviceInfoJavaLangObjectNull = false;
        // viewModel.deviceInfo.get()
        com.torvolio.common.bean.DeviceInfoBean viewModelDeviceInfoGet = null;
        // viewModel.deviceInfo.get() != null
        boolean viewModelDeviceInfoGetJavaLangObjectNull = false;
        // viewModel.deviceInfo.get().device
        com.torvolio.common.bean.DeviceInfoBean.Device viewModelDeviceInfoDevice = null;
        // viewModel.deviceInfo.get().device != null
        boolean viewModelDeviceInfoDeviceJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // If any link in the chain is null, the click does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModelDeviceInfo = viewModel.deviceInfo;

            viewModelDeviceInfoJavaLangObjectNull = (viewModelDeviceInfo) != (null);
            if (viewModelDeviceInfoJavaLangObjectNull) {

                viewModelDeviceInfoGet = viewModelDeviceInfo.get();

                viewModelDeviceInfoGetJavaLangObjectNull = (viewModelDeviceInfoGet) != (null);
                if (viewModelDeviceInfoGetJavaLangObjectNull) {

                    viewModelDeviceInfoDevice = viewModelDeviceInfoGet.getDevice();

                    viewModelDeviceInfoDeviceJavaLangObjectNull = (viewModelDeviceInfoDevice) != (null);
                    if (viewModelDeviceInfoDeviceJavaLangObjectNull) {

                        // The hardware version is passed exactly as the device holds it, which may
                        // be null or empty.
                        com.torvolio.common.utils.IntentUtils.goToDeviceUpdate(viewModelDeviceInfoDevice.getHardVersion());
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(viewModel.deviceInfo.get().device.hardVersion) ? "--" : viewModel.deviceInfo.get().device.hardVersion == false
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.deviceInfo.get().device.hardVersion) ? "--" : viewModel.deviceInfo.get().device.hardVersion == true
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.deviceInfo.get().device.sn) ? "--" : viewModel.deviceInfo.get().device.sn == false
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.deviceInfo.get().device.sn) ? "--" : viewModel.deviceInfo.get().device.sn == true
    flag mapping end*/
}
