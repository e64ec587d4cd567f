/*
 * Entry screen for signing in. It checks for an app update, opens the login and register screens
 * from their buttons through IntentUtils, and starts WeChat authorization. The authorization
 * result arrives later through the event bus, posted by WXEntryActivity, and the returned code is
 * handed to LoginViewModel.loginByWechat. In international mode the WeChat button and the Chinese
 * tip are hidden; otherwise the two English tips are hidden.
 */
package com.torvolio.user.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.Utils;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityLoginFirstBinding;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixlevia.baseapp.utils.BlackToast;

@Route(path = RouterPath.User.LOGIN_FIRST)
public class LoginFirstActivity extends LoginBaseActivity<ActivityLoginFirstBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_login_first;
    }

    @Override
    public void init() {
        super.init();
        Utils.checkUpdate(LoginFirstActivity.this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.btnLogin.setOnClickListener(view -> {
            IntentUtils.goToLogin();
        });

        binding.btnRegister.setOnClickListener(view -> {
            IntentUtils.goToRegist();
        });
        binding.idWechatLogin.setOnClickListener((v) -> {
            IWXAPI wxapi = Utils.getWechatApi(mContext);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            // Without the WeChat app the request cannot be sent, so the user is told to install it
            // and nothing else happens.
            if (!wxapi.isWXAppInstalled()) {
                BlackToast.show("请先安装微信");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // scope 参数对应相关权限。这里填写以下权限
            req.scope = "snsapi_userinfo";
            // sendReq方法完成请求微信授权
            wxapi.sendReq(req);
        });
        if (App.get().isInternationalModel()) {
            binding.idWechatLogin.setVisibility(View.GONE);
            binding.idTipZh.setVisibility(View.GONE);
        } else {
            binding.idTipEn1.setVisibility(View.GONE);
            binding.idTipEn2.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.setViewModel(viewModel);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this screen stays
        // at the bottom of the login flow.
        moveTaskToBack(true);
    }

    @Override
    public boolean enableEventBus() {
        // Needed so that receiveEventBusMessage is called with the WeChat result.
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        if (messageEvent.getType() == MessageEvent.Type.WECHAT_LOGIN_SUCCESS) {
            // The payload is the authorization code string posted on success.
            String stringExtra = (String) messageEvent.getObject();
            viewModel.loginByWechat(stringExtra);
        }
    }
}
