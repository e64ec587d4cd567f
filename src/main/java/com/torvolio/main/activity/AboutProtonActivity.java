/*
 * Shows the app version and three tappable rows: a contact phone line and two links to web pages,
 * each opened with a localized title. Tapping the phone line first asks a lazily created checker
 * whether the phone permissions are held. If they are missing, a rationale dialog appears and its
 * confirm button raises the system permission prompt. When nothing is missing, the call is placed
 * straight away.
 */
package com.torvolio.main.activity;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityAboutProtonBinding;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.SystemUtils;
import com.ixlevia.common.utils.UIUtils;

/**
 * 关于我们界面
 */
@Route(path = "/main/activity/aboutus")
public class AboutProtonActivity extends BaseActivity<ActivityAboutProtonBinding> {

    /**
     * Null until getPermissionsChecker first runs, so always read it through that getter.
     */
    private PermissionsChecker mPermissionsChecker = null;
    /**
     * Tags the permission request so its result can be told apart from other requests in the
     * system result callback.
     */
    private static final int PERMISSION_REQUEST_CODE = 126;

    /**
     * Both permissions are checked as one set, and the call is placed only when the checker
     * reports none missing.
     */
    static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    public int inflateContentView() {
        return R.layout.activity_about_proton;
    }

    @Override
    public void initView() {
        super.initView();
        binding.idVersion.setText("当前版本：" + SystemUtils.getAppVersion());
        binding.tvCallNum.setOnClickListener(v -> {
            // When permissions are missing, this tap only explains and asks. Placing the call
            // happens on a later tap, once the check passes.
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                //申请权限
                String string_request_phone = getString(R.string.string_permission_request_context_head) +
                        getString(R.string.string_request_phone)+"，用于联系我们";
                new WarmDialog(AboutProtonActivity.this)
                        .setTopText(R.string.string_permission_request)
                        .setContent(string_request_phone)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The outcome of the prompt is not handled in this class, so
                                // granting does not dial by itself.
                                ActivityCompat.requestPermissions(ActivityManager.currentActivity(),
                                        REQUEST_PERMISSIONS, PERMISSION_REQUEST_CODE);
                            }
                        }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }else {
                // Reached only when the checker reports no missing permission.
                CommonUtils.callPhone("4000000000");
            }
        });

        binding.tvPrivacyPolicy.setOnClickListener(v -> {
            // Both agreement rows open the in-app web screen, with the page title taken from a
            // string resource.
            IntentUtils.goToWeb("http://www.company.example/policy/ecg/app/privacyAgreement.html",
                    UIUtils.getString(R.string.common_privacy_policy));
        });

        binding.tvUserAgreement.setOnClickListener(v -> {
            IntentUtils.goToWeb("http://www.company.example/policy/ecg/app/userAgreement.html",
                    UIUtils.getString(R.string.common_user_agreement));
        });
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.main_about_proton;
    }

    /**
     * Builds the checker from mContext on the first call and returns the same instance afterwards.
     */
    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;
    }
}
