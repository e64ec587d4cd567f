/*
 * Declares the Retrofit endpoints for the report backend: adding a report, reading the report
 * type, listing and fetching details of short-term and long-term reports, editing a report's memo
 * and reading an algorithm result. Every call returns an RxJava Observable of a ProtonHttpResult
 * wrapper. The two POST calls send a map as form-encoded fields, and the GET calls send their map
 * as query parameters.
 */
package com.torvolio.report.net;

import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.net.ProtonHttpResult;
import com.torvolio.report.bean.LongRangeReportBean;
import com.torvolio.report.bean.LongRangeReportDetailBean;
import com.torvolio.report.bean.NormalReportBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime; ReportProvider gets it from RetrofitManager and
 * hands each returned Observable to HttpRequestExecutor, so the map keys chosen there become the
 * field or query names.
 */
public interface ReportService {

    /**
     * 添加报告
     */
    @FormUrlEncoded
    @POST("client/report/add")
    Observable<ProtonHttpResult<Object>> add(@FieldMap Map<String, Object> queryMap);

    /**
     * 获取报告类型(长程or短程)
     */
    @GET("client/report/get/interface")
    Observable<ProtonHttpResult<Object>> getReportType();

    /**
     * 获取短程报告列表
     */
    @GET("client/report/shortTerm/getList")
    Observable<ProtonHttpResult<NormalReportBean.ReportsBean>> getShortReportList(@QueryMap Map<String, Object> queryMap);

    /**
     * 获取长程报告列表
     */
    @GET("client/report/longTerm/getList")
    Observable<ProtonHttpResult<LongRangeReportBean.ReportsBean>> getLongRangeReportList(@QueryMap Map<String, Object> queryMap);

    /**
     * 获取短程报告详情
     */
    @GET("client/report/shortTerm/detail/get")
    Observable<ProtonHttpResult<NormalReportDetailBean>> getNormalReportDetails(@QueryMap Map<String, Object> queryMap);

    /**
     * 获取长程报告详情
     */
    @GET("client/report/longTerm/detail/get")
    Observable<ProtonHttpResult<LongRangeReportDetailBean>> getLongRangeDetails(@QueryMap Map<String, Object> queryMap);

    /**
     * 编辑报告的症状描述
     */
    @FormUrlEncoded
    @POST("client/report/memo/edit")
    Observable<ProtonHttpResult<Object>> editSymptomDescription(@FieldMap Map<String, Object> queryMap);


    /**
     * 查询报告算法结果
     */
    @GET("client/report/model/result/get")
    Observable<ProtonHttpResult<Long>> getReportAlgorithResult(@QueryMap Map<String, Object> reportId);

}
