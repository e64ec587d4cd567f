package com.torvolio.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.AccountBean;
import com.torvolio.common.bean.UserBean;
import com.ixlevia.baseapp.manager.oss.AliyunToken;
import com.ixlevia.network.callback.NetCallback;

/**
 * Watch argument order: regist takes (password, regCode, phone) and resetPwd takes (code, confirm,
 * phone), not the order their doc comments list. Each verification-code request has its own
 * method, all keyed by phone. bindThirdAccount's code is the openId, while unBindThirdAccount
 * needs only the typeCode. getAliyunToken has a callback form and a no-argument form that returns
 * nothing to the caller.
 */
public interface IUserProvider extends IProvider {

    /**
     * 获取登录验证码
     *
     * @param phone    手机号
     * @param callback
     */
    void getLoginCode(String phone, NetCallback<Object> callback);

    /**
     * 获取注册验证码
     * @param phone    手机号
     * @param callback
     */
    void getRegistCode(String phone, NetCallback<Object> callback);


    /**
     * 获取忘记密码验证码
     * @param phone    手机号
     * @param callback
     */
    void getForgotPwdCode(String phone, NetCallback<Object> callback);

    /**
     * 获取绑定验证码
     * @param phone    手机号
     * @param callback
     */
    void getBindCode(String phone, NetCallback<Object> callback);

    /**
     * 手机验证码登录
     *
     * @param phone    手机号
     * @param code     验证码
     * @param callback
     */
    void loginByCode(String phone, String code, NetCallback<UserBean> callback);

    /**
     * 用户名密码登录
     *
     * @param account  用户名
     * @param password 密码
     * @param callback
     */
    void loginByPwd(String account, String password, NetCallback<UserBean> callback);

    /**
     * 微信登陆
     *
     * @param code
     * @param callback
     */
    void loginByWechat(String code, NetCallback<UserBean> callback);


    /**
     * 注销
     *
     * @param callback
     */
    void logout(NetCallback<Object> callback);

    /**
     * 登陆成功后
     * @param token
     */
    void setUMengToken(String token);

    /**
     * 注册
     * @param phone    手机号
     * @param password  密码
     * @param regCode   验证码
     * @param callback
     */
    void regist(String password, String regCode, String phone, NetCallback<Object> callback);

    /**
     * 忘记密码(重置密码)
     * @param phone    手机号
     * @param confirm   密码
     * @param code     验证码
     * @param callback
     */
    void resetPwd(String code, String confirm, String phone, NetCallback<Object> callback);

    /**
     * 更换绑定手机号
     * @param phone     手机号
     * @param code     验证码
     * @param callback
     */
    void bindPhone(String phone, String code, NetCallback<UserBean> callback);

    /**
     * 第三方绑定
     * @param code      openId
     * @param typeCode     绑定类型
     * @param callback
     */
    void bindThirdAccount(String code, int typeCode, NetCallback<Object> callback);

    /**
     * 第三方解绑
     * @param typeCode     解绑类型
     * @param callback
     */
    void unBindThirdAccount(int typeCode, NetCallback<Object> callback);

    /**
     * 修改密码
     * @param oldPwd
     * @param newPwd
     * @param callback
     */
    void changePwd(String oldPwd, String newPwd, NetCallback<Object> callback);

    /**
     * 注销账号
     * @param callback
     */
    void deregist(NetCallback<Object> callback);

    /***************************** 用户信息 *******************************/
    /**
     * 获取用户信息
     */
    void getAccountInfo(NetCallback<AccountBean> callback);
    /*************************** 阿里云Token 获取 ***************************************************************/

    /**
     * 获取阿里云Token 模板上传
     */
    void getAliyunToken(NetCallback<AliyunToken> callback);

    /**
     * 调用模版中的方法(主模块)
     */
    void getAliyunToken();


}
