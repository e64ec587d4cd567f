package com.ixlevia.baseapp.ui.interfaces;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.ixlevia.dialog.progress.IProgressDialog;

import io.reactivex.subjects.BehaviorSubject;

/**
 * activity frag  ui base ui
 * fragment和activity基类
 */
public interface IBaseUI extends ILoadLayout {

    /** stat name */
    @SuppressWarnings("unused")
    String getStatName();

    /** 是否开启页面统计 */
    boolean enableStat();

    /** fragment <br/>
     * 获取根布局onCreateView*/
    @SuppressWarnings("unused")
    View getRootView();

    /**
     * activity fragment getContext
     *
     * @return 上下文
     */
    Context getContext();

    /** 是否需要databinding */
    boolean enableDatabinding();

    /** 是否注册eventbus*/
    boolean enableEventBus();

    /** 是否开启蓝牙状态 */
    boolean enableBluetoothStateReceiver();

    /** 网络变成才加载数据 */
    boolean enableNetworkConnectedAutoLoadData();

    /**
     * Centre title as a string. WmsBaseFragment returns "" here and 0 from getTopCenterTextRes, so
     * a subclass overrides the form it uses.
     */
    @SuppressWarnings("unused")
    String getTopCenterText();

    /** 设置中间标题 */
    @SuppressWarnings("unused")
    int getTopCenterTextRes();

    /** 设置右边标题 */
    @SuppressWarnings("unused")
    String getTopRightText();

    /** 设置右边标题 */
    @SuppressWarnings("unused")
    int getTopRightTextRes();

    /** 左边图片 */
    @SuppressWarnings("unused")
    int getTopLeftImgRes();

    /** 右边图片 */
    @SuppressWarnings("unused")
    int getTopRightImgRes();

    /** 返回图片 */
    void onTopLeftImgClick();

    /** 右边图片 */
    @SuppressWarnings("unused")
    void onTopRightImgClick();

    /** 右边点击 */
    @SuppressWarnings("unused")
    void onTopRightBtnClick();

    /** 获取dialog 调用的时候强转{@link IProgressDialog} */
    IProgressDialog getDialog();

    /** 获取loadingdialog类型 */
    Class<? extends IProgressDialog> getProgressDialogType();

    /**
     * dialog dismis监听
     * 取消dialog的回调
     */
    void onDialogDismiss();

    /** 获取生命周期上下文 */
    BehaviorSubject<ActivityEvent> getLifecycleSubject();


    /**
     * WmsBaseFragment returns false unless a subclass overrides it.
     */
    boolean enableReject();

    /**
     * setcontentview
     *
     * @return 需要加载的布局id
     */
    @LayoutRes
    int inflateContentView();

    /** 第一步调用 添加初始化的代码 */
    void init();

    /** 初始化view */
    void initView();

    /** user request data */
    void initData();

    /** 初始化头部 */
    void initTop();
}
