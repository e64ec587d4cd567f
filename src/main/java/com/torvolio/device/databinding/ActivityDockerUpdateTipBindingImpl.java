/*
 * Concrete binding for the docker update tip layout; it wires in an included top-navigation layout
 * and shows an animated image. The constructor maps four view slots once, stores them, and calls
 * invalidateAll, which sets dirty bit 0x1 and asks for a rebind. executeBindings then takes and
 * clears that bit under the lock, loads the drawable into the image with BindingAdapter.showGif,
 * and always lets the included binding run. Invalidation, the pending check and the lifecycle
 * owner are all passed on to that included binding.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDockerUpdateTipBindingImpl extends ActivityDockerUpdateTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 2 receives the include_top_navigation binding; slot 1 (the
        // image) and slot 3 (the button, registered below) make four.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {2},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.device.R.id.id_start_update, 3);
    }
    // views
    @NonNull
    private final com.torvolio.common.databinding.IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityDockerUpdateTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDockerUpdateTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[3]
            );
        this.mboundView0 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[2];
        // Registers the include as a child so its own rebind requests go through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, so one call refreshes both.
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
        // Pending work in the include also counts, even when this binding's own flag is clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
            // Snapshot and clear under the lock, so a flag set while binding runs starts a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int idImgDrawableImgDocker = 0;

        // Bit 0x1 is set only by invalidateAll and the initial value, so the gif is loaded on the
        // first pass and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

                // read @drawable/img_docker_connecting_gif
                idImgDrawableImgDocker = com.torvolio.device.R.drawable.img_docker_connecting_gif;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.mboundView1, idImgDrawableImgDocker);
        }
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
