/*
 * Binds the upload-tip layout. It maps six view slots, registers the included navigation binding
 * as a child and shows two drawables, one on each ImageView, through showGif. The constructor's
 * invalidateAll sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the
 * bits under the lock, applies both images when bit 0x1 is set, then runs the child's bindings.
 * With no observed fields and no stored variables, only invalidateAll queues work.
 */
package com.torvolio.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;

public class ActivityEcgPasteUploadDataTipBindingImpl extends ActivityEcgPasteUploadDataTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 and 2 are ImageViews, 3 is the include, and 4
        // and 5 are views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view in slot 0, and its binding goes to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {3},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // Ids map to slots 4 and 5, which become the base class's idLightError and idStartUpload
        // handles.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.device.R.id.id_light_error, 4);
        sViewsWithIds.put(com.torvolio.device.R.id.id_start_upload, 5);
    }
    // views
    @NonNull
    private final IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivityEcgPasteUploadDataTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tree walk fills all six slots from the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEcgPasteUploadDataTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are registered and onFieldChange has
        // nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[5]
            );
        this.mboundView0 = (IncludeTopNavigationBinding) bindings[3];
        // Registered so this binding can rebind and pass lifecycle to the included layout.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root so that binding the same view again finds this instance.
        setRootTag(root);
        // Sets the dirty bit that makes the first executeBindings apply both images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any prior bits with the single bit that executeBindings reads.
                mDirtyFlags = 0x1L;
        }
        // The child tracks its own dirty state, so it needs its own invalidation.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that executeBindings uses to clear the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: every field change returns false and leaves the bits untouched.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear under the lock, so an invalidateAll that races with this pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values stay 0 unless bit 0x1 is set, and the matching check below stops the 0 from
        // reaching showGif.
        int androidxDatabindingViewDataBindingSafeUnboxMIdOpenDocIdGifImageResource = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMIdPutPasteIdGifImageResource = 0;

        if ((dirtyFlags & 0x1L) != 0) {



                androidxDatabindingViewDataBindingSafeUnboxMIdOpenDocIdGifImageResource = com.torvolio.device.R.drawable.img_open_docker;


                androidxDatabindingViewDataBindingSafeUnboxMIdPutPasteIdGifImageResource = com.torvolio.device.R.drawable.img_put_paste_to_docker;
        }
        // Example: after invalidateAll, dirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and both images
        // are applied.
        if ((dirtyFlags & 0x1L) != 0) {

            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxMIdOpenDocIdGifImageResource);
            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxMIdPutPasteIdGifImageResource);
        }
        // The child's pending bindings run after both images are set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
