/*
 * Binds one int variable, deviceType, to a layout of five views: a tip text, two views shown only
 * for type 2, and one image shown only for type 1. setDeviceType stores the value, sets dirty bit
 * 0x1 and asks for a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears
 * the flags under the lock, and if either bit is set it picks the tip text and the three
 * visibilities from the stored type.
 */
package com.torvolio.report.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.report.BR;
import com.ixlevia.baseapp.binding.BindingAdapter;

public class LayoutReportDetailPostWrongBindingImpl extends LayoutReportDetailPostWrongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;

    public LayoutReportDetailPostWrongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots, one per bound view. The private constructor below reads
        // them as indices 0 to 4, so the count and the casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutReportDetailPostWrongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // can return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured, so the binding markers do
        // not linger on the real views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings, so the defaults are applied even if setDeviceType is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits. executeBindings tests
                // the mask 0x3, so this bit alone triggers a full rebind.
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
            // Only BR.deviceType is accepted. The value is cast to Integer and unboxed, so a null
            // would throw NullPointerException. Any other id returns false.
            if (BR.deviceType == variableId) {
                setDeviceType((Integer) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceType(int DeviceType) {
        this.mDeviceType = DeviceType;
        synchronized(this) {
            // The OR happens under the lock, so a concurrent invalidateAll keeps its bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tipText = null;
        // If the type was never set, it holds the int default 0. Neither comparison is then true,
        // the second message is used, and all three conditional views are hidden.
        int deviceType = this.mDeviceType;
        boolean deviceTypeTwo = false;
        boolean deviceTypeOne = false;

        if ((dirtyFlags & 0x3L) != 0) {
            deviceTypeOne = deviceType == 1;
            deviceTypeTwo = deviceType == 2;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= deviceTypeTwo ? 0x8L : 0x4L;
            }
            // Example: with type 2, the first message (which contains a line break) is set and
            // views 2 and 3 are shown while view 4 is hidden. With type 1, the second message is
            // set and only view 4 is shown.
            tipText = deviceTypeTwo ? "\u60a8\u5f53\u524d\u4f4d\u7f6e\u5fc3\u7535\u56fe\u4fe1\u53f7\u8f83\u5f31\uff0c\u5efa\u8bae\u60a8\n\u66f4\u6362\u6d4b\u91cf\u4f4d\u7f6e\uff0c\u91cd\u65b0\u6d4b\u91cf"
                    : "\u5f53\u524d\u5fc3\u7535\u56fe\u4fe1\u53f7\u8f83\u5f31\uff0c\u5efa\u8bae\u60a8\u91cd\u65b0\u6d4b\u91cf";
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, tipText);
            BindingAdapter.setVisible(this.mboundView2, deviceTypeTwo);
            BindingAdapter.setVisible(this.mboundView3, deviceTypeTwo);
            BindingAdapter.setVisible(this.mboundView4, deviceTypeOne);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceType
        flag 1 (0x2L): null
    flag mapping end*/
}
