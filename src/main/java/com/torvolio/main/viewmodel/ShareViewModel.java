/*
 * Fetches the share QR content through HomeProvider and stores it in qrcodeContent for data
 * binding, using a LoadingNetCallback bound to this view model.
 */
package com.torvolio.main.viewmodel;

import androidx.databinding.ObservableField;

import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

public class ShareViewModel extends BaseViewModel {
    public final ObservableField<String> qrcodeContent=new ObservableField<>();
    private final HomeProvider provider=new HomeProvider();

    public void getShareQRCode(){
        provider.getShareQRCode(new LoadingNetCallback<String>(this) {
            @Override
            public void onSucceed(String qrCode) {
                super.onSucceed(qrCode);
                // A response without a "url" entry stores the text "null" here, as HomeProvider
                // converts it.
                qrcodeContent.set(qrCode);
            }
        });
    }
}
