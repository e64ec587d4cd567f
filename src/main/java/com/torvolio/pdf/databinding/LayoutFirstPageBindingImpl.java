/*
 * Fills a report page, a LinearLayout holding 49 TextViews, from one LongRangePDFData value. The
 * constructor takes the 50 views from the array that mapBindings returns. setData and
 * invalidateAll record what changed in mDirtyFlags and ask for a rebind. executeBindings later
 * reads and clears those flags and writes the texts in one pass. Text is rewritten when the data
 * changes or when a full rebind is requested, while eight views are underlined only on a full
 * rebind. mDirtyFlags is the only shared state, and every access to it locks on this instance.
 */
package com.torvolio.pdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.pdf.BR;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;
import com.torvolio.pdf.utils.PDFUtils;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.DateUtils;

/**
 * Keeps one final reference per bound view so executeBindings writes each TextView directly, and
 * reads the inherited mData field that setData fills.
 */
public class LayoutFirstPageBindingImpl extends LayoutFirstPageBinding {

    /**
     * Both of these stay null, so mapBindings finds all 50 views by their binding index alone,
     * with no included layouts and no extra id-based lookups.
     */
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
    private final TextView mboundView10;
    /**
     * Gets no text from the data; executeBindings only underlines it on a full rebind, as it does
     * mboundView17, 19, 22, 30, 40 and 9.
     */
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final TextView mboundView28;
    /**
     * The one view that gets both a data-driven text and the full-rebind underline.
     */
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final TextView mboundView32;
    @NonNull
    private final TextView mboundView33;
    @NonNull
    private final TextView mboundView34;
    @NonNull
    private final TextView mboundView35;
    @NonNull
    private final TextView mboundView36;
    @NonNull
    private final TextView mboundView37;
    @NonNull
    private final TextView mboundView38;
    @NonNull
    private final TextView mboundView39;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView40;
    @NonNull
    private final TextView mboundView41;
    @NonNull
    private final TextView mboundView42;
    @NonNull
    private final TextView mboundView43;
    @NonNull
    private final TextView mboundView44;
    @NonNull
    private final TextView mboundView45;
    @NonNull
    private final TextView mboundView46;
    @NonNull
    private final TextView mboundView47;
    @NonNull
    private final TextView mboundView48;
    @NonNull
    private final TextView mboundView49;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public LayoutFirstPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of length 50 indexed by binding number, so
        // indices 0 to 49 must match the views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private LayoutFirstPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero local observable fields, which is why onFieldChange below has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // Each cast relies on the layout putting a view of the right type at that index; a
        // mismatch throws ClassCastException here during construction.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so it does not stay on the view
        // once the binding holds a direct reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to its root view so a later lookup on the root returns this instance.
        setRootTag(root);
        // Sets the full-rebind flag and schedules a bind, so the page shows the defaults (null
        // strings, "0" counts) even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock so scheduling the rebind never runs while mDirtyFlags is held.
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
        if (BR.data == variableId) {
            setData((LongRangePDFData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LongRangePDFData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding's data property, then schedules executeBindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so the whole pass works from one consistent data
        // reference.
        LongRangePDFData data = mData;
        // These defaults are what gets displayed when data is null: the four strings stay null and
        // every number stays 0.
        String dataName = null;
        String dataSexStr = null;
        String dataId = null;
        String dataPatientNumber = null;
        long dataAnalyzeTime = 0;
        long dataDuration = 0;
        long dataStartRecordTime = 0;
        long dataLongestHeartFastCountTime = 0;
        long dataLongestHeartSlowCountTime = 0;
        long dataMinHeartRateTime = 0;
        long dataMaxHeartRateTime = 0;
        int dataHeartSlowCount = 0;
        int dataVpBeatTotal = 0;
        int dataMaxHeartRate = 0;
        int dataLongestHeartFastCount = 0;
        int dataApBeatSingle = 0;
        int dataVpBeatSingle = 0;
        int dataMinHeartRate = 0;
        int dataVpBeatBigeminy = 0;
        int dataVpLongestBeat = 0;
        int dataApBeatTotal = 0;
        int dataMarkCount = 0;
        int dataApBeatDouble = 0;
        int dataBreakHeartTime = 0;
        int dataFallDownCount = 0;
        int dataAverageHeartRate = 0;
        int dataVpBeatSpeed = 0;
        int dataApLongestBeat = 0;
        int dataVpBeatTrigeminy = 0;
        int dataHeartCount = 0;
        int dataLongestHeartSlowCount = 0;
        int dataAge = 0;
        int dataApBeatBigeminy = 0;
        int dataVpFastestBeat = 0;
        int dataVpSlowestBeat = 0;
        int dataHeartFastCount = 0;
        int dataApSlowestBeat = 0;
        int dataApBeatTrigeminy = 0;
        int dataApBeatSpeed = 0;
        int dataBreakHeartCount = 0;
        int dataVpBeatDouble = 0;
        int dataApFastestBeat = 0;

        // The mask 0x3 covers both a data change (0x1) and a full rebind (0x2); after only
        // setData, dirtyFlags is 0x1, so the texts are rewritten and the underline block below is
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data no getter runs, and the defaults above flow into every setText
                // call.
                if (data != null) {
                    dataAnalyzeTime = data.getAnalyzeTime();
                    dataHeartSlowCount = data.getHeartSlowCount();
                    dataVpBeatTotal = data.getVpBeatTotal();
                    dataDuration = data.getDuration();
                    dataMaxHeartRate = data.getMaxHeartRate();
                    dataLongestHeartFastCount = data.getLongestHeartFastCount();
                    dataApBeatSingle = data.getApBeatSingle();
                    dataVpBeatSingle = data.getVpBeatSingle();
                    dataMinHeartRate = data.getMinHeartRate();
                    dataVpBeatBigeminy = data.getVpBeatBigeminy();
                    dataVpLongestBeat = data.getVpLongestBeat();
                    dataStartRecordTime = data.getStartRecordTime();
                    dataApBeatTotal = data.getApBeatTotal();
                    dataSexStr = data.getSexStr();
                    dataMarkCount = data.getMarkCount();
                    dataApBeatDouble = data.getApBeatDouble();
                    dataId = data.getId();
                    dataBreakHeartTime = data.getBreakHeartTime();
                    dataFallDownCount = data.getFallDownCount();
                    dataAverageHeartRate = data.getAverageHeartRate();
                    dataVpBeatSpeed = data.getVpBeatSpeed();
                    dataApLongestBeat = data.getApLongestBeat();
                    dataVpBeatTrigeminy = data.getVpBeatTrigeminy();
                    dataHeartCount = data.getHeartCount();
                    dataLongestHeartSlowCount = data.getLongestHeartSlowCount();
                    dataLongestHeartFastCountTime = data.getLongestHeartFastCountTime();
                    dataPatientNumber = data.getPatientNumber();
                    dataAge = data.getAge();
                    dataApBeatBigeminy = data.getApBeatBigeminy();
                    dataVpFastestBeat = data.getVpFastestBeat();
                    dataLongestHeartSlowCountTime = data.getLongestHeartSlowCountTime();
                    dataVpSlowestBeat = data.getVpSlowestBeat();
                    dataHeartFastCount = data.getHeartFastCount();
                    dataMinHeartRateTime = data.getMinHeartRateTime();
                    dataMaxHeartRateTime = data.getMaxHeartRateTime();
                    dataApSlowestBeat = data.getApSlowestBeat();
                    dataApBeatTrigeminy = data.getApBeatTrigeminy();
                    dataApBeatSpeed = data.getApBeatSpeed();
                    dataBreakHeartCount = data.getBreakHeartCount();
                    dataVpBeatDouble = data.getVpBeatDouble();
                    dataName = data.getName();
                    dataApFastestBeat = data.getApFastestBeat();
                }

            // values are formatted even without data, using the defaults above
            TextViewBindingAdapter.setText(this.mboundView1, dataName);
            // Rates and several counts go through PDFUtils.getShowHeartRate instead of
            // String.valueOf, so their shown text, including for the default 0, is whatever that
            // helper returns.
            TextViewBindingAdapter.setText(this.mboundView10, PDFUtils.getShowHeartRate(dataHeartCount));
            TextViewBindingAdapter.setText(this.mboundView12, PDFUtils.getShowHeartRate(dataMinHeartRate));
            // Each time value is a long from the data, passed to DateUtils for display; with null
            // data the helper receives 0.
            TextViewBindingAdapter.setText(this.mboundView13, DateUtils.getMDHMS(dataMinHeartRateTime));
            TextViewBindingAdapter.setText(this.mboundView14, PDFUtils.getShowHeartRate(dataMaxHeartRate));
            TextViewBindingAdapter.setText(this.mboundView15, DateUtils.getMDHMS(dataMaxHeartRateTime));
            TextViewBindingAdapter.setText(this.mboundView16, PDFUtils.getShowHeartRate(dataAverageHeartRate));
            // String.valueOf on an int never yields null, so with no data this view shows "0".
            TextViewBindingAdapter.setText(this.mboundView18, String.valueOf(dataFallDownCount));
            TextViewBindingAdapter.setText(this.mboundView2, dataSexStr);
            TextViewBindingAdapter.setText(this.mboundView20, PDFUtils.getShowHeartRate(dataBreakHeartCount));
            TextViewBindingAdapter.setText(this.mboundView21, String.valueOf(dataBreakHeartTime));
            TextViewBindingAdapter.setText(this.mboundView23, PDFUtils.getShowHeartRate(dataHeartSlowCount));
            TextViewBindingAdapter.setText(this.mboundView24, PDFUtils.getShowHeartRate(dataHeartFastCount));
            TextViewBindingAdapter.setText(this.mboundView25, PDFUtils.getShowHeartRate(dataLongestHeartSlowCount));
            TextViewBindingAdapter.setText(this.mboundView26, DateUtils.getMDHMS(dataLongestHeartSlowCountTime));
            TextViewBindingAdapter.setText(this.mboundView27, PDFUtils.getShowHeartRate(dataLongestHeartFastCount));
            TextViewBindingAdapter.setText(this.mboundView28, DateUtils.getMDHMS(dataLongestHeartFastCountTime));
            // mboundView29 gets its mark-count text here and is also underlined in the full-rebind
            // block below.
            TextViewBindingAdapter.setText(this.mboundView29, String.valueOf(dataMarkCount));
            // Age is shown as a plain number, so a missing data object shows "0" and not an empty
            // field.
            TextViewBindingAdapter.setText(this.mboundView3, String.valueOf(dataAge));
            TextViewBindingAdapter.setText(this.mboundView31, String.valueOf(dataVpBeatSingle));
            TextViewBindingAdapter.setText(this.mboundView32, String.valueOf(dataVpBeatDouble));
            TextViewBindingAdapter.setText(this.mboundView33, String.valueOf(dataVpBeatSpeed));
            TextViewBindingAdapter.setText(this.mboundView34, String.valueOf(dataVpLongestBeat));
            TextViewBindingAdapter.setText(this.mboundView35, String.valueOf(dataVpFastestBeat));
            TextViewBindingAdapter.setText(this.mboundView36, String.valueOf(dataVpSlowestBeat));
            TextViewBindingAdapter.setText(this.mboundView37, String.valueOf(dataVpBeatBigeminy));
            TextViewBindingAdapter.setText(this.mboundView38, String.valueOf(dataVpBeatTrigeminy));
            TextViewBindingAdapter.setText(this.mboundView39, String.valueOf(dataVpBeatTotal));
            // The id and patient number are strings passed through unchanged, so null data leaves
            // these views with null text.
            TextViewBindingAdapter.setText(this.mboundView4, dataId);
            TextViewBindingAdapter.setText(this.mboundView41, String.valueOf(dataApBeatSingle));
            TextViewBindingAdapter.setText(this.mboundView42, String.valueOf(dataApBeatDouble));
            TextViewBindingAdapter.setText(this.mboundView43, String.valueOf(dataApBeatSpeed));
            TextViewBindingAdapter.setText(this.mboundView44, String.valueOf(dataApLongestBeat));
            TextViewBindingAdapter.setText(this.mboundView45, String.valueOf(dataApFastestBeat));
            TextViewBindingAdapter.setText(this.mboundView46, String.valueOf(dataApSlowestBeat));
            TextViewBindingAdapter.setText(this.mboundView47, String.valueOf(dataApBeatBigeminy));
            TextViewBindingAdapter.setText(this.mboundView48, String.valueOf(dataApBeatTrigeminy));
            TextViewBindingAdapter.setText(this.mboundView49, String.valueOf(dataApBeatTotal));
            TextViewBindingAdapter.setText(this.mboundView5, dataPatientNumber);
            // Start and analyze times share DateUtils.getYMDHMS, while the duration goes through
            // DateUtils.splitTimeStr, so changing one helper changes each view that uses it.
            TextViewBindingAdapter.setText(this.mboundView6, DateUtils.getYMDHMS(dataStartRecordTime));
            TextViewBindingAdapter.setText(this.mboundView7, DateUtils.splitTimeStr(dataDuration));
            TextViewBindingAdapter.setText(this.mboundView8, DateUtils.getYMDHMS(dataAnalyzeTime));
        }
        // Only set by the constructor's or a later invalidateAll, so these underlines are applied
        // once per full rebind and never on a plain setData.
        if ((dirtyFlags & 0x2L) != 0) {
            // static underlines, applied only on a full rebind
            BindingAdapter.setUnderLiner(this.mboundView11, true);
            BindingAdapter.setUnderLiner(this.mboundView17, true);
            BindingAdapter.setUnderLiner(this.mboundView19, true);
            BindingAdapter.setUnderLiner(this.mboundView22, true);
            // Same view that got the mark-count text above, so it carries both the text and the
            // underline.
            BindingAdapter.setUnderLiner(this.mboundView29, true);
            BindingAdapter.setUnderLiner(this.mboundView30, true);
            BindingAdapter.setUnderLiner(this.mboundView40, true);
            BindingAdapter.setUnderLiner(this.mboundView9, true);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
