/*
 * Base ViewModel whose public observable fields carry page state to a bound view: load status, a
 * loading dialog with its text and cancelability, a toast message and a load-finished flag.
 * Subclasses that override enableReject to return true get their fields injected by ARouter during
 * construction.
 */
package com.ixlevia.baseapp.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ViewModel基类，通过可观察字段通知页面切换加载状态、显示弹框和toast
 */
public class BaseViewModel extends ViewModel {
    // 页面加载状态
    public final ObservableField<Status> status = new ObservableField<>(Status.NONE);
    // 是否显示加载弹框
    public final ObservableBoolean showDialog = new ObservableBoolean();
    // 弹框提示文字
    public final ObservableField<String> dialogMsg = new ObservableField<>();
    // 弹框是否可取消
    public final ObservableBoolean dialogCancelable = new ObservableBoolean(true);
    // 需要显示的toast内容
    public final ObservableField<String> showToast = new ObservableField<>();
    // 网络数据加载完成(成功或失败)通知
    public final ObservableBoolean loadDataFinish = new ObservableBoolean();

    public BaseViewModel() {
        // 依赖注入
        if (enableReject()) {
            // This runs inside the base constructor, so an enableReject override must not rely on
            // subclass fields, and subclass field initializers run after the injection.
            ARouter.getInstance().inject(this);
        }
    }

    public boolean enableReject() {
        return false;
    }

    public enum Status {
        /**
         * NONE is the starting value of status.
         */
        NONE, Loading, Success, Fail, NO_NET, Empty
    }
}
