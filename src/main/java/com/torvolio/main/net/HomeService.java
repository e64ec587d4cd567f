/*
 * Declares the home-screen HTTP endpoints for Retrofit, each returning an RxJava Observable of a
 * ProtonHttpResult. Most are plain GETs; getMessageList sends its map as query parameters, and
 * modifyMeasureSetting posts its map as form fields.
 */
package com.torvolio.main.net;

import com.torvolio.common.bean.PageBean;
import com.torvolio.common.net.ProtonHttpResult;
import com.torvolio.main.bean.FamilyBean;
import com.torvolio.main.bean.MessageBean;
import com.torvolio.main.bean.NewestMsgBean;
import com.torvolio.main.bean.PatchDeviceInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

//首页上服务
public interface HomeService {
    /**
     * The payload is typed Object because HomeProvider reads it as a generic map to pull out its
     * "url" entry.
     */
    @GET("client/share/qrcode/get")
    Observable<ProtonHttpResult<Object>> getShareQRCode();

    @GET("client/share/guardians/get")
    Observable<ProtonHttpResult<List<FamilyBean>>> getFamilyList();

    @GET("client/homepage/latest/message/get")
    Observable<ProtonHttpResult<NewestMsgBean>> getNewestMsg();

    /**
     * Each map entry becomes a query parameter; HomeProvider supplies profileId, page and
     * pageSize.
     */
    @GET("client/message/getList")
    Observable<ProtonHttpResult<PageBean<MessageBean>>> getMessageList(@QueryMap Map<String, Object> map);

    //最新医生咨询id
    @GET("client/homepage/quick/ask/doctor/get")
    Observable<ProtonHttpResult<Long>> getNewestConsult();

    //请求patch设备信息
    @GET("client/homepage/patch/info/get")
    Observable<ProtonHttpResult<PatchDeviceInfoBean>> getPatchDeviceInfo();

    @GET("client/individual/quick/start/url/get")
    Observable<ProtonHttpResult<String>> getQuickGuideUrl();

    /**
     * FormUrlEncoded is required for FieldMap; the body carries the filter, lead and speed codes.
     */
    @FormUrlEncoded
    @POST("client/individual/report/setting/change")
    Observable<ProtonHttpResult<Object>> modifyMeasureSetting(@FieldMap Map<String, Object> params);
}
