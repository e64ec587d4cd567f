package com.torvolio.service.net;

import com.torvolio.common.net.ProtonHttpResult;
import com.torvolio.service.bean.ConsultBean;
import com.torvolio.service.bean.ConsultResultBean;
import com.torvolio.service.bean.DoctorBean;
import com.torvolio.service.bean.HospitalBean;
import com.torvolio.service.bean.LongRangeReportResultBean;
import com.torvolio.service.bean.OrderBean;
import com.torvolio.service.bean.PhoneCallInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

//医生咨询、订单等服务
public interface DoctorService {

    //医生列表
    @GET("client/doctor/getList")
    Observable<ProtonHttpResult<List<DoctorBean>>> getDoctorList(@QueryMap Map<String, Object> map);

    //医院列表
    @GET("client/hospital/getList")
    Observable<ProtonHttpResult<List<HospitalBean>>> getHospitalList();

    //订单列表
    @GET("client/order/getList")
    Observable<ProtonHttpResult<List<OrderBean>>> getOrderList(@QueryMap Map<String, Object> map);

    //取消订单
    @FormUrlEncoded
    @POST("client/order/cancel")
    Observable<ProtonHttpResult<Object>> cancelOrder(@FieldMap Map<String, Object> map);

    //订单详情
    @GET("client/order/detail/get")
    Observable<ProtonHttpResult<OrderBean>> getOrderDetailByOrderID(@QueryMap Map<String, Object> map);

    //支付订单签名
    @FormUrlEncoded
    @POST("client/order/pay/sign/get")
    Observable<ProtonHttpResult<String>> getPayOrderSignature(@FieldMap Map<String, Object> map);

    //按咨询单查询报告
    @GET("client/doctor/consult/result/get")
    Observable<ProtonHttpResult<ConsultResultBean>> getConsultResult(@QueryMap Map<String, Object> map);

    //咨询列表
    @GET("client/doctor/consult/getList")
    Observable<ProtonHttpResult<List<ConsultBean>>> getConsultList();

    //申请电话联系
    @FormUrlEncoded
    @POST("client/doctor/session/phone/apply")
    Observable<ProtonHttpResult<Object>> applyPhoneCall(@FieldMap Map<String, Object> map);

    //电话联系信息
    @GET("client/doctor/session/phone/get")
    Observable<ProtonHttpResult<PhoneCallInfoBean>> getPhoneCallInfo(@QueryMap Map<String, Object> map);

    //长程分析评估报告
    @GET("client/report/longTerm/result/get")
    Observable<ProtonHttpResult<LongRangeReportResultBean>> getLongRangeReportResult(@QueryMap Map<String, Object> map);

    //服务商城链接
    @GET("client/service/shop/url/get")
    Observable<ProtonHttpResult<String>> getServiceShopUrl(@QueryMap Map<String, Object> map);
}
