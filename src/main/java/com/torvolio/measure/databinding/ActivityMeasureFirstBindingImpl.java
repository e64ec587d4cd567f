/*
 * Implements the activity_measure_first binding over six mapped slots. The root is in slot 0, two
 * animation images are in 1 and 2, the included top navigation is in 3, and the two views with ids
 * are in 4 and 5. Setting isCard marks a dirty bit and requests a rebind. executeBindings then
 * loads the patch and card animations on a full refresh and passes the flag and its inverse to the
 * visibility of the two images. No observable fields are watched, so only setIsCard and
 * invalidateAll start a rebind.
 */
package com.torvolio.measure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.R;
import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.measure.BR;
import com.torvolio.measure.viewmodel.MeasureViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;

public class ActivityMeasureFirstBindingImpl extends ActivityMeasureFirstBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[] {"include_top_navigation"}
                , new int[] {3}
                , new int[] {R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.measure.R.id.id_choose_time, 4);
        sViewsWithIds.put(com.torvolio.measure.R.id.id_choose_time_arrow, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final IncludeTopNavigationBinding mboundView01;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMeasureFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMeasureFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (IncludeTopNavigationBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        // Bit 0x4 makes the next executeBindings reload both animations, not only their
        // visibility.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The boolean cast unboxes, so a null value throws NullPointerException.
        if (BR.isCard == variableId) {
            setIsCard((boolean) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((MeasureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCard(boolean IsCard) {
        this.mIsCard = IsCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCard);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable MeasureViewModel Viewmodel) {
        // Stores the reference only, with no dirty bit, notification or rebind; executeBindings
        // reads nothing from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Dirty bits: 0x1 isCard, 0x4 everything.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step lets a setIsCard during execution
            // schedule another pass.
            mDirtyFlags = 0;
        }
        boolean isCard = mIsCard;
        boolean isNotCard = false;
        int patchAnimationRes = 0;
        int cardAnimationRes = 0;

        // Animations load only on a full refresh, so changing isCard alone switches visibility
        // without reloading them.
        if ((dirtyFlags & 0x4L) != 0) {
            patchAnimationRes = R.drawable.img_patch_animation;
            cardAnimationRes = R.drawable.img_card_animation;
        }
        // Mask 0x5 is isCard or full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            // read !isCard
            isNotCard = !isCard;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapter.showGif(this.mboundView1, patchAnimationRes);
            BindingAdapter.showGif(this.mboundView2, cardAnimationRes);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: isCard true passes false to the patch image and true to the card image;
            // false does the opposite.
            BindingAdapter.setVisible(this.mboundView1, isNotCard);
            BindingAdapter.setVisible(this.mboundView2, isCard);
        }
        // The included navigation binding is executed after the images.
        executeBindingsOn(mboundView01);
    }
}
