/*
 * Shows a paged, pull-to-refresh list of short reports that comes from ReportViewModel's page
 * loader. Each row shows the filtered heart rate, result tags, wave settings and a thumbnail. The
 * thumbnail is read from ReportThumbDB or generated and then cached there. The adapter wraps the
 * loader's observable list, so changes to that list reach the RecyclerView through a list-changed
 * callback, and the view model's loadDataFinish signal closes the spinners. A timer started in
 * init polls every five seconds for reports still under analysis and redraws any row whose result
 * changed; onDestroy cancels it. An ADD_REPORT event reloads from the first page.
 */
package com.torvolio.report.fragment;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.component.App;
import com.torvolio.common.fragment.base.BaseViewModelFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.report.R;
import com.torvolio.report.bean.NormalReportBean;
import com.torvolio.report.bean.ReportThumbBean;
import com.torvolio.report.databinding.FragmentNormalReportListBinding;
import com.torvolio.report.db.ReportThumbDB;
import com.torvolio.report.utils.ReportUtils;
import com.torvolio.report.view.SharePDFDialog;
import com.torvolio.report.viewmodel.ReportDetailViewModel;
import com.torvolio.report.viewmodel.ReportViewModel;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.utils.BaseObserverableListCallback;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.common.utils.FileUtils;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = RouterPath.Report.NORMAL_LIST)
public class NormalReportListFragment extends BaseViewModelFragment<FragmentNormalReportListBinding, ReportViewModel> {
    /**
     * Built on the page loader's list, so row positions match that list's indexes, which the
     * polling code relies on.
     */
    private CommonAdapter<NormalReportBean> mAdapter;
    /**
     * Created at most once, by refreshReportAlgorithmResult; stays null until init runs.
     */
    private Timer mRefreshTimer;

    @Override
    public ReportViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ReportViewModel.class);
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_normal_report_list;
    }

    @Override
    public void init() {
        super.init();
        // Everything in convert runs on every bind, including recycled rows, so each view must be
        // fully reset from the current bean.
        mAdapter = new CommonAdapter<NormalReportBean>(mContext, viewModel.getNormalReportPageLoader().getDatas(), R.layout.item_normal_report) {
            @Override
            public void convert(final CommonViewHolder holder, final NormalReportBean bean) {
                LeftAndRightTextView idHeartRate = (LeftAndRightTextView) holder.getView(R.id.id_heart_rate);
                idHeartRate.setRightText(ReportUtils.filterHeartRate(bean.getHeartRate(), bean.getAnalysisResult(), bean.getClassifyResult()) + "bpm");

                holder.setText(R.id.id_time, DateUtils.getYMDHMS(bean.getTime()));
                // Colour and tags are computed once per bind and captured by the nested tag
                // adapter, so every tag in a row shares one colour.
                final int resultColorByModelResult = ReportUtils.getResultColorByModelResult(mContext, bean.getAnalysisResult(), bean.getClassifyResult(), bean.getHeartPace());
                final List<String> tags = ReportUtils.getResultByModelAndClassifyResult(bean.getAnalysisResult(), bean.getClassifyResult(), bean.getHeartPace());

                RecyclerView idTagsRecyclerView = (RecyclerView) holder.getView(R.id.idTagsRecyclerView);
                // A new layout manager and adapter are set on each bind so a recycled row never
                // keeps the previous bean's tags.
                idTagsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                idTagsRecyclerView.setAdapter(new CommonAdapter<String>(mContext, tags, R.layout.item_report_result_tag) {
                    @Override
                    public void convert(CommonViewHolder holder, String tag) {
                        holder.setText(R.id.id_text, tag, resultColorByModelResult);
                        TextView idText = (TextView) holder.getView(R.id.id_text);
                        // The background uses the same three inputs as the colour, which keeps
                        // text and background consistent.
                        idText.setBackground(ReportUtils.getBackgroundByClassify(mContext, bean.getAnalysisResult(), bean.getClassifyResult(), bean.getHeartPace()));
                    }
                });

                LeftAndRightTextView idProfileInfo = (LeftAndRightTextView) holder.getView(R.id.id_profile_info);
                idProfileInfo.setRightText(bean.getProfileName());

                // The same waveMode values feed both the thumbnail and the PDF, with index 0
                // truncated to int and index 1 passed as a float.
                float[] waveMode = Utils.parseWaveSetting(bean.getWaveScale(), bean.getWaveSpeed());
                String[] waveModeStr = Utils.parseWaveSettingStr(bean.getWaveScale(), bean.getWaveSpeed());
                holder.setText(R.id.id_ecg_wave_settings, waveModeStr[0] + "mm/mv   " + waveModeStr[1] + "mm/s");

                final ImageView idEcgView = (ImageView) holder.getView(R.id.id_ecg_view);
                // A database lookup keyed by report id runs on every bind of the row.
                ReportThumbBean reportThumbBean = ReportThumbDB.getById(bean.getReportId());
                // The cache is used only if the path is non-empty and the file still exists. If
                // the file was deleted, the thumbnail is regenerated and saved again.
                if (reportThumbBean != null && !TextUtils.isEmpty(reportThumbBean.getThumbPath()) && FileUtils.isFileExist(reportThumbBean.getThumbPath())) {
                    ImageLoader.load(reportThumbBean.getThumbPath())
                            .placeHolder(R.drawable.report_ecg_placeholder)
                            .error(R.drawable.report_ecg_placeholder)
                            .into(idEcgView);
                } else {
                    // Device type 1 selects 256 and every other type selects 500; the share action
                    // applies the same rule.
                    ReportUtils.generateReportThumbnail(bean.getReportId(), bean.getDeviceType() == 1 ? 256 : 500, waveMode[1], (int) waveMode[0], bean.getFilePath(),
                            new ReportUtils.OnGenerateReportThumbnailListener() {
                                @Override
                                public void onSuccess(String path) {
                                    // Saving the new path lets the next bind take the cached
                                    // branch instead of generating again.
                                    ReportThumbDB.save(new ReportThumbBean(bean.getReportId(), path));
                                    ImageLoader.load(path).into(idEcgView);
                                }
                            });
                }

                // Visibility is reset on each bind because rows are recycled.
                holder.getView(R.id.id_share).setVisibility(App.get().isShowShareFunc() ? View.VISIBLE : View.GONE);
                holder.setOnClickListener(R.id.id_share, v -> {
                    // Each click builds its own ReportDetailViewModel, so PDF state is not shared
                    // between clicks.
                    final ReportDetailViewModel model = new ReportDetailViewModel();
                    // The callback is registered before createNormalPDF runs so the first pdfPath
                    // change opens the dialog. It then removes itself, giving one dialog per
                    // click.
                    model.pdfPath.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable sender, int propertyId) {
                            new SharePDFDialog(mContext, model.pdfPath.get(), bean.getTime()).show();
                            model.pdfPath.removeOnPropertyChangedCallback(this);
                        }
                    });
                    model.createNormalPDF(bean.getDuration(), bean.getHeartRate(), bean.getTime(), bean.getProfileName(), bean.getSexStr(), bean.getAge(), bean.getDeviceType() == 1 ? 256 : 500, (int) waveMode[0], waveMode[1], bean.getFilePath());
                });

                // A tap on a row opens the detail screen for that row's report id.
                holder.getConvertView().setOnClickListener(v -> IntentUtils.goToNormalReportDetail(bean.getReportId()));
            }
        };
        //数据改变监听
        viewModel.getNormalReportPageLoader().getDatas().addOnListChangedCallback(new BaseObserverableListCallback<>(mAdapter));

        //网络加载完毕
        viewModel.loadDataFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //加载完数据关闭刷新loading框
                binding.idRefreshLayout.finishRefresh();
                // Both calls run on every load signal, so a single signal ends whichever gesture,
                // refresh or load-more, is active.
                binding.idRefreshLayout.finishLoadMore();
            }
        });

        //下拉刷新，上拉加载更多事件监听
        binding.idRefreshLayout
                .setOnRefreshListener(refreshLayout -> initData())
                .setOnLoadMoreListener(refreshLayout -> viewModel.getShortReportList(false));

        // The adapter is attached after the list callback is registered, so no list change is
        // missed once rows are shown.
        binding.idRecyclerview.setAdapter(mAdapter);

        // Starts polling once; the null check inside keeps repeated calls from adding timers.
        refreshReportAlgorithmResult();
    }

    @Override
    public void initData() {
        // After the base setup, getShortReportList(true) requests the first page. Pull-to-refresh
        // and ADD_REPORT both route here, while load-more passes false instead.
        super.initData();

        //短报告
        viewModel.getShortReportList(true);
    }

    /**
     * report 可能是在心律分析和房颤分析中,通过轮询接口来判断是否出结果
     */
    private void refreshReportAlgorithmResult() {
        // The guard keeps one Timer per fragment instance.
        if (mRefreshTimer == null) {
            mRefreshTimer = new Timer();
            // The first run happens 5000 ms after scheduling, then every 5000 ms, on the Timer's
            // own background thread.
            mRefreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Work is posted to the main thread because it reads the adapter's list and
                    // notifies the adapter.
                    new Handler(Looper.getMainLooper()).post(() -> {
                    final List<NormalReportBean> reports = viewModel.getNormalReportPageLoader().getDatas();
                    // An empty list only skips this tick; the timer keeps running.
                    if (CommonUtils.listIsEmpty(reports)) {
                        return;
                    }

                    for (NormalReportBean report : reports) {
                        // Only reports still in analysis are queried, so each such report costs
                        // one request per tick.
                        if (!ReportUtils.isAlgorithmInAnalysis(report.getAnalysisResult(), report.getClassifyResult())){
                            continue;
                        }
                        viewModel.getNormalReportDetails(report.getReportId(), new NetCallback<NormalReportDetailBean>() {
                            @Override
                            public void onSucceed(NormalReportDetailBean bean) {
                                boolean isChanged = false;
                                // Only the analysis result and heart pace are synced from the
                                // detail; classifyResult is left as loaded.
                                if (bean.getAlgorithmResult() != report.getAnalysisResult()) {
                                    report.setAnalysisResult(bean.getAlgorithmResult());
                                    isChanged = true;
                                }

                                if (bean.getHeartPace() != report.getHeartPace()) {
                                    report.setHeartPace(bean.getHeartPace());
                                    isChanged = true;
                                }

                                if (isChanged){
                                    // The position is looked up when the response arrives rather
                                    // than when the request was sent, so it follows the list as it
                                    // is at that moment.
                                    mAdapter.notifyItemChanged(reports.indexOf(report));
                                }
                            }
                        });
                    }
                    });
                }
            }, 5000, 5000);
        }
    }

    @Override
    public boolean enableEventBus() {
        // Returning true makes receiveEventBusMessage receive events.
        return true;
    }

    @Override
    public void onDestroy() {
        if (mRefreshTimer != null) {
            // Cancelling stops further scheduled runs before the base fragment is torn down.
            mRefreshTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        // Only ADD_REPORT is handled: a new report triggers a reload from the first page, and
        // other types are ignored.
        if (messageEvent.getType() == MessageEvent.Type.ADD_REPORT) {
            Logger.w("reportList addReport Event -->initData()");
            initData();
        }
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.icon_without_report;
    }

    @Override
    public String getEmptyText() {
        return "当前还没有报告！";
    }

    @Override
    public View getEmptyAndLoadingView() {
        // The refresh layout is returned as the view the base class pairs with the empty image and
        // text above.
        return binding.idRefreshLayout;
    }

    @Override
    public String getStatName() {
        return "报告单";
    }
}
