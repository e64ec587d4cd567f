/*
 * Turns three inputs into two strings. The title TextView shows either an unable-to-analyse
 * message or an interference message, and the tip TextView shows either a patch message or a card
 * message. Each setter stores its value, raises its own bit (0x1 algorithm result, 0x2 classify
 * result, 0x4 device type) and requests a rebind; invalidateAll raises 0x8 instead.
 * executeBindings snapshots and clears the bits, then recomputes only the string whose inputs
 * changed: the title under mask 0xb and the tip under mask 0xc. Each recomputed string is written
 * through TextViewBindingAdapter.setText. mapBindings fills a three-slot array from binding tags,
 * as the layout has no id-mapped views.
 */
package com.torvolio.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.report.BR;

public class LayoutReportDetailDisturbBindingImpl extends LayoutReportDetailDisturbBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutReportDetailDisturbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutReportDetailDisturbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks (0xb = 0x1|0x2|0x8 and 0xc = 0x4|0x8), so a full
                // invalidation recomputes both strings even if no setter ran.
                mDirtyFlags = 0x8L;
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
        // The int branches unbox the Object, so a null or non-Integer value for algorithmResult or
        // deviceType throws. Unknown ids return false.
        if (BR.algorithmResult == variableId) {
            setAlgorithmResult((int) variable);
        }
        else if (BR.classifyResult == variableId) {
            setClassifyResult((java.lang.String) variable);
        }
        else if (BR.deviceType == variableId) {
            setDeviceType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlgorithmResult(int AlgorithmResult) {
        this.mAlgorithmResult = AlgorithmResult;
        // Each setter ORs in only its own bit, so several setter calls before one pass merge into
        // a single rebind that sees all of them.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.algorithmResult);
        super.requestRebind();
    }
    public void setClassifyResult(@Nullable java.lang.String ClassifyResult) {
        this.mClassifyResult = ClassifyResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.classifyResult);
        super.requestRebind();
    }
    public void setDeviceType(int DeviceType) {
        this.mDeviceType = DeviceType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding, then requestRebind schedules
        // the view update.
        notifyPropertyChanged(BR.deviceType);
        super.requestRebind();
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
        int algorithmResult = mAlgorithmResult;
        java.lang.String classifyResult = mClassifyResult;
        int deviceType = mDeviceType;
        // These defaults only matter for a string whose mask is clear, and that string is never
        // passed to setText, so the nulls never reach a view.
        boolean unanalyzable = false;
        java.lang.String titleText = null;
        boolean deviceTypeInt1 = false;
        java.lang.String tipText = null;

        // The title depends on the algorithm result and classify result only. For example,
        // setDeviceType alone gives flags 0x4, 0x4 & 0xb is 0, and the title is left untouched. An
        // algorithm result of 100 makes unanalyzable true whatever the ReportUtils check with
        // ClassifyResult.Unanalyzable returns. Both strings come from mboundView1's resources.
        if ((dirtyFlags & 0xbL) != 0) {

                // read ReportUtils.isContainClassifyResult(classifyResult, ClassifyResult.Unanalyzable) || algorithmResult == 100
                unanalyzable = (com.torvolio.report.utils.ReportUtils.isContainClassifyResult(classifyResult, com.torvolio.report.bean.ClassifyResult.Unanalyzable)) || ((algorithmResult) == (100));
            if((dirtyFlags & 0xbL) != 0) {
                if(unanalyzable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read unanalyzable ? @string/report_status_unable_analyse : @string/report_status_interference
                titleText = ((unanalyzable) ? (mboundView1.getResources().getString(com.torvolio.report.R.string.report_status_unable_analyse)) : (mboundView1.getResources().getString(com.torvolio.report.R.string.report_status_interference)));
        }
        // The tip depends only on device type. A value of 1 picks report_disturb_tip_patch, and
        // every other value, including the default 0, picks report_disturb_tip_card.
        if ((dirtyFlags & 0xcL) != 0) {

                // read deviceType == 1
                deviceTypeInt1 = (deviceType) == (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(deviceTypeInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read deviceType == 1 ? @string/report_disturb_tip_patch : @string/report_disturb_tip_card
                tipText = ((deviceTypeInt1) ? (mboundView2.getResources().getString(com.torvolio.report.R.string.report_disturb_tip_patch)) : (mboundView2.getResources().getString(com.torvolio.report.R.string.report_disturb_tip_card)));
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        // The writes happen only after both strings are computed, and each is gated by the same
        // mask that computed it.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tipText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): algorithmResult
        flag 1 (0x2L): classifyResult
        flag 2 (0x4L): deviceType
        flag 3 (0x8L): null
        flag 4 (0x10L): unanalyzable ? @string/report_status_unable_analyse : @string/report_status_interference
        flag 5 (0x20L): unanalyzable ? @string/report_status_unable_analyse : @string/report_status_interference
        flag 6 (0x40L): deviceType == 1 ? @string/report_disturb_tip_patch : @string/report_disturb_tip_card
        flag 7 (0x80L): deviceType == 1 ? @string/report_disturb_tip_patch : @string/report_disturb_tip_card
    flag mapping end*/
    //end
}
