/*
 * Binds the device-updating screen's views to two nullable Boolean variables, isCard and isDocker,
 * and uses them to choose the device image, which layout is visible and which animated image is
 * shown. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and recomputes only the outputs
 * that depend on them. Bit 0x1 tracks isCard, 0x2 tracks isDocker and 0x4 is the full refresh set
 * by invalidateAll. The included top navigation binding is invalidated, given the lifecycle owner
 * and executed together with this binding.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.device.BR;
import com.torvolio.device.R;

public class ActivityDeviceUpdatingBindingImpl extends ActivityDeviceUpdatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Records that root slot 0 contains one included top navigation layout, whose binding is
        // stored at slot 6 of the 11-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {6},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // Maps views that have ids but no binding expression to slots 7 to 10, so mapBindings can
        // place them in the array used by the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_root_view, 7);
        sViewsWithIds.put(R.id.id_progress, 8);
        sViewsWithIds.put(R.id.id_progress_text, 9);
        sViewsWithIds.put(R.id.idVerifyOad, 10);
    }
    // views
    @NonNull
    private final IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ActivityDeviceUpdatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-element array: slots 0 to 5
        // hold tagged views, slot 6 the included binding and slots 7 to 10 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceUpdatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no observable fields, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixlevia.baseapp.ui.view.ParallaxScrollView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags that mapBindings used to find these views leaves the tags free for app
        // code to use.
        this.idUpdateTipLayout.setTag(null);
        this.idUpdatingLayout.setTag(null);
        this.mboundView0 = (IncludeTopNavigationBinding) bindings[6];
        // Registering the included binding lets this binding drive the included binding's pending
        // updates.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4, so the first pass applies the animation
        // resources and treats both unset variables as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, but the 0x7, 0x6 and 0x5 masks in
                // executeBindings all contain it, so every output is recomputed.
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
        // Pending work in the included navigation binding also counts, because executeBindings
        // runs that binding too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isCard == variableId) {
            setIsCard((Boolean) variable);
        }
        else if (BR.isDocker == variableId) {
            setIsDocker((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCard(@Nullable Boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized(this) {
            // Without this bit, executeBindings would not recompute anything that depends on
            // isCard until the next full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }
    @Override
    public void setIsDocker(@Nullable Boolean IsDocker) {
        this.mIsDocker = IsDocker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDocker);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCard = mIsCard;
        java.lang.Boolean isDocker = mIsDocker;
        int cardAnimationRes = 0;
        int patchAnimationRes = 0;
        // safeUnbox turns a null Boolean into false, so an unset isCard or isDocker behaves as
        // false.
        boolean safeUnboxIsCard = false;
        boolean notIsCard = false;
        int UpdatingTipVisibility = 0;
        int UpdatingViewVisibility = 0;
        android.graphics.drawable.Drawable dockerOrPatchDrawable = null;
        android.graphics.drawable.Drawable deviceDrawable = null;

        if ((dirtyFlags & 0x4L) != 0) {

                cardAnimationRes = com.torvolio.common.R.drawable.img_card_animation;
                patchAnimationRes = R.drawable.img_patch_animation_bind;
        }

        // The device image depends on both variables, so mask 0x7 unboxes isCard when either
        // variable changed or on a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isCard)
                    safeUnboxIsCard = androidx.databinding.ViewDataBinding.safeUnbox(isCard);
                if((dirtyFlags & 0x7L) != 0) {
                    // Local bit 0x200 means isCard is false, which is the only case that needs the
                    // docker or patch drawable computed further down.
                    if(safeUnboxIsCard) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // notIsCard is recomputed only when isCard changed (0x1) or on a full refresh
                // (0x4), matching the 0x5 block that applies it.
                if ((dirtyFlags & 0x5L) != 0) {

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(isCard)
                    notIsCard = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!safeUnboxIsCard));
                }
        }

        // When isDocker changed, its value sets both visibilities: true hides the update tip
        // layout and shows the updating layout, and false does the reverse.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isDocker)
                    boolean safeUnboxIsDocker = androidx.databinding.ViewDataBinding.safeUnbox(isDocker);
                if((dirtyFlags & 0x200L) != 0) {
                    if(safeUnboxIsDocker) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(safeUnboxIsDocker) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isDocker) ? View.GONE : View.VISIBLE
                    UpdatingTipVisibility = ((safeUnboxIsDocker)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isDocker) ? View.VISIBLE : View.GONE
                    UpdatingViewVisibility = ((safeUnboxIsDocker)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Runs only when isCard is false. isDocker is unboxed again because this block can run
        // without the 0x6 block, for example when only isCard changed to false (dirty 0x1).
        if ((dirtyFlags & 0x200L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isDocker)
                    boolean safeUnboxIsDocker = androidx.databinding.ViewDataBinding.safeUnbox(isDocker);
                if((dirtyFlags & 0x200L) != 0) {
                    if(safeUnboxIsDocker) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(safeUnboxIsDocker) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isDocker) ? @drawable/img_docker : @drawable/img_ecg_patch
                    dockerOrPatchDrawable = safeUnboxIsDocker ?
                    (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.img_docker))
                    :
                    (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.img_ecg_patch));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Worked case: setIsDocker(true) with isCard false gives dirty 0x2, which sets 0x200.
            // The image becomes the docker drawable, the tip layout goes GONE and the updating
            // layout VISIBLE, and the 0x5 and 0x4 blocks are skipped.
            deviceDrawable =
                 safeUnboxIsCard ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.img_ecg_card)) : dockerOrPatchDrawable;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.idUpdateTipLayout.setVisibility(UpdatingTipVisibility);
            this.idUpdatingLayout.setVisibility(UpdatingViewVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, deviceDrawable);
        }
        // The animation resource ids are constants, so they are passed to showGif only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.mboundView4, patchAnimationRes);
            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.mboundView5, cardAnimationRes);
        }
        // The patch animation view receives !isCard and the card animation view receives isCard,
        // so the two views always get opposite flags.
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView4, notIsCard);
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView5, safeUnboxIsCard);
        }
        // Runs the included navigation binding in the same pass, so its pending changes are
        // applied together with this binding's.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCard
        flag 1 (0x2L): isDocker
        flag 2 (0x4L): null
    flag mapping end*/
}
