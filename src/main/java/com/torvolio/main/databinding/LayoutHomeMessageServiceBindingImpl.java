/*
 * Binds a message-service row to two variables, an avatar URL string and a NewestMsgBean, and
 * copies their values into the row's views. Each setter stores its value, sets a dirty bit under
 * the object lock and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Bit 0x1 is the avatar, 0x2 is the data and 0x4 is
 * set by invalidateAll to force every view to refresh. The avatar feeds the image view, and the
 * data feeds the title, time and profile text views.
 */
package com.torvolio.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.main.BR;
import com.torvolio.main.R;

public class LayoutHomeMessageServiceBindingImpl extends LayoutHomeMessageServiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to resolve through sIncludes.
        sIncludes = null;
        // id_subtitle and id_btn are found by id into slots 5 and 6; they carry no bound
        // expressions, which is why the constructor never clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_subtitle, 5);
        sViewsWithIds.put(R.id.id_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4, which
     * matches both the data mask 0x6 and the avatar mask 0x5.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeMessageServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots from the view tree: slot 0 is the root LinearLayout, slots 1
        // to 4 are the tagged views and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHomeMessageServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle; a wrong slot index in these casts would throw ClassCastException or wire the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Mapping is finished, so the tags used to locate these views are cleared.
        this.idAvatar.setTag(null);
        this.idProfileInfo.setTag(null);
        this.idTime.setTag(null);
        this.idTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's lock, because setters
        // and the rebind pass can run at different times.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than avatar or data, so the caller learns the variable is
        // not part of this layout; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.avatar == variableId) {
            setAvatar((java.lang.String) variable);
        }
        else if (BR.data == variableId) {
            setData((com.torvolio.main.bean.NewestMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatar(@Nullable java.lang.String Avatar) {
        // The field is written before its bit is set, so the pass that sees the bit also sees the
        // new value.
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.avatar);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.torvolio.main.bean.NewestMsgBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields, no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits in one locked step lets a setter called during the pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Avatar = mAvatar;
        com.torvolio.main.bean.NewestMsgBean Data = mData;
        java.lang.String dataTitle = null;
        // With a null Data these defaults still flow into getFriendlyTime and String.format, so
        // the text views are overwritten rather than left showing an older bean.
        long dataTime = 0L;
        int DataAge = 0;
        java.lang.String dataSexStr = null;
        java.lang.String DataName = null;
        java.lang.String friendlyTimeDataTime = null;
        java.lang.String StringFormatDataGetContextGetStringMainRStringMainUserBasicInfoDataNameDataSexStrDataAgeDataGetContextGetStringCommonRStringCommonSui = null;

        // Mask 0x6 is the data bit or the full-refresh bit; for example, after only setAvatar, 0x1
        // & 0x6 is 0, so no text is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Data != null) {
                    // read data.title
                    dataTitle = Data.getTitle();
                    // read data.time
                    dataTime = Data.getTime();
                    // read data.age
                    DataAge = Data.getAge();
                    // read data.sexStr
                    dataSexStr = Data.getSexStr();
                    // read data.name
                    DataName = Data.getName();
                }


                // read Utils.getFriendlyTime(data.time)
                friendlyTimeDataTime = com.torvolio.common.utils.Utils.getFriendlyTime(dataTime);
                // read String.format(getRoot().getContext().getString(@string/main_user_basic_info), data.name, data.sexStr, data.age, getRoot().getContext().getString(@string/common_sui))
                StringFormatDataGetContextGetStringMainRStringMainUserBasicInfoDataNameDataSexStrDataAgeDataGetContextGetStringCommonRStringCommonSui = java.lang.String.format(getRoot().getContext().getString(R.string.main_user_basic_info), DataName, dataSexStr, DataAge, getRoot().getContext().getString(com.torvolio.common.R.string.common_sui));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The profile text comes from main_user_basic_info formatted with name, sex string,
            // age and the common_sui string in that order; a format string needing more than these
            // four arguments would throw.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idProfileInfo, StringFormatDataGetContextGetStringMainRStringMainUserBasicInfoDataNameDataSexStrDataAgeDataGetContextGetStringCommonRStringCommonSui);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTime, friendlyTimeDataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTitle, dataTitle);
        }
        // Mask 0x5 is the avatar bit or the full-refresh bit; after only setData, 0x2 & 0x5 is 0,
        // so the image is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the URL with fixed extra arguments that stay the same on every pass.
            com.ixlevia.baseapp.binding.BindingAdapter.setImageUrl(this.idAvatar, Avatar, 0, 0, true, false);
        }
    }
}
