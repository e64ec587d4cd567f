package com.torvolio.service.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.torvolio.service.bean.DoctorBean;
import com.torvolio.service.provider.ServiceProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

import java.util.List;

public class DoctorViewModel extends BaseViewModel {

    public MutableLiveData<List<DoctorBean>> doctorList = new MutableLiveData<>();

    private ServiceProvider doctorProvider = new ServiceProvider();

    public void getDoctorList(long hospitalId) {
        doctorProvider.getDoctorList(hospitalId, new LoadingNetCallback<List<DoctorBean>>(this) {
            @Override
            public void onSucceed(List<DoctorBean> list) {
                super.onSucceed(list);
                // postValue may be called from any thread, and the main thread receives the value
                // later. If several posts land before then, only the last is delivered.
                doctorList.postValue(list);
            }
        });
    }
}
