/*
 * Shows one ordinary ECG report, built either from an offline record passed in the Intent (when
 * reportId is 0) or from the view model's own fetch. All rendering hangs off
 * viewModel.normalReportDetail: init registers a callback so that each time that field is set, the
 * doctor bar, ECG thumbnail, symptom tags and result tags are rebuilt. Result tags follow one of
 * two schemes, a classify-result string or four separate flags (atrial fibrillation, premature
 * beat, slow, fast). The doctor button leads either to buying a consult service or, when a doctor
 * session exists, to building a PDF and sending it with the symptom text once viewModel.pdfPath
 * changes.
 */
package com.torvolio.report.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.DoctorBean;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.report.R;
import com.torvolio.report.bean.ClassifyResult;
import com.torvolio.report.bean.ReportThumbBean;
import com.torvolio.report.databinding.ActivityNormalReportDetailBinding;
import com.torvolio.report.db.ReportThumbDB;
import com.torvolio.report.utils.ClassifyDeclaration;
import com.torvolio.report.utils.ReportUtils;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.FileUtils;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = RouterPath.Report.NORMAL_DETAIL)
public class NormalReportDetailsActivity extends BaseReportDetailsActivity<ActivityNormalReportDetailBinding> {
    /**
     * Package-private so the Autowired injector in the same package can assign it; 0 together with
     * a non-null offlineReport selects the offline path in initData.
     */
    long reportId;
    ReportSaveBean offlineReport;

    @Override
    public int inflateContentView() {
        return R.layout.activity_normal_report_detail;
    }

    @Override
    public void init() {
        super.init();
        // Relies on reportId having been injected before init runs, since the view model keeps its
        // own copy.
        viewModel.reportId = reportId;
        // Fires on every set of the detail, including the offline bean set in initData, so all
        // four views are rebuilt each time.
        viewModel.normalReportDetail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initDoctorView();
                initECGView();
                initSymptomTags();
                initResultTags();
            }
        });
        // Only warns; loading continues even without a connection.
        if (!NetUtils.isConnected()) {
            BlackToast.show("网络连接异常");
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.idViewEcg.setOnClickListener(v -> goToPDFPreview());
        binding.idConsultDoctor.setOnClickListener(v -> IntentUtils.goToWeb("http://203.0.113.10/ecg-h5/#/serviceMall"));
        // Each help page receives 1 when the report has that finding and 0 otherwise; the null
        // check covers taps made before the detail is loaded.
        binding.idAfLayout.setOnClickListener(v -> { if (viewModel.normalReportDetail.get() == null) return; IntentUtils.goToWebWhite("http://www.cardio-help.example/ecg-help/symptom/atrialFibrillation_ecg.html?symptom=" + (viewModel.normalReportDetail.get().isAtrialFibrillation() ? 1 : 0)); });
        binding.idPbLayout.setOnClickListener(v -> { if (viewModel.normalReportDetail.get() == null) return; IntentUtils.goToWebWhite("http://www.cardio-help.example/ecg-help/symptom/prematureBeat_ecg.html?symptom=" + (viewModel.normalReportDetail.get().isPrematureBeat() ? 1 : 0)); });
        // heartPace 2 is sent as present for the tachycardia page and 1 for bradycardia, matching
        // the checks on the next line.
        binding.idHeartFastLayout.setOnClickListener(v -> { if (viewModel.normalReportDetail.get() == null) return; IntentUtils.goToWebWhite("http://www.cardio-help.example/ecg-help/symptom/tachycardia_ecg.html?symptom=" + (viewModel.normalReportDetail.get().getHeartPace() == 2 ? 1 : 0)); });
        binding.idHeartSlowLayout.setOnClickListener(v -> { if (viewModel.normalReportDetail.get() == null) return; IntentUtils.goToWebWhite("http://www.cardio-help.example/ecg-help/symptom/bradycardia_ecg.html?symptom=" + (viewModel.normalReportDetail.get().getHeartPace() == 1 ? 1 : 0)); });
    }

    /**
     * tags and tips are filled in lockstep, so index i of each describes the same finding; both
     * lists are later shown in numbered form.
     */
    private void initResultTags() {
        List<String> tags = new ArrayList<>();
        List<String> tips = new ArrayList<>();
        NormalReportDetailBean normalBean = viewModel.normalReportDetail.get();
        if (null == normalBean) {
            return;
        }
        //得到心率是否过缓、过速
        int heartPace = normalBean.getHeartPace();
        boolean slowFlag = ReportUtils.isBradycardia(heartPace);
        boolean fastFlag = ReportUtils.isTachycardia(heartPace);

        //是否是分类报告
        String classifyResult = normalBean.getClassifyResult();
        boolean isClassify = ReportUtils.isClassifyResult(classifyResult);
        viewModel.isClassifyResult.set(isClassify);
        //展示分类
        if (isClassify) {
            Logger.w("========16分类==========");
            // A classify result counts as normal only if the string is normal and heart pace is
            // neither slow nor fast; either flag forces the abnormal branch.
            if (ReportUtils.isClassifyResultNormal(classifyResult) && !slowFlag && !fastFlag) {
                //结论，正常
                binding.setNormal(true);
                tags.add(ClassifyDeclaration.Normal.getTag());
                tips.add(ClassifyDeclaration.Normal.getTip());
            } else {
                binding.setNormal(false);
                if (ReportUtils.isClassifyHasAlgorithm(classifyResult)) {
                    //得到分类结果
                    List<ClassifyDeclaration> classifyDeclarations = ReportUtils.fetchClassifyAlgorithmResultList(classifyResult);
                    //只添加非正常的分类结果
                    for (int i = 0; i < classifyDeclarations.size(); i++) {
                        // Entries marked Normal are dropped, so only abnormal findings become
                        // tags; bradycardia and tachycardia are appended after them.
                        if (classifyDeclarations.get(i).getClassifyResult() != ClassifyResult.Normal) {
                            tags.add(classifyDeclarations.get(i).getTag());
                            tips.add(classifyDeclarations.get(i).getTip());
                        }
                    }
                }
                if (slowFlag) {
                    tags.add(ClassifyDeclaration.Bradycardia.getTag());
                    tips.add(ClassifyDeclaration.Bradycardia.getTip());
                }
                if (fastFlag) {
                    tags.add(ClassifyDeclaration.Tachycardia.getTag());
                    tips.add(ClassifyDeclaration.Tachycardia.getTip());
                }
            }
            // The conclusion text is set only for classify reports.
            binding.idConclusion.setText(ReportUtils.makeConclusion(normalBean));
        } else {
            Logger.w("========4分类==========");
            boolean af = normalBean.isAtrialFibrillation();
            boolean pb = normalBean.isPrematureBeat();
            // Example: af true and slowFlag true gives two tags, the AF tag first, then the
            // bradycardia tag added below.
            if (!af && !pb && !slowFlag && !fastFlag) {
                tags.add(getString(R.string.report_result_summary1));
                tips.add(getString(R.string.report_health_tip1));
                binding.setNormal(true);
            } else {
                binding.setNormal(false);
                if (af) {
                    tags.add("疑似房颤/房扑");
                    tips.add("疑似房颤/房扑，房颤/房扑患者建议每天进行2次以上心电图检测。建议积极治疗，定期去医院门诊随访。");
                }
                if (pb) {
                    tags.add("疑似早搏");
                    tips.add("疑似早搏，早搏患者建议每天进行2次以上心电图检测。不频发的早搏，不需要特殊治疗。频发早搏，需要积极治疗，定期去医院门诊随访。");
                }
            }
            // These sit outside the else, but both flags are false whenever the normal branch ran,
            // so they only add to abnormal results.
            if (slowFlag) {
                tags.add("心动过缓");
                tips.add("平均心跳每分钟低于60次。保持心态平稳，睡眠充足，不要喝咖啡、浓茶，忌烟酒，适当运动。若出现较长时间心动过缓，建议尽快就医。一般经常运动的人群，心率普遍会偏低，问题不大。");
            }
            if (fastFlag) {
                tags.add("心动过速");
                tips.add("平均心跳每分钟超过100次。保持心情舒畅，避免情绪激动，不吃辛辣刺激食物，忌油腻，戒烟酒，避免剧烈运动，注意休息。若出现较长时间心动过速，建议尽快就医。");
            }
        }
        // Both flow layouts are given the same tags list; only idClassifyResultFlow gets a click
        // listener.
        binding.idResultTag.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_report_result,
                        binding.idResultTag, false);
                tv.setText(s);
                tv.setSelected(false);
                return tv;
            }
        });
        binding.idClassifyResultFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Maps the tag text back to its ClassifyResult value; a value of 1 is sent as 96
                // in the help page query, any other value unchanged.
                int fetch = ClassifyResult.fetchClassifyResultByStr(tags.get(position)).getValue();
                IntentUtils.goToWebWhite("http://ecg.cardio-help.example/ecg-help/symptom/arrhythmia.html?symptomatic=1&origin=3&type=" + (fetch == 1 ? 96 : fetch));
                return true;
            }
        });
        binding.idClassifyResultFlow.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_report_result,
                        binding.idClassifyResultFlow, false);
                tv.setText(s);
                tv.setSelected(false);
                return tv;
            }
        });
        // One tip is shown without a number; several are numbered, e.g. tips A and B give
        // "1、A\n2、B\n". An empty list gives an empty string.
        StringBuilder tip = new StringBuilder();
        if (tips.size() == 1) {
            tip.append(tips.get(0)).append("\n");
        } else {
            for (int i = 0; i < tips.size(); i++) {
                tip.append(i + 1).append("、").append(tips.get(i)).append("\n");
            }
        }
        // Tags use the same numbering rule as tips.
        StringBuilder tag = new StringBuilder();
        if (tags.size() == 1) {
            tag.append(tags.get(0)).append("\n");
        } else {
            for (int i = 0; i < tags.size(); i++) {
                tag.append(i + 1).append("、").append(tags.get(i)).append("\n");
            }
        }
        binding.idResultClassify.setText(tag);
        binding.idResultDescription.setText(tip.toString());
    }

    /**
     * Runs on every detail update; a null detail throws inside the try and is only printed,
     * leaving the view unchanged.
     */
    private void initSymptomTags() {
        try {
            if (TextUtils.isEmpty(viewModel.normalReportDetail.get().getSymptomTags())) {
                return;
            }
            // Tags are stored semicolon-separated, so "a;b" shows as two chips.
            String[] strings = viewModel.normalReportDetail.get().getSymptomTags().split(";");
            binding.idTag.setAdapter(new TagAdapter<String>(Arrays.asList(strings)) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_symptom_report,
                            binding.idTag, false);
                    tv.setText(s);
                    tv.setSelected(false);
                    return tv;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Thumbnails are cached in ReportThumbDB keyed by reportId; a new one is built when there is
     * no entry, the stored path is empty or the file no longer exists.
     */
    private void initECGView() {
        ReportThumbBean reportThumbBean = ReportThumbDB.getById(reportId);
        if (null == reportThumbBean || TextUtils.isEmpty(reportThumbBean.getThumbPath()) || !FileUtils.isFileExist(reportThumbBean.getThumbPath())) {
            NormalReportDetailBean bean = viewModel.normalReportDetail.get();
            //波形校准，走纸速度
            float[] filterNumbers = Utils.parseWaveSetting(bean.getWaveScale(), bean.getWaveSpeed());
            // Device type 1 renders 256 wide; any other type renders 500.
            int width = bean.getDeviceType() == 1 ? 256 : 500;
            ReportUtils.generateReportThumbnail(reportId, width, filterNumbers[1], (int) filterNumbers[0], bean.getFilePath(),
                    new ReportUtils.OnGenerateReportThumbnailListener() {
                        @Override
                        public void onSuccess(String thumbnailPath) {
                            // Generation finishes asynchronously, so the result is dropped once
                            // the activity is destroyed, before touching the DB or views.
                            if (NormalReportDetailsActivity.this.isDestroyed()) return;
                            // Stored first so the next visit takes the cached branch below.
                            ReportThumbDB.save(new ReportThumbBean(reportId, thumbnailPath));
                            ImageLoader.load(thumbnailPath).into(binding.idEcgView);
                        }
                    });
        } else {
            ImageLoader.load(reportThumbBean.getThumbPath())
                    .placeHolder(R.drawable.report_ecg_placeholder)
                    .error(R.drawable.report_ecg_placeholder)
                    .into(binding.idEcgView);
        }
    }

    @Override
    protected boolean isNormalReportDetail() {
        return true;
    }

    @Override
    public void initData() {
        // Offline reports are assembled locally rather than fetched; the base initData and the
        // network fetch are skipped for them.
        if (reportId == 0 && offlineReport != null) {
            Logger.w("reportDetail initData filePath:", offlineReport.getFilePath());
            NormalReportDetailBean normalReportDetailBean = new NormalReportDetailBean();
            // Name, birthday and gender come from the locally stored profile matching the record's
            // profile id.
            ProfileBean profileBean = ProfileDB.getByProfileId(offlineReport.getProfildId());
            normalReportDetailBean.setName(profileBean.getName());
            normalReportDetailBean.setBirthday(profileBean.getBirthday());
            normalReportDetailBean.setGender(profileBean.getSex());
            normalReportDetailBean.setStartTime(offlineReport.getStartTime());
            normalReportDetailBean.setFilePath(offlineReport.getFilePath());
            normalReportDetailBean.setDeviceId(offlineReport.getDeviceId());
            normalReportDetailBean.setDeviceType(offlineReport.getDeviceType());
            normalReportDetailBean.setProfileId(offlineReport.getProfildId());
            normalReportDetailBean.setStartTime(offlineReport.getStartTime());
            normalReportDetailBean.setDuration(offlineReport.getDuration());
            normalReportDetailBean.setHeartRate(offlineReport.getHeartRate());
            normalReportDetailBean.setHeartPace(offlineReport.getHeartPace());
            normalReportDetailBean.setHighestHeartRate(offlineReport.getHighestRate());
            normalReportDetailBean.setLowestHeartRate(offlineReport.getLowestRate());
            normalReportDetailBean.setHeartFastTime(offlineReport.getHeartFastTime());
            normalReportDetailBean.setHeartSlowTime(offlineReport.getHeartSlowTime());
            normalReportDetailBean.setPeakSum(offlineReport.getPeakSum());
            normalReportDetailBean.setHeartSlowTime(offlineReport.getHeartSlowTime());
            normalReportDetailBean.setSymptomTags(offlineReport.getTags());
            normalReportDetailBean.setSymptomDescription(offlineReport.getContent());
            // Setting the bean triggers the callback from init, which renders the page.
            viewModel.normalReportDetail.set(normalReportDetailBean);
        } else {
            super.initData();
            // Online path: the fetch fills normalReportDetail, which triggers the same callback.
            viewModel.getNormalReportDetails();
        }
    }

    /**
     * Called on each detail update, so it resets button text, visibility and click listener every
     * time.
     */
    public void initDoctorView() {
        NormalReportDetailBean normalReportDetailBean = viewModel.normalReportDetail.get();
        if (null == normalReportDetailBean) return;

        // Nothing in the bottom bar is configured unless ReportUtils allows showing the algorithm
        // result for this report.
        if (!ReportUtils.shouldShowAlgorithm(normalReportDetailBean.getAlgorithmResult(), normalReportDetailBean.getClassifyResult())) {
            return;
        }
        //是否显示底部栏，是否显示分享
        binding.idBottomLayout.setVisibility(App.get().isShowShareFunc() ? View.VISIBLE : View.GONE);
        binding.idBottomShare.setOnClickListener(view -> onTopRightImgClick());
        ProfileBean currentProfile = ProfileDB.getCurrent();
        // The consult button shows only for the main profile or when no current profile is stored;
        // other profiles get a highlighted share button instead.
        if (currentProfile == null || currentProfile.isMain()) {
            binding.idConsultDoctor.setVisibility(View.VISIBLE);
        } else {
            binding.idConsultDoctor.setVisibility(View.GONE);
            binding.idBottomShare.setNormalBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main));
            binding.idBottomShare.setPressedBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main));
            binding.idBottomShare.setTextColor(Color.WHITE);
            return;
        }
        DoctorBean doctor = normalReportDetailBean.getDoctor();
        // A doctor with no session id is treated the same as no doctor: the button offers to buy
        // the service.
        if (doctor == null || doctor.getSessionId() == null) {
            binding.idConsultDoctor.setText("购买医生咨询服务");
            binding.idConsultDoctor.setOnClickListener(view -> {
                // With no bound device, the shop is opened for the report's device type.
                if (App.get().getBindType() == BindType.NONE) {//没绑定设备
                    IntentUtils.goToServiceShop(normalReportDetailBean.getDeviceType());
                    return;
                }
                // If the report comes from the current device, the shop opens directly; otherwise
                // the device is switched first and the shop scheme URL opened afterwards.
                if (Utils.isSameDevice(normalReportDetailBean.getDeviceType())) {
                    IntentUtils.goToServiceShop();
                    return;
                }
                //报告不属于当前设备，切换设备后跳转到服务商城
                IntentUtils.goToMyDevice(true, Utils.getShemeUrl("/consult/activity/service_shop_activity"), "切换设备成功，即将跳转到服务商城");
            });
            binding.idConsultDoctor.setVisibility(View.VISIBLE);
            return;
        }
        binding.idConsultDoctor.setText("一键发送给我的医生");
        binding.idConsultDoctor.setVisibility(View.VISIBLE);
        binding.idConsultDoctor.setOnClickListener(view -> {
            // The callback must be registered before createNormalPDF starts, so the pdfPath change
            // is seen; each tap adds another callback.
            viewModel.pdfPath.addOnPropertyChangedCallback(new SendToDoctorWhenPdfReady(this, normalReportDetailBean));
            viewModel.createNormalPDF();
        });
    }

    @Override
    public int getTopRightImgRes() {
        // Returns 0 in place of the base icon when sharing is turned off.
        return App.get().isShowShareFunc() ? super.getTopRightImgRes() : 0;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.report_normal_ecg_report;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public String getStatName() {
        return "报告详情页";
    }

    /**
     * Static class with an explicit activity reference; it runs once when pdfPath changes, sends
     * the report and closes the page.
     */
    private static class SendToDoctorWhenPdfReady extends Observable.OnPropertyChangedCallback {
        final NormalReportDetailsActivity activity;
        final NormalReportDetailBean reportDetail;

        SendToDoctorWhenPdfReady(NormalReportDetailsActivity normalReportDetailsActivity, NormalReportDetailBean normalReportDetailBean) {
            this.activity = normalReportDetailsActivity;
            this.reportDetail = normalReportDetailBean;
        }

        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Builds the symptom text: tags "a;b" become "#a#，#b#", and the description follows on
            // a new line when tags exist.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(this.reportDetail.getSymptomTags())) {
                String[] tags = this.reportDetail.getSymptomTags().split(";");
                for (int index = 0; index < tags.length; index++) {
                    stringBuilder.append("#");
                    stringBuilder.append(tags[index]);
                    stringBuilder.append("#");
                    stringBuilder.append("，");
                }
                // drop the trailing separator
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            if (!TextUtils.isEmpty(this.reportDetail.getSymptomDescription())) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(this.reportDetail.getSymptomDescription());
            }
            // For the current device, chat opens directly with the PDF path, the text and the
            // session id; otherwise a chat scheme URL is built and opened after a device switch.
            if (Utils.isSameDevice(this.reportDetail.getDeviceType())) {
                IntentUtils.goToChat(this.activity.viewModel.pdfPath.get(), stringBuilder.toString(), this.reportDetail.getDoctor().getSessionId().longValue());
            } else {
                StringBuilder chatUrl = new StringBuilder("/imui/chat?sessionId=");
                chatUrl.append(this.reportDetail.getDoctor().getSessionId());
                chatUrl.append("&pdfPath=");
                chatUrl.append(this.activity.viewModel.pdfPath.get());
                chatUrl.append("&sympton=");
                // Only the symptom text is URL-encoded, since it may contain newlines and "#".
                chatUrl.append(URLEncoder.encode(stringBuilder.toString()));
                IntentUtils.goToMyDevice(true, Utils.getShemeUrl(chatUrl.toString()), "切换设备成功，即将跳转医生咨询");
            }
            // Unregisters so later pdfPath changes cannot resend the report, then closes the page.
            this.activity.viewModel.pdfPath.removeOnPropertyChangedCallback(this);
            this.activity.finish();
        }
    }
}
