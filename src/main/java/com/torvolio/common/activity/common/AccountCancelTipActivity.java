/*
 * Shows an account-cancellation notice. Both the confirm button and the back key log the user out
 * through App and close the screen, so the user cannot leave this page without being logged out.
 */
package com.torvolio.common.activity.common;

import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.component.App;
import com.torvolio.common.databinding.ActivityCancelAccountLayoutBinding;

/**
 * 注销账号
 */
public class AccountCancelTipActivity extends BaseActivity<ActivityCancelAccountLayoutBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_cancel_account_layout;
    }


    @Override
    public void initView() {
        super.initView();
        binding.idConfirm.setOnClickListener((v)-> cancelAccount());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelAccount();
    }

    private void cancelAccount() {
        App.get().logout();
        finish();
    }


    @Override
    public String getTopCenterText() {
        return "注销账号";
    }
}
