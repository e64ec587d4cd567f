/*
 * Maps the inflated views into an index array, registers the two included bindings, and keeps a
 * dirty-bit mask that decides what executeBindings refreshes. Setting deviceType or invalidating
 * sets bits and schedules a rebind. A change reported by either included binding arrives through
 * onFieldChange and sets that binding's own bit. executeBindings snapshots and clears the mask
 * under the lock, updates the status error dialog's buttons if a deviceType change or a full
 * rebind is pending, and then runs the included bindings.
 */
package com.torvolio.measure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.bean.BindType;
import com.torvolio.measure.BR;
import com.torvolio.measure.R;
import com.torvolio.measure.view.MeasureDialogView;

public class FragmentMeasureTipsBindingImpl extends FragmentMeasureTipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Reserves eleven slots in the mapped array. Slot 0, the root FrameLayout, includes
    // layout_count_down at index 2 and layout_connecting at index 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"layout_count_down", "layout_connecting"},
        new int[] {2, 3},
        new int[] {R.layout.layout_count_down, R.layout.layout_connecting});
    // Views found by resource id go to indices 4 to 10. Index 1, the status error dialog, is not
    // listed here because it is found through its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_signal_error_layout, 4);
    sViewsWithIds.put(R.id.id_lost_package, 5);
    sViewsWithIds.put(R.id.id_disconnect_layout, 6);
    sViewsWithIds.put(R.id.id_battery_layout, 7);
    sViewsWithIds.put(R.id.id_save_report, 8);
    sViewsWithIds.put(R.id.id_connect_fail_layout, 9);
    sViewsWithIds.put(R.id.id_simple_tip, 10);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces this with the
   * full-rebind bit 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentMeasureTipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentMeasureTipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields: slot 0 for the count-down binding and slot 1
    // for the connecting binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (MeasureDialogView) bindings[7]
        , (MeasureDialogView) bindings[9]
        , (LayoutConnectingBinding) bindings[3]
        , (FrameLayout) bindings[0]
        , (LayoutCountDownBinding) bindings[2]
        , (MeasureDialogView) bindings[6]
        , (MeasureDialogView) bindings[5]
        , (MeasureDialogView) bindings[8]
        , (MeasureDialogView) bindings[4]
        , (MeasureDialogView) bindings[10]
        , (MeasureDialogView) bindings[1]
        );
    this.setContainedBinding(this.idConnectingLayout);
    // Clears the binding tags left on views that carry expressions, now that mapBindings has read
    // them.
    this.idContent.setTag(null);
    this.setContainedBinding(this.idCountDownLayout);
    this.idStatusErrorLayout.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because a full rebind covers every other pending bit and
        // earlier ones need not be kept.
        mDirtyFlags = 8L;
    }
    // Invalidates the included bindings too, so the full rebind reaches their views when
    // executeBindingsOn runs them.
    idCountDownLayout.invalidateAll();
    idConnectingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Counts pending work in an included binding as pending here, since executeBindings is what
    // runs it.
    if (idCountDownLayout.hasPendingBindings()) {
        return true;
    }
    if (idConnectingLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // deviceType is the only variable of this layout. Any other id returns false so the caller
    // knows the value was not applied.
    if (BR.deviceType == variableId) {
      // This cast throws ClassCastException if the value is not a BindType. A null value passes
      // through.
      setDeviceType((BindType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeviceType(@Nullable BindType deviceType) {
    this.mDeviceType = deviceType;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Notifies observers of deviceType before the rebind is queued. The views change only when
    // executeBindings runs.
    notifyPropertyChanged(BR.deviceType);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included layouts observe with the same lifecycle owner.
    idCountDownLayout.setLifecycleOwner(lifecycleOwner);
    idConnectingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to each included binding. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIdCountDownLayout((LayoutCountDownBinding) object, fieldId);
      case 1 :
        return onChangeIdConnectingLayout((LayoutConnectingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIdCountDownLayout(LayoutCountDownBinding IdCountDownLayout, int fieldId) {
    // Only the all-fields signal marks slot 0 dirty. A change to a single property in the included
    // binding returns false and leaves this mask alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIdConnectingLayout(LayoutConnectingBinding IdConnectingLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock, so a setter that runs during binding sets a fresh bit
      // and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindType deviceType = mDeviceType;
    // These defaults apply when neither bit is set, and then they go unused because the dialog
    // update below is skipped.
    boolean deviceTypeEcgPatch = false;
    boolean deviceTypeEcgCard = false;

    // bit 0x4: deviceType changed, bit 0x8: full rebind
    if ((dirtyFlags & 0xcL) != 0) {
        deviceTypeEcgPatch = deviceType == BindType.ECG_PATCH;
        deviceTypeEcgCard = deviceType == BindType.ECG_CARD;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Example: ECG_PATCH shows cancel and confirm and hides close; ECG_CARD shows only close;
      // null or any other type hides all three.
      this.idStatusErrorLayout.setShowCancel(deviceTypeEcgPatch);
      this.idStatusErrorLayout.setShowClose(deviceTypeEcgCard);
      this.idStatusErrorLayout.setShowConfirm(deviceTypeEcgPatch);
    }
    // Runs the included bindings after this binding's own views on every pass, whether or not
    // their bits are set.
    executeBindingsOn(idCountDownLayout);
    executeBindingsOn(idConnectingLayout);
  }
}
