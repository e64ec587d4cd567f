/*
 * Shows a paged list of long-range reports in a RecyclerView, with pull-to-refresh and load-more.
 * The adapter reads the view model's page-loader list directly, and a list-changed callback pushes
 * updates into it. Any change to loadDataFinish stops both the refresh and load-more animations.
 * initData requests the first page with true, and load-more requests further pages with false.
 * Each row shows either the doctor or a tip link, a status text chosen by report status, the
 * current profile, and a friendly time.
 */
package com.torvolio.report.fragment;

import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseViewModelFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.report.R;
import com.torvolio.report.bean.LongRangeReportBean;
import com.torvolio.report.databinding.FragmentNormalReportListBinding;
import com.torvolio.report.viewmodel.ReportViewModel;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.utils.BaseObserverableListCallback;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.imageloader.ImageLoader;

@Route(path = RouterPath.Report.LONG_RANGE_LIST)
public class LongRangeReportListFragment extends BaseViewModelFragment<FragmentNormalReportListBinding, ReportViewModel> {

    @Override
    public int inflateContentView() {
        return R.layout.fragment_normal_report_list;
    }

    @Override
    public void init() {
        super.init();
        // The adapter holds the loader's own list instance, so changes reported by the callback
        // registered below are already visible to it.
        CommonAdapter<LongRangeReportBean> adapter = new CommonAdapter<LongRangeReportBean>(mContext, viewModel.getLongRangeReportPageLoader().getDatas(), R.layout.item_long_range_report) {
            @Override
            public void convert(CommonViewHolder holder, LongRangeReportBean bean) {

                // Doctor views are filled only when a doctor exists. In a recycled row the old
                // doctor's data stays, but setVisible below hides that layout.
                if (bean.getDoctor() != null){
                    ImageLoader.load(bean.getDoctor().getAvatar()).isCircle(true).into(holder.getView(R.id.id_doctor_avatar));
                    LeftAndRightTextView doctorInfo = holder.getView(R.id.id_doctor_info);
                    doctorInfo.setLeftText(bean.getDoctor().getName());
                    doctorInfo.setRightText(bean.getDoctor().getTitle());
                }

                holder.setVisible(R.id.id_doctor_layout,bean.getDoctor() != null);
                holder.setVisible(R.id.id_tips,bean.getDoctor() == null);
                // The default tip text and click target are set before the switch, and NOT_UPLOAD
                // then overrides both. Without this reset, a recycled row would keep the help-page
                // listener.
                holder.setText(R.id.id_tips,"查看详情 >>");
                View.OnClickListener onClickListener = v -> IntentUtils.goToLongRangeReportDetail(bean.getReportId());
                holder.setOnClickListener(R.id.id_tips,onClickListener);

                String status = "";
                // Switching on a null enum would throw NullPointerException. A status that is not
                // listed leaves the text empty.
                switch (bean.getReportStatus()) {
                    case NOT_UPLOAD:
                        status = "测量结束，请及时上传完整数据";
                        holder.setText(R.id.id_tips,"如何上传完整数据 >>");
                        holder.setOnClickListener(R.id.id_tips, v -> {
                            IntentUtils.goToWeb("http://www.ecgvendor.example/ecg-help/uploadData.html");
                        });
                        break;
                    case UPLOAD_COMPLETE_WAIT_CONSULT:
                        status = "完整数据上传完毕，请等待医生为您出具报告";
                        break;
                    case UPLOAD_COMPLETE_CONSULT_FINISH:
                        // A finished consultation shows a string resource followed by
                        // bean.getResult().
                        status = LongRangeReportListFragment.this.getContext().getString(R.string.report_result_1) + bean.getResult();
                        break;
                    case UPLOAD_INVALID:
                        status = "测量时间小于30分钟，无法为您生成报告";
                        break;
                }

                // The current profile is read from the database on every row bind, so every row
                // shows the same person. If it is null, the profile view keeps its earlier text.
                ProfileBean mProfile = ProfileDB.getCurrent();

                if (mProfile != null){
                    LeftAndRightTextView profileInfo = holder.getView(R.id.id_profile_info);
                    profileInfo.setRightText(String.format("%s（%s %d岁）",mProfile.getName(),mProfile.getSexStr(),mProfile.getAge()));
                }

                holder.setText(R.id.id_status,status)
                        .setText(R.id.id_time, DateUtils.getFriendlyTime(bean.getTime()));
                // Tapping the whole row opens the report detail with the same default listener,
                // including on NOT_UPLOAD rows, where the tip link goes elsewhere.
                holder.getConvertView().setOnClickListener(onClickListener);

            }
        };
        viewModel.getLongRangeReportPageLoader().getDatas().addOnListChangedCallback(new BaseObserverableListCallback<>(adapter));
        // Both finish calls run on any change, whether a refresh or a load-more was in progress.
        viewModel.loadDataFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.idRefreshLayout.finishRefresh();
                binding.idRefreshLayout.finishLoadMore();
            }
        });
        binding.idRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh reruns initData, which asks for the first page again with true.
            initData();
        }).setOnLoadMoreListener(refreshLayout -> viewModel.getLongRangeReportList(false));

        binding.idRecyclerview.setAdapter(adapter);

    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getLongRangeReportList(true);
    }


    @Override
    public ReportViewModel getViewModel() {
        // The view model is scoped to this fragment, so it is recreated for each new fragment
        // instance.
        return ViewModelProviders.of(this).get(ReportViewModel.class);
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.icon_without_report;
    }

    @Override
    public View getEmptyAndLoadingView() {
        // The empty and loading states are tied to the refresh layout rather than the whole
        // content view.
        return binding.idRefreshLayout;
    }

    @Override
    public boolean enableReject() {
        return true;
    }


    @Override
    public String getEmptyText() {
        return "当前还没有报告！";
    }
}
