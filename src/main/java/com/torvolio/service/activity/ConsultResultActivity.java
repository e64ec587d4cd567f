/*
 * Shows the result of one consultation, identified by consultId. init binds the view model to the
 * layout, and initData asks the view model to load the result. Whatever the view model then
 * exposes appears through data binding.
 */
package com.torvolio.service.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.service.R;
import com.torvolio.service.databinding.ActivityConsultResultBinding;
import com.torvolio.service.viewmodel.ConsultResultViewModel;

@Route(path = "/consult/activity/consult_result")
public class ConsultResultActivity extends BaseViewModelActivity<ActivityConsultResultBinding,ConsultResultViewModel> {

    /**
     * Set from the consultId Intent extra by the ARouter injector and passed unchanged to
     * getConsultResult.
     */
    @Autowired
    long consultId;

    @Override
    public int inflateContentView() {
        return R.layout.activity_consult_result;
    }

    @Override
    public void init() {
        super.init();
        // Gives the layout the view model, so its bound fields show the loaded result.
        binding.setViewModel(viewModel);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getConsultResult(consultId);
    }

    @Override
    public ConsultResultViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ConsultResultViewModel.class);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadLayout;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.service_report_result;
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
