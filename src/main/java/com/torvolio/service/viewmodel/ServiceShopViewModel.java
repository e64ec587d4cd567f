package com.torvolio.service.viewmodel;

import androidx.databinding.ObservableField;

import com.torvolio.service.provider.ServiceProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.logger.Logger;

public class ServiceShopViewModel extends BaseViewModel {

    public ObservableField<String> serviceShopUrl = new ObservableField<>();

    private ServiceProvider provider = new ServiceProvider();

    /**
     * The no-argument form always requests with deviceType -1.
     */
    public void getServiceShopUrl(){
        getServiceShopUrl(-1);
    }

    public void getServiceShopUrl(int deviceType){
        Logger.w("shop deviceType===",deviceType);
        // The URL lands in serviceShopUrl. Both the device type and the returned URL are written
        // to the log as warnings.
        provider.getServiceShopUrl(deviceType, new LoadingNetCallback<String>(this) {
            @Override
            public void onSucceed(String url) {
                super.onSucceed(url);
                Logger.w("serviceShopUrl:",url);
                serviceShopUrl.set(url);
            }
        });
    }
}
