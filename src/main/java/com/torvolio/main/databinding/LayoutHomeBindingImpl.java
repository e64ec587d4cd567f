/*
 * Concrete binding for layout_home that copies the profile and the isFromSetting flag into the
 * views. Each setter stores its value, ORs its own bit into mDirtyFlags (0x1 for the profile, 0x2
 * for the flag) and requests a rebind. Later, executeBindings takes and clears the flags under the
 * lock and updates only the views whose inputs changed. Bit 0x4 means a full refresh, so both
 * masks, 0x5 and 0x6, include it, and invalidateAll sets it to redraw everything. The profile
 * drives the name and ID texts; the flag drives the container margin and the visibility of the
 * inner RelativeLayout.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class LayoutHomeBindingImpl extends LayoutHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the switch button is found by its id, in slot 5 of the six-slot bindings array.
        // Slots 0 to 4 hold the root and the views that the expressions write.
        sViewsWithIds.put(R.id.id_switch_profile, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            );
        this.idContainer.setTag(null);
        this.idName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x4. Both masks in executeBindings include it, so the
                // next pass rewrites every bound view.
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
        // Sends a BR id to the matching setter. Any other id leaves both fields alone and returns
        // false.
        if (BR.profile == variableId) {
            setProfile((com.torvolio.common.bean.ProfileBean) variable);
        }
        else if (BR.isFromSetting == variableId) {
            // This is an unboxing cast, so passing null for isFromSetting throws a
            // NullPointerException.
            setIsFromSetting((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.torvolio.common.bean.ProfileBean Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of the profile property at once. requestRebind
        // only schedules executeBindings; it does not run it here.
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    @Override
    public void setIsFromSetting(boolean IsFromSetting) {
        this.mIsFromSetting = IsFromSetting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFromSetting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.common.bean.ProfileBean profile = mProfile;
        long profileId = 0L;
        java.lang.String profileName = null;
        java.lang.String stringIDProfileId = null;
        boolean isFromSettingNot = false;
        float androidDimenDAndroidId0Resources = 0f;
        boolean isFromSetting = mIsFromSetting;

        // Mask 0x5 is the profile bit 0x1 plus the refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null profile leaves profileId at 0 and profileName null. The name text then
                // gets null and the ID text reads "ID:0".
                if (profile != null) {
                    // read profile.id
                    profileId = profile.getId();
                    // read profile.name
                    profileName = profile.getName();
                }

                // read ("ID:") + (profile.id)
                stringIDProfileId = ("ID:") + (profileId);
        }
        // Mask 0x6 is the flag bit 0x2 plus the refresh bit 0x4. Inside it, bits 0x10 and 0x8
        // record which branch of the dimension choice was taken.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isFromSetting) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read !isFromSetting
                isFromSettingNot = !isFromSetting;
                // read isFromSetting ? @dimen/main_zero : @dimen/main_20
                androidDimenDAndroidId0Resources = isFromSetting ? idContainer.getResources().getDimension(R.dimen.main_zero) : idContainer.getResources().getDimension(R.dimen.main_20);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The chosen dimension is passed as the first margin value, and 0 as each of the other
            // three.
            com.ixlevia.baseapp.binding.BindingAdapter.setMargin(this.idContainer, androidDimenDAndroidId0Resources, 0f, 0f, 0f);
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView1, isFromSettingNot);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idName, profileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringIDProfileId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): isFromSetting
        flag 2 (0x4L): null
        flag 3 (0x8L): isFromSetting ? @dimen/main_zero : @dimen/main_20
        flag 4 (0x10L): isFromSetting ? @dimen/main_zero : @dimen/main_20
    flag mapping end*/
}
