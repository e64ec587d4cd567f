/*
 * Concrete binding for the connecting layout. The root and two image views are found by binding
 * tags and the close button by id, and executeBindings passes GIF resources for the image views to
 * BindingAdapter.showGif. Dirty bit 0x1 records an isCard change and 0x2 a full rebind.
 * executeBindings also sets 0x4 or 0x8 on its local copy to pick the patch or card animation. The
 * first image gets the connecting animation on a full rebind, while the second follows isCard.
 */
package com.torvolio.measure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.BR;
import com.torvolio.measure.R;
import com.ixlevia.baseapp.binding.BindingAdapter;

public class LayoutConnectingBindingImpl extends LayoutConnectingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Index 3 is the only view looked up by id. Indices 0 to 2 carry binding tags.
    sViewsWithIds.put(R.id.id_close, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ImageView mboundView2;

  /**
   * All bits are set until the constructor's invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;
  public LayoutConnectingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutConnectingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, so onFieldChange never has a slot to handle.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the binding tags that mapBindings read, for the root and both image views.
    this.mboundView0.setTag(null);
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
        // Only 0x2 is needed, because executeBindings tests the 0x3 mask and so treats a full
        // rebind as covering isCard too.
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
      // This cast throws ClassCastException on a non-Boolean value. null is accepted and later
      // unboxes to false.
      setIsCard((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsCard(@Nullable Boolean isCard) {
    this.mIsCard = isCard;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isCard);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so no change can arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isCard = mIsCard;
    int isCardAndroidxDatabindingViewDataBindingSafeUnboxIsCardPatchAnimationMboundView2AndroidViewViewROOTAndroidDrawableImgPatchAnimation = 0;
    // Stays false when isCard is null, so null selects the patch animation.
    boolean androidxDatabindingViewDataBindingSafeUnboxIsCard = false;

    // Both an isCard change and a full rebind recompute which animation to use.
    if ((dirtyFlags & 0x3L) != 0) {
      if (isCard != null) {
        androidxDatabindingViewDataBindingSafeUnboxIsCard = ViewDataBinding.safeUnbox(isCard);
      }
      // bit 0x8 selects the card animation, bit 0x4 the patch animation
      if ((dirtyFlags & 0x3L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxIsCard) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
    }
    // Only the branch whose bit was set gets a resource. The other stays 0 and is never chosen.
    int androidxDatabindingViewDataBindingSafeUnboxIsCardCardAnimation = 0;
    int androidxDatabindingViewDataBindingSafeUnboxIsCardPatchAnimation = 0;

    if ((dirtyFlags & 0x8L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxIsCardCardAnimation = com.torvolio.common.R.drawable.img_card_animation;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxIsCardPatchAnimation = com.torvolio.common.R.drawable.img_patch_animation;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Example: isCard true sets 0x8, so the card animation is chosen. isCard false or null
        // sets 0x4, so the patch animation is chosen.
        isCardAndroidxDatabindingViewDataBindingSafeUnboxIsCardPatchAnimationMboundView2AndroidViewViewROOTAndroidDrawableImgPatchAnimation = ((androidxDatabindingViewDataBindingSafeUnboxIsCard) ? (androidxDatabindingViewDataBindingSafeUnboxIsCardCardAnimation) : (androidxDatabindingViewDataBindingSafeUnboxIsCardPatchAnimation));
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // The connecting GIF depends on no variable, so it is only pushed on a full rebind, not
        // when isCard alone changes.
        BindingAdapter.showGif(this.mboundView1, R.drawable.img_connecting_white);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Pushed whenever isCard changes or a full rebind runs.
        BindingAdapter.showGif(this.mboundView2, isCardAndroidxDatabindingViewDataBindingSafeUnboxIsCardPatchAnimationMboundView2AndroidViewViewROOTAndroidDrawableImgPatchAnimation);
    }
  }
}
