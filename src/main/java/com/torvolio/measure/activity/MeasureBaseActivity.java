/*
 * Base for measurement screens that share one MeasureViewModel, looked up by the bound device
 * address. init caches the card flag and the bound address before the superclass init runs. A
 * Bluetooth-off event sets the view model's connection status to 3.
 */
package com.torvolio.measure.activity;

import androidx.databinding.ViewDataBinding;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.component.App;
import com.torvolio.measure.R;
import com.torvolio.measure.utils.MeasureViewModelManager;
import com.torvolio.measure.viewmodel.MeasureViewModel;
import com.ixlevia.baseapp.bluetooth.BluetoothStateChangeEvent;

/**
 * 测量相关界面需要监听蓝牙状态的变化情况
 */
public abstract class MeasureBaseActivity<DB extends ViewDataBinding> extends BaseViewModelActivity<DB, MeasureViewModel> {

    protected boolean isCard;
    protected String mBindMac;

    @Override
    public void init() {
        // Both fields are filled before super.init(), so they are already set while the superclass
        // init runs and when getViewModel reads mBindMac.
        isCard = App.get().isCard();
        mBindMac = App.get().getBindMac();
        // Keeps the display awake for as long as this root view is shown, since a measurement can
        // run for minutes.
        binding.getRoot().setKeepScreenOn(true);
        super.init();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void receiveBluetoothStateChangedEvent(BluetoothStateChangeEvent event) {
        if (!event.isOpen()) {
            //蓝牙关闭
            viewModel.connectStatus.set(3);
        }
    }

    @Override
    public MeasureViewModel getViewModel() {
        // The model comes from the manager, keyed by mBindMac, so each screen built on this class
        // that has the same address asks for the same key.
        return MeasureViewModelManager.getMeasureViewModel(mBindMac);
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.measure_quick_measure;
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }
}
