/*
 * Binds two boolean variables, showSwitch and isCard, to the bind screen. The switch button's
 * visibility follows showSwitch. Two image views each play an animated drawable, and isCard
 * decides which of the two is visible. Each setter ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears the flags under the lock, and updates only the
 * views whose bits are set. Bit 0x4 is set only by invalidateAll, and it is the only bit that
 * loads the animated drawables.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.device.BR;
import com.torvolio.device.R;
import com.ixlevia.baseapp.binding.BindingAdapter;

public class FragmentBindBindingImpl extends FragmentBindBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id id_connect fills slot 4 of the bindings array, and the constructor
        // casts that slot to StateButton, so the index and the cast must change together.
        sViewsWithIds.put(R.id.id_connect, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers slots 0 to 4: the root layout, the two images and the text view
        // fill 0 to 3, and the button fills 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The layout tags that mapping used to find these views are cleared once each view is held
        // in a field.
        this.idSwitchDevice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty, so the first pass loads both
        // animations and applies visibility from the default false values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, which replaces the initial all-ones value with
                // just 0x4; every mask in executeBindings includes 0x4, so a full pass still runs.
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
        if (BR.showSwitch == variableId) {
            setShowSwitch((boolean) variable);
        }
        else if (BR.isCard == variableId) {
            setIsCard((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowSwitch(boolean ShowSwitch) {
        this.mShowSwitch = ShowSwitch;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x5, so this change affects only the switch button's
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showSwitch);
        super.requestRebind();
    }
    public void setIsCard(boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x6 and drives only the two image visibilities.
            mDirtyFlags |= 0x2L;
        }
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
        // The flags are copied and cleared in one locked step, so a setter that runs during
        // binding sets a fresh bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showSwitch = mShowSwitch;
        boolean isCard = mIsCard;
        boolean notIsCard = false;
        int drawableImgPatchAnimationBind = 0;
        int drawableImgCardAnimation = 0;

        // Example: after only setIsCard(true), dirtyFlags is 0x2. The 0x4 and 0x5 tests fail, and
        // the 0x6 test passes with notIsCard false, so image 2 is shown and image 1 is hidden.
        if ((dirtyFlags & 0x4L) != 0) {
            // read R.drawable.img_patch_animation_bind
            drawableImgPatchAnimationBind = R.drawable.img_patch_animation_bind;
            // read com.torvolio.common.R.drawable.img_card_animation
            drawableImgCardAnimation = com.torvolio.common.R.drawable.img_card_animation;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            notIsCard = !isCard;
        }
        // The 0x5 mask is true for a showSwitch change or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapter.setVisible(this.idSwitchDevice, showSwitch);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapter.showGif(this.mboundView1, drawableImgPatchAnimationBind);
            BindingAdapter.showGif(this.mboundView2, drawableImgCardAnimation);
        }
        // The two images always get opposite visibility, so exactly one of them is shown.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapter.setVisible(this.mboundView1, notIsCard);
            BindingAdapter.setVisible(this.mboundView2, isCard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showSwitch
        flag 1 (0x2L): isCard
        flag 2 (0x4L): null
    flag mapping end*/
}
