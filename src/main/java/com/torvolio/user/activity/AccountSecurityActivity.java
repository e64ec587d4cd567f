/*
 * Account-and-security screen that loads account info when its data starts and handles WeChat
 * binding and account cancellation. Switching the WeChat toggle on sends a WeChat auth request.
 * The outcome arrives as an event-bus message: failure turns the toggle back off, and success
 * passes the event's object to viewModel.bindWechat. Switching the toggle off calls unBindWechat
 * straight away. Cancellation asks for confirmation in a dialog and then calls deregist on the
 * provider routed at "/user/service", showing a shared progress dialog that each network outcome
 * dismisses.
 */
package com.torvolio.user.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.activity.common.AccountCancelTipActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.common.view.AccountCancelDialog;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityAccountSecurityBinding;
import com.torvolio.user.viewmodel.AccountSecurityViewModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.utils.Logger;
import com.ixlevia.dialog.progress.SweetProgressDialog;

@Route(path = RouterPath.User.ACCOUNT_SECURITY)
public class AccountSecurityActivity extends BaseViewModelActivity<ActivityAccountSecurityBinding, AccountSecurityViewModel> {

    /**
     * Built lazily by showLoading and set back to null by dismissDialog, so each loading cycle
     * creates a fresh dialog.
     */
    private SweetProgressDialog sweetAlertDialog;

    @Override
    public int inflateContentView() {
        return R.layout.activity_account_security;
    }

    @Override
    public void init() {
        super.init();
        // The toggle listener later reads the view model back through binding.getViewModel(), so
        // it must be set here first.
        binding.setViewModel(viewModel);

    }

    @Override
    public void initView() {
        super.initView();
        // Turning the toggle on only starts the auth request; the toggle stays on until a
        // WECHAT_LOGIN_FAIL event switches it off in receiveEventBusMessage.
        binding.idWechatToggle.setOnToggleChanged(on -> {
            if (on) {
                bindWechat();
            } else {
                binding.getViewModel().unBindWechat();
            }
        });


        binding.idCancelAccount.setOnClickListener(v -> cancelAccount());

    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getAccountInfo();
    }


    private void bindWechat() {
        final IWXAPI api = Utils.getWechatApi(mContext);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        if (api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // The auth result is not handled in this method; the screen reacts to it only through
            // receiveEventBusMessage.
            req.scope = "snsapi_userinfo";
            api.sendReq(req);
        } else BlackToast.show("请先安装微信");
    }

    /**
     * 注销账号
     */
    public void cancelAccount() {
        AccountCancelDialog accountCancelDialog = new AccountCancelDialog(AccountSecurityActivity.this);
        accountCancelDialog.setCallbackI(new AccountCancelDialog.OperatorCallbackI() {
            @Override
            public void onConfirm() {
                // The loading dialog is shown before the provider lookup, and each of the three
                // callbacks below dismisses it.
                showLoading();
                // The provider is found by its route path and cast to IUserProvider; when the
                // lookup yields null, only a log line follows.
                IUserProvider userProvider = (IUserProvider) RouterUtils.getProvider("/user/service");
                if (userProvider != null) {
                    userProvider.deregist(new DialogNetCallback<Object>(AccountSecurityActivity.this) {
                        @Override
                        public void onSucceed(Object data) {
                            Logger.w("deregister success");
                            // The base callback's success handling runs before the dialog is
                            // dismissed and the tip screen opens; this activity itself is not
                            // finished here.
                            super.onSucceed(data);
                            dismissDialog();
                            startActivity(new Intent(AccountSecurityActivity.this, AccountCancelTipActivity.class));
                        }

                        @Override
                        public void onFailed(String msg) {
                            Logger.w("deregister failed: " + msg);
                            dismissDialog();
                            // onFailed does not call super, and shows the server message itself as
                            // a toast.
                            BlackToast.show(msg);
                        }

                        @Override
                        public void onNoNet() {
                            super.onNoNet();
                            dismissDialog();
                        }
                    });
                } else {
                    Logger.w("cancel account provider is null");
                }
            }
        });
        accountCancelDialog.show();
    }

    private void showLoading() {
        // An existing dialog is reused, and the message and outside-touch setting are applied only
        // when it is created.
        if (sweetAlertDialog == null) {
            sweetAlertDialog = new SweetProgressDialog(this);
            sweetAlertDialog.setShowMsg("loading");
            sweetAlertDialog.setCanceledOnTouchOutside(false);
        }
        sweetAlertDialog.show();
    }

    private void dismissDialog() {
        if (sweetAlertDialog != null) {
            sweetAlertDialog.dismiss();
            sweetAlertDialog = null;
        }
    }

    @Override
    public AccountSecurityViewModel getViewModel() {
        // ViewModelProviders.of(this) returns the same instance for this activity for as long as
        // its view-model store lives, including across configuration changes.
        return ViewModelProviders.of(this).get(AccountSecurityViewModel.class);
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        if (messageEvent.getType() == MessageEvent.Type.WECHAT_LOGIN_FAIL) {
            binding.idWechatToggle.setToggleOff();
        } else if (messageEvent.getType() == MessageEvent.Type.WECHAT_LOGIN_SUCCESS) {
            // The event's object is cast to String, so an event carrying any other type would
            // throw ClassCastException here.
            viewModel.bindWechat((String) messageEvent.getObject());
        }
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadLayout;
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public String getTopCenterText() {
        return "账号与安全";
    }
}
