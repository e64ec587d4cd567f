/*
 * Contact page reached through the router. Tapping the phone row calls the number shown in that
 * row. The WeChat, QQ and email rows copy their displayed text to the clipboard and confirm with a
 * toast. Calling needs both phone permissions; if any is missing, a dialog explains why before the
 * system permission request is made, and the call itself only happens on a later tap once
 * permissions are held.
 */
package com.torvolio.common.activity.common;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.databinding.ActivityContactUsBinding;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.common.utils.RouterPath;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.CommonUtils;

@Route(path = RouterPath.COMMON.CONTACT_US)
public class ContactUsActivity extends BaseActivity<ActivityContactUsBinding> {


    @Override
    public int getTopCenterTextRes() {
        return R.string.common_contact_us;
    }


    /**
     * Request code attached to the permission request that the dialog's confirm button starts.
     */
    private static final int PERMISSION_REQUEST_CODE = 128;
    /**
     * Both permissions are checked as one group; lacking either one sends the tap to the
     * explanation dialog instead of calling.
     */
    static final String[] REQUEST_PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };

    private PermissionsChecker mPermissionsChecker = null;

    /**
     * Builds one checker on first use and reuses it afterwards, so mContext is only read when a
     * tap happens, after the activity is set up.
     */
    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null)
            mPermissionsChecker = new PermissionsChecker(mContext);
        return mPermissionsChecker;
    }

    @Override
    public int inflateContentView() {
        return R.layout.activity_contact_us;
    }



    @Override
    public void initView() {
        super.initView();
        binding.idPhone.setOnClickListener((v) -> {
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                // The dialog text is the shared permission-request heading, plus the
                // phone-permission wording, plus a fixed suffix saying the permission is for
                // contacting us.
                String content = getString(R.string.string_permission_request_context_head) + getString(R.string.string_request_phone) + "，用于联系我们";
                new WarmDialog(this)
                        .setTopText(R.string.string_permission_request)
                        .setContent(content)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(new View.OnClickListener() {
                            // The request is made on the activity that ActivityManager reports as
                            // current, not on this instance directly.
                            @Override
                            public void onClick(View v) {
                                //申请拨打电话权限
                                ActivityCompat.requestPermissions(ActivityManager.currentActivity(),
                                        REQUEST_PERMISSIONS, PERMISSION_REQUEST_CODE);
                            }
                        })
                        .setCancelListener(new View.OnClickListener() {
                            // Cancelling places no call and requests nothing.
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
            } else {
                // Permissions are already held here, so the number is taken straight from the
                // phone row's right-hand text.
                CommonUtils.callPhone(binding.idPhone.getRightText());
            }
        });

        // The WeChat, QQ and email handlers are identical apart from which row's right-hand text
        // they copy.
        binding.idWechat.setOnClickListener((v) -> {
            CommonUtils.copy2clipboard(binding.idWechat.getRightText());
            BlackToast.show("已复制到剪切板");
        });

        binding.idQq.setOnClickListener((v) -> {
            CommonUtils.copy2clipboard(binding.idQq.getRightText());
            BlackToast.show("已复制到剪切板");
        });

        binding.idEmail.setOnClickListener((v) -> {
            CommonUtils.copy2clipboard(binding.idEmail.getRightText());
            BlackToast.show("已复制到剪切板");
        });
    }
}
