/*
 * Keeps the account shown on the account and security screen, and binds or unbinds WeChat through
 * the user provider. getAccountInfo loads the account into an observable field that views observe.
 * bindWechat and unBindWechat both send third-party type 1 and share one callback class. That
 * callback reloads the account after success; after a failure or no network it re-notifies
 * observers with the unchanged account, so the views return to the stored binding state.
 */
package com.torvolio.user.viewmodel;

import androidx.databinding.ObservableField;

import com.torvolio.common.bean.AccountBean;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.user.provider.UserProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.network.callback.ViewModelDialogNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

/**
 * 账号与安全：手机号、微信绑定/解绑
 */
public class AccountSecurityViewModel extends BaseViewModel {

    //第三方账号类型：微信
    private static final int TYPE_WECHAT = 1;

    /**
     * Set only by a successful getAccountInfo; the third-account callback re-notifies it without
     * changing it.
     */
    public ObservableField<AccountBean> account = new ObservableField<>();

    /**
     * One provider per view model, created with it; every request in this class goes through it.
     */
    private final IUserProvider userProvider = new UserProvider();

    public void getAccountInfo() {
        userProvider.getAccountInfo(new LoadingNetCallback<AccountBean>(this) {
            @Override
            public void onSucceed(AccountBean data) {
                super.onSucceed(data);
                account.set(data);
            }
        });
    }

    /**
     * @param code 微信授权返回的code
     */
    public void bindWechat(String code) {
        // The authorization code is passed on as given, and each request gets its own callback.
        userProvider.bindThirdAccount(code, TYPE_WECHAT, new ThirdAccountCallback());
    }

    public void unBindWechat() {
        userProvider.unBindThirdAccount(TYPE_WECHAT, new ThirdAccountCallback());
    }

    /**
     * An inner, non-static class, so it can reach the outer account field and getAccountInfo and
     * hand the outer view model to its base callback.
     */
    class ThirdAccountCallback extends ViewModelDialogNetCallback<Object> {

        ThirdAccountCallback() {
            super(AccountSecurityViewModel.this);
        }

        @Override
        public void onSucceed(Object data) {
            super.onSucceed(data);
            // The bound state is not changed locally; reloading takes the server's new account, so
            // the view shows what the server actually holds.
            getAccountInfo();
        }

        @Override
        public void onNoNet() {
            super.onNoNet();
            // Re-sends the same account so that bound views redraw from it, as in the failure case
            // below.
            account.notifyChange();
        }

        @Override
        public void onFailed(String error) {
            super.onFailed(error);
            //失败时开关回到原来的绑定状态
            account.notifyChange();
        }
    }
}
