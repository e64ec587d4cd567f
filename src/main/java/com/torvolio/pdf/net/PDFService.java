/*
 * Retrofit interface with two calls, each returning an RxJava Observable of ProtonHttpResult: a
 * form-encoded POST that sends PDF upload fields from a string map, and a GET that fetches
 * long-term profile detail as LongRangePDFData from query parameters.
 */
package com.torvolio.pdf.net;

import com.torvolio.common.net.ProtonHttpResult;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PDFService {

    /**
     * 上传pdf
     */
    @FormUrlEncoded
    @POST("client/report/pdf/upload")
    Observable<ProtonHttpResult<Object>> uploadPdf(@FieldMap Map<String, String> params);

    //查询pdf信息
    @GET("client/report/longTerm/profile/detail/get")
    Observable<ProtonHttpResult<LongRangePDFData>> getPDFInfo(@QueryMap Map<String, Object> params);
}
