/*
 * Collects a symptom description for a report, as tags chosen from a fixed list plus free text,
 * and lets the user submit once either is present. On submit, an offline report is updated and
 * saved locally; otherwise the values go to the report provider. After a successful online save, a
 * timer polls the report details every two seconds while a ten-second delayed observable acts as a
 * fallback. Either path ends in goToReportDetails, which stops the timer, opens the details
 * screen, posts an add-report event and finishes. Back navigation is blocked, and the top-right
 * button skips with empty values.
 */
package com.torvolio.report.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.report.R;
import com.torvolio.report.databinding.ActivityFillSymptomBinding;
import com.torvolio.report.provider.ReportProvider;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

@Route(path = RouterPath.Report.FILL_SYMPTOM)
public class FillSymptomActivity extends BaseActivity<ActivityFillSymptomBinding> {

    /**
     * Zero together with a non-null offlineReport sends editSymptom down the local-save path; the
     * id is also used for polling and for the detail screen.
     */
    long reportId;
    ReportSaveBean offlineReport;


    private final ReportProvider provider = new ReportProvider();
    /**
     * Bound to the layout in init and set only by checkCanSubmit.
     */
    public ObservableBoolean canSumit = new ObservableBoolean(false);

    /**
     * Created once by startAlgorithmResultTimer; the null check there keeps a second call from
     * starting another poll, and it is cancelled on navigation and on destroy.
     */
    private Timer mCheckTimer;
    /**
     * Indices into the symptoms array as reported by the tag layout; null until the first
     * selection.
     */
    private Set<Integer> selectTagPosition;

    @Override
    public int inflateContentView() {
        return R.layout.activity_fill_symptom;
    }

    @Override
    public void init() {
        super.init();
        // Hands the observable to the layout so later set calls in checkCanSubmit update the
        // submit control.
        binding.setCanSubmit(canSumit);
    }

    @Override
    public void initView() {
        super.initView();
        // The order of these twelve labels defines the positions that the tag layout reports and
        // that the click handler maps back to text.
        String[] symptoms = {getString(R.string.report_status_detail_1), getString(R.string.report_status_detail_2),
                getString(R.string.report_status_detail_3), getString(R.string.report_status_detail_4), getString(R.string.report_status_detail_5),
                getString(R.string.report_status_detail_6), getString(R.string.report_status_detail_7), getString(R.string.report_status_detail_8),
                getString(R.string.report_status_detail_9), getString(R.string.report_status_detail_10), getString(R.string.report_status_detail_11),
                getString(R.string.report_status_detail_12)};

        binding.idTag.setAdapter(new TagAdapter<String>(Arrays.asList(symptoms)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated without attaching, so the flow layout adds the view itself.
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_symptom, binding.idTag, false);
                view.setText(s);
                return view;
            }
        });

        binding.idTag.setOnSelectListener(selectTagPosition -> {
            this.selectTagPosition = selectTagPosition;
            checkCanSubmit();
        });

        // 输入框文字监听
        binding.idEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked on every edit so that clearing the text disables submit when no tag
                // is selected.
                checkCanSubmit();
            }
        });

        binding.idFinish.setOnClickListener(view -> {
            String symptomDetail = binding.idEditText.getText();

            // Selected labels are joined with ';' and the trailing one removed, e.g. tags "A" and
            // "C" give "A;C"; with no selection the string stays empty.
            StringBuilder symptomString = new StringBuilder();

            // 已选择Tag集合
            if (selectTagPosition != null && selectTagPosition.size() > 0) {
                // 拿到已选tag内容，拼接成String
                for (Integer positon : selectTagPosition) {
                    symptomString.append(symptoms[positon]).append(";");
                }
                // 移除最后一个;
                symptomString.delete(symptomString.length() - 1, symptomString.length());
            }

            editSymptom(symptomString.toString(), symptomDetail);
        });
    }

    /**
     * 检查是否可以提交
     */
    private void checkCanSubmit() {
        String symptomDetail = binding.idEditText.getText();

        // Enabled by at least one tag or non-empty text; no tags and "" gives false.
        if ((selectTagPosition != null && selectTagPosition.size() > 0) || !TextUtils.isEmpty(symptomDetail)) {
            canSumit.set(true);
        } else {
            canSumit.set(false);
        }
    }


    private void editSymptom(String tag, String detail) {
        // Local path: the offline report is updated and saved with no network call and no polling.
        if (reportId == 0L && offlineReport != null) {
            offlineReport.setTags(tag);
            offlineReport.setContent(detail);
            offlineReport.save();

            goToReportDetails();
        } else {
            // Polling starts only after the provider reports success.
            provider.editSymptomDescription(reportId, tag, detail, new DialogNetCallback<Object>(FillSymptomActivity.this) {
                @Override
                public void onSucceed(Object result) {
                    super.onSucceed(result);
                    startAlgorithmResultTimer();
                }
            });
        }
    }


    /**
     * 定时器查询算法结果
     */
    private void startAlgorithmResultTimer() {
        // 如果没有网络，直接跳转到报告详情页
        if (!NetUtils.isConnected()) {
            // Without a connection the result cannot be polled, so the details screen opens at
            // once.
            goToReportDetails();
            return;
        }

        // Not cancelable, so the user waits until goToReportDetails dismisses it.
        getDialog().setCancelable(false).setShowMsg(getString(R.string.report_loading)).show();
        // On a later call with the timer already created, only the dialog is shown; no second poll
        // or fallback is started.
        if (mCheckTimer == null) {
            // 10秒后或查询到算法结果时跳转到报告详情页
            Disposable subscribe = Observable.just(1).delay(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((num) -> {
                        goToReportDetails();
                    });

            mCheckTimer = new Timer();
            // Runs on the timer's own thread, first after 2000 ms and then every 2000 ms, so about
            // five polls happen before the 10-second fallback fires.
            mCheckTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    provider.getNormalReportDetails(reportId, new NetCallback<NormalReportDetailBean>() {
                        @Override
                        public void onSucceed(NormalReportDetailBean result) {
                            Logger.w("算法结果:", String.valueOf(result));
                            // A result counts as ready when the algorithm result is not -1 or a
                            // classify result exists; disposing the fallback then stops it from
                            // navigating a second time.
                            if (result != null && (result.getAlgorithmResult() != -1 || result.getClassifyResult() != null)) {
                                goToReportDetails();
                                subscribe.dispose();
                            }
                        }
                    });
                }
            }, 2000, 2000);

        }
    }

    private void goToReportDetails() {
        // Stops further polls on every path that reaches this method, including the offline save.
        if (mCheckTimer != null) {
            mCheckTimer.cancel();
        }
        getDialog().dismiss();
        IntentUtils.goToNormalReportDetail(reportId, offlineReport);
        // Tells event-bus subscribers that a report was added before this screen closes.
        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.ADD_REPORT));
        finish();
    }


    @Override
    public void onBackPressed() {
        // 不允许返回
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.report_symptom;
    }

    @Override
    public int getTopRightTextRes() {
        return R.string.report_skip;
    }

    @Override
    public void onTopRightBtnClick() {
        // 跳过主诉填写
        new ReportProvider().editSymptomDescription(reportId, "", "", new NetCallback<>());
        // The skip request uses a plain callback, so polling starts without waiting for that save
        // to finish.
        startAlgorithmResultTimer();
    }

    @Override
    public boolean showBackBtn() {
        return false;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops the polling task from running after the activity is destroyed.
        if (mCheckTimer != null) {
            mCheckTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String getStatName() {
        return "主诉症状";
    }
}
