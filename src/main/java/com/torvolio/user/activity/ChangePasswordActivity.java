/*
 * Change-password screen that reuses LoginViewModel and watches its changePwdSuccess flag. When
 * the flag becomes true, it shows a toast, routes to login and finishes every activity except
 * LoginActivity.
 */
package com.torvolio.user.activity;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityChangePasswordBinding;
import com.torvolio.user.viewmodel.LoginViewModel;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.utils.BlackToast;

@Route(path = RouterPath.User.CHANGE_PWD)
public class ChangePasswordActivity extends BaseViewModelActivity<ActivityChangePasswordBinding, LoginViewModel> {


    @Override
    public LoginViewModel getViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public int inflateContentView() {
        return R.layout.activity_change_password;
    }

    @Override
    public void init() {
        super.init();

        binding.setViewModel(viewModel);

        // The callback fires on every change of the flag, but only a true value acts, so resetting
        // it to false does nothing.
        viewModel.changePwdSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.changePwdSuccess.get()) {
                    BlackToast.show("修改密码成功");
                    IntentUtils.goToLogin();
                    // The login route is started first and all other activities are then finished,
                    // so this screen and those beneath it are closed.
                    ActivityManager.finishAllExcept(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.user_change_pwd;
    }
}
