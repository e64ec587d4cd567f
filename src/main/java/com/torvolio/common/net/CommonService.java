/*
 * Retrofit endpoint that asks the server whether the service module should be hidden.
 */
package com.torvolio.common.net;

import com.torvolio.common.bean.CommonBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CommonService {
    @GET("test/hidden")
    Observable<ProtonHttpResult<CommonBean>> isHideServiceModule();

}
