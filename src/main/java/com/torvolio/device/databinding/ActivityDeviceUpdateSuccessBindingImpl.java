/*
 * Binds the update-success layout, where the ImageView shows one of three drawables chosen from
 * the primitive isCard and isDocker flags. A TextView is passed isDocker through setVisible, and
 * an included top-navigation binding shares the lifecycle and rebind cycle. Each setter stores its
 * value, sets one dirty bit under the object lock and requests a rebind. executeBindings takes and
 * clears those bits, works out branch bits for the nested choice, and updates each view only when
 * a bit it depends on is set. The constructor maps the views first and calls invalidateAll last,
 * so the first pass sets every view.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.torvolio.device.BR;
import com.torvolio.device.R;

public class ActivityDeviceUpdateSuccessBindingImpl extends ActivityDeviceUpdateSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots are used: 0 the root LinearLayout, 1 the ImageView, 2 the TextView, and 3 the
        // include_top_navigation binding under the root. No views are looked up by id, so
        // sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {3},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityDeviceUpdateSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceUpdateSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields and no id-bound views are passed up to the parent.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The tags are cleared once mapBindings has used them to find the views.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last, so the first pass covers every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full bit 0x4 remains. It lies inside both the 0x5 and 0x7 masks, so the
                // image and the text view are both refreshed on the next pass.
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
        // Pending work in the included binding also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids. The (boolean) cast unboxes the Object, so null throws
        // NullPointerException and a non-Boolean value throws ClassCastException.
        boolean variableSet = true;
            if (BR.isDocker == variableId) {
                setIsDocker((boolean) variable);
            }
            else if (BR.isCard == variableId) {
                setIsCard((boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsDocker(boolean IsDocker) {
        // Sets the value first, then bit 0x1 under the lock, then sends the notification and asks
        // for a rebind.
        this.mIsDocker = IsDocker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDocker);
        super.requestRebind();
    }
    @Override
    public void setIsCard(boolean IsCard) {
        // Bit 0x2 affects only the image, because the text view's 0x5 mask leaves it out.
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
        // Keeps the included navigation binding on the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock; a setter racing with this pass
            // leaves a new bit behind and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDocker = mIsDocker;
        boolean isCard = mIsCard;
        int isCardImgViewImgEcgCardMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatchIdImgDockerImgEcgPatch = 0;
        android.graphics.drawable.Drawable isDockerImgIdImgDockerImgEcgPatchMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatch = null;
        android.graphics.drawable.Drawable isDockerImgIdImgDockerImgEcgPatchMboundView1AndroidDrawableImgDockerIsCardImgViewImgEcgCardMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatch = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x20L) != 0) {
                if(isDocker) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // When isDocker, isCard or full is dirty, 0x40 marks isCard as true and 0x20 marks it as
        // false.
        if ((dirtyFlags & 0x7L) != 0) {
            if(isCard) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // The isDocker choice is made only when isCard is false: first its resource id is picked,
        // then the drawable is loaded from the image view's context.
        if((dirtyFlags & 0x20L) != 0) {
            if(isDocker) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            // read (isDocker ? @drawable/img_docker : @drawable/img_ecg_patch)
            isCardImgViewImgEcgCardMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatchIdImgDockerImgEcgPatch = isDocker?R.drawable.img_docker:R.drawable.img_ecg_patch;
            isDockerImgIdImgDockerImgEcgPatchMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatch = AppCompatResources.getDrawable(mboundView1.getContext(), isCardImgViewImgEcgCardMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatchIdImgDockerImgEcgPatch);
        }
        // Example: isCard false and isDocker true set 0x20 and load img_docker, which is then used
        // here. If isCard is true, img_ecg_card is picked, and the drawable from the block above
        // stays null and is not used.
        if ((dirtyFlags & 0x7L) != 0) {

                // read isCard ? @drawable/img_ecg_card : (isDocker ? @drawable/img_docker : @drawable/img_ecg_patch)
                isDockerImgIdImgDockerImgEcgPatchMboundView1AndroidDrawableImgDockerIsCardImgViewImgEcgCardMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatch = ((isCard) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.img_ecg_card)) : ((isDockerImgIdImgDockerImgEcgPatchMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatch)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, isDockerImgIdImgDockerImgEcgPatchMboundView1AndroidDrawableImgDockerIsCardImgViewImgEcgCardMboundView1AndroidDrawableImgDockerMboundView1AndroidDrawableImgEcgPatch);
        }
        // Mask 0x5 covers only isDocker and full, so a change to isCard alone never calls
        // setVisible.
        if ((dirtyFlags & 0x5L) != 0) {
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView2, isDocker);
        }
        // The included binding's pending work runs after this layout's.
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
