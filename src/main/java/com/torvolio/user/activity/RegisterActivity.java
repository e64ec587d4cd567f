/*
 * Shows the registration form, which shares its layout with the forgot-password form through an
 * isForgotPwd flag on the binding. It binds the LoginViewModel with an empty phone number and
 * builds the agreement text with privacy and user agreement links. Each checkbox tap toggles the
 * privacy agreement flag.
 */
package com.torvolio.user.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.SpannableStringUtil;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityRegistBinding;
import com.torvolio.user.viewmodel.LoginViewModel;

/**
 * description: 注册与忘记密码
 */
@Route(path = RouterPath.User.REGIST)
public class RegisterActivity extends LoginBaseActivity<ActivityRegistBinding> {


    @Override
    public int inflateContentView() {
        return R.layout.activity_regist;
    }

    @Override
    public void init() {
        super.init();
        // isForgotPwd is a hook that returns false here; a subclass that returns true gets the
        // forgot-password variant of the same layout.
        if (isForgotPwd()) {
            binding.setIsForgotPwd(true);
        } else {
            binding.setIsForgotPwd(false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Cleared before binding so the form opens with no phone number.
        viewModel.phoneNum.set("");
        binding.setViewModel(viewModel);
        //协议链接
        String agree = getString(R.string.user_register_click_agreement);
        String privacy = getString(R.string.user_privacy_policy);
        String user_agreement = getString(R.string.user_user_agreement);
        SpannableStringUtil.dealUnderText(binding.idRegisterAgreement, agree,
                new SpannableStringUtil.EventCallback() {
                    @Override
                    public void itemClick(int position) {
                        // Position 0 is the privacy link and position 1 the user agreement, in the
                        // order the strings are passed; other positions are ignored.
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
        binding.ckPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.isAgreePrivacy.set(!viewModel.isAgreePrivacy.get());
            }
        });
    }

    protected boolean isForgotPwd() {
        return false;
    }

}
