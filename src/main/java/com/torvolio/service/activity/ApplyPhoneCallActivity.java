/*
 * Lets a user request a phone callback for the session in sessionId. initData loads call-quota
 * info, the apply button submits the typed phone number, and a change to applySuccess opens the
 * success screen and closes this one. The view model holds all request state, and this activity
 * only binds it and reacts to it.
 */
package com.torvolio.service.activity;

import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.service.R;
import com.torvolio.service.databinding.ActivityApplyPhoneCallBinding;
import com.torvolio.service.viewmodel.ApplyPhoneViewModel;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.ScreenAdaptationUtils;

/**
 * 申请电话医生
 */
@Route(path = "/consult/activity/apply_phone_call")
public class ApplyPhoneCallActivity extends BaseViewModelActivity<ActivityApplyPhoneCallBinding, ApplyPhoneViewModel> {

    /**
     * Set from the sessionId Intent extra by the ARouter injector, and used for both the quota
     * request and the apply call.
     */
    @Autowired
    long sessionId;

    @Override
    public int inflateContentView() {
        return R.layout.activity_apply_phone_call;
    }

    @Override
    public void init() {
        super.init();

        binding.setViewModel(viewModel);

        // Fires on any change to applySuccess and passes its current value on to the success
        // screen. finish then removes this form from the back stack.
        viewModel.applySuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                IntentUtils.goToApplyPhoneCallSuccess(viewModel.applySuccess.get());
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        binding.idApply.setOnClickListener(view -> {
            // A left count of 0 or below shows a toast instead of sending the request. For
            // example, leftCount 0 blocks the request and 1 allows it.
            if (viewModel.phoneCallInfo.get().getLeftCount() <= 0) {
                BlackToast.show(R.string.service_phone_call_use_up);
            } else {
                viewModel.apply(sessionId, binding.idPhone.getText().toString());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.getPhoneCallInfo(sessionId);
    }

    @Override
    public ApplyPhoneViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ApplyPhoneViewModel.class);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadLayout;
    }

    @Override
    public ScreenAdaptationUtils.Orientation getOrientation() {
        return ScreenAdaptationUtils.Orientation.HEIGHT;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.service_apply_phone_call;
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
