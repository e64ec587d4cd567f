/*
 * Binds a report-detail screen. It pushes three inputs into the views of one activity layout and
 * four included layouts: a NormalReportDetailBean held by ReportDetailViewModel, the view model's
 * isClassifyResult flag, and a separate normal flag. Setters and observable callbacks only OR low
 * bits into mDirtyFlags and request a rebind. executeBindings later snapshots those bits, derives
 * texts, colours and visibilities, and writes only the view groups whose inputs changed. During a
 * pass it adds higher bits that record which side of each condition was taken, so later steps
 * compute only the strings and colours actually displayed.
 */
package com.torvolio.report.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.report.BR;
import com.torvolio.report.utils.DateUtils;
import com.torvolio.report.utils.ReportUtils;
import com.torvolio.report.viewmodel.ReportDetailViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.ui.view.ParallaxScrollView;
import com.ixlevia.baseapp.ui.view.StateButton;
import com.ixlevia.common.utils.UIUtils;

public class ActivityNormalReportDetailBindingImpl extends ActivityNormalReportDetailBinding {

    /**
     * Describes the 57 binding slots that mapBindings fills and which of them hold included
     * layouts. Slot numbers here must match the indices the constructor reads from the bindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        // The top navigation layout is included directly under the root view (slot 0). Its binding
        // lands in slot 45, which the constructor passes to the superclass as idTopNavigation.
        sIncludes.setIncludes(0, 
            new String[] {"include_top_navigation"},
            new int[] {45},
            new int[] {com.torvolio.common.R.layout.include_top_navigation});
        // Three layouts are included under the LinearLayout in slot 1. Their bindings land in
        // slots 42, 43 and 44 and become mboundView11, mboundView110 and mboundView111, whose root
        // visibility executeBindings toggles.
        sIncludes.setIncludes(1, 
            new String[] {"layout_report_detail_disturb", "layout_report_detail_post_wrong", "layout_report_detail_no_result"},
            new int[] {42, 43, 44},
            new int[] {com.torvolio.report.R.layout.layout_report_detail_disturb,
                com.torvolio.report.R.layout.layout_report_detail_post_wrong,
                com.torvolio.report.R.layout.layout_report_detail_no_result});
        // Views that carry an id but no binding expression are located by id and stored in slots
        // 46 to 56. The constructor hands each of them to the superclass, for example the root
        // scroll view in slot 46 and the two StateButtons in slots 55 and 56.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.report.R.id.id_rootview, 46);
        sViewsWithIds.put(com.torvolio.report.R.id.id_result_description, 47);
        sViewsWithIds.put(com.torvolio.report.R.id.id_af_layout, 48);
        sViewsWithIds.put(com.torvolio.report.R.id.id_pb_layout, 49);
        sViewsWithIds.put(com.torvolio.report.R.id.id_heart_slow_layout, 50);
        sViewsWithIds.put(com.torvolio.report.R.id.id_heart_fast_layout, 51);
        sViewsWithIds.put(com.torvolio.report.R.id.id_heart_icon, 52);
        sViewsWithIds.put(com.torvolio.report.R.id.id_ecg_view, 53);
        sViewsWithIds.put(com.torvolio.report.R.id.id_bottom_layout, 54);
        sViewsWithIds.put(com.torvolio.report.R.id.id_bottom_share, 55);
        sViewsWithIds.put(com.torvolio.report.R.id.id_consult_doctor, 56);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final LeftAndRightTextView mboundView2;
    @NonNull
    private final LeftAndRightTextView mboundView3;
    @NonNull
    private final LeftAndRightTextView mboundView4;
    @NonNull
    private final LeftAndRightTextView mboundView5;
    @NonNull
    private final LeftAndRightTextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final com.torvolio.report.databinding.LayoutReportDetailDisturbBinding mboundView11;
    @NonNull
    private final com.torvolio.report.databinding.LayoutReportDetailPostWrongBinding mboundView110;
    @NonNull
    private final com.torvolio.report.databinding.LayoutReportDetailNoResultBinding mboundView111;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final LeftAndRightTextView mboundView16;
    @NonNull
    private final LeftAndRightTextView mboundView17;
    @NonNull
    private final LeftAndRightTextView mboundView18;
    @NonNull
    private final LeftAndRightTextView mboundView19;
    @NonNull
    private final LeftAndRightTextView mboundView20;
    @NonNull
    private final LeftAndRightTextView mboundView21;
    @NonNull
    private final LeftAndRightTextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final LeftAndRightTextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.view.View mboundView37;
    @NonNull
    private final android.widget.LinearLayout mboundView38;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.LinearLayout mboundView41;
    // dirty flags
    private long mDirtyFlags = -1L;
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks the inflated tree once and returns a 57-element array indexed as sIncludes
     * and sViewsWithIds describe. The private constructor then only casts and stores entries from
     * it.
     */
    public ActivityNormalReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ActivityNormalReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the table of observed objects. Slot 0 is the included navigation binding,
        // slot 1 the view model's normalReportDetail field and slot 2 its isClassifyResult flag,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[54]
            , (StateButton) bindings[55]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (StateButton) bindings[56]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[47]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[11]
            , (ParallaxScrollView) bindings[46]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[39]
            , (com.torvolio.common.databinding.IncludeTopNavigationBinding) bindings[45]
            , (android.widget.LinearLayout) bindings[34]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        // setContainedBinding ties each included binding to this one as its container.
        this.idClassifyResultFlow.setTag(null);
        this.idConclusion.setTag(null);
        this.idResultClassify.setTag(null);
        this.idResultTag.setTag(null);
        this.idTag.setTag(null);
        setContainedBinding(this.idTopNavigation);
        this.idViewEcg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.torvolio.report.databinding.LayoutReportDetailDisturbBinding) bindings[42];
        setContainedBinding(this.mboundView11);
        this.mboundView110 = (com.torvolio.report.databinding.LayoutReportDetailPostWrongBinding) bindings[43];
        setContainedBinding(this.mboundView110);
        this.mboundView111 = (com.torvolio.report.databinding.LayoutReportDetailNoResultBinding) bindings[44];
        setContainedBinding(this.mboundView111);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LeftAndRightTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LeftAndRightTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LeftAndRightTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LeftAndRightTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (LeftAndRightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LeftAndRightTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LeftAndRightTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LeftAndRightTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (LeftAndRightTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (LeftAndRightTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.view.View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (LeftAndRightTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView5 = (LeftAndRightTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LeftAndRightTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Tagging the root lets the binding be found again from its view. invalidateAll then
        // replaces the initial -1 flags with the full-invalidation bit, so the first
        // executeBindings writes every view group.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x20 means everything is dirty. The other low bits are 0x1 for the navigation
        // include, 0x2 for normalReportDetail, 0x4 for isClassifyResult, 0x8 for normal and 0x10
        // for the view model. Every low-bit mask tested in executeBindings contains 0x20, so this
        // one bit opens every branch.
        synchronized(this) {
                mDirtyFlags = 0x20L;
                mDirtyFlags_1 = 0x0L;
        }
        // Each include is invalidated as well, because its dirty bits are kept in its own binding
        // rather than in these flags.
        mboundView11.invalidateAll();
        mboundView110.invalidateAll();
        mboundView111.invalidateAll();
        idTopNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or any of its four includes has dirty bits. The
        // includes are asked only after the local check under the lock finds nothing.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView110.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (idTopNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the two layout variables by BR id and returns false for any other id. A null for
        // BR.normal throws NullPointerException when the Boolean is unboxed. A value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        if (BR.normal == variableId) {
            setNormal((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torvolio.report.viewmodel.ReportDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNormal(boolean Normal) {
        this.mNormal = Normal;
        synchronized(this) {
            // Bit 0x8 feeds the masks 0x28 and 0x3c, so only the normal-dependent visibilities and
            // the result tip are recomputed. notifyPropertyChanged informs listeners on this
            // binding before the rebind is requested.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.normal);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvolio.report.viewmodel.ReportDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every low-bit mask except 0x28. A new view model therefore
            // re-reads the bean, the classify flag and reportId, and moves the listeners in slots
            // 1 and 2 onto the new view model's observable fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all four included bindings too, so each include uses the same
        // lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView110.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
        idTopNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the registration slot of a changed observable to its handler. Returning true marks
        // the change as relevant so a rebind follows. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIdTopNavigation((com.torvolio.common.databinding.IncludeTopNavigationBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNormalReportDetail((androidx.databinding.ObservableField<com.torvolio.common.bean.NormalReportDetailBean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsClassifyResult((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdTopNavigation(com.torvolio.common.databinding.IncludeTopNavigationBinding IdTopNavigation, int fieldId) {
        // Only a whole-object change (BR._all) counts; a change reported for a specific property
        // id sets nothing and returns false. Bit 0x1 appears in none of the masks executeBindings
        // tests, so this change only makes hasPendingBindings true and ends with the navigation
        // include being executed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNormalReportDetail(androidx.databinding.ObservableField<com.torvolio.common.bean.NormalReportDetailBean> ViewModelNormalReportDetail, int fieldId) {
        // Bit 0x2 is part of mask 0x32, so a new bean value recomputes every bean-derived text,
        // colour and visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClassifyResult(androidx.databinding.ObservableBoolean ViewModelIsClassifyResult, int fieldId) {
        // Bit 0x4 belongs to the masks 0x34 and 0x3c, which refresh the views tied to the classify
        // flag and the result tip.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock keeps later changes safe. A change that
        // arrives while views are being written sets fresh bits for the next pass instead of being
        // wiped at the end of this one. The per-pass branch bits go only into the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        boolean normal = mNormal;
        ReportDetailViewModel viewModel = mViewModel;
        // Mask 0x32 combines full invalidation, a new view model and a new bean value. It gates
        // every bean-derived value and, further down, the whole group of bean-bound view writes.
        long detailDirty = dirtyFlags & 0x32L;
        String ageFormat;
        if (detailDirty != 0L) {
            // The age pattern is %d, then the report_age string, then a space. It is completed
            // with sexStr further down and formatted with the age. An age of 30 therefore gives 30
            // followed by that unit text, a space and the sex text.
            String ageUnit = "%d" + UIUtils.getString(com.torvolio.report.R.string.report_age);
            ageFormat = ageUnit + " ";
        } else {
            ageFormat = null;
        }
        boolean notNormal;
        // notNormal is computed here when normal or full invalidation is dirty. It is recomputed
        // below when the classify flag is true. It drives the result tip and the views shown for
        // abnormal reports.
        if ((dirtyFlags & 0x28L) != 0L) {
            notNormal = !normal;
        } else {
            notNormal = false;
        }
        boolean atrialFibrillation;
        String symptomTags;
        boolean isClassifyResult;
        NormalReportDetailBean bean;
        int heartPace;
        int heartPaceColor;
        boolean notShowAlgorithm;
        boolean symptomFallback;
        int hasAlgorithmResult;
        int prematureBeatColor;
        String peakSumStr;
        String durationStr;
        String symptomDescription;
        boolean hasReportId;
        String startTimeStr;
        String name;
        boolean classifyHasAlgorithm;
        String ageSexText;
        int disturbVisibility;
        String reportIdStr;
        String highestHeartRateStr;
        int atrialFibrillationColor;
        int noResultVisibility;
        String deviceTypeText;
        boolean classifyResultShown;
        boolean notClassifyResultShown;
        String lowestHeartRateStr;
        String classifyResult;
        int postWrongVisibility;
        boolean shouldShowAlgorithm;
        boolean resultInvalid;
        boolean prematureBeat;
        int algorithmResult;
        ObservableField<NormalReportDetailBean> normalReportDetail;
        boolean notClassifyResult;
        boolean hasSymptomTags;
        boolean hasSymptomDescription;
        int deviceType;
        String heartRateStr;
        int heartSlowColor;
        int heartFastColor;
        // Mask 0x3e covers every low bit except the navigation include. When none of them is set,
        // the else branch clears every derived local, and the mask-gated view writes below are
        // skipped.
        if ((dirtyFlags & 0x3eL) != 0L) {
            if (detailDirty != 0L) {
                if (viewModel != null) {
                    normalReportDetail = viewModel.normalReportDetail;
                } else {
                    normalReportDetail = null;
                }
                // updateRegistration moves the slot 1 listener onto the current field, or drops it
                // when the view model or field is null. This is why later set() calls on that
                // field arrive in onFieldChange.
                updateRegistration(1, normalReportDetail);
                if (normalReportDetail != null) {
                    bean = normalReportDetail.get();
                } else {
                    bean = null;
                }
                long startTime;
                int age;
                int heartRate;
                int lowestHeartRate;
                String sexStr;
                int peakSum;
                long duration;
                int highestHeartRate;
                if (bean != null) {
                    heartPace = bean.getHeartPace();
                    classifyResult = bean.getClassifyResult();
                    symptomDescription = bean.getSymptomDescription();
                    startTime = bean.getStartTime();
                    name = bean.getName();
                    heartRate = bean.getHeartRate();
                    lowestHeartRate = bean.getLowestHeartRate();
                    algorithmResult = bean.getAlgorithmResult();
                    deviceType = bean.getDeviceType();
                    age = bean.getAge();
                    highestHeartRate = bean.getHighestHeartRate();
                    atrialFibrillation = bean.isAtrialFibrillation();
                    sexStr = bean.getSexStr();
                    peakSum = bean.getPeakSum();
                    prematureBeat = bean.isPrematureBeat();
                    symptomTags = bean.getSymptomTags();
                    duration = bean.getDuration();
                } else {
                    startTime = 0L;
                    duration = 0L;
                    heartPace = 0;
                    classifyResult = null;
                    symptomDescription = null;
                    name = null;
                    age = 0;
                    atrialFibrillation = false;
                    prematureBeat = false;
                    symptomTags = null;
                    heartRate = 0;
                    lowestHeartRate = 0;
                    algorithmResult = 0;
                    deviceType = 0;
                    highestHeartRate = 0;
                    sexStr = null;
                    peakSum = 0;
                }
                // These additions record, in the local copy of the flags, which side of a
                // condition was taken. Setters and callbacks only ever set the low bits, so such a
                // bit is present only if it was added earlier in this same pass.
                if ((dirtyFlags & 0x1000000000000L) != 0L) {
                    dirtyFlags |= atrialFibrillation ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= atrialFibrillation ? 36028797018963968L : 18014398509481984L;
                }
                if ((dirtyFlags & 0x4000L) != 0L) {
                    dirtyFlags |= prematureBeat ? 512L : 256L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= prematureBeat ? 140737488355328L : 70368744177664L;
                }
                int heartPaceIsTwo;
                // heartPace is split into three indicators: 2 marks the fast-heart row, 1 the
                // slow-heart row, and any non-zero value the pace row. For heartPace 2, the pace
                // and fast rows get report_exception while the slow row keeps color_main. For 0,
                // all three stay color_main.
                if (heartPace == 2) {
                    heartPaceIsTwo = 1;
                } else {
                    heartPaceIsTwo = 0;
                }
                int heartPaceAbnormal;
                if (heartPace != 0) {
                    heartPaceAbnormal = 1;
                } else {
                    heartPaceAbnormal = 0;
                }
                int heartPaceIsOne;
                if (heartPace == 1) {
                    heartPaceIsOne = 1;
                } else {
                    heartPaceIsOne = 0;
                }
                // The classification checks come from ReportUtils applied to classifyResult. The
                // location, validity, analysis and interference checks, and the three
                // filterHeartRate strings, are computed from algorithmResult together with
                // classifyResult.
                isClassifyResult = ReportUtils.isClassifyResult(classifyResult);
                classifyHasAlgorithm = ReportUtils.isClassifyHasAlgorithm(classifyResult);
                boolean descriptionEmpty = TextUtils.isEmpty(symptomDescription);
                startTimeStr = DateUtils.getYMDHMS(startTime);
                boolean improperLocation = ReportUtils.isImproperLocation(algorithmResult, classifyResult);
                shouldShowAlgorithm = ReportUtils.shouldShowAlgorithm(algorithmResult, classifyResult);
                // An algorithmResult of -1 is the only value counted as having no algorithm
                // result. It decides whether idViewEcg depends on classifyResult.
                if (algorithmResult != -1) {
                    hasAlgorithmResult = 1;
                } else {
                    hasAlgorithmResult = 0;
                }
                boolean resultIsValidate = ReportUtils.resultIsValidate(algorithmResult, classifyResult);
                lowestHeartRateStr = ReportUtils.filterHeartRate(lowestHeartRate, algorithmResult, classifyResult);
                boolean algorithmInAnalysis = ReportUtils.isAlgorithmInAnalysis(algorithmResult, classifyResult);
                heartRateStr = ReportUtils.filterHeartRate(heartRate, algorithmResult, classifyResult);
                boolean disturb = ReportUtils.isDisturb(algorithmResult, classifyResult);
                int isPatch;
                // A deviceType equal to BindType.ECG_PATCH's type selects the common_patch label
                // for mboundView5. Every other value, including 0 for a missing bean, selects
                // common_card.
                if (deviceType == BindType.ECG_PATCH.getType()) {
                    isPatch = 1;
                } else {
                    isPatch = 0;
                }
                highestHeartRateStr = ReportUtils.filterHeartRate(highestHeartRate, algorithmResult, classifyResult);
                TextView atrialFibrillationView;
                int atrialFibrillationColorRes;
                // Both branches read the colour through mboundView30; only the resource differs.
                // report_exception is used when atrial fibrillation is flagged, color_main
                // otherwise. This colour is applied even when the text is later replaced with --.
                if (atrialFibrillation) {
                    atrialFibrillationView = this.mboundView30;
                    atrialFibrillationColorRes = com.torvolio.report.R.color.report_exception;
                } else {
                    atrialFibrillationView = this.mboundView30;
                    atrialFibrillationColorRes = com.torvolio.report.R.color.color_main;
                }
                atrialFibrillationColor = getColorFromResource(atrialFibrillationView, atrialFibrillationColorRes);
                // A null sexStr, as with a missing bean, is appended as the word null by Java
                // string concatenation.
                String ageSexFormat = ageFormat + sexStr;
                peakSumStr = ReportUtils.filterHeartRate(peakSum, algorithmResult, classifyResult, false);
                TextView prematureBeatView;
                int prematureBeatColorRes;
                if (prematureBeat) {
                    prematureBeatView = this.mboundView31;
                    prematureBeatColorRes = com.torvolio.report.R.color.report_exception;
                } else {
                    prematureBeatView = this.mboundView31;
                    prematureBeatColorRes = com.torvolio.report.R.color.color_main;
                }
                prematureBeatColor = getColorFromResource(prematureBeatView, prematureBeatColorRes);
                boolean tagsEmpty = TextUtils.isEmpty(symptomTags);
                durationStr = DateUtils.splitTimeStr(duration);
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= heartPaceIsTwo != 0 ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= heartPaceAbnormal != 0 ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= heartPaceIsOne != 0 ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= improperLocation ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (shouldShowAlgorithm) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (hasAlgorithmResult != 0) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= disturb ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= isPatch != 0 ? 8589934592L : 4294967296L;
                }
                if (heartPaceIsTwo != 0) {
                    heartFastColor = getColorFromResource(mboundView22, com.torvolio.report.R.color.report_exception);
                } else {
                    heartFastColor = getColorFromResource(mboundView22, com.torvolio.report.R.color.color_main);
                }
                if (heartPaceAbnormal != 0) {
                    heartPaceColor = getColorFromResource(mboundView18, com.torvolio.report.R.color.report_exception);
                } else {
                    heartPaceColor = getColorFromResource(mboundView18, com.torvolio.report.R.color.color_main);
                }
                if (heartPaceIsOne != 0) {
                    heartSlowColor = getColorFromResource(mboundView21, com.torvolio.report.R.color.report_exception);
                } else {
                    heartSlowColor = getColorFromResource(mboundView21, com.torvolio.report.R.color.color_main);
                }
                notClassifyResult = !isClassifyResult;
                hasSymptomDescription = !descriptionEmpty;
                // noResultVisibility starts as GONE and becomes VISIBLE only when the algorithm is
                // not in analysis. The post-wrong and disturb includes follow their own checks, so
                // each include's visibility is decided independently.
                noResultVisibility = View.GONE;
                if (improperLocation) {
                    postWrongVisibility = View.VISIBLE;
                } else {
                    postWrongVisibility = View.GONE;
                }
                notShowAlgorithm = !shouldShowAlgorithm;
                resultInvalid = !resultIsValidate;
                boolean notInAnalysis = !algorithmInAnalysis;
                if (disturb) {
                    disturbVisibility = View.VISIBLE;
                } else {
                    disturbVisibility = View.GONE;
                }
                if (isPatch != 0) {
                    deviceTypeText = mboundView5.getResources().getString(com.torvolio.report.R.string.common_patch);
                } else {
                    deviceTypeText = mboundView5.getResources().getString(com.torvolio.report.R.string.common_card);
                }
                symptomFallback = false;
                ageSexText = String.format(ageSexFormat, age);
                hasSymptomTags = !tagsEmpty;
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= notClassifyResult ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x8000000L) != 0L) {
                    dirtyFlags |= hasSymptomDescription ? Long.MIN_VALUE : 4611686018427387904L;
                }
                // When the algorithm result is hidden, seven hidden bits are set. Otherwise seven
                // shown bits are set instead; these later enable computing the premature beat
                // text, the slow and fast heart texts and colours, the pace description and the
                // atrial fibrillation text.
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (notShowAlgorithm) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x80000L | 0x2000000L | 0x80000000L | 0x2000000000000L
                                | 0x8000000000000L | 0x2000000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000L | 0x1000000L | 0x40000000L | 0x1000000000000L
                                | 0x4000000000000L | 0x1000000000000000L;
                    }
                }
                // A valid result sets 0x400 and 0x1000000000, which later allow the fast and slow
                // heart time strings to be read from the bean. An invalid result leaves them
                // unread, and they show --.
                if ((dirtyFlags & 0x32L) != 0L) {
                    if (resultInvalid) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= notInAnalysis ? 128L : 64L;
                }
                if (notInAnalysis) {
                    noResultVisibility = View.VISIBLE;
                }
            } else {
                // Reached when only the classify flag or normal changed. Bean-derived values stay
                // empty, and the 0x32-gated writes below do not run, so the views keep their
                // previous bean values.
                symptomFallback = false;
                hasAlgorithmResult = 0;
                ageSexText = null;
                lowestHeartRateStr = null;
                resultInvalid = false;
                normalReportDetail = null;
                hasSymptomTags = false;
                prematureBeatColor = 0;
                peakSumStr = null;
                notClassifyResult = false;
                durationStr = null;
                classifyResult = null;
                symptomDescription = null;
                startTimeStr = null;
                name = null;
                heartFastColor = 0;
                heartPaceColor = 0;
                isClassifyResult = false;
                classifyHasAlgorithm = false;
                atrialFibrillation = false;
                hasSymptomDescription = false;
                postWrongVisibility = 0;
                prematureBeat = false;
                symptomTags = null;
                shouldShowAlgorithm = false;
                disturbVisibility = 0;
                heartRateStr = null;
                deviceType = 0;
                highestHeartRateStr = null;
                atrialFibrillationColor = 0;
                heartPace = 0;
                noResultVisibility = 0;
                notShowAlgorithm = false;
                bean = null;
                algorithmResult = 0;
                heartSlowColor = 0;
                deviceTypeText = null;
            }
            // reportId is a plain field on the view model, not an observable. It is re-read only
            // on full invalidation or a new view model (mask 0x30). Without a view model it is 0,
            // which gives the string 0 and hides mboundView3.
            if ((dirtyFlags & 0x30L) != 0L) {
                long reportId;
                if (viewModel != null) {
                    reportId = viewModel.reportId;
                } else {
                    reportId = 0L;
                }
                reportIdStr = String.valueOf(reportId);
                if (reportId != 0L) {
                    hasReportId = true;
                } else {
                    hasReportId = false;
                }
            } else {
                hasReportId = false;
                reportIdStr = null;
            }
            // Mask 0x3c adds normal to the classify bits because the result tip combines the
            // classify flag with notNormal.
            long classifyDirty = dirtyFlags & 0x3cL;
            if (classifyDirty != 0L) {
                ObservableBoolean isClassifyResultField;
                if (viewModel != null) {
                    isClassifyResultField = viewModel.isClassifyResult;
                } else {
                    isClassifyResultField = null;
                }
                // Slot 2 follows the current isClassifyResult field the same way slot 1 follows
                // normalReportDetail.
                updateRegistration(2, isClassifyResultField);
                if (isClassifyResultField != null) {
                    classifyResultShown = isClassifyResultField.get();
                } else {
                    classifyResultShown = false;
                }
                if (classifyDirty != 0L) {
                    // Bit 0x800000 marks a shown classify result and lets notNormal be refreshed
                    // further down.
                    if (classifyResultShown) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Mask 0x34 leaves out normal, so toggling normal alone does not touch the
                // classify-dependent visibilities.
                if ((dirtyFlags & 0x34L) != 0L) {
                    notClassifyResultShown = !classifyResultShown;
                } else {
                    notClassifyResultShown = false;
                }
            } else {
                classifyResultShown = false;
                notClassifyResultShown = false;
            }
        } else {
            symptomFallback = false;
            shouldShowAlgorithm = false;
            hasSymptomDescription = false;
            classifyResult = null;
            algorithmResult = 0;
            prematureBeat = false;
            resultInvalid = false;
            disturbVisibility = 0;
            classifyResultShown = false;
            notClassifyResult = false;
            notClassifyResultShown = false;
            deviceType = 0;
            normalReportDetail = null;
            hasSymptomTags = false;
            heartSlowColor = 0;
            ageSexText = null;
            lowestHeartRateStr = null;
            heartPaceColor = 0;
            isClassifyResult = false;
            hasAlgorithmResult = 0;
            noResultVisibility = 0;
            atrialFibrillation = false;
            postWrongVisibility = 0;
            symptomTags = null;
            heartPace = 0;
            notShowAlgorithm = false;
            bean = null;
            heartFastColor = 0;
            prematureBeatColor = 0;
            classifyHasAlgorithm = false;
            atrialFibrillationColor = 0;
            hasReportId = false;
            peakSumStr = null;
            durationStr = null;
            symptomDescription = null;
            startTimeStr = null;
            name = null;
            reportIdStr = null;
            heartRateStr = null;
            highestHeartRateStr = null;
            deviceTypeText = null;
        }
        String prematureBeatText;
        // The premature beat text is resolved from the have and not-have strings only when bit
        // 0x4000 says the algorithm result is shown. Otherwise the 0x32 block below sets it to --.
        if ((dirtyFlags & 0x4000L) != 0L) {
            Resources resources;
            int textRes;
            if (prematureBeat) {
                resources = this.mboundView31.getResources();
                textRes = com.torvolio.report.R.string.report_have;
            } else {
                resources = this.mboundView31.getResources();
                textRes = com.torvolio.report.R.string.report_not_have;
            }
            prematureBeatText = resources.getString(textRes);
        } else {
            prematureBeatText = null;
        }
        boolean showAnalysisTip;
        // The analysis tip is visible only when the bean's classifyResult is not a classify result
        // and its algorithm result should be shown.
        if ((dirtyFlags & 0x32L) != 0L && notClassifyResult) {
            showAnalysisTip = shouldShowAlgorithm;
        } else {
            showAnalysisTip = false;
        }
        // The pace description is built from heartPace only when the shown bit 0x40000000 is set.
        // Otherwise the pace row text becomes --.
        String heartPaceDescription = (dirtyFlags & 0x40000000L) != 0L ? ReportUtils.getHeartPaceDescription(heartPace) : null;
        String atrialFibrillationText;
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            Resources resources;
            int textRes;
            if (atrialFibrillation) {
                resources = this.mboundView30.getResources();
                textRes = com.torvolio.report.R.string.report_have;
            } else {
                resources = this.mboundView30.getResources();
                textRes = com.torvolio.report.R.string.report_not_have;
            }
            atrialFibrillationText = resources.getString(textRes);
        } else {
            atrialFibrillationText = null;
        }
        // When the classify flag is true, notNormal is recomputed whatever the 0x28 mask says. The
        // result tip therefore sees the current normal value even if only the classify flag
        // changed.
        if ((dirtyFlags & 0x800000L) != 0L) {
            notNormal = !normal;
        }
        // showEcg starts true only when algorithmResult is -1 and classifyResult is non-null, and
        // is forced true further down for any other algorithmResult. For example, algorithmResult
        // -1 with a null classifyResult hides idViewEcg.
        boolean showEcg = (dirtyFlags & 0x100000000000L) != 0L && classifyResult != null;
        String heartFastTimeStr;
        boolean symptomVisible;
        String heartSlowTimeStr;
        String heartFastText;
        String heartSlowText;
        int heartSlowTextColor;
        int heartFastTextColor;
        // This mask gathers the seven shown bits, the two valid-result bits and
        // 0x4000000000000000, which marks a missing symptom description. If none is set, the bean
        // is not consulted again here.
        if ((dirtyFlags & 0x5004001001040400L) != 0L) {
            if (viewModel != null) {
                normalReportDetail = viewModel.normalReportDetail;
            }
            // The field and bean are fetched again from the view model and slot 1 is
            // re-registered, so the lazily computed values below use the current bean.
            updateRegistration(1, normalReportDetail);
            if (normalReportDetail != null) {
                bean = normalReportDetail.get();
            }
            // The fast-heart text and colour both come from isHeartFast, each computed only when
            // its own shown bit asks for it. With no bean, heartFast is false, giving the not-have
            // string and color_main.
            if ((dirtyFlags & 0x1004000000000000L) != 0L) {
                boolean heartFast;
                if (bean != null) {
                    heartFast = bean.isHeartFast();
                } else {
                    heartFast = false;
                }
                if ((dirtyFlags & 0x1000000000000000L) != 0L) {
                    dirtyFlags |= heartFast ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    dirtyFlags |= heartFast ? 144115188075855872L : 72057594037927936L;
                }
                if ((dirtyFlags & 0x1000000000000000L) != 0L) {
                    TextView heartFastView;
                    int heartFastColorRes;
                    if (heartFast) {
                        heartFastView = this.mboundView33;
                        heartFastColorRes = com.torvolio.report.R.color.report_exception;
                    } else {
                        heartFastView = this.mboundView33;
                        heartFastColorRes = com.torvolio.report.R.color.color_main;
                    }
                    heartFastTextColor = getColorFromResource(heartFastView, heartFastColorRes);
                } else {
                    heartFastTextColor = 0;
                }
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    Resources resources;
                    int textRes;
                    if (heartFast) {
                        resources = this.mboundView33.getResources();
                        textRes = com.torvolio.report.R.string.report_have;
                    } else {
                        resources = this.mboundView33.getResources();
                        textRes = com.torvolio.report.R.string.report_not_have;
                    }
                    heartFastText = resources.getString(textRes);
                } else {
                    heartFastText = null;
                }
            } else {
                heartFastTextColor = 0;
                heartFastText = null;
            }
            // The slow-heart time string is taken from the bean only for a valid result; otherwise
            // it stays null until the placeholder step.
            if ((dirtyFlags & 0x1000000000L) != 0L && bean != null) {
                heartSlowTimeStr = bean.getHeartSlowTimeStr();
            } else {
                heartSlowTimeStr = null;
            }
            // Slow-heart text and colour follow the same pattern on mboundView32. For example,
            // isHeartSlow true with the algorithm shown gives report_have in report_exception.
            if ((dirtyFlags & 0x1040000L) != 0L) {
                boolean heartSlow;
                if (bean != null) {
                    heartSlow = bean.isHeartSlow();
                } else {
                    heartSlow = false;
                }
                if ((dirtyFlags & 0x1000000L) != 0L) {
                    dirtyFlags |= heartSlow ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x40000L) != 0L) {
                    dirtyFlags |= heartSlow ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x1000000L) != 0L) {
                    Resources resources;
                    int textRes;
                    if (heartSlow) {
                        resources = mboundView32.getResources();
                        textRes = com.torvolio.report.R.string.report_have;
                    } else {
                        resources = mboundView32.getResources();
                        textRes = com.torvolio.report.R.string.report_not_have;
                    }
                    heartSlowText = resources.getString(textRes);
                } else {
                    heartSlowText = null;
                }
                if ((dirtyFlags & 0x40000L) != 0L) {
                    if (heartSlow) {
                        heartSlowTextColor = getColorFromResource(mboundView32,
                                com.torvolio.report.R.color.report_exception);
                    } else {
                        heartSlowTextColor = getColorFromResource(mboundView32, com.torvolio.report.R.color.color_main);
                    }
                } else {
                    heartSlowTextColor = 0;
                }
            } else {
                heartSlowText = null;
                heartSlowTextColor = 0;
            }
            heartFastTimeStr = (dirtyFlags & 0x400L) != 0L && bean != null ? bean.getHeartFastTimeStr() : null;
            // Reached only when the algorithm is shown and the symptom description is empty.
            // hasSymptomTags is recomputed from the bean's tags, or from the earlier symptomTags
            // when the bean is null, and then decides symptomVisible.
            if ((dirtyFlags & 0x4000000000000000L) != 0L) {
                boolean tagsEmpty = TextUtils.isEmpty(bean != null ? bean.getSymptomTags() : symptomTags);
                symptomVisible = true;
                hasSymptomTags = !tagsEmpty;
            } else {
                symptomVisible = true;
            }
        } else {
            symptomVisible = true;
            heartSlowTextColor = 0;
            heartSlowTimeStr = null;
            heartFastTimeStr = null;
            heartFastTextColor = 0;
            heartFastText = null;
            heartSlowText = null;
        }
        long detailBindDirty = dirtyFlags & 0x32L;
        String heartPaceText;
        String heartFastTimeText;
        if (detailBindDirty != 0L) {
            // "--" placeholders when the result is invalid or the algorithm result is hidden
            heartFastTimeText = resultInvalid ? "--" : heartFastTimeStr;
            if (notShowAlgorithm) {
                prematureBeatText = "--";
            }
            // Hidden results also reset the slow and fast heart text colours to color_main. The
            // atrial fibrillation and premature beat colours keep their flag-based colours.
            if (notShowAlgorithm) {
                heartSlowTextColor = getColorFromResource(mboundView32, com.torvolio.report.R.color.color_main);
            }
            if (notShowAlgorithm) {
                heartSlowText = "--";
            }
            heartPaceText = notShowAlgorithm ? "--" : heartPaceDescription;
            if (resultInvalid) {
                heartSlowTimeStr = "--";
            }
            // Any algorithmResult other than -1 shows the ECG view regardless of classifyResult.
            if (hasAlgorithmResult != 0) {
                showEcg = true;
            }
            if (notShowAlgorithm) {
                atrialFibrillationText = "--";
            }
            if (notShowAlgorithm) {
                heartFastText = "--";
            }
            if (notShowAlgorithm) {
                heartFastTextColor = getColorFromResource(this.mboundView33, com.torvolio.report.R.color.color_main);
            }
        } else {
            // Outside a bean update these locals are cleared; every view write that reads them is
            // gated by the same 0x32 mask.
            showEcg = false;
            heartSlowTimeStr = null;
            heartPaceText = null;
            heartFastTextColor = 0;
            heartSlowTextColor = 0;
            heartFastTimeText = null;
            atrialFibrillationText = null;
            prematureBeatText = null;
            heartSlowText = null;
            heartFastText = null;
        }
        long classifyBindDirty = dirtyFlags & 0x3cL;
        // The result tip needs both the view model's classify flag and an abnormal report. For
        // example, a classify flag of true with normal false shows mboundView25, while normal true
        // hides it.
        boolean showResultTip = (classifyBindDirty != 0L) ? (classifyResultShown ? notNormal : false) : false;
        // With the algorithm shown, the symptom block is visible if there is a description, or
        // else if there are tags. An empty description and empty tags hide it. With the algorithm
        // hidden, it is hidden.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (!hasSymptomDescription) {
                symptomVisible = hasSymptomTags;
            }
        } else {
            symptomVisible = false;
        }
        boolean showSymptom;
        if (detailBindDirty != 0L) {
            showSymptom = shouldShowAlgorithm ? symptomVisible : symptomFallback;
        } else {
            showSymptom = false;
        }
        // The normal flag switches between two view sets: idClassifyResultFlow and idResultTag for
        // abnormal reports, and mboundView12 and mboundView27 for normal ones.
        if ((dirtyFlags & 0x28L) != 0L) {
            BindingAdapter.setVisible(this.idClassifyResultFlow, notNormal);
            BindingAdapter.setVisible(this.idResultTag, notNormal);
            BindingAdapter.setVisible(this.mboundView12, normal);
            BindingAdapter.setVisible(this.mboundView27, normal);
        }
        // The view model's classify flag shows the conclusion and classify views and hides
        // mboundView10 and mboundView29, or the reverse.
        if ((dirtyFlags & 0x34L) != 0L) {
            BindingAdapter.setVisible(this.idConclusion, classifyResultShown);
            BindingAdapter.setVisible(this.idResultClassify, classifyResultShown);
            BindingAdapter.setVisible(this.mboundView10, notClassifyResultShown);
            BindingAdapter.setVisible(this.mboundView13, classifyResultShown);
            BindingAdapter.setVisible(this.mboundView26, classifyResultShown);
            BindingAdapter.setVisible(this.mboundView29, notClassifyResultShown);
        }
        // Every bean-derived view is written in this one block. This includes the root visibility
        // of the three included layouts and the values mboundView11 and mboundView110 bind on
        // their own.
        if (detailBindDirty != 0L) {
            BindingAdapter.setVisible(this.idTag, hasSymptomTags);
            BindingAdapter.setVisible(this.idViewEcg, showEcg);
            this.mboundView11.getRoot().setVisibility(disturbVisibility);
            this.mboundView11.setAlgorithmResult(algorithmResult);
            this.mboundView11.setClassifyResult(classifyResult);
            this.mboundView11.setDeviceType(deviceType);
            this.mboundView110.getRoot().setVisibility(postWrongVisibility);
            this.mboundView110.setDeviceType(deviceType);
            this.mboundView111.getRoot().setVisibility(noResultVisibility);
            BindingAdapter.setVisible(this.mboundView14, shouldShowAlgorithm);
            BindingAdapter.setVisible(this.mboundView15, isClassifyResult);
            // heartRateStr is shown twice, on the left of mboundView16 and on the right of
            // mboundView35.
            this.mboundView16.setLeftText(heartRateStr);
            this.mboundView17.setLeftText(peakSumStr);
            this.mboundView18.setLeftText(heartPaceText);
            this.mboundView18.setLeftTextColor(heartPaceColor);
            this.mboundView19.setLeftText(lowestHeartRateStr);
            this.mboundView2.setLeftText(name);
            this.mboundView2.setRightText(ageSexText);
            this.mboundView20.setLeftText(highestHeartRateStr);
            this.mboundView21.setLeftText(heartSlowTimeStr);
            this.mboundView21.setLeftTextColor(heartSlowColor);
            this.mboundView21.setRightTextColor(heartSlowColor);
            this.mboundView22.setLeftText(heartFastTimeText);
            this.mboundView22.setLeftTextColor(heartFastColor);
            this.mboundView22.setRightTextColor(heartFastColor);
            BindingAdapter.setVisible(this.mboundView23, notClassifyResult);
            BindingAdapter.setVisible(this.mboundView24, shouldShowAlgorithm);
            TextViewBindingAdapter.setText(this.mboundView30, atrialFibrillationText);
            this.mboundView30.setTextColor(atrialFibrillationColor);
            TextViewBindingAdapter.setText(this.mboundView31, prematureBeatText);
            this.mboundView31.setTextColor(prematureBeatColor);
            TextViewBindingAdapter.setText(this.mboundView32, heartSlowText);
            this.mboundView32.setTextColor(heartSlowTextColor);
            TextViewBindingAdapter.setText(this.mboundView33, heartFastText);
            this.mboundView33.setTextColor(heartFastTextColor);
            this.mboundView35.setRightText(heartRateStr);
            BindingAdapter.setVisible(this.mboundView36, showAnalysisTip);
            BindingAdapter.setVisible(this.mboundView37, shouldShowAlgorithm);
            BindingAdapter.setVisible(this.mboundView38, showSymptom);
            this.mboundView4.setRightText(startTimeStr);
            TextViewBindingAdapter.setText(this.mboundView40, symptomDescription);
            BindingAdapter.setVisible(this.mboundView40, hasSymptomDescription);
            BindingAdapter.setVisible(this.mboundView41, classifyHasAlgorithm);
            this.mboundView5.setRightText(deviceTypeText);
            this.mboundView6.setRightText(durationStr);
            BindingAdapter.setVisible(this.mboundView7, shouldShowAlgorithm);
        }
        if (classifyBindDirty != 0L) {
            BindingAdapter.setVisible(this.mboundView25, showResultTip);
        }
        // The report id row is written only when reportId was re-read; it is hidden for a report
        // id of 0.
        if ((dirtyFlags & 0x30L) != 0L) {
            BindingAdapter.setVisible(this.mboundView3, hasReportId);
            this.mboundView3.setRightText(reportIdStr);
        }
        // Includes are executed after this binding's own writes, so the values just passed to
        // mboundView11 and mboundView110 are applied in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView110);
        executeBindingsOn(mboundView111);
        executeBindingsOn(idTopNavigation);
    }
}
