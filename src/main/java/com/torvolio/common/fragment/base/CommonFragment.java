/*
 * Shared fragment base that supplies the layouts shown for the loading, timeout and empty states,
 * turns on automatic data reload once the network reconnects, and declares an empty main-thread
 * EventBus handler for MessageEvent that subclasses override.
 */
package com.torvolio.common.fragment.base;

import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;
import com.torvolio.common.bean.MessageEvent;
import com.ixlevia.baseapp.ui.fragment.WmsBaseViewModelFragment;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CommonFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends WmsBaseViewModelFragment<DB, VM> {
    @Override
    public int generateLoadingLayout() {
        return R.layout.layout_loading;
    }

    @Override
    public int generateTimeoutLayout() {
        return R.layout.layout_error;
    }

    @Override
    public int generateEmptyLayout() {
        return R.layout.layout_empty;
    }

    /**
     * Subclasses inherit true here unless they override it.
     */
    @Override
    public boolean enableNetworkConnectedAutoLoadData() {
        return true;
    }

    /**
     * 接受EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBusMessage(MessageEvent event) {

    }

}
