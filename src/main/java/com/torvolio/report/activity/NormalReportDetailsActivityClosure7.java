package com.torvolio.report.activity;

import android.text.TextUtils;

import androidx.databinding.Observable;

import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.report.viewmodel.ReportDetailViewModel;

import java.net.URLEncoder;

class NormalReportDetailsActivityClosure7 extends Observable.OnPropertyChangedCallback {
    final NormalReportDetailsActivity activity;
    final NormalReportDetailBean reportDetail;

    NormalReportDetailsActivityClosure7(NormalReportDetailsActivity normalReportDetailsActivity, NormalReportDetailBean normalReportDetailBean) {
        super();
        this.activity = normalReportDetailsActivity;
        this.reportDetail = normalReportDetailBean;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        String pdfPath;
        String[] tags;
        String symptom;
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(this.reportDetail.getSymptomTags())) {
            tags = this.reportDetail.getSymptomTags().split(";");
            int length = tags.length;
            for (int index = 0; index < length; index++) {
                String tag = tags[index];
                stringBuilder.append("#");
                stringBuilder.append(tag);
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
        if (Utils.isSameDevice(this.reportDetail.getDeviceType())) {
            pdfPath = ((ReportDetailViewModel) this.activity.viewModel).pdfPath.get();
            symptom = stringBuilder.toString();
            IntentUtils.goToChat(pdfPath, symptom, this.reportDetail.getDoctor().getSessionId().longValue());
        } else {
            String switchedTip = "切换设备成功，即将跳转医生咨询";
            StringBuilder chatUrl = new StringBuilder("/imui/chat?sessionId=");
            chatUrl.append(this.reportDetail.getDoctor().getSessionId());
            chatUrl.append("&pdfPath=");
            chatUrl.append(((ReportDetailViewModel) this.activity.viewModel).pdfPath.get());
            chatUrl.append("&sympton=");
            chatUrl.append(URLEncoder.encode(stringBuilder.toString()));
            IntentUtils.goToMyDevice(true, Utils.getShemeUrl(chatUrl.toString()), switchedTip);
        }
        ((ReportDetailViewModel) this.activity.viewModel).pdfPath.removeOnPropertyChangedCallback(this);
        this.activity.finish();
    }
}
