/*
 * Shows a device's and its docker's details on the patch-detail screen and routes three row clicks
 * to navigation helpers in IntentUtils. setViewModel stores the DeviceViewModel and sets dirty bit
 * 0x2. executeBindings reads viewModel.deviceInfo and registers it as observed local field 0, so
 * later changes arrive through onFieldChange and set bit 0x1; it then walks the nullable chain
 * down to the device and docker fields and writes them into the rows. Bit 0x4 is a full refresh
 * and the only case that attaches the click listeners. Clicks re-read the current view model when
 * they happen rather than using values from the last pass.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.torvolio.common.bean.DeviceInfoBean;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.BR;
import com.torvolio.device.R;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.ui.view.StateButton;

public class FragmentPatchDetailBindingImpl extends FragmentPatchDetailBinding implements com.torvolio.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The unbind and reset-network rows are looked up by id only; this class gives them no
        // text and no listener.
        sViewsWithIds.put(R.id.id_unbind, 10);
        sViewsWithIds.put(R.id.id_reset_net, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final LeftAndRightTextView mboundView1;
    @NonNull
    private final LeftAndRightTextView mboundView2;
    @NonNull
    private final LeftAndRightTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final LeftAndRightTextView mboundView6;
    @NonNull
    private final LeftAndRightTextView mboundView7;
    @NonNull
    private final StateButton mboundView9;
    /**
     * The number given to each callback matches the sourceId tested in _internalCallbackOnClick: 1
     * updates the device hardware, 2 upgrades the docker, 3 starts network setup.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * -1 sets all bits, so the binding counts as pending until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public FragmentPatchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 12 views, slots 0 to 11, found by binding tag or by the two ids
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here only viewModel.deviceInfo at index
        // 0.
        super(bindingComponent, root, 1
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[8]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[11]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[10]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[4]
            );
        this.idDockerUpgrade.setTag(null);
        this.idUpdateHardversion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LeftAndRightTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LeftAndRightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LeftAndRightTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LeftAndRightTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LeftAndRightTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (StateButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.torvolio.device.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.torvolio.device.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.torvolio.device.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is needed, since every mask in executeBindings includes it.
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
            // A value that is not a DeviceViewModel throws ClassCastException; null is accepted,
            // and on the next pass it stops observation of deviceInfo and shows placeholders.
            setViewModel((DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the deviceInfo field registered in executeBindings; no other index is
        // registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceInfo((androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceInfo(androidx.databinding.ObservableField<com.torvolio.common.bean.DeviceInfoBean> ViewModelDeviceInfo, int fieldId) {
        // Only a whole-value change of the field, reported as BR._all, marks the rows dirty;
        // returning true tells the base class this binding must be rebound.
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
            // Taking and clearing the bits under the lock lets changes that arrive mid-pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceViewModel viewModel = mViewModel;
        DeviceInfoBean viewModelDeviceInfoGet = null;
        java.lang.String viewModelDeviceInfoMDeviceHardVersion = null;
        boolean viewModelDeviceInfoMDeviceSnNull = false;
        boolean viewModelDeviceInfoMDockerNull = false;
        DeviceInfoBean.Device viewModelDeviceInfoMDevice = null;
        java.lang.String viewModelDeviceInfoMDeviceMacaddress = null;
        boolean viewModelDeviceInfoMDeviceHardVersionNull = false;
        DeviceInfoBean.Docker viewModelDeviceInfoMDocker = null;
        boolean viewModelDeviceInfoMDockerHardVersionNull = false;
        java.lang.String viewModelDeviceInfoMDeviceSn = null;
        java.lang.String viewModelDeviceInfoMDockerMacaddress = null;
        java.lang.String viewModelDeviceInfoMDockerHardVersion = null;
        ObservableField<DeviceInfoBean> viewModelDeviceInfo = null;
        String deviceHardVersionText = null;
        String deviceSnText = null;
        String dockerHardVersionText = null;

        // All three inputs feed the same rows, so any of the bits 0x1, 0x2 or 0x4 recomputes
        // everything.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviceInfo
                        viewModelDeviceInfo = viewModel.deviceInfo;
                    }
                    // Registering on every pass keeps the observer on the field the view model
                    // currently holds; passing null drops any earlier registration.
                    updateRegistration(0, viewModelDeviceInfo);

                    if (viewModelDeviceInfo != null) {
                        // read viewModel.deviceInfo.get()
                        viewModelDeviceInfoGet = viewModelDeviceInfo.get();
                    }

                // Each level is read only when the one above it is non-null, so a missing view
                // model, deviceInfo value, device or docker leaves the strings below null instead
                // of throwing.
                if (viewModelDeviceInfoGet != null) {
                    // read viewModel.deviceInfo.get().device
                    viewModelDeviceInfoMDevice = viewModelDeviceInfoGet.getDevice();
                    // read viewModel.deviceInfo.get().docker
                    viewModelDeviceInfoMDocker = viewModelDeviceInfoGet.getDocker();
                }


                if (viewModelDeviceInfoMDevice != null) {
                    // read viewModel.deviceInfo.get().device.macaddress
                    viewModelDeviceInfoMDeviceMacaddress = viewModelDeviceInfoMDevice.getMacaddress();
                    // read viewModel.deviceInfo.get().device.sn
                    viewModelDeviceInfoMDeviceSn = viewModelDeviceInfoMDevice.getSn();
                    // read viewModel.deviceInfo.get().device.hardVersion
                    viewModelDeviceInfoMDeviceHardVersion = viewModelDeviceInfoMDevice.getHardVersion();
                }


                if (viewModelDeviceInfoMDocker != null) {
                    // read viewModel.deviceInfo.get().docker.hardVersion
                    viewModelDeviceInfoMDockerHardVersion = viewModelDeviceInfoMDocker.getHardVersion();
                    // read viewModel.deviceInfo.get().docker.macaddress
                    viewModelDeviceInfoMDockerMacaddress = viewModelDeviceInfoMDocker.getMacaddress();
                }
                // read viewModel.deviceInfo.get().docker != null
                viewModelDeviceInfoMDockerNull = (viewModelDeviceInfoMDocker) != (null);
                // read viewModel.deviceInfo.get().device.sn == null
                viewModelDeviceInfoMDeviceSnNull = (viewModelDeviceInfoMDeviceSn) == (null);
                // read viewModel.deviceInfo.get().device.hardVersion == null
                viewModelDeviceInfoMDeviceHardVersionNull = (viewModelDeviceInfoMDeviceHardVersion) == (null);
                // read viewModel.deviceInfo.get().docker.hardVersion == null
                viewModelDeviceInfoMDockerHardVersionNull = (viewModelDeviceInfoMDockerHardVersion) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDeviceInfoMDeviceSnNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDeviceInfoMDeviceHardVersionNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDeviceInfoMDockerHardVersionNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: a device with sn "A1" and no hard version, and no docker, gives "A1" and "--"
        // for the device rows, "--" for the docker hard version, and a hidden docker section.
        if ((dirtyFlags & 0x7L) != 0) {
            // missing values are shown as "--"
            deviceSnText = viewModelDeviceInfoMDeviceSnNull ? "--" : viewModelDeviceInfoMDeviceSn;
            deviceHardVersionText = viewModelDeviceInfoMDeviceHardVersionNull ? "--" : viewModelDeviceInfoMDeviceHardVersion;
            dockerHardVersionText = viewModelDeviceInfoMDockerHardVersionNull ? "--" : viewModelDeviceInfoMDockerHardVersion;
        }
        // Listeners are attached only on a full refresh, which the constructor triggers; they read
        // the view model when clicked, so a later setViewModel needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.idDockerUpgrade.setOnClickListener(mCallback3);
            this.idUpdateHardversion.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setRightText(deviceHardVersionText);
            // MAC addresses get no placeholder, so a missing one reaches setRightText as null.
            this.mboundView2.setRightText(viewModelDeviceInfoMDeviceMacaddress);
            this.mboundView3.setRightText(deviceSnText);
            // mboundView5 is visible only when the device info contains a docker object.
            BindingAdapter.setVisible(this.mboundView5, viewModelDeviceInfoMDockerNull);
            this.mboundView6.setRightText(dockerHardVersionText);
            this.mboundView7.setRightText(viewModelDeviceInfoMDockerMacaddress);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 opens the device update flow with the device's hard version; every step of the
        // chain is null-checked, so a click with missing data does nothing.
        if ((sourceId == 1)) {
            // viewModel
            DeviceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.deviceInfo
                ObservableField<DeviceInfoBean> viewModelDeviceInfo = viewModel.deviceInfo;
                if (viewModelDeviceInfo != null) {
                    // viewModel.deviceInfo.get()
                    DeviceInfoBean viewModelDeviceInfoGet = viewModelDeviceInfo.get();
                    if (viewModelDeviceInfoGet != null) {
                        // viewModel.deviceInfo.get().device
                        DeviceInfoBean.Device viewModelDeviceInfoMDevice = viewModelDeviceInfoGet.getDevice();
                        if (viewModelDeviceInfoMDevice != null) {
                            IntentUtils.goToDeviceUpdate(viewModelDeviceInfoMDevice.getHardVersion());
                        }
                    }
                }
            }
        }
        else if ((sourceId == 2)) {
            // viewModel
            DeviceViewModel viewModel = mViewModel;
            // Source 2 opens the update flow for the docker, passing its hard version, true and
            // its MAC address, under the same null checks as source 1.
            if (viewModel != null) {
                // viewModel.deviceInfo
                ObservableField<DeviceInfoBean> viewModelDeviceInfo = viewModel.deviceInfo;
                if (viewModelDeviceInfo != null) {
                    // viewModel.deviceInfo.get()
                    DeviceInfoBean viewModelDeviceInfoGet = viewModelDeviceInfo.get();
                    if (viewModelDeviceInfoGet != null) {
                        // viewModel.deviceInfo.get().docker
                        DeviceInfoBean.Docker viewModelDeviceInfoMDocker = viewModelDeviceInfoGet.getDocker();
                        if (viewModelDeviceInfoMDocker != null) {
                            IntentUtils.goToDeviceUpdate(viewModelDeviceInfoMDocker.getHardVersion(), true, viewModelDeviceInfoMDocker.getMacaddress());
                        }
                    }
                }
            }
        }
        else if ((sourceId == 3)) {
            // Source 3 needs no view-model data and always starts the docker network setup at its
            // first step.
            IntentUtils.goToDockerSetNetFirstStep();
        }
    }
}
