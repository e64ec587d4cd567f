/*
 * Gives the app's activities a shared look and behaviour on top of WmsBaseViewModelActivity. That
 * covers a gradient status bar, a white back icon, standard loading, timeout and empty layouts, an
 * enabled navigation bar, and automatic data loading when the network connects. It also carries an
 * empty main-thread EventBus subscriber for MessageEvent that subclasses can override to react to
 * posted events.
 */
package com.torvolio.common.activity.base;

import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;
import com.torvolio.common.bean.MessageEvent;
import com.ixlevia.baseapp.ui.activity.WmsBaseViewModelActivity;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CommonActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends WmsBaseViewModelActivity<DB, VM> {

    @Override
    public void initStatusBar() {
        // A subclass that returns true from hideStatusBar skips the gradient entirely, so the
        // status bar keeps whatever appearance it already had.
        if (hideStatusBar()) return;
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.main_gradient);
    }

    @Override
    public int getBackIcon() {
        return R.drawable.back_white;
    }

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

    @Override
    public boolean enableNavigationBar() {
        return true;
    }

    @Override
    public boolean enableNetworkConnectedAutoLoadData() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBusMessage(MessageEvent message) {

    }
}
