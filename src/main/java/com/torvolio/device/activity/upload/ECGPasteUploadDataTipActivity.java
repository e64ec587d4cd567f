/*
 * Asks the base device to upload its stored data, then waits for confirmation. Tapping start shows
 * a non-cancelable progress dialog and posts to the upload service with the saved docker MAC. A
 * zero result code arms an eight-second timer, while any other code or a network error dismisses
 * the dialog with a toast. Because the event bus is enabled, a DOCKER_UPLOADING_DATA event
 * dismisses the dialog, cancels the timer and closes the screen. The static block sets ten-second
 * connect and read timeouts on the OkHttpUtils client.
 */
package com.torvolio.device.activity.upload;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityEcgPasteUploadDataTipBinding;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.baseserver.HttpResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

@Route(path = "/device/activity/device_upload_tip")
public class ECGPasteUploadDataTipActivity extends BaseActivity<ActivityEcgPasteUploadDataTipBinding> {

    /**
     * Timer started after the server accepts the request; it is kept so the confirmation event can
     * cancel it before its failure toast appears.
     */
    Disposable disposable;

    @Override
    public int inflateContentView() {
        return R.layout.activity_ecg_paste_upload_data_tip;
    }

    @Override
    public void initView() {
        super.initView();
        binding.idStartUpload.setOnClickListener(view -> {
            // Cancelable false keeps the user from dismissing the wait while the request or the
            // later confirmation is still pending.
            getDialog().setShowMsg("请稍后").setCancelable(false);
            getDialog().show();
            // The base MAC is read from the docker_mac preference on each tap, so it reflects the
            // latest saved value.
            String url = "https://upload-service.example/api/admin/upload.control.send.info?adminAuth=YOUR_ADMIN_AUTH&baseMac=" + PreferenceUtils.getString("docker_mac");
            OkHttpUtils.post().url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    getDialog().dismiss();
                    BlackToast.show("上传数据失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    Logger.w("上传数据onResponse===", response);
                    HttpResult httpResult = new Gson().fromJson(response, HttpResult.class);
                    // Code zero only means the command was accepted; actual success is decided
                    // later by the event-bus message or the timer.
                    if (httpResult.getCode() == 0) {
                        // no confirmation event within 8 seconds counts as a failed upload
                        disposable = Observable.just(1).delay(8, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                getDialog().dismiss();
                                BlackToast.show("上传失败，请重试");
                            }
                        });
                    } else {
                        getDialog().dismiss();
                        BlackToast.show(httpResult.getMsg());
                    }
                }
            });
        });
        binding.idLightError.setOnClickListener(v -> IntentUtils.goToWeb("http://www.help-site.example/ecg-help/ecgPatch/baseIntroOnExceptionalLights.html"));
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        // Every other event type is ignored, leaving the dialog and timer untouched.
        if (event.getType() == MessageEvent.Type.DOCKER_UPLOADING_DATA) {
            getDialog().dismiss();
            if (disposable != null) {
                disposable.dispose();
            }
            BlackToast.show("指令发送成功，请关注首页提示");
            finish();
        }
    }

    static {
        // Runs once when the class loads, so the OkHttpUtils client has its 10000 ms connect and
        // read timeouts before any tap can post.
        OkHttpUtils.initClient(new OkHttpClient.Builder().connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(10000L, TimeUnit.MILLISECONDS).build());
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.main_upload_dynamic);
    }


}
