/*
 * Loads the family list through HomeProvider and publishes it in familyList for observers, using a
 * LoadingNetCallback bound to this view model.
 */
package com.torvolio.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.torvolio.main.bean.FamilyBean;
import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

import java.util.List;

public class FamilyViewModel extends BaseViewModel {
    public MutableLiveData<List<FamilyBean>> familyList=new MutableLiveData<>();

    private final HomeProvider provider=new HomeProvider();


    public void getFamilyList(){
        provider.getFamilyList(new LoadingNetCallback<List<FamilyBean>>(this) {
            @Override
            public void onSucceed(List<FamilyBean> data) {
                super.onSucceed(data);
                // setValue must run on the main thread, so this depends on the callback being
                // delivered there; it runs after the base onSucceed.
                familyList.setValue(data);
            }
        });
    }
}
