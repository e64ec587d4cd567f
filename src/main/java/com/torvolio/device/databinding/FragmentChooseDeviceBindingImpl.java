/*
 * Drives a device-choice screen from three bound variables, isSwitch, isDebug and bindType, by
 * toggling the visibility of its views and choosing the tips string. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock, derives only the values whose inputs changed, and writes them to the
 * views. Bit 0x1 is isSwitch, 0x2 isDebug, 0x4 bindType and 0x8 a full refresh, so every mask
 * tested below includes 0x8.
 */
package com.torvolio.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.common.bean.BindType;
import com.torvolio.device.BR;
import com.torvolio.device.R;
import com.ixlevia.baseapp.binding.BindingAdapter;

public class FragmentChooseDeviceBindingImpl extends FragmentChooseDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views 6 and 7 are located by resource id rather than by binding tag, and executeBindings
        // gives them no bound values.
        sViewsWithIds.put(R.id.id_choose_card, 6);
        sViewsWithIds.put(R.id.id_choose_patch, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentChooseDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 views, indexed by their
        // binding tags or by the ids in sViewsWithIds; the private constructor then casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentChooseDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (com.ixlevia.baseapp.ui.view.StateButton) bindings[5]
        );
        // Clearing the tags drops the binding markers once the views are captured, and the closing
        // invalidateAll schedules the first full pass.
        this.idCardSeleted.setTag(null);
        this.idSwitchDevice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isSwitch == variableId) {
            // The cast unboxes, so a null value for isSwitch or isDebug throws
            // NullPointerException, and a value of another type throws ClassCastException.
            setIsSwitch((boolean) variable);
        } else if (BR.isDebug == variableId) {
            setIsDebug((boolean) variable);
        } else if (BR.bindType == variableId) {
            setBindType((BindType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsSwitch(boolean IsSwitch) {
        this.mIsSwitch = IsSwitch;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSwitch);
        super.requestRebind();
    }

    public void setIsDebug(boolean IsDebug) {
        this.mIsDebug = IsDebug;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDebug);
        super.requestRebind();
    }

    public void setBindType(@Nullable BindType bindType) {
        this.mBindType = bindType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bindType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets fresh
        // bits for another pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notSwitch = false;
        boolean bindTypeEcgPatch = false;
        boolean bindTypeEcgCard = false;
        boolean cardSelectedVisible = false;
        boolean patchSelectedVisible = false;
        boolean switchDeviceVisible = false;
        String tipsText = null;

        boolean isSwitch = mIsSwitch;
        boolean isDebug = mIsDebug;
        BindType bindType = mBindType;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers isSwitch, bindType and full refresh, the inputs of the two selected
            // markers; when isSwitch is true, bits 0x20 and 0x800 make the later block read the
            // card and patch comparisons.
            if ((dirtyFlags & 0xdL) != 0) {
                if (isSwitch) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            // 0xb covers isSwitch, isDebug and full refresh, the inputs of the switch-device
            // button.
            if ((dirtyFlags & 0xbL) != 0) {
                if (isSwitch) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // read !isSwitch
                notSwitch = !isSwitch;
            }
        }
        // Runs whenever bindType changes or on a full refresh, so the tips text follows the type
        // even while isSwitch is false and the tips view is hidden.
        if ((dirtyFlags & 0xcL) != 0) {
            // read bindType == BindType.ECG_PATCH
            bindTypeEcgPatch = bindType == BindType.ECG_PATCH;
            if (bindTypeEcgPatch) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            // an ECG patch shows the card tips, anything else the patch tips
            tipsText = this.mboundView1.getResources().getString(bindTypeEcgPatch ? R.string.device_switch_card_tips : R.string.device_switch_patch_tips);
        }
        // Recomputes the comparisons when only isSwitch changed, because bindTypeEcgPatch and
        // bindTypeEcgCard would otherwise keep their false defaults. Example: with bindType
        // ECG_CARD, setIsSwitch(true) gives 0x1, which adds 0x20 and 0x800, so bindTypeEcgCard
        // becomes true and idCardSeleted is shown while mboundView4 stays hidden.
        if ((dirtyFlags & 0x820L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                // read bindType == BindType.ECG_PATCH
                bindTypeEcgPatch = bindType == BindType.ECG_PATCH;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (bindTypeEcgPatch) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // read bindType == BindType.ECG_CARD
                bindTypeEcgCard = bindType == BindType.ECG_CARD;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With isSwitch false both markers are hidden whatever bindType is, which is why the
            // card comparison is only read under 0x20.
            cardSelectedVisible = isSwitch && bindTypeEcgCard;
            patchSelectedVisible = isSwitch && bindTypeEcgPatch;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The switch-device button shows only when isSwitch and isDebug are both true.
            switchDeviceVisible = isSwitch && isDebug;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapter.setVisible(this.idCardSeleted, cardSelectedVisible);
            BindingAdapter.setVisible(this.mboundView4, patchSelectedVisible);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapter.setVisible(this.idSwitchDevice, switchDeviceVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, tipsText);
        }
        // mboundView1 and mboundView2 receive opposite visibility values, chosen by isSwitch.
        if ((dirtyFlags & 0x9L) != 0) {
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView1, isSwitch);
            BindingAdapter.setVisible(this.mboundView2, notSwitch);
        }
    }
}
