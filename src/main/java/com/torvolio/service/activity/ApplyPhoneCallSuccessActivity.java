/*
 * Confirmation screen shown after a callback request; it tells the user the doctor was asked to
 * call back and highlights the number passed in phoneNum.
 */
package com.torvolio.service.activity;

import android.text.Html;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.service.R;
import com.torvolio.service.databinding.ActivityApplyPhoneCallSuccessBinding;
import com.ixlevia.common.utils.ScreenAdaptationUtils;

/**
 * 申请电话医生成功
 */
@Route(path = "/consult/activity/apply_phone_call_success")
public class ApplyPhoneCallSuccessActivity extends BaseActivity<ActivityApplyPhoneCallSuccessBinding> {

    /**
     * Set from the phoneNum Intent extra by the ARouter injector; it is null if the launcher sent
     * none.
     */
    @Autowired
    String phoneNum;

    @Override
    public int inflateContentView() {
        return R.layout.activity_apply_phone_call_success;
    }

    @Override
    public void initView() {
        super.initView();

        // Html.fromHtml renders the line break and the colored font tag. phoneNum is concatenated
        // as is, so a null value appears as the text null.
        binding.idTips.setText(Html.fromHtml("已向医生发送电话回拨申请<br/>请注意接收 <font color='#5d97f1'>"+phoneNum+"</font> 的来电"));
    }

    @Override
    public ScreenAdaptationUtils.Orientation getOrientation() {
        return ScreenAdaptationUtils.Orientation.HEIGHT;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.service_send_success;
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
