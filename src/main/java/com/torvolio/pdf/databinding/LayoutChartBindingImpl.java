/*
 * Shows one ECGChart in a layout made of a LinearLayout root, a title TextView, two further
 * TextViews for record time and heart rate, and an ECGWaveView. setChart stores the chart, raises
 * dirty bit 0x1 and schedules a rebind, while invalidateAll raises bit 0x2. executeBindings takes
 * and clears the flags under the object lock, then, if either bit is set, reads the chart's
 * fields, formats time and rate, and pushes the results into the wave view and three text views. A
 * null chart still rebinds, with zero rate and time and null data and title.
 */
package com.torvolio.pdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.pdf.BR;
import com.torvolio.pdf.R;
import com.torvolio.pdf.longrange.bean.ECGChart;

public class LayoutChartBindingImpl extends LayoutChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views with no id are kept privately; the root LinearLayout is only untagged and never
     * updated afterwards.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the count of tagged views, giving array slots 0 root, 1 title, 2 and 3 the
        // unnamed text views, and 4 the wave view, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvolio.pdf.longrange.ECGWaveView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.idEcgView.setTag(null);
        this.idTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces a pending 0x1 bit instead of adding to it; nothing is lost
                // because executeBindings tests both bits together with mask 0x3.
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
        // Any id other than BR.chart yields false, telling the caller the variable does not belong
        // to this layout.
        if (BR.chart == variableId) {
            setChart((ECGChart) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChart(@Nullable ECGChart Chart) {
        this.mChart = Chart;
        synchronized(this) {
            // OR-ing keeps an invalidate bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chart);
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
            // Copying and resetting inside one lock means a setChart arriving during this pass
            // sets a fresh bit and causes another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Float> chartEcgDatas = null;
        int chartAverageRate = 0;
        java.lang.String chartTitle = null;
        // Reading mChart once into a local makes every view below use the same chart even if
        // setChart runs meanwhile.
        com.torvolio.pdf.longrange.bean.ECGChart chart = mChart;
        long chartRecordTime = 0;
        java.lang.String chartTitleAndroidStringPdfHeartRate = null;
        java.lang.String ymdHmsChartRecordTimeToLong = null;
        java.lang.String chartTitleAndroidStringPdfHeartRateJavaLangObjectNullChartGetTitleAndroidStringPdfHeartRateUnit = null;
        java.lang.String chartTitleAndroidStringPdfHeartRateJavaLangObjectNullChartGetTitleAndroidStringPdfHeartRate = null;
        java.lang.String compPdfUtilsGetShowHeartRateAverageRateJava00 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a chart the defaults stay 0 and null, and the formatters are still
                // called with 0. The heart-rate line is pdf_heart_rate, then
                // getShowHeartRate(rate), then pdf_heart_rate_unit; with an average rate of 72 it
                // is the first string, the text getShowHeartRate returns for 72, and the unit
                // string joined with no separators.
                if (chart != null) {
                    // read chart.averageRate
                    chartAverageRate = chart.getAverageRate();
                    // read chart.recordTime
                    chartRecordTime = chart.getRecordTime();
                    // read chart.ecgDatas
                    chartEcgDatas = chart.getEcgDatas();
                    // read chart.title
                    chartTitle = chart.getTitle();
                }


                // read com.torvolio.pdf.utils.PDFUtils.getShowHeartRate(chart!=null?chart.averageRate:0)
                compPdfUtilsGetShowHeartRateAverageRateJava00 = com.torvolio.pdf.utils.PDFUtils.getShowHeartRate(chartAverageRate);
                // read com.ixlevia.common.utils.DateUtils.getYMDHMS(chart!=null?chart.recordTime:0)
                ymdHmsChartRecordTimeToLong = com.ixlevia.common.utils.DateUtils.getYMDHMS(chartRecordTime);
                // read @string/pdf_heart_rate
                chartTitleAndroidStringPdfHeartRate = mboundView3.getResources().getString(R.string.pdf_heart_rate);
                // read @string/pdf_heart_rate_unit
                chartTitleAndroidStringPdfHeartRateJavaLangObjectNullChartGetTitleAndroidStringPdfHeartRateUnit = mboundView3.getResources().getString(R.string.pdf_heart_rate_unit);
                // read (@string/pdf_heart_rate) + (com.torvolio.pdf.utils.PDFUtils.getShowHeartRate(chart!=null?chart.averageRate:0))
                chartTitleAndroidStringPdfHeartRateJavaLangObjectNullChartGetTitleAndroidStringPdfHeartRate = (chartTitleAndroidStringPdfHeartRate) + (compPdfUtilsGetShowHeartRateAverageRateJava00);
                // read ((@string/pdf_heart_rate) + (com.torvolio.pdf.utils.PDFUtils.getShowHeartRate(chart!=null?chart.averageRate:0))) + (@string/pdf_heart_rate_unit)
                chartTitleAndroidStringPdfHeartRateJavaLangObjectNullChartGetTitleAndroidStringPdfHeartRateUnit = (chartTitleAndroidStringPdfHeartRateJavaLangObjectNullChartGetTitleAndroidStringPdfHeartRate) + (chartTitleAndroidStringPdfHeartRateJavaLangObjectNullChartGetTitleAndroidStringPdfHeartRateUnit);
        }
        // Values are computed first and views written afterwards; all four views are always
        // written together, so a null chart clears the wave data and sets null title text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.idEcgView.setData(chartEcgDatas);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTitle, chartTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ymdHmsChartRecordTimeToLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, chartTitleAndroidStringPdfHeartRateJavaLangObjectNullChartGetTitleAndroidStringPdfHeartRateUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chart
        flag 1 (0x2L): null
    flag mapping end*/
}
