/*
 * Binds the long-range report result screen. It pushes a doctor's avatar, name, title, hospital, a
 * formatted time and the result text from the view model's observable report into six views, and
 * shows or hides the send button from an edit flag. The setters and the observable-field callback
 * each OR one bit into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and refreshes only the view groups whose mask they hit. The included
 * top navigation binding follows along: invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to it.
 */
package com.torvolio.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvolio.common.R;
import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.service.BR;
import com.torvolio.service.bean.DoctorBean;
import com.torvolio.service.bean.LongRangeReportResultBean;
import com.torvolio.service.viewmodel.LongRangeReportResultViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.DateUtils;

@SuppressWarnings("ALL")
public class ActivityLongRangeReportResultBindingImpl extends ActivityLongRangeReportResultBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot table for mapBindings works as follows: the root layout (index 0) holds one
        // include of the top navigation layout, stored at binding index 8, and the view with id
        // id_load_layout is stored at index 9, matching the ten binding slots.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_top_navigation"}, new int[]{8}, new int[]{R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.service.R.id.id_load_layout, 9);
    }

    /**
     * The bits come from the setters and callbacks below: 0x1 means the observed report field
     * changed, 0x2 means isEdit was set, 0x4 means viewModel was set, and 0x8 means a full
     * invalidation. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * This is the binding of the included top navigation layout, held so that each lifecycle call
     * on this binding can be passed on to it.
     */
    @NonNull
    private final IncludeTopNavigationBinding mboundView8;

    public ActivityLongRangeReportResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        // Resolves the ten view slots from the layout tags, the include table and the id table
        // before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLongRangeReportResultBindingImpl(DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
        // One local observable slot is reserved, which updateRegistration(0, ...) uses to watch
        // the report field; slot 9 is the scroll view found by id and slot 7 is the send button.
        super(bindingComponent, root, 1, (NestedScrollView) bindings[9], (Button) bindings[7]);
        // Each setTag(null) clears the binding tag that mapBindings used to locate the view, once
        // the reference is held.
        idSend.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView8 = (IncludeTopNavigationBinding) bindings[8];
        // Registers the include as a child binding of this one.
        setContainedBinding(mboundView8);
        setRootTag(root);
        // Schedules the first full bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, and the 0x8 bit alone passes both masks in
            // executeBindings, so every view group is refreshed.
            mDirtyFlags = 0x8L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this binding is set or if the included navigation
        // binding has pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable by its BR id and returns false for any other id. Unboxing a null
        // isEdit value throws NullPointerException.
        boolean variableSet = true;
        if (BR.isEdit == variableId) {
            setIsEdit((boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.service.viewmodel.LongRangeReportResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsEdit(boolean IsEdit) {
        // Stores the flag and marks bit 0x2, which only the send button's visibility mask 0xa
        // reacts to.
        this.mIsEdit = IsEdit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEdit);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.torvolio.service.viewmodel.LongRangeReportResultViewModel ViewModel) {
        // Marks bit 0x4. The next executeBindings re-reads this view model's report field and
        // re-registers slot 0 on it, so swapping view models moves the listener to the new field.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the report ObservableField registered in executeBindings; any other id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLongRangeReportResult((ObservableField<LongRangeReportResultBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLongRangeReportResult(ObservableField<LongRangeReportResultBean> ViewModelLongRangeReportResult, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set sends) dirties bit 0x1;
        // any other field id returns false and triggers no rebind.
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
        // Snapshots and clears the flags under the lock, so a setter that runs during the bind
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEdit = mIsEdit;
        LongRangeReportResultBean viewModelLongRangeReportResultGet = null;
        ObservableField<LongRangeReportResultBean> viewModelLongRangeReportResult = null;
        DoctorBean viewModelLongRangeReportResultDoctor = null;
        String viewModelLongRangeReportResultDoctorAvatar = null;
        String viewModelLongRangeReportResultDoctorName = null;
        String viewModelLongRangeReportResultDoctorTitle = null;
        String viewModelLongRangeReportResultDoctorHospital = null;
        long viewModelLongRangeReportResultTime = 0;
        String dateUtilsGetYMDHMViewModelLongRangeReportResultTime = null;
        String viewModelLongRangeReportResultResult = null;
        LongRangeReportResultViewModel viewModel = mViewModel;

        // The mask 0xd combines report changed (0x1), view model set (0x4) and invalidate (0x8).
        // For example, after only setIsEdit the flags are 0x2, and 0x2 & 0xd is 0, so this block
        // and the text updates are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                viewModelLongRangeReportResult = viewModel.longRangeReportResult;
            }
            // This is called even when the field is null, so a null view model drops the old
            // observer from slot 0.
            updateRegistration(0, viewModelLongRangeReportResult);

            if (viewModelLongRangeReportResult != null) {
                viewModelLongRangeReportResultGet = viewModelLongRangeReportResult.get();
            }

            if (viewModelLongRangeReportResultGet != null) {
                viewModelLongRangeReportResultDoctor = viewModelLongRangeReportResultGet.getDoctor();
                viewModelLongRangeReportResultTime = viewModelLongRangeReportResultGet.getTime();
                viewModelLongRangeReportResultResult = viewModelLongRangeReportResultGet.getResult();
            }

            // Runs whether or not the bean is present; with no bean the time stays 0 and that
            // value is what gets formatted.
            dateUtilsGetYMDHMViewModelLongRangeReportResultTime = DateUtils.getYMDHM(viewModelLongRangeReportResultTime);

            // A missing bean or doctor leaves the four doctor strings null, and the setters below
            // receive them as they are.
            if (viewModelLongRangeReportResultDoctor != null) {
                viewModelLongRangeReportResultDoctorAvatar = viewModelLongRangeReportResultDoctor.getAvatar();
                viewModelLongRangeReportResultDoctorName = viewModelLongRangeReportResultDoctor.getName();
                viewModelLongRangeReportResultDoctorTitle = viewModelLongRangeReportResultDoctor.getTitle();
                viewModelLongRangeReportResultDoctorHospital = viewModelLongRangeReportResultDoctor.getHospital();
            }
        }
        // The mask 0xa combines isEdit (0x2) and invalidate (0x8). For example, flags of 0x4 from
        // setViewModel give 0x4 & 0xa = 0, so the button's visibility is left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapter.setVisible(this.idSend, isEdit);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapter.setImageUrl(this.mboundView1, viewModelLongRangeReportResultDoctorAvatar, 0, 0, true, false);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelLongRangeReportResultDoctorName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelLongRangeReportResultDoctorTitle);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelLongRangeReportResultDoctorHospital);
            TextViewBindingAdapter.setText(this.mboundView5, dateUtilsGetYMDHMViewModelLongRangeReportResultTime);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelLongRangeReportResultResult);
        }
        // The include's pending bindings run last on every pass, whatever this binding's flags
        // were.
        executeBindingsOn(mboundView8);
    }

}
