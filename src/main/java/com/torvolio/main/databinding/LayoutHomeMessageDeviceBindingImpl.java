/*
 * Concrete binding that fills the device message layout from a NewestMsgBean. setData stores the
 * bean, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2, and executeBindings
 * reacts to either bit through mask 0x3. Each pass reads all bean fields at once and formats the
 * profile line from the main_user_basic_info template. It also converts the time with
 * Utils.getFriendlyTime and hides the subtitle when it is empty. The image, button and bottom bar
 * are found by id but never written here.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class LayoutHomeMessageDeviceBindingImpl extends LayoutHomeMessageDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 5 to 9 of the ten-slot array. Slots 0 to 4 hold the root and the
        // four text views that the expressions write.
        sViewsWithIds.put(R.id.id_imageview, 5);
        sViewsWithIds.put(R.id.id_btn, 6);
        sViewsWithIds.put(R.id.id_bottom_layout, 7);
        sViewsWithIds.put(R.id.id_bottom_left, 8);
        sViewsWithIds.put(R.id.id_bottom_right, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutHomeMessageDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutHomeMessageDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 1 is the profile info, 2 the time, 3 the
        // private text bound to data.title, and 4 the subtitle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.idProfileInfo.setTag(null);
        this.idSubtitle.setTag(null);
        this.idTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x2. Mask 0x3 in executeBindings covers it, so every
                // bound view is rewritten.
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
        // Only BR.data is accepted. Any other id is ignored and returns false.
        if (BR.data == variableId) {
            setData((com.torvolio.main.bean.NewestMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torvolio.main.bean.NewestMsgBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property hear of the change at once. The views update later, when
        // the scheduled executeBindings runs.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setData that arrives mid-pass sets a new
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvolio.main.bean.NewestMsgBean data = mData;
        java.lang.String dataTitle = null;
        long dataTime = 0L;
        java.lang.String commonCommonRStringCommonSui = null;
        int dataAge = 0;
        java.lang.String dataSubTitle = null;
        java.lang.String formatContextGetStringMainUserBasicInfoDataNameDataSexStrDataAgeCommonCommonRStringCommonSui = null;
        int RStringMainUserBasicInfo = 0;
        int RStringCommonSui = 0;
        java.lang.String UtilsStringTimeDataTime = null;
        java.lang.String dataSexStr = null;
        java.lang.String formatContextGetStringMainUserBasicInfo = null;
        java.lang.String dataName = null;
        boolean isEmptyDataSubTitle = false;
        boolean isEmptyDataSubTitleNot = false;

        // The resource strings are loaded before the null check, so they are read even when data
        // is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read R.string.main_user_basic_info
                RStringMainUserBasicInfo = R.string.main_user_basic_info;
                // read com.torvolio.common.R.string.common_sui
                RStringCommonSui = com.torvolio.common.R.string.common_sui;

                // With null data the defaults stay: null strings, age 0 and time 0. These still go
                // through the formatting below.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.time
                    dataTime = data.getTime();
                    // read data.age
                    dataAge = data.getAge();
                    // read data.subTitle
                    dataSubTitle = data.getSubTitle();
                    // read data.sexStr
                    dataSexStr = data.getSexStr();
                    // read data.name
                    dataName = data.getName();
                }
                // read getRoot().getContext().getString(R.string.main_user_basic_info)
                formatContextGetStringMainUserBasicInfo = getRoot().getContext().getString(RStringMainUserBasicInfo);
                // read getRoot().getContext().getString(com.torvolio.common.R.string.common_sui)
                commonCommonRStringCommonSui = getRoot().getContext().getString(RStringCommonSui);
                // read Utils.getFriendlyTime(data.time)
                UtilsStringTimeDataTime = com.torvolio.common.utils.Utils.getFriendlyTime(dataTime);
                // read TextUtils.isEmpty(data.subTitle)
                isEmptyDataSubTitle = android.text.TextUtils.isEmpty(dataSubTitle);

                // read String.format(getRoot().getContext().getString(R.string.main_user_basic_info), data.name, data.sexStr, data.age, getRoot().getContext().getString(com.torvolio.common.R.string.common_sui))
                formatContextGetStringMainUserBasicInfoDataNameDataSexStrDataAgeCommonCommonRStringCommonSui = java.lang.String.format(formatContextGetStringMainUserBasicInfo, dataName, dataSexStr, dataAge, commonCommonRStringCommonSui);
                // read !TextUtils.isEmpty(data.subTitle)
                isEmptyDataSubTitleNot = !isEmptyDataSubTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idProfileInfo, formatContextGetStringMainUserBasicInfoDataNameDataSexStrDataAgeCommonCommonRStringCommonSui);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idSubtitle, dataSubTitle);
            // The subtitle text is set even when empty; then the view is hidden using the negated
            // isEmpty result. TextUtils.isEmpty treats both null and "" as empty.
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.idSubtitle, isEmptyDataSubTitleNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTime, UtilsStringTimeDataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
