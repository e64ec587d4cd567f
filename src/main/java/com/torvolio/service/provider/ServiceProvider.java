package com.torvolio.service.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.internal.LinkedTreeMap;
import com.torvolio.common.provider.IServiceProvider;
import com.torvolio.service.bean.ChatMsgCountBean;
import com.torvolio.service.bean.ConsultBean;
import com.torvolio.service.bean.ConsultResultBean;
import com.torvolio.service.bean.DoctorBean;
import com.torvolio.service.bean.HospitalBean;
import com.torvolio.service.bean.LongRangeReportResultBean;
import com.torvolio.service.bean.OrderBean;
import com.torvolio.service.bean.PhoneCallInfoBean;
import com.torvolio.service.net.DoctorService;
import com.ixlevia.baseapp.network.HttpRequestExecutor;
import com.ixlevia.network.RetrofitManager;
import com.ixlevia.network.callback.NetCallback;
import com.ixlevia.network.callback.NetCallbackAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Registered with ARouter under this path. Other modules reach it through IServiceProvider, so the
 * path and the interface methods must stay in step with their callers.
 */
@Route(path = "/consult/provider")
public class ServiceProvider implements IServiceProvider {


    /**
     * The Retrofit service is fetched from RetrofitManager on every request rather than kept in a
     * field.
     */
    private static DoctorService getDoctorService() {
        return RetrofitManager.getInstance().create(DoctorService.class);
    }

    /**
     * 获取医生列表
     */
    public void getDoctorList(long hospitalId, NetCallback<List<DoctorBean>> callback) {
        // Map keys are sent as the request's field names, so renaming a key changes what the
        // server receives.
        Map<String, Object> param = new HashMap<>();
        param.put("hospitalId", hospitalId);
        HttpRequestExecutor.getInstance().execute(getDoctorService().getDoctorList(param), callback);
    }

    /**
     * 获取医院列表
     */
    public void getHospitalList(NetCallback<List<HospitalBean>> callback) {
        HttpRequestExecutor.getInstance().execute(getDoctorService().getHospitalList(),new NetCallbackAdapter<>(callback));
    }

    public void getDoctorList(long hospitalId) {
        getDoctorList(hospitalId, null);
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(NetCallback<List<OrderBean>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 0);
        HttpRequestExecutor.getInstance().execute(getDoctorService().getOrderList(param), callback);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(long orderId, NetCallback<Object> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        HttpRequestExecutor.getInstance().execute(getDoctorService().cancelOrder(param), callback);
    }

    public void getOrderDetailByOrderID(long orderId,NetCallback<OrderBean> callback){
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        HttpRequestExecutor.getInstance().execute(getDoctorService().getOrderDetailByOrderID(param),callback);
    }

    /**
     * 获取支付订单签名
     */
    public void getPayOrderSignature(long orderId, int payChannel, NetCallback<String> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("payChannel", payChannel);
        HttpRequestExecutor.getInstance().execute(getDoctorService().getPayOrderSignature(param), new NetCallbackAdapter<>(callback));
    }

    /**
     * 按咨询单查询报告
     */
    public void getConsultResult(long summaryId, NetCallback<ConsultResultBean> callback){
        Map<String, Object> param = new HashMap<>();
        param.put("summaryId", summaryId);
        HttpRequestExecutor.getInstance().execute(getDoctorService().getConsultResult(param), callback);
    }

    /**
     * 查询咨询列表
     */
    public void getConsultList(NetCallback<List<ConsultBean>> callback){
        HttpRequestExecutor.getInstance().execute(getDoctorService().getConsultList(), callback);
    }

    /**
     * 申请电话联系
     */
    public void applyPhoneCall(long sessionId,String mobile, NetCallback<String> callback){
        Map<String, Object> param = new HashMap<>();
        param.put("sessionId", sessionId);
        param.put("mobile", mobile);
        // The response is typed as Object, so Gson yields a LinkedTreeMap for a JSON object. Only
        // its "mobile" entry reaches the caller, as a String.
        HttpRequestExecutor.getInstance().execute(getDoctorService().applyPhoneCall(param), new NetCallbackAdapter<Object>(callback) {
            @Override
            public void onSucceed(Object response) {
                LinkedTreeMap map1 = (LinkedTreeMap) response;
                callback.onSucceed(map1.get("mobile").toString());
            }
        });
    }

    /**
     * 查询电话联系信息
     */
    public void getPhoneCallInfo(long sessionId,NetCallback<PhoneCallInfoBean> callback){
        Map<String, Object> param = new HashMap<>();
        param.put("sessionId", sessionId);
        HttpRequestExecutor.getInstance().execute(getDoctorService().getPhoneCallInfo(param), callback);
    }

    /**
     * 查询长程分析评估报告
     * */
    public void getLongRangeReportResult(long reportId,NetCallback<LongRangeReportResultBean> callback){
        Map<String, Object> param = new HashMap<>();
        param.put("reportId", reportId);
        HttpRequestExecutor.getInstance().execute(getDoctorService().getLongRangeReportResult(param), callback);
    }

    /**
     * 查询服务商城链接
     */
    public void getServiceShopUrl(int deviceType, NetCallback<String> callback){
        Map<String, Object> param = new HashMap<>();
        param.put("deviceType", deviceType);
        HttpRequestExecutor.getInstance().execute(getDoctorService().getServiceShopUrl(param),callback);
    }

    /**
     * Nothing to set up; the body exists only because IServiceProvider declares it.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void clearUnreadMsgCount(long sessionId) {
        // LitePal binds the "?" placeholder from string arguments, hence String.valueOf. If no row
        // matches the session, nothing is deleted.
        LitePal.deleteAll(ChatMsgCountBean.class, "sessionId = ?", String.valueOf(sessionId));
    }

    @Override
    public void clearAllMsgCount() {
        // Removes every stored count row, for all sessions at once.
        LitePal.deleteAll(ChatMsgCountBean.class);
    }
}
