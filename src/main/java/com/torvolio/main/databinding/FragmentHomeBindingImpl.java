/*
 * Binds a profile bean to the home fragment's layout. The name goes into idName, and an "ID:"
 * label built from the numeric id goes into a plain TextView. The included top-navigation binding
 * is both a child and observed local field 0. Three dirty bits coordinate this: 0x1 for a change
 * reported by the navigation child, 0x2 for a new profile and 0x4 for full invalidation.
 * setProfile and invalidateAll mark bits and request a rebind. executeBindings then reads the
 * bits, recomputes the texts only when 0x2 or 0x4 is set, and rebinds the child.
 */
package com.torvolio.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the name view, 2 the ID text, 3 the included
        // navigation, and 4 to 13 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {3},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_status_view, 4);
        sViewsWithIds.put(R.id.id_top_bg, 5);
        sViewsWithIds.put(R.id.id_switch_profile, 6);
        sViewsWithIds.put(R.id.id_battery, 7);
        sViewsWithIds.put(R.id.id_container, 8);
        sViewsWithIds.put(R.id.id_add_family_layout, 9);
        sViewsWithIds.put(R.id.id_close_family_tip, 10);
        sViewsWithIds.put(R.id.id_patch_reset_layout, 11);
        sViewsWithIds.put(R.id.id_set_net, 12);
        sViewsWithIds.put(R.id.id_close_reset_net_tip, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; that single field is the navigation binding
        // handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (com.ixlevia.baseapp.ui.view.EllipsizeTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[3]
            );
        // idName and mboundView2 receive text in executeBindings; their tags are reset to null
        // after mapping.
        this.idName.setTag(null);
        setContainedBinding(this.idTopNavigation);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers the text refresh, since executeBindings tests 0x6 and rebinds
                // the child unconditionally.
                mDirtyFlags = 0x4L;
        }
        idTopNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.profile is accepted, and any other id returns false with state unchanged; a
        // value that is not a ProfileBean throws ClassCastException.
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
        // Null is accepted, and the next rebind then shows a null name and the label ID:0.
        this.mProfile = Profile;
        synchronized(this) {
            // The bit is ORed in so that a pending 0x4 or 0x1 is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdTopNavigation((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdTopNavigation(com.torvolio.common.databinding.IncludeTopNavigationBinding ViewModel, int fieldId) {
        // Only a whole-object notification marks bit 0x1; a change to a single property of the
        // child returns false and marks nothing.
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
        // The bean is read once into a local, so both texts come from the same object even if
        // setProfile runs meanwhile.
        com.torvolio.common.bean.ProfileBean profile = mProfile;
        java.lang.String profileName = null;
        java.lang.String profileIdStringValueOfJavaLangLongprofileId = null;
        java.lang.String profileIdJavaLangString = null;
        // These defaults stand when profile is null: the name stays null and the id is 0.
        long profileId = 0L;

        // 0x6 covers a new profile (0x2) and full invalidation (0x4); a navigation-only change
        // (0x1) skips the text work.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a profile whose id is 42 this yields the label "ID:42"; with null,
                // String.valueOf(0L) gives "ID:0".
                if (profile != null) {
                    // read profile.id
                    profileId = profile.getId();
                    // read profile.name
                    profileName = profile.getName();
                }


                // read String.valueOf(profile.id)
                profileIdStringValueOfJavaLangLongprofileId = java.lang.String.valueOf(profileId);


                // read ("ID:") + (String.valueOf(profile.id))
                profileIdJavaLangString = ("ID:") + (profileIdStringValueOfJavaLangLongprofileId);
        }
        // Tests the same mask again, so the views are written only when the texts were recomputed
        // and otherwise keep their previous values.
        if ((dirtyFlags & 0x6L) != 0) {

            this.idName.setText(profileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, profileIdJavaLangString);
        }
        // The child navigation binding is rebound on every pass, whatever bits were set.
        executeBindingsOn(idTopNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idTopNavigation
        flag 1 (0x2L): profile
        flag 2 (0x4L): null
    flag mapping end*/
}
