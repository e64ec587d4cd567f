/*
 * Builds the password login screen on top of the shared login base. It binds the LoginViewModel to
 * the layout, turns the agreement sentence into text with two clickable links, and wires the
 * forgot-password link and the privacy checkbox. When the activity manager reports only this one
 * screen, back opens the first login screen and closes this one instead of leaving the app.
 */
package com.torvolio.user.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.SpannableStringUtil;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityLoginBinding;
import com.torvolio.user.viewmodel.LoginViewModel;
import com.ixlevia.baseapp.manager.ActivityManager;

@Route(path = RouterPath.User.LOGIN)
public class LoginActivity extends LoginBaseActivity<ActivityLoginBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        super.init();
        binding.setViewModel(viewModel);

        //协议链接
        String agree = getString(R.string.user_login_click_agreement);
        String privacy = getString(R.string.user_privacy_policy);
        String user_agreement = getString(R.string.user_user_agreement);
        SpannableStringUtil.dealUnderText(binding.idLoginAgreement, agree,
                new SpannableStringUtil.EventCallback() {
                    @Override
                    public void itemClick(int position) {
                        // Link positions follow the order the link strings are passed, privacy
                        // first and then user agreement; any other position is ignored.
                        switch (position) {
                            case 0:
                                viewModel.showPrivicy();
                                break;
                            case 1:
                                viewModel.showUserAgreement();
                                break;
                        }
                    }
                }, privacy, user_agreement);
    }

    @Override
    public void initView() {
        super.initView();
        binding.idForgetPwd.setOnClickListener(v -> IntentUtils.goToForgetPwd());
        binding.ckPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the agree flag, so the checkbox state is kept in the view model
                // rather than in the view.
                viewModel.isAgreePrivacy.set(!viewModel.isAgreePrivacy.get());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With no other activity tracked, size is 1, so back leads to the first login screen
        // instead of closing the last screen.
        if (ActivityManager.size() == 1) {
            IntentUtils.goToLoginFirst();
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
