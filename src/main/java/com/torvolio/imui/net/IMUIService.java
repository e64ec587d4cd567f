/*
 * Retrofit declarations for the messaging endpoints: the RongCloud token, paged consultation
 * history, session details, starting a session and sending its report. Each method returns an
 * RxJava Observable of ProtonHttpResult, and the caller's map is sent as query parameters for GET
 * requests and as form fields for POST requests.
 */
package com.torvolio.imui.net;

import com.torvolio.common.net.ProtonHttpResult;
import com.torvolio.imui.bean.ChatInfoBean;
import com.torvolio.imui.im.message.HistoryMessageBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IMUIService {

    @GET("rongcloud/token/get")
    Observable<ProtonHttpResult<String>> getRongIMToken();

    @GET("client/doctor/consult/conversation/get")
    Observable<ProtonHttpResult<HistoryMessageBean>> getHistoryMessage(@QueryMap Map<String, Object> map);

    @GET("client/doctor/session/detail/get")
    Observable<ProtonHttpResult<ChatInfoBean>> getChatInfo(@QueryMap Map<String, Object> map);

    /**
     * Retrofit accepts FieldMap only on a FormUrlEncoded method, so removing this annotation makes
     * the service fail when it is built.
     */
    @FormUrlEncoded
    @POST("client/doctor/session/start")
    Observable<ProtonHttpResult<Long>> updateSessionStatus(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("client/doctor/session/report/send")
    Observable<ProtonHttpResult<ChatInfoBean>> editChatInfo(@FieldMap Map<String, Object> map);
}
