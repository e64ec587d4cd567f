/*
 * Retrofit endpoint declarations for profile records: one GET that lists profiles, and four
 * form-encoded POSTs that add, modify, delete or switch a profile. The caller's map supplies every
 * field name. Each call returns an Observable that emits a ProtonHttpResult wrapper, and no
 * request is sent until it is subscribed.
 */
package com.torvolio.profile.net;

import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.net.ProtonHttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ProfileService {

    @GET("client/profile/getList")
    Observable<ProtonHttpResult<List<ProfileBean>>> getProfiles() ;

    @FormUrlEncoded
    @POST("client/profile/add")
    Observable<ProtonHttpResult<Object>> add(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("client/profile/mod")
    Observable<ProtonHttpResult<Object>> edit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("client/profile/del")
    Observable<ProtonHttpResult<Object>> delete(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("client/profile/switch")
    Observable<ProtonHttpResult<Object>> change(@FieldMap Map<String, Object> map);
}
