package com.torvolio.service.viewmodel;

import androidx.databinding.ObservableField;

import com.torvolio.service.bean.ConsultResultBean;
import com.torvolio.service.provider.ServiceProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.logger.Logger;

public class ConsultResultViewModel extends BaseViewModel {

    public ObservableField<ConsultResultBean> consultResult = new ObservableField<>();

    private ServiceProvider provider = new ServiceProvider();

    public void getConsultResult(long consultId) {
        Logger.w("consultId==",consultId);
        // The consult id is sent to the server as summaryId. ObservableField.set notifies only
        // when a different object is stored.
        provider.getConsultResult(consultId, new LoadingNetCallback<ConsultResultBean>(this) {
            @Override
            public void onSucceed(ConsultResultBean bean) {
                super.onSucceed(bean);
                consultResult.set(bean);
            }
        });
    }
}
