package com.torvolio.service.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IIMUIProvider;
import com.torvolio.service.bean.ConsultBean;
import com.torvolio.service.provider.ServiceProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;

public class ConsultViewModel extends BaseViewModel {

    public MutableLiveData<List<ConsultBean>> consultList = new MutableLiveData<>();

    private final ServiceProvider provider = new ServiceProvider();

    /**
     * Set only once ARouter injection has run on this instance; getIMToken dereferences it without
     * a check.
     */
    @Autowired
    IIMUIProvider imProvider;

    public void getConsultList() {
        provider.getConsultList(new LoadingNetCallback<List<ConsultBean>>(this) {
            // The empty override keeps the superclass start behaviour from running for this
            // request.
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(List<ConsultBean> list) {
                super.onSucceed(list);
                // setValue must run on the main thread, so this relies on the callback arriving
                // there.
                consultList.setValue(list);
            }
        });
    }

    public void getIMToken() {
        // A stored token that is not empty means no new token is requested and no connection is
        // started. TextUtils treats both null and "" as empty.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("imtoken"))) {
            return;
        }
        imProvider.getRongIMToken(new NetCallback<String>() {
            @Override
            public void onSucceed(String token) {
                super.onSucceed(token);
                App.get().connectIM();
            }
        });
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
