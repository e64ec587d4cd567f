/*
 * Binds the My fragment. It maps sixteen view slots, keeps the root, an ImageView and two
 * TextViews as private fields, and fills those from the ProfileBean variable. setProfile can be
 * called directly or through setVariable with BR.profile. It stores the bean, sets flag 0x1 and
 * requests a rebind, while invalidateAll sets flag 0x2. When either bit is set, executeBindings
 * copies and clears the flags under the lock. It then reads avatar, name and id from the profile
 * and writes them to the image and the two texts.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are not in this table, so mapBindings finds them by tag. Slots 4 to 15 are
        // found by these ids, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_profile_layout, 4);
        sViewsWithIds.put(R.id.id_profile_manager, 5);
        sViewsWithIds.put(R.id.id_service_order, 6);
        sViewsWithIds.put(R.id.id_my_device, 7);
        sViewsWithIds.put(R.id.id_msg, 8);
        sViewsWithIds.put(R.id.idshare, 9);
        sViewsWithIds.put(R.id.id_family_share, 10);
        sViewsWithIds.put(R.id.id_quick_guide, 11);
        sViewsWithIds.put(R.id.id_help, 12);
        sViewsWithIds.put(R.id.id_feedback, 13);
        sViewsWithIds.put(R.id.id_contact_us, 14);
        sViewsWithIds.put(R.id.id_setting, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root, three tagged views and the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. idContactUs, the first argument,
        // comes from slot 14.
        super(bindingComponent, root, 0
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[14]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[10]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[13]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[12]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[8]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[5]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[11]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[6]
            , (com.ixlevia.baseapp.ui.view.LeftTextRightArrowView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The image and the two texts receive the avatar, the name and the ID string in
        // executeBindings.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2, which replaces any pending 0x1 but still satisfies the 0x3 mask
                // in executeBindings.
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
        // A value that is not a ProfileBean fails the cast with ClassCastException. Null is
        // accepted and is bound as an empty profile.
        if (BR.profile == variableId) {
            setProfile((com.torvolio.common.bean.ProfileBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.torvolio.common.bean.ProfileBean Profile) {
        // Stored before the flag is set, so the rebind requested below sees the new bean.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock lets a setProfile that arrives during the
        // pass set 0x1 for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so all three values below come from the same
        // bean.
        com.torvolio.common.bean.ProfileBean profile = mProfile;
        java.lang.String profileAvatar = null;
        java.lang.String profileName = null;
        // These defaults apply when profile is null: no avatar, no name and an id of 0.
        long profileId = 0L;
        java.lang.String stringIDProfileId = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (profile != null) {
                    // read profile.avatar
                    profileAvatar = profile.getAvatar();
                    // read profile.name
                    profileName = profile.getName();
                    // read profile.id
                    profileId = profile.getId();
                }

                // read ("ID:") + (profile.id)
                stringIDProfileId = ("ID:") + (profileId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: for a profile with id 7, the avatar URL goes to the image, the name to
            // mboundView2 and "ID:7" to mboundView3. The trailing numeric and boolean arguments
            // are fixed and do not depend on the profile.
            com.ixlevia.baseapp.binding.BindingAdapter.setImageUrl(this.mboundView1, profileAvatar, 0, 0, true, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, profileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringIDProfileId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
