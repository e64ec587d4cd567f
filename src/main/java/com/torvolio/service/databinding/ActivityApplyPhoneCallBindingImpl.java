/*
 * Concrete binding for activity_apply_phone_call. It copies the doctor's avatar, name, mobile
 * number and remaining call count from the view model's phoneCallInfo observable into the views.
 * Setting the view model, or any change of phoneCallInfo, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those flags under the lock, moves the listener to
 * the current observable and writes all four views. The included top navigation binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.torvolio.service.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.R;
import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.service.BR;
import com.torvolio.service.bean.PhoneCallInfoBean;
import com.torvolio.service.viewmodel.ApplyPhoneViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;

@SuppressWarnings("ALL")
public class ActivityApplyPhoneCallBindingImpl extends ActivityApplyPhoneCallBinding {

    /**
     * The root, index 0, includes include_top_navigation, and its binding lands at slot 5 of the
     * 8-slot bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_top_navigation"}, new int[]{5}, new int[]{R.layout.include_top_navigation});
        // Views with ids but no expressions get fixed slots: id_load_layout at 6 and id_apply at
        // 7. The constructor reads slots 0 to 4 for the other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.service.R.id.id_load_layout, 6);
        sViewsWithIds.put(com.torvolio.service.R.id.id_apply, 7);
    }

    /**
     * Bit 0x1 marks a change inside phoneCallInfo, 0x2 a new view model and 0x4 a full invalidate.
     * Starting at -1 sets every bit, so the first executeBindings writes all views.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final IncludeTopNavigationBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView4;

    public ActivityApplyPhoneCallBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-slot array using the include and id
        // tables above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityApplyPhoneCallBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[7], (ImageView) bindings[1],
                (TextView) bindings[2], (LinearLayout) bindings[6], (EditText) bindings[3]);
        // The tags used to find these views are cleared once they are mapped.
        idDoctorAvatar.setTag(null);
        idDoctorName.setTag(null);
        idPhone.setTag(null);
        mboundView0 = (IncludeTopNavigationBinding) bindings[5];
        // Registers the include as a child, so its bindings run with this one.
        setContainedBinding(mboundView0);
        mboundView01 = (LinearLayout) bindings[0];
        mboundView01.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of OR-ing it in, because 0x4 alone already falls inside the 0x7
            // mask that rewrites every view.
            mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.service.viewmodel.ApplyPhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvolio.service.viewmodel.ApplyPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to the include as well, so both observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneCallInfo((ObservableField<PhoneCallInfoBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhoneCallInfo(ObservableField<PhoneCallInfoBean> ViewModelPhoneCallInfo, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set reports, dirties the
        // bindings. Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits and is applied in the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPhoneCallInfoLeftCount = 0;
        PhoneCallInfoBean viewModelPhoneCallInfo = null;
        String viewModelPhoneCallInfoAvatar = null;
        String viewModelPhoneCallInfoMobile = null;
        String viewModelPhoneCallInfoName = null;
        Context rootContext = null;
        String stringServiceLeftPhoneCount = null;
        ApplyPhoneViewModel viewModel = mViewModel;
        String viewModelPhoneCallInfoLeftCountGetRootContextGetStringServiceLeftPhoneCountViewModelPhoneCallInfoLeftCountJavaLangObjectViewModel = null;
        ObservableField<PhoneCallInfoBean> viewModelPhoneCallInfo1 = null;

        // All three bits lead to the same full recompute, because every view depends on the view
        // model and its phoneCallInfo.
        if ((dirtyFlags & 0x7L) != 0) {
            rootContext = getRoot().getContext();
            stringServiceLeftPhoneCount = rootContext.getString(com.torvolio.service.R.string.service_left_phone_count);

            if (viewModel != null) {
                viewModelPhoneCallInfo1 = viewModel.phoneCallInfo;
            }
            // Registering slot 0 with the current observable moves the change listener onto it.
            // When the model or field is null, the listener is dropped.
            updateRegistration(0, viewModelPhoneCallInfo1);

            if (viewModelPhoneCallInfo1 != null) {
                viewModelPhoneCallInfo = viewModelPhoneCallInfo1.get();
            }


            // With no info, name, mobile and avatar stay null and the count stays 0. The views are
            // then cleared and the count text is formatted with 0.
            if (viewModelPhoneCallInfo != null) {
                viewModelPhoneCallInfoLeftCount = viewModelPhoneCallInfo.getLeftCount();
                viewModelPhoneCallInfoName = viewModelPhoneCallInfo.getName();
                viewModelPhoneCallInfoMobile = viewModelPhoneCallInfo.getMobile();
                viewModelPhoneCallInfoAvatar = viewModelPhoneCallInfo.getAvatar();
            }

            // service_left_phone_count is used as a format pattern filled with the int count. For
            // a count of 3, its placeholder becomes 3.
            viewModelPhoneCallInfoLeftCountGetRootContextGetStringServiceLeftPhoneCountViewModelPhoneCallInfoLeftCountJavaLangObjectViewModel = String.format(stringServiceLeftPhoneCount, viewModelPhoneCallInfoLeftCount);

        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapter.setImageUrl(this.idDoctorAvatar, viewModelPhoneCallInfoAvatar, 0, 0, true, false);
            TextViewBindingAdapter.setText(this.idDoctorName, viewModelPhoneCallInfoName);
            TextViewBindingAdapter.setText(this.idPhone, viewModelPhoneCallInfoMobile);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPhoneCallInfoLeftCountGetRootContextGetStringServiceLeftPhoneCountViewModelPhoneCallInfoLeftCountJavaLangObjectViewModel);
        }
        // Runs the included navigation binding's pending work after this binding's own views are
        // set.
        executeBindingsOn(mboundView0);
    }

}
