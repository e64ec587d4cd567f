/*
 * Launch screen that switches to full-screen mode, asks the server whether the service module
 * should be hidden, and starts AliyunService. On each resume it shows the privacy dialog until the
 * user has agreed once; that agreement is stored in preferences. Agreeing initialises the
 * third-party SDKs and continues, while refusing exits the process. Continuing waits two seconds,
 * then opens the guide on a first run outside the international model, or otherwise the main
 * screen, and closes itself.
 */
package com.torvolio.common.activity.common;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.CommonBean;
import com.torvolio.common.component.AliyunService;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.CommonProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.view.PrivacyDialog;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.network.callback.NetCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    @Override
    public int inflateContentView() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        super.init();
        // If the launcher icon starts this activity again on top of an existing task, it finishes
        // at once so the existing screens come back. The fetch below still runs afterwards.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
        fetchIsHiddenServiceModule();
    }

    /**
     * No network and a failed request both leave the module shown; only a successful response can
     * set the hidden flag to true.
     */
    private void fetchIsHiddenServiceModule() {
        new CommonProvider().isHiddenServiceModule(new NetCallback<CommonBean>() {
            @Override
            public void onNoNet() {
                super.onNoNet();
                App.get().setHiddenServiceModule(false);
            }

            @Override
            public void onSucceed(CommonBean data) {
                super.onSucceed(data);
                App.get().setHiddenServiceModule(data.isHidden());
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                App.get().setHiddenServiceModule(false);
            }
        });
    }

    @Override
    public void initStatusBar() {

    }

    @Override
    public void initView() {
        super.initView();

        // From API 19, immersive sticky mode makes system bars that were swiped in hide again on
        // their own. Older versions get only the single value set here.
        if (Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Started on every launch, independently of the privacy consent check in onResume.
        startService(new Intent(this, AliyunService.class));
    }

    /**
     * Cleared and refilled before each dialog, so repeated resumes do not duplicate the entries.
     */
    private List<String> privacyList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so if the user leaves without answering, the dialog appears
        // again on return.
        if (!PreferenceUtils.getBoolean("sp_key_show_privacy_dialog", false)) {
            initPrivacyList();
            PrivacyDialog dialog = new PrivacyDialog(this, privacyList);
            dialog.show();
            dialog.setCallBack(new PrivacyDialog.CallBack() {
                @Override
                public void agreeCallback() {
                    // The flag is written before the SDKs start, so once the user has agreed the
                    // dialog is never shown again.
                    PreferenceUtils.setBoolean("sp_key_show_privacy_dialog",  true );
                    App.get().initThirdSDK();
                    goToMain();
                }

                @Override
                public void refuseCallback() {
                    // Refusing ends the whole process immediately rather than just closing this
                    // screen.
                    System.exit(0);
                }
            });
        } else {
            goToMain();
        }
    }

    private void goToMain() {
        // The two-second delay runs off the main thread, and the result is observed on the main
        // thread, where starting activities and finish are called.
        Observable.just(1).delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    // The guide opens only when has_show_guide reads false and the app is not in
                    // the international model. For example, an international setup with no guide
                    // flag still goes straight to the main screen.
                    if (!PreferenceUtils.getBoolean("has_show_guide") && !App.get().isInternationalModel()) {
                        startActivity(new Intent(mContext, GuideActivity.class));
                    } else {
                        IntentUtils.goToMain();
                    }
                    finish();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initPrivacyList() {
        privacyList.clear();
        privacyList.add("为了保障您的账户安全，识别账号异常状态，我们会收集您的设备信息；");
        privacyList.add("为了您能正常的使用我们的设备，我们会收集您的位置信息；");
        privacyList.add("为了补充您的用户信息，我们会获取您的SD卡信息；");
        privacyList.add("为了软件出现问题时尽快解决，我们会收集设备MAC地址、软件安装列表信息、Android_ID、获取SIM卡序列号(ICCID)；");
        privacyList.add("为了更好的为了提供服务，我们将申请使用您拨打电话的权限。");
    }
}
