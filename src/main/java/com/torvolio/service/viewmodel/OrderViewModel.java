package com.torvolio.service.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torvolio.common.bean.MessageEvent;
import com.torvolio.service.bean.OrderBean;
import com.torvolio.service.provider.ServiceProvider;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.network.callback.ViewModelDialogNetCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

import java.util.List;

public class OrderViewModel extends BaseViewModel {

    public ObservableField<String> orderSignature = new ObservableField<>();

    public ObservableArrayList<OrderBean> orderList = new ObservableArrayList<>();

    public ObservableBoolean cancelOrder = new ObservableBoolean();

    public ObservableField<OrderBean> orderDetails = new ObservableField<>();

    private ServiceProvider provider = new ServiceProvider();

    public void getOrderList() {
        provider.getOrderList(new LoadingNetCallback<List<OrderBean>>(this) {
            @Override
            public void onSucceed(List<OrderBean> list) {
                super.onSucceed(list);
                // Clearing and then adding replaces the whole list. Observers get a removal
                // notification (only if the list was not already empty) followed by an insertion.
                orderList.clear();
                orderList.addAll(list);
            }
        });
    }

    public void cancelOrder(long orderId) {
        provider.cancelOrder(orderId, new ViewModelDialogNetCallback<Object>(this) {
            @Override
            public void onSucceed(Object result) {
                super.onSucceed(result);
                // ObservableBoolean notifies only when the value changes. After the first
                // successful cancel, later ones leave the flag true without notifying again.
                cancelOrder.set(true);
                // Every subscriber to ORDER_STATUS_CHANGE learns of the cancel, not only observers
                // of this ViewModel.
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.ORDER_STATUS_CHANGE));
            }

            @Override
            public void onFailed(String code) {
                super.onFailed(code);
                // The failure string is shown to the user exactly as received.
                BlackToast.show(code);
            }
        });
    }

    public void getOrderDetailByOrderID(long orderId) {
        provider.getOrderDetailByOrderID(orderId, new LoadingNetCallback<OrderBean>(this, true) {
            @Override
            public void onSucceed(OrderBean bean) {
                super.onSucceed(bean);
                orderDetails.set(bean);
            }
        });
    }

    /**
     * 获取订单签名
     */
    public void getPayOrderSignature(long orderId, int payChannel) {
        provider.getPayOrderSignature(orderId, payChannel, new LoadingNetCallback<String>(this, true) {
            @Override
            public void onSucceed(String signature) {
                super.onSucceed(signature);
                orderSignature.set(signature);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                // On failure the field keeps its previous value. notifyChange still fires, so
                // observers of orderSignature also react to the failed request.
                orderSignature.notifyChange();
            }
        });
    }

}
