/*
 * Implements the user-account provider that ARouter registers under RouterPath.User.SERVICE_LOGIN,
 * turning each call into one UserService request. Each method builds a HashMap of fields, gets the
 * service from RetrofitManager, and passes the resulting Observable with the caller's NetCallback
 * to the HttpRequestExecutor singleton. Passwords go through MD5.getMD5. Captcha-request methods
 * pass the phone number through Utils.encrypt, while login, register, reset and bind send it as
 * given. Binding reuses a check token read from preferences, and getAliyunToken stores fetched
 * credentials in OSSManager before forwarding them.
 */
package com.torvolio.user.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.AccountBean;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.utils.Utils;
import com.torvolio.user.net.UserService;
import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.common.utils.MD5;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;

import java.util.HashMap;
import java.util.Map;

@Route(path = RouterPath.User.SERVICE_LOGIN)
public class UserProvider implements IUserProvider {

    /**
     * Left empty because the provider keeps no state, so there is nothing to prepare when ARouter
     * creates it.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void loginByPwd(String phone, String pwd, NetCallback<UserBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        // Every password field in this class is hashed with the same arguments, so login,
        // register, reset and change all submit comparable values.
        param.put("password", MD5.getMD5(pwd,true));
        HttpRequestExecutor.getInstance().execute(getLoginService().login(param), callback);
    }

    @Override
    public void getLoginCode(String phone, NetCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        // Only the captcha-request calls encrypt the number. loginByCode, regist, resetPwd and
        // bindPhone later send the plain number alongside the code.
        param.put("mobile", Utils.encrypt(phone));
        HttpRequestExecutor.getInstance().execute(getLoginService().getLoginCode(param), callback);
    }

    @Override
    public void loginByCode(String phone, String code, NetCallback<UserBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        param.put("captcha", code);
        HttpRequestExecutor.getInstance().execute(getLoginService().loginByCode(param), callback);
    }

    @Override
    public void regist(String phone, String pwd, String code, NetCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        param.put("captcha", code);
        param.put("password", MD5.getMD5(pwd,true));
        HttpRequestExecutor.getInstance().execute(getLoginService().regist(param), callback);
    }

    @Override
    public void getRegistCode(String phone, NetCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", Utils.encrypt(phone));
        HttpRequestExecutor.getInstance().execute(getLoginService().getRegistCode(param), callback);
    }

    @Override
    public void getForgotPwdCode(String phone, NetCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", Utils.encrypt(phone));
        HttpRequestExecutor.getInstance().execute(getLoginService().getForgotPwdCode(param), callback);
    }

    @Override
    public void getBindCode(String phone, NetCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", Utils.encrypt(phone));
        // The check token is read from preferences under "checktoken", and bindPhone reads the
        // same key, so both requests carry whatever value was stored there last.
        param.put("check_token", PreferenceUtils.getString("checktoken"));
        HttpRequestExecutor.getInstance().execute(getLoginService().getBindCode(param), callback);
    }

    @Override
    public void resetPwd(String phone, String pwd, String code, NetCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", phone);
        param.put("captcha", code);
        param.put("password", MD5.getMD5(pwd,true));
        HttpRequestExecutor.getInstance().execute(getLoginService().resetPwd(param), callback);
    }

    @Override
    public void loginByWechat(String token, NetCallback<UserBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        HttpRequestExecutor.getInstance().execute(getLoginService().loginByWechat(params), callback);
    }

    @Override
    public void bindPhone(String phone, String code, NetCallback<UserBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("captcha", code);
        params.put("check_token",PreferenceUtils.getString("checktoken"));

        HttpRequestExecutor.getInstance().execute(getLoginService().bindPhone(params), callback);
    }

    @Override
    public void getAccountInfo(NetCallback<AccountBean> nc) {
        HttpRequestExecutor.getInstance().execute(getLoginService().getAccountInfo(), nc);
    }

    @Override
    public void bindThirdAccount(String token, int type, NetCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", token);
        // unBindThirdAccount sends the same "type" field, so the same integer identifies the
        // third-party account on both calls.
        param.put("type", type);
        HttpRequestExecutor.getInstance().execute(getLoginService().bindThirdAccount(param), callback);
    }

    @Override
    public void unBindThirdAccount(int type, NetCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        HttpRequestExecutor.getInstance().execute(getLoginService().unBindThirdAccount(param), callback);
    }

    @Override
    public void getAliyunToken(NetCallback<AliyunToken> callback) {
        // The caller's callback is wrapped so that the token reaches OSSManager first. The caller
        // may be null, as with the no-argument overload, and each branch checks for that.
        HttpRequestExecutor.getInstance().execute(getLoginService().getAliyunToken(), new NetCallback<AliyunToken>() {
            @Override
            public void onSucceed(AliyunToken aliyunToken) {
                Logger.w("获取阿里云token");
                // The token is stored before it is forwarded, so a callback that starts an upload
                // at once finds the credentials already in place.
                OSSManager.setAliyunToken(aliyunToken);
                if (callback != null) {
                    callback.onSucceed(aliyunToken);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (callback != null) {
                    callback.onFailed(errorMessage);
                }
            }
        });
    }

    @Override
    public void getAliyunToken() {
        // Passing null leaves only the OSSManager side effect, and a failure reaches no caller.
        getAliyunToken(null);
    }

    @Override
    public void changePwd(String oldPwd, String newPwd, NetCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("old_password", MD5.getMD5(oldPwd,true));
        param.put("new_password", MD5.getMD5(newPwd,true));
        HttpRequestExecutor.getInstance().execute(getLoginService().changePwd(param), callback);
    }

    @Override
    public void setUMengToken(String token) {
        Map<String, Object> param = new HashMap<>();
        param.put("umtoken", token);
        // A bare NetCallback is used, so the outcome of registering the push token is reported to
        // no caller.
        HttpRequestExecutor.getInstance().execute(getLoginService().setUMengToken(param),new NetCallback());
    }

    @Override
    public void logout(NetCallback<Object> callback) {
        HttpRequestExecutor.getInstance().execute(getLoginService().logout(), callback);
    }

    @Override
    public void deregist(NetCallback<Object> callback) {
        HttpRequestExecutor.getInstance().execute(getLoginService().deregist(), callback);
    }

    /**
     * A screenshot key is added only for a non-empty path, converted by OSSManager.getSaveUrl. For
     * example, with screenshot2 empty, the map holds content, screenshot1 and screenshot3.
     */
    public void feedback(String content, String screenshot1, String screenshot2, String screenshot3, NetCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("content", content);
        if (!TextUtils.isEmpty(screenshot1)) {
            param.put("screenshot1", OSSManager.getInstance().getSaveUrl(screenshot1));
        }
        if (!TextUtils.isEmpty(screenshot2)) {
            param.put("screenshot2", OSSManager.getInstance().getSaveUrl(screenshot2));
        }
        if (!TextUtils.isEmpty(screenshot3)) {
            param.put("screenshot3", OSSManager.getInstance().getSaveUrl(screenshot3));
        }
        HttpRequestExecutor.getInstance().execute(getLoginService().feedback(param), callback);
    }

    private UserService getLoginService() {
        // Each request asks RetrofitManager's Retrofit instance for the service, so the relative
        // paths in UserService resolve against that instance's base URL.
        return RetrofitManager.getInstance().create(UserService.class);
    }
}
