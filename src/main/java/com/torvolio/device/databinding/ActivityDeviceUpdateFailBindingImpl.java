/*
 * Binds the update-failure layout by choosing an image for the ImageView from two nullable Boolean
 * flags, isCard and isDocker, and by passing lifecycle and rebind work on to the included
 * top-navigation binding. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings then takes those bits and clears them, works
 * out branch bits for the nested choice, and sets the drawable only when a bit inside 0x7 is set.
 * The constructor maps the views first and calls invalidateAll last, so the first pass sets the
 * image.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.torvolio.device.BR;
import com.torvolio.device.R;

public class ActivityDeviceUpdateFailBindingImpl extends ActivityDeviceUpdateFailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots are used: 0 is the root LinearLayout, 1 the ImageView, 2 the
        // include_top_navigation binding placed under the root (index 0), and 3 the view with
        // id_retry. mapBindings fills an Object array in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {2},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.device.R.id.id_retry, 3);
    }
    // views
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityDeviceUpdateFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the four-slot array, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceUpdateFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no observable objects are watched. bindings[3] is
        // cast to StateButton and passed to the parent as the retry view.
        super(bindingComponent, root, 0
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[3]
            );
        this.mboundView0 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[2];
        // Registers the included binding as a child of this one, so rebind and lifecycle handling
        // can reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last, so every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with only the full bit 0x4. That bit is
                // still inside the 0x7 mask, so the next pass reloads the drawable even when
                // neither flag has been set.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included navigation binding also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than isDocker and isCard. A value of another type fails
        // the Boolean cast with ClassCastException, while null is stored as null.
        boolean variableSet = true;
            if (BR.isDocker == variableId) {
                setIsDocker((java.lang.Boolean) variable);
            }
            else if (BR.isCard == variableId) {
                setIsCard((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsDocker(@Nullable java.lang.Boolean IsDocker) {
        // The field is written before the dirty bit is set, so a pass started by requestRebind
        // reads the new value.
        this.mIsDocker = IsDocker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDocker);
        super.requestRebind();
    }
    @Override
    public void setIsCard(@Nullable java.lang.Boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included navigation binding follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can trigger a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDocker = mIsDocker;
        java.lang.Boolean isCard = mIsCard;
        android.graphics.drawable.Drawable isDockerImgIdImgDockerImgEcgPatchMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatch = null;
        boolean isCardBoolean = false;
        boolean isDockerBoolean = false;

            // read isCard
            isCardBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isCard);

        // safeUnbox above turns a null isCard into false. The 0x7 mask covers isDocker, isCard and
        // full; when any of them is set, 0x40 or 0x20 records which side of the isCard test
        // applies.
        if ((dirtyFlags & 0x7L) != 0) {
            if(isCardBoolean) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

            // read isDocker
            isDockerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isDocker);
        // isDocker only matters when isCard is false (bit 0x20 is set). A null isDocker also
        // unboxes to false here.
        if((dirtyFlags & 0x20L) != 0) {
            if(isDockerBoolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // Example: isCard null and isDocker true unbox to false and true, so img_docker is loaded.
        // isCard true gives img_ecg_card whatever isDocker holds, and both false or null give
        // img_ecg_patch.
        if ((dirtyFlags & 0x7L) != 0) {

                // read isCard ? @drawable/img_ecg_card : isDocker ? @drawable/img_docker : @drawable/img_ecg_patch
                isDockerImgIdImgDockerImgEcgPatchMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatch = ((isCardBoolean) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_ecg_card)) : (isDockerBoolean) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_docker)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_ecg_patch)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as the block above, so the image is set only in a pass that has
            // just computed it.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, isDockerImgIdImgDockerImgEcgPatchMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatch);
        }
        // The included navigation binding runs its own pending bindings after this layout's.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDocker
        flag 1 (0x2L): isCard
        flag 2 (0x4L): full
        flag 3 (0x8L): isDocker is false
        flag 4 (0x10L): isDocker is true
        flag 5 (0x20L): isCard is false
        flag 6 (0x40L): isCard is true
    flag mapping end*/
}
