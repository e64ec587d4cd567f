/*
 * Shows a long-range report's details and lists the short reports recorded during it. The routed
 * reportId is copied into the view model in init, and initData asks the view model to load the
 * details. Whenever the observable detail changes, the shared shortReports list is cleared,
 * refilled and the adapter is notified. Buttons open the PDF preview and the doctor consultation
 * screen; the consultation mode depends on whether a doctor's result exists.
 */
package com.torvolio.report.activity;

import android.text.TextUtils;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.report.R;
import com.torvolio.report.bean.LongRangeReportDetailBean;
import com.torvolio.report.bean.NormalReportBean;
import com.torvolio.report.databinding.ActivityLongRangeReportDetailBinding;
import com.torvolio.report.utils.ReportUtils;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 长程报告详情
 */
@Route(path = RouterPath.Report.LONG_RANGE_DETAIL)
public class LongRangeReportDetailsActivity extends BaseReportDetailsActivity<ActivityLongRangeReportDetailBinding> {
    @Autowired
    long reportId;

    /**
     * The adapter holds this same list instance, so it is always changed in place and never
     * replaced.
     */
    private final List<NormalReportBean> shortReports = new ArrayList<>();

    @Override
    public int inflateContentView() {
        return R.layout.activity_long_range_report_detail;
    }

    @Override
    public void init() {
        super.init();
        // Copies the routed id into the view model, which the detail request made in initData
        // reads.
        viewModel.reportId = reportId;
        CommonAdapter<NormalReportBean> adapter = new CommonAdapter<NormalReportBean>(mContext, shortReports, R.layout.item_long_range_short_report) {
            @Override
            public void convert(CommonViewHolder holder, NormalReportBean bean) {
                LeftAndRightTextView time = holder.getView(R.id.id_time);
                time.setLeftText(DateUtils.getYMDHMS(bean.getTime()));
                // The heart rate passes through filterHeartRate together with both result values
                // before "bpm" is appended.
                time.setRightText(ReportUtils.filterHeartRate(bean.getHeartRate(), bean.getAnalysisResult(), bean.getClassifyResult()) + "bpm");
                List<String> tags = ReportUtils.getResultByModelAndClassifyResult(bean.getAnalysisResult(), bean.getClassifyResult(), bean.getHeartPace());
                // Tags are joined with a full-width comma, and the text color comes from the same
                // analysis, classification and pace inputs.
                holder.setText(R.id.id_status, TextUtils.join("，", tags),
                        ReportUtils.getResultColorByModelResult(mContext, bean.getAnalysisResult(), bean.getClassifyResult(), bean.getHeartPace()));
                // Tapping a row opens that short report's own detail page by its id.
                holder.getConvertView().setOnClickListener(v -> IntentUtils.goToNormalReportDetail(bean.getReportId()));
            }
        };
        binding.idShortReportRecycleview.setAdapter(adapter);
        viewModel.longRangeReportDetail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                LongRangeReportDetailBean detail = viewModel.longRangeReportDetail.get();
                // The list is cleared first, so a null detail or a null list leaves it empty
                // instead of keeping the previous entries.
                shortReports.clear();
                if (detail != null && detail.getReportList() != null) {
                    shortReports.addAll(detail.getReportList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        binding.idViewEcg.setOnClickListener(v -> goToPDFPreview());
        //医生未出具结论时可发送给医生咨询，已出具时查看结论
        binding.idConsultDoctor.setOnClickListener(v -> {
            LongRangeReportDetailBean detail = viewModel.longRangeReportDetail.get();
            // The first argument is true only when the detail has loaded and has no result; before
            // loading the detail is null, so false is passed, the same as when a result exists.
            IntentUtils.goToLongRangeReportConsult(detail != null && detail.getResult() == null, reportId);
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getLongRangeDetails();
    }

    @Override
    protected boolean isNormalReportDetail() {
        return false;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.report_long_range_report;
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
