/*
 * Retrofit interface for the device REST endpoints, each returning an RxJava Observable of
 * ProtonHttpResult. DeviceProvider creates it through RetrofitManager and hands each Observable to
 * HttpRequestExecutor. The POST calls are form-encoded, so every map entry becomes a form field.
 * getFireware sends its map as URL query parameters, and getDeviceInfo takes no parameters.
 */
package com.torvolio.device.net;

import com.torvolio.common.bean.DeviceInfoBean;
import com.torvolio.common.bean.DeviceUpdateBean;
import com.torvolio.common.net.ProtonHttpResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The caller chooses the keys in each params map; the interface fixes only paths and encoding, and
 * the relative paths resolve against the base URL that RetrofitManager supplies.
 */
public interface DeviceService {
    /**
     * 添加设备
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("client/device/add")
    Observable<ProtonHttpResult<Object>> addDevice(@FieldMap Map<String, Object> params);

    /**
     * 添加设备扳手
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("client/device/patch/base/connect")
    Observable<ProtonHttpResult<Object>> addDocker(@FieldMap Map<String, Object> params);

    /**
     * 获取设备信息
     *
     * @return
     */
    @GET("client/device/get")
    Observable<ProtonHttpResult<DeviceInfoBean>> getDeviceInfo();

    /**
     * 获取最新固件版本信息
     *
     * @return
     */
    @GET("client/device/update/getFirmware")
    Observable<ProtonHttpResult<DeviceUpdateBean>> getFireware(@QueryMap Map<String, Object> params);

    /**
     * 根据deviceId修改设备信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("client/device/edit")
    Observable<ProtonHttpResult<Object>> editDevice(@FieldMap Map<String, Object> params);

    /**
     * 解绑设备
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("client/device/unbind")
    Observable<ProtonHttpResult<Object>> unBind(@FieldMap Map<String, Object> params);

    /**
     * 上传心电补丁信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("client/device/patch/info/upload")
    Observable<ProtonHttpResult<Object>> updatePatchInfo(@FieldMap Map<String, Object> params);

    /**
     * 上传蓝牙扳手版本信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("client/device/patch/base/firmware/update")
    Observable<ProtonHttpResult<Object>> updateDockerInfo(@FieldMap Map<String, Object> params);
}
