/*
 * Binds a ConsultResultViewModel's consultResult field to the consult result screen: avatar,
 * doctor name, title, hospital, formatted summary time and summary text. setViewModel marks one
 * dirty bit, a change in the observed ObservableField marks another, and executeBindings snapshots
 * the bits, re-registers the observer and rewrites all six views. The embedded top navigation
 * binding is invalidated, given the same lifecycle owner and rebound with this one. Bits: 0x1
 * consultResult changed, 0x2 view model replaced, 0x4 full invalidation.
 */
package com.torvolio.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.torvolio.service.bean.ConsultResultBean;
import com.torvolio.service.viewmodel.ConsultResultViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.DateUtils;

@SuppressWarnings("ALL")
public class ActivityConsultResultBindingImpl extends ActivityConsultResultBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root layout, 1 to 6 the bound views, 7 the navigation include
        // placed inside view 0, and 8 the scroll view located by id.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_top_navigation"}, new int[]{7}, new int[]{R.layout.include_top_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.service.R.id.id_load_layout, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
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
    @NonNull
    private final IncludeTopNavigationBinding mboundView7;

    public ActivityConsultResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityConsultResultBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // One observable local field is tracked (id 0, the consultResult field), and slot 8
        // becomes the scroll view held by the superclass.
        super(bindingComponent, root, 1, (NestedScrollView) bindings[8]);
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
        mboundView7 = (IncludeTopNavigationBinding) bindings[7];
        setContainedBinding(mboundView7);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4, which falls inside the 0x7 mask and forces
            // every view to be rewritten on the next pass.
            mDirtyFlags = 0x4L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in the include also counts, so callers waiting for a settled layout
            // wait for both.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable exists; any other id returns false so the caller knows the
        // layout does not declare it.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.service.viewmodel.ConsultResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvolio.service.viewmodel.ConsultResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read consultResult and move the observer to the new
            // view model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the consultResult ObservableField registered in executeBindings; other
        // ids are not observed and return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConsultResult((ObservableField<ConsultResultBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConsultResult(ObservableField<ConsultResultBean> ViewModelConsultResult, int fieldId) {
        // ObservableField reports a new value with BR._all, so only that id sets bit 0x1;
        // returning true schedules a rebind.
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
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by another thread during binding
            // survive into the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsultResultBean viewModelConsultResultGet = null;
        ObservableField<ConsultResultBean> viewModelConsultResult = null;
        String viewModelConsultResultAvatar = null;
        String viewModelConsultResultDoctorName = null;
        String viewModelConsultResultTitle = null;
        String viewModelConsultResultHospital = null;
        long viewModelConsultResultSummaryTime = 0;
        String dateUtilsGetYMDHMViewModelConsultResultSummaryTime = null;
        String viewModelConsultResultSummary = null;
        ConsultResultViewModel viewModel = mViewModel;

        // Example: after setViewModel on a settled binding the flags are 0x2, and 0x2 & 0x7 is
        // nonzero, so values are re-read. With a null view model, updateRegistration(0, null)
        // drops the old observer, the strings stay null and the time stays 0, which is still
        // passed to getYMDHM.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelConsultResult = viewModel.consultResult;
            }
            // Runs on every matching pass so the observer follows whichever field the current view
            // model holds.
            updateRegistration(0, viewModelConsultResult);

            if (viewModelConsultResult != null) {
                viewModelConsultResultGet = viewModelConsultResult.get();
            }

            if (viewModelConsultResultGet != null) {
                viewModelConsultResultAvatar = viewModelConsultResultGet.getAvatar();
                viewModelConsultResultDoctorName = viewModelConsultResultGet.getDoctorName();
                viewModelConsultResultTitle = viewModelConsultResultGet.getTitle();
                viewModelConsultResultHospital = viewModelConsultResultGet.getHospital();
                viewModelConsultResultSummaryTime = viewModelConsultResultGet.getSummaryTime();
                viewModelConsultResultSummary = viewModelConsultResultGet.getSummary();
            }

            dateUtilsGetYMDHMViewModelConsultResultSummaryTime = DateUtils.getYMDHM(viewModelConsultResultSummaryTime);
        }
        // Views are written only when one of the three bits was set; otherwise the pass just
        // forwards to the include.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapter.setImageUrl(this.mboundView1, viewModelConsultResultAvatar, 0, 0, true, false);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelConsultResultDoctorName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelConsultResultTitle);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelConsultResultHospital);
            TextViewBindingAdapter.setText(this.mboundView5, dateUtilsGetYMDHMViewModelConsultResultSummaryTime);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelConsultResultSummary);
        }
        // Runs on every pass, so the navigation bar's own pending changes are applied here.
        executeBindingsOn(mboundView7);
    }

}
