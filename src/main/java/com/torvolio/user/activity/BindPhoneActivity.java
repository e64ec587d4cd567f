/*
 * Bind-phone screen built on LoginBaseActivity. It gives the layout its view model and reads an
 * isFromSetting extra, which decides whether leaving with Back also calls App.get().clear().
 */
package com.torvolio.user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityBindPhoneBinding;

@Route(path = RouterPath.User.BIND_PHONE)
public class BindPhoneActivity extends LoginBaseActivity<ActivityBindPhoneBinding> {

    private boolean isFromSetting;

    @Override
    public int inflateContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void init() {
        super.init();
        binding.setViewModel(viewModel);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra defaults to false, so Back clears the app state unless the caller passed
        // true.
        isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
    }

    @Override
    public void onBackPressed() {
        // The clear runs only when the screen was not opened from settings.
        if (!isFromSetting) {
            App.get().clear();
        }
        super.onBackPressed();
    }
}
