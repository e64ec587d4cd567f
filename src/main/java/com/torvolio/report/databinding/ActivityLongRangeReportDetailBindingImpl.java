/*
 * Fills a long-range report detail screen from a ReportDetailViewModel. Labelled rows get names,
 * times, duration, profile id, sex and age, two sections are shown or hidden, and three included
 * banners get titles. The constructor turns the 22 slots found by mapBindings into view fields and
 * marks everything dirty. setViewModel and changes in the two observed ObservableFields set bits
 * in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under the
 * object lock, recomputes only the values whose bits are set and writes them to the views. The top
 * navigation and three banner bindings are invalidated, queried, given the lifecycle owner and
 * executed alongside this one.
 */
package com.torvolio.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.report.BR;

public class ActivityLongRangeReportDetailBindingImpl extends ActivityLongRangeReportDetailBinding {

    /**
     * The include directly under the root view (index 0) goes in slot 15, and the banners under
     * views 1, 8 and 13 go in slots 16, 17 and 18. 22 is the total slot count and must match the
     * count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {15},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        sIncludes.setIncludes(1, 
            new String[] {"layout_long_range_banner"},
            new int[] {16},
            new int[] {com.torvolio.report.R.layout.layout_long_range_banner});
        sIncludes.setIncludes(8, 
            new String[] {"layout_long_range_banner"},
            new int[] {17},
            new int[] {com.torvolio.report.R.layout.layout_long_range_banner});
        sIncludes.setIncludes(13, 
            new String[] {"layout_long_range_banner"},
            new int[] {18},
            new int[] {com.torvolio.report.R.layout.layout_long_range_banner});
        // Views that have an id but no binding expression are found by id and put in slots 19 to
        // 21, which the constructor hands to the parent class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.report.R.id.id_consult_doctor, 19);
        sViewsWithIds.put(com.torvolio.report.R.id.id_rootview, 20);
        sViewsWithIds.put(com.torvolio.report.R.id.id_view_ecg, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView10;
    /**
     * Banner binding in slot 16, included under mboundView1; the view at index 11 is
     * mboundView111, not this field.
     */
    @NonNull
    private final com.torvolio.report.databinding.LayoutLongRangeBannerBinding mboundView11;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView111;
    /**
     * Banner binding in slot 18, included under the LinearLayout in slot 13, which the parent
     * holds.
     */
    @NonNull
    private final com.torvolio.report.databinding.LayoutLongRangeBannerBinding mboundView13;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView2;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView3;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView4;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView5;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView6;
    @NonNull
    private final com.ixlevia.baseapp.ui.view.LeftAndRightTextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Banner binding in slot 17, included under mboundView8, so hiding mboundView8 also hides this
     * banner.
     */
    @NonNull
    private final com.torvolio.report.databinding.LayoutLongRangeBannerBinding mboundView81;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree and returns an Object array of 22 slots, indexed as in
     * sIncludes and sViewsWithIds and by the tagged views 0 to 14.
     */
    public ActivityLongRangeReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLongRangeReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can register, matching the three
        // cases in onFieldChange. The casts pick slots 19, 13, 20, 14, 12, 15 and 21 for the
        // parent's fields in its constructor order.
        super(bindingComponent, root, 3
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (com.ixlevia.baseapp.ui.view.ParallaxScrollView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[15]
            , (com.ixlevia.baseapp.ui.view.StateButton) bindings[21]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.idReportList.setTag(null);
        this.idShortReportRecycleview.setTag(null);
        this.idShowReportList.setTag(null);
        // Included bindings are linked to this one as children; the three banners get the same
        // treatment below.
        setContainedBinding(this.idTopNavigation);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.torvolio.report.databinding.LayoutLongRangeBannerBinding) bindings[16];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView13 = (com.torvolio.report.databinding.LayoutLongRangeBannerBinding) bindings[18];
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixlevia.baseapp.ui.view.LeftAndRightTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (com.torvolio.report.databinding.LayoutLongRangeBannerBinding) bindings[17];
        setContainedBinding(this.mboundView81);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs before any variable is set, so the first pass writes constant values and null or
        // zero defaults to every view.
        invalidateAll();
    }

    /**
     * Setting only 0x10 is enough to redo every branch, because each mask tested in
     * executeBindings contains it: 0x10 & 0x1b, 0x10 & 0x1a and 0x10 & 0x19 are all non-zero. The
     * includes are invalidated too, so the whole screen is refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        idTopNavigation.invalidateAll();
        mboundView11.invalidateAll();
        mboundView81.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags are non-zero or any of the four included
     * bindings still has changes; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.report.viewmodel.ReportDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in both 0x19 and 0x1a, so a new view model recomputes the age row and all
     * long-range rows, but not the 0x10 setup of titles and list. A null view model is allowed and
     * leaves those rows empty or formatted from zero.
     */
    public void setViewModel(@Nullable com.torvolio.report.viewmodel.ReportDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding learn that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner to the four included bindings so they follow the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for normalReportDetail, 1 for
     * longRangeReportDetail, 2 for the top navigation. Other ids return false and set no flag.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNormalReportDetail((androidx.databinding.ObservableField<com.torvolio.common.bean.NormalReportDetailBean>) object, fieldId);
            case 1 :
                return onChangeViewModelLongRangeReportDetail((androidx.databinding.ObservableField<com.torvolio.report.bean.LongRangeReportDetailBean>) object, fieldId);
            case 2 :
                return onChangeIdTopNavigation((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports its changes with BR._all, so a set() on the field marks bit 0x1 and
     * returns true to request a rebind. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelNormalReportDetail(androidx.databinding.ObservableField<com.torvolio.common.bean.NormalReportDetailBean> ViewModelNormalReportDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the long-range field, marking bit 0x2, which only the 0x1a and 0x1b
     * branches test.
     */
    private boolean onChangeViewModelLongRangeReportDetail(androidx.databinding.ObservableField<com.torvolio.report.bean.LongRangeReportDetailBean> ViewModelLongRangeReportDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is in none of the masks tested by executeBindings, so this only makes a rebind
     * pending; the navigation's own views are updated by executeBindingsOn.
     */
    private boolean onChangeIdTopNavigation(com.torvolio.common.databinding.IncludeTopNavigationBinding IdTopNavigation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change arriving during the pass
        // sets new bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These null, zero and false defaults are what the views receive when the view model, a
        // field value or a nested object is missing.
        java.lang.String viewModelNormalReportDetailGetAgeJavaLangStringUiUtilsGetStringCommonSui = null;
        int viewModelNormalReportDetailGetAgeInt = 0;
        boolean booleanShowReportList = false;
        long longRangeReportDetailBeanGetDurationLong = 0;
        java.lang.String viewModelLongRangeReportDetailGetValueResultDoctorName = null;
        java.lang.String viewModelLongRangeReportDetailGetValueName = null;
        androidx.databinding.ObservableField<com.torvolio.report.bean.LongRangeReportDetailBean> viewModelLongRangeReportDetail = null;
        com.torvolio.report.bean.LongRangeReportDetailBean viewModelLongRangeReportDetailGetValue = null;
        java.lang.String longRangeReportDetailBeanDurationStr = null;
        java.lang.String stringFormatJavaLangStringAgeViewModelNormalReportDetailGetAge = null;
        java.lang.String viewModelLongRangeReportDetailGetValueProfileId = null;
        androidx.databinding.ObservableField<com.torvolio.common.bean.NormalReportDetailBean> viewModelNormalReportDetail = null;
        com.torvolio.common.bean.NormalReportDetailBean viewModelNormalReportDetailGetValue = null;
        java.lang.String longRangeReportDetailBeanGetSexStrJavaLangStringEmtpy = null;
        java.util.List<com.torvolio.report.bean.NormalReportBean> viewModelLongRangeReportDetailGetValueReportList = null;
        boolean viewModelLongRangeReportDetailGetValueReportListBoolean = false;
        com.torvolio.report.bean.LongRangeReportDetailBean.ReportResult viewModelLongRangeReportDetailGetValueResult = null;
        boolean viewModelLongRangeReportDetailGetValueResultBoolean = false;
        java.lang.String viewModelLongRangeReportDetailGetValueResultResult = null;
        long longRangeReportDetailBeanGetResultResultTime = 0;
        java.lang.String longRangeReportDetailBeanRecordTimeStr = null;
        java.lang.String longRangeReportDetailBeanResultTimeStr = null;
        // The view model is read once so the whole pass works on one instance even if setViewModel
        // runs meanwhile.
        com.torvolio.report.viewmodel.ReportDetailViewModel viewModel = mViewModel;
        long longRangeReportDetailBeanGetRecordTimeLong = 0;

        // 0x1b covers bits 0, 1, 3 and 4: either report field changed, the view model was
        // replaced, or everything was invalidated.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is bits 0, 3 and 4. The age text is rebuilt when normalReportDetail changes,
            // when the view model changes or after invalidateAll, but not when only the long-range
            // field changes.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read "%d" + UIUtils.getString(com.torvolio.common.R.string.common_sui)
                    viewModelNormalReportDetailGetAgeJavaLangStringUiUtilsGetStringCommonSui = "%d" + com.ixlevia.common.utils.UIUtils.getString(com.torvolio.common.R.string.common_sui);

                if (viewModel != null) {
                    // read viewModel.normalReportDetail
                    viewModelNormalReportDetail = viewModel.normalReportDetail;
                }
                // Registers the field in slot 0 so its changes reach onFieldChange; a null field
                // clears the listener previously held for that slot.
                updateRegistration(0, viewModelNormalReportDetail);

                if (viewModelNormalReportDetail != null) {
                    // read viewModel.normalReportDetail.get()
                    viewModelNormalReportDetailGetValue = viewModelNormalReportDetail.get();
                }
                // With no bean the age stays 0 and String.format still runs, so the row shows 0
                // followed by the resource suffix; the "%d" placeholder takes the int age.
                if (viewModelNormalReportDetailGetValue != null) {
                    // read viewModel.normalReportDetail.get().getAge()
                    viewModelNormalReportDetailGetAgeInt = viewModelNormalReportDetailGetValue.getAge();
                }

                    // read String.format("%d"+UIUtils.getString(com.torvolio.common.R.string.common_sui), viewModel.normalReportDetail.get().getAge())
                    stringFormatJavaLangStringAgeViewModelNormalReportDetailGetAge = java.lang.String.format(viewModelNormalReportDetailGetAgeJavaLangStringUiUtilsGetStringCommonSui, viewModelNormalReportDetailGetAgeInt);
            }
            // 0x1a is bits 1, 3 and 4: the long-range field changed, the view model was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.longRangeReportDetail
                    viewModelLongRangeReportDetail = viewModel.longRangeReportDetail;
                }
                // Registers the long-range field in slot 1, the case that sets bit 0x2.
                updateRegistration(1, viewModelLongRangeReportDetail);

                if (viewModelLongRangeReportDetail != null) {
                    // read viewModel.longRangeReportDetail.get()
                    viewModelLongRangeReportDetailGetValue = viewModelLongRangeReportDetail.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    // Each getter is called only when the bean exists; when it is missing,
                    // duration and record time stay 0 and the strings and list stay null.
                    if(viewModelLongRangeReportDetailGetValue != null) {
                        // read viewModel.longRangeReportDetail.get().getDuration()
                        longRangeReportDetailBeanGetDurationLong = viewModelLongRangeReportDetailGetValue.getDuration();
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelLongRangeReportDetailGetValue != null) {
                        // read viewModel.longRangeReportDetail.get().getSexStr()
                        longRangeReportDetailBeanGetSexStrJavaLangStringEmtpy = viewModelLongRangeReportDetailGetValue.getSexStr();
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelLongRangeReportDetailGetValue != null) {
                        // read viewModel.longRangeReportDetail.get().getName()
                        viewModelLongRangeReportDetailGetValueName = viewModelLongRangeReportDetailGetValue.getName();
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelLongRangeReportDetailGetValue != null) {
                        // read viewModel.longRangeReportDetail.get().getProfileId()
                        viewModelLongRangeReportDetailGetValueProfileId = viewModelLongRangeReportDetailGetValue.getProfileId();
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelLongRangeReportDetailGetValue != null) {
                        // read viewModel.longRangeReportDetail.get().getReportList()
                        viewModelLongRangeReportDetailGetValueReportList = viewModelLongRangeReportDetailGetValue.getReportList();
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelLongRangeReportDetailGetValue != null) {
                        // read viewModel.longRangeReportDetail.get().getResult()
                        viewModelLongRangeReportDetailGetValueResult = viewModelLongRangeReportDetailGetValue.getResult();
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelLongRangeReportDetailGetValue != null) {
                        // read viewModel.longRangeReportDetail.get().getRecordTime()
                        longRangeReportDetailBeanGetRecordTimeLong = viewModelLongRangeReportDetailGetValue.getRecordTime();
                    }
                }


                // read com.torvolio.report.utils.DateUtils.splitTimeStr(longRangeReportDetailBeanGetDuration)
                longRangeReportDetailBeanDurationStr = com.torvolio.report.utils.DateUtils.splitTimeStr(longRangeReportDetailBeanGetDurationLong);
                // read CommonUtils.listIsEmpty(viewModelLongRangeReportDetailGetValueReportList)
                viewModelLongRangeReportDetailGetValueReportListBoolean = com.ixlevia.common.utils.CommonUtils.listIsEmpty(viewModelLongRangeReportDetailGetValueReportList);
                // read (viewModelLongRangeReportDetailGetValueResult) != (null)
                viewModelLongRangeReportDetailGetValueResultBoolean = (viewModelLongRangeReportDetailGetValueResult) != (null);
                // read com.torvolio.report.utils.DateUtils.getYMDHMS(longRangeReportDetailBeanGetRecordTime)
                longRangeReportDetailBeanRecordTimeStr = com.torvolio.report.utils.DateUtils.getYMDHMS(longRangeReportDetailBeanGetRecordTimeLong);
                // Fields of the nested result are read only when it is non-null. Otherwise the
                // doctor name and result text stay null and resultTime stays 0, which is still
                // passed to getTime with the "yyyy/MM/dd" pattern, just as duration and record
                // time reach their formatters even at 0.
                if (viewModelLongRangeReportDetailGetValueResult != null) {
                    // read viewModel.longRangeReportDetail.get().getResult().getResult()
                    viewModelLongRangeReportDetailGetValueResultResult = viewModelLongRangeReportDetailGetValueResult.getResult();
                    // read viewModel.longRangeReportDetail.get().getResult().getDoctorName()
                    viewModelLongRangeReportDetailGetValueResultDoctorName = viewModelLongRangeReportDetailGetValueResult.getDoctorName();
                    // read viewModel.longRangeReportDetail.get().getResult().getResultTime()
                    longRangeReportDetailBeanGetResultResultTime = viewModelLongRangeReportDetailGetValueResult.getResultTime();
                }
                // read !CommonUtils.listIsEmpty(viewModelLongRangeReportDetailGetValueReportList)
                booleanShowReportList = !viewModelLongRangeReportDetailGetValueReportListBoolean;
                // read com.torvolio.report.utils.DateUtils.getTime("yyyy/MM/dd", longRangeReportDetailBeanGetResultResultTime)
                longRangeReportDetailBeanResultTimeStr = com.torvolio.report.utils.DateUtils.getTime("yyyy/MM/dd", longRangeReportDetailBeanGetResultResultTime);
            }
        }
        // 0x10 is set only by invalidateAll and the initial all-ones value. The list setup and the
        // three banner titles are therefore written on the first pass and after invalidateAll, not
        // when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.ixlevia.baseapp.binding.BindingAdapter.setRecyclerView(this.idShortReportRecycleview, 0, true, 0, false, false);
            // Banner titles are read from the root view's resources at bind time.
            this.mboundView11.setTitle(getRoot().getResources().getString(com.torvolio.report.R.string.report_patient_info));
            this.mboundView13.setTitle(getRoot().getResources().getString(com.torvolio.report.R.string.report_short));
            this.mboundView81.setTitle(getRoot().getResources().getString(com.torvolio.report.R.string.report_result));
        }
        // All long-range values are written together, nulls included, so switching to a view model
        // without data clears these rows.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The report list section is shown only when listIsEmpty reports the list as not
            // empty.
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.idShowReportList, booleanShowReportList);
            this.mboundView10.setRightText(viewModelLongRangeReportDetailGetValueResultDoctorName);
            this.mboundView111.setRightText(longRangeReportDetailBeanResultTimeStr);
            this.mboundView2.setRightText(longRangeReportDetailBeanRecordTimeStr);
            this.mboundView3.setRightText(longRangeReportDetailBeanDurationStr);
            this.mboundView4.setRightText(viewModelLongRangeReportDetailGetValueName);
            this.mboundView5.setRightText(viewModelLongRangeReportDetailGetValueProfileId);
            this.mboundView6.setRightText(longRangeReportDetailBeanGetSexStrJavaLangStringEmtpy);


            // The result section, which holds the banner in slot 17, is visible only when the bean
            // has a non-null result.
            com.ixlevia.baseapp.binding.BindingAdapter.setVisible(this.mboundView8, viewModelLongRangeReportDetailGetValueResultBoolean);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelLongRangeReportDetailGetValueResultResult);
        }
        // The age row comes from normalReportDetail, not from the long-range bean, and is skipped
        // when only the long-range field changed.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView7.setRightText(stringFormatJavaLangStringAgeViewModelNormalReportDetailGetAge);
        }
        // The included bindings are executed at the end of every pass, whatever bits were set, in
        // the same order they are invalidated.
        executeBindingsOn(idTopNavigation);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.normalReportDetail
        flag 1 (0x2L): viewModel.longRangeReportDetail
        flag 2 (0x4L): idTopNavigation
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
