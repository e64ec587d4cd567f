/*
 * Shared base for the login, first-login and registration screens. It fixes screen adaptation to
 * height, asks for dark status bar text, and gives each screen an activity-scoped LoginViewModel.
 * It also adds tap-to-hide-keyboard and an optional back button.
 */
package com.torvolio.user.activity;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.user.R;
import com.torvolio.user.viewmodel.LoginViewModel;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.ScreenAdaptationUtils;

public abstract class LoginBaseActivity<DB extends ViewDataBinding> extends BaseViewModelActivity<DB, LoginViewModel> {

    @Override
    public ScreenAdaptationUtils.Orientation getOrientation() {
        return ScreenAdaptationUtils.Orientation.HEIGHT;
    }

    @Override
    public void initStatusBar() {
    }

    @Override
    public boolean isDarkStatusBarTextColor() {
        return true;
    }

    @Override
    public LoginViewModel getViewModel() {
        // Scoped to this activity, so the instance survives configuration changes but is not
        // shared with other login screens.
        LoginViewModel loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        return loginViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        //点击屏幕关闭键盘
        binding.getRoot().setOnClickListener(view -> {
            CommonUtils.closeKeybord(binding.getRoot());
        });
        View viewById = findViewById(R.id.id_login_back);
        // Only layouts that contain the back view get a handler; for others, findViewById returns
        // null here.
        if (viewById != null) {
            viewById.setOnClickListener((view) -> onBackPressed());
        }
    }
}
