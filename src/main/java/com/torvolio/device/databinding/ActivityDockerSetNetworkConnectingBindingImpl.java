/*
 * Connects the docker network-connecting screen's views and applies two fixed settings on a full
 * refresh: an underline on the docker-off text and an animated image resource on the image view.
 * There are no variables or observed fields, so the only dirty bit is 0x1, which invalidateAll
 * sets and executeBindings clears. The included top navigation binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this binding.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.device.R;

public class ActivityDockerSetNetworkConnectingBindingImpl extends ActivityDockerSetNetworkConnectingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the image view at 1, the docker-off text at 2, the included
        // navigation binding at 3 inside the root, and the id-only views at 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {3},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_connecting_text, 4);
        sViewsWithIds.put(R.id.id_connect_success_tip, 5);
        sViewsWithIds.put(R.id.id_next_step, 6);
    }
    // views
    @NonNull
    private final IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityDockerSetNetworkConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDockerSetNetworkConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[6]
            );
        // These two views carry binding tags because executeBindings writes to them. Clearing the
        // tags after mapping frees them for other uses.
        this.idDockerOff.setTag(null);
        this.idImageview.setTag(null);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView0 = (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so any pass that runs after invalidateAll reapplies both
                // fixed settings.
                mDirtyFlags = 0x1L;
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds the resource id for showGif. It stays 0 unless bit 0x1 is set, and in that case
        // the call below is skipped too.
        int idImageviewAndroidDrawableImgDockerConnecting2android = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                idImageviewAndroidDrawableImgDockerConnecting2android = R.drawable.img_docker_connecting_2;
        }
        // Both calls run only when bit 0x1 is set, so reapplying them needs another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            com.ixlevia.baseapp.binding.BindingAdapter.setUnderLiner(this.idDockerOff, true);
            com.ixlevia.baseapp.binding.BindingAdapter.showGif(this.idImageview, idImageviewAndroidDrawableImgDockerConnecting2android);
        }
        // The included binding runs on every pass, even when this binding had no dirty bits.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
