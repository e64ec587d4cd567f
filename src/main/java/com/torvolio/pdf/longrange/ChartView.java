/*
 * FrameLayout that inflates the chart layout into itself and shows one ECGChart through data
 * binding. setChart runs the pending bindings straight away, so the views show the chart as soon
 * as the call returns.
 */
package com.torvolio.pdf.longrange;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.torvolio.pdf.databinding.LayoutChartBinding;
import com.torvolio.pdf.longrange.bean.ECGChart;

/**
 * pdf中的一段心电图：标题、时间、平均心率和波形
 */
public class ChartView extends FrameLayout {
    private final LayoutChartBinding mBinding;

    public ChartView(Context context) {
        super(context);
        mBinding = LayoutChartBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setChart(ECGChart chart) {
        mBinding.setChart(chart);
        mBinding.executePendingBindings();
    }
}
