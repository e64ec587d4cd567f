/*
 * Base for fragments that use no view model: getViewModel returns null, and a main-thread EventBus
 * handler for Bluetooth state changes is left empty for subclasses to override.
 */
package com.torvolio.common.fragment.base;

import androidx.databinding.ViewDataBinding;

import com.ixlevia.baseapp.bluetooth.BluetoothStateChangeEvent;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<DB extends ViewDataBinding> extends CommonFragment<DB, BaseViewModel> {
    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBluetoothStateChangedEvent(BluetoothStateChangeEvent event) {

    }
}
