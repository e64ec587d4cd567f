/*
 * Declares the HTTP endpoints for account operations: password, SMS-code and WeChat login,
 * registration, password change and reset, binding a phone or third-party account, logout,
 * deregistration, push-token registration, feedback and fetching OSS credentials. Each method
 * returns an RxJava Observable of a ProtonHttpResult that wraps the response payload, and nothing
 * is sent until that Observable is subscribed. Form-encoded POSTs carry their map as body fields,
 * while GETs append a @QueryMap to the URL. Methods without parameters send no fields. Paths are
 * relative to the base URL of whichever Retrofit instance creates the service.
 */
package com.torvolio.user.net;

import com.torvolio.common.bean.AccountBean;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.net.ProtonHttpResult;
import com.ixlevia.baseapp.manager.oss.AliyunToken;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserService {

    /*登录*/
    @FormUrlEncoded
    @POST("client/mobile/login/password/verify")
    Observable<ProtonHttpResult<UserBean>> login(@FieldMap Map<String, Object> map);

    /*退出登录*/
    @POST("client/login/out")
    Observable<ProtonHttpResult<Object>> logout();

    /*注销*/
    @POST("client/request/deregister")
    Observable<ProtonHttpResult<Object>> deregist();

    /*是否第三方登录以及账号信息*/
    @GET("client/third/login/status")
    Observable<ProtonHttpResult<AccountBean>> getAccountInfo();

    /*绑定手机号码*/
    @FormUrlEncoded
    @POST("client/third/login/bind/mobile/verify")
    Observable<ProtonHttpResult<UserBean>> bindPhone(@FieldMap Map<String, Object> map);

    /*第三方登录绑定*/
    @FormUrlEncoded
    @POST("client/third/login/account/bind")
    Observable<ProtonHttpResult<Object>> bindThirdAccount(@FieldMap Map<String, Object> map);

    /*第三方登录解绑*/
    @FormUrlEncoded
    @POST("client/third/login/account/unbind")
    Observable<ProtonHttpResult<Object>> unBindThirdAccount(@FieldMap Map<String, Object> map);

    /*获取阿里云Token*/
    @POST("oss/getSTSAuthorization")
    Observable<ProtonHttpResult<AliyunToken>> getAliyunToken();

    /*修改密码*/
    @FormUrlEncoded
    @POST("client/mobile/login/password/modify")
    Observable<ProtonHttpResult<Object>> changePwd(@FieldMap Map<String, Object> map);

    /*重置密码忘记密码*/
    @FormUrlEncoded
    @POST("client/mobile/login/password/forget/reset")
    Observable<ProtonHttpResult<Object>> resetPwd(@FieldMap Map<String, Object> map);

    /*友盟token*/
    @FormUrlEncoded
    @POST("client/message/umtoken/set")
    Observable<ProtonHttpResult<Object>> setUMengToken(@FieldMap Map<String, Object> map);

    /*意见反馈*/
    @FormUrlEncoded
    @POST("client/individual/feedback/add")
    Observable<ProtonHttpResult<Object>> feedback(@FieldMap Map<String, Object> map);

    //根据短信获取登录验证码
    @GET("client/mobile/login/captcha/get")
    Observable<ProtonHttpResult<Object>> getLoginCode(@QueryMap Map<String, Object> param);

    //根据短信验证码登录
    @FormUrlEncoded
    @POST("client/mobile/login/captcha/verify")
    Observable<ProtonHttpResult<UserBean>> loginByCode(@FieldMap Map<String, Object> map);

    //获取注册验证码
    @GET("client/mobile/register/captcha/get")
    Observable<ProtonHttpResult<Object>> getRegistCode(@QueryMap Map<String, Object> param);

    //注册
    @FormUrlEncoded
    @POST("client/mobile/register")
    Observable<ProtonHttpResult<Object>> regist(@FieldMap Map<String, Object> map);

    //根据短信获取忘记密码验证码
    @GET("client/mobile/login/password/forget/captcha/get")
    Observable<ProtonHttpResult<Object>> getForgotPwdCode(@QueryMap Map<String, Object> param);

    //根据微信access token登录
    @FormUrlEncoded
    @POST("client/wechat/login")
    Observable<ProtonHttpResult<UserBean>> loginByWechat(@FieldMap Map<String, Object> map);

    //获取绑定验证码
    @GET("client/third/login/bind/mobile/captcha/get")
    Observable<ProtonHttpResult<Object>> getBindCode(@QueryMap Map<String, Object> param);


}
