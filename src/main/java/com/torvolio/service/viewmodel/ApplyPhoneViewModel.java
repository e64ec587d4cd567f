package com.torvolio.service.viewmodel;

import androidx.databinding.ObservableField;

import com.torvolio.service.bean.PhoneCallInfoBean;
import com.torvolio.service.provider.ServiceProvider;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

/**
 * Holds the state for requesting a phone contact for one session and for reading back its contact
 * info.
 */
public class ApplyPhoneViewModel extends BaseViewModel {

    public ObservableField<String> applySuccess = new ObservableField<>();

    public ObservableField<PhoneCallInfoBean> phoneCallInfo = new ObservableField<>();

    //获取电话联系信息
    public void getPhoneCallInfo(long sessionId) {
        // A new ServiceProvider per call is enough, since it has no fields to keep.
        new ServiceProvider().getPhoneCallInfo(sessionId, new LoadingNetCallback<PhoneCallInfoBean>(this) {
            @Override
            public void onSucceed(PhoneCallInfoBean bean) {
                super.onSucceed(bean);
                phoneCallInfo.set(bean);
            }
        });
    }

    public void apply(long sessionId, String mobile) {
        // On success, applySuccess receives only the mobile string that
        // ServiceProvider.applyPhoneCall extracts, not the whole response.
        new ServiceProvider().applyPhoneCall(sessionId, mobile, new DialogNetCallback<String>(this) {
            @Override
            public void onSucceed(String result) {
                super.onSucceed(result);
                applySuccess.set(result);
            }
        });

    }
}
