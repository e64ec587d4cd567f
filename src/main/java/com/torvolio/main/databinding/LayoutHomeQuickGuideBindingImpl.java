/*
 * Binds the quick-guide layout to a single boolean, isCard, which chooses the drawable the play
 * image shows. setIsCard stores the flag, sets bit 0x1 under the lock and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings runs its work when either bit is present, mask 0x3,
 * loading the drawable through AppCompatResources with the image view's context.
 */
package com.torvolio.main.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class LayoutHomeQuickGuideBindingImpl extends LayoutHomeQuickGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // idText is found by id into slot 2; it has no binding expression, so its tag is left as
        // is.
        sViewsWithIds.put(R.id.idText, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeQuickGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 is the tagged play image and 2 is idText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeQuickGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.idPlay.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.isCard == variableId) {
            // The cast unboxes a Boolean, so a null value throws NullPointerException and any
            // other type throws ClassCastException.
            setIsCard((boolean) variable);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable local fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits together means a setIsCard during this pass sets a bit for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCard = mIsCard;
        Drawable idPlayAndroidAppCompatResourcesGetDrawableIdPlayGetContextIsCardRDrawableImgEcgCardRDrawableMainEcgPatch = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // Bits 0x8 and 0x4 record in the local copy which branch of the isCard conditional
                // applies.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isCard) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read AppCompatResources.getDrawable(idPlay.getContext(), isCard ? @drawable/img_ecg_card : @drawable/main_ecg_patch)
                idPlayAndroidAppCompatResourcesGetDrawableIdPlayGetContextIsCardRDrawableImgEcgCardRDrawableMainEcgPatch = androidx.appcompat.content.res.AppCompatResources.getDrawable(idPlay.getContext(), isCard ? R.drawable.img_ecg_card : R.drawable.main_ecg_patch);
        }
        // For example, setIsCard(true) leaves 0x1, 0x1 & 0x3 is nonzero, so img_ecg_card is
        // loaded; with false, main_ecg_patch is loaded instead.
        if ((dirtyFlags & 0x3L) != 0) {

            // Resolving through idPlay's context means the drawable uses that view's theme.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.idPlay, idPlayAndroidAppCompatResourcesGetDrawableIdPlayGetContextIsCardRDrawableImgEcgCardRDrawableMainEcgPatch);
        }
    }
}
