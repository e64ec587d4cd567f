/*
 * Abstract base fragment that inflates a layout, through data binding when WmsInitManager's
 * builder enables it, and hands its lifecycle, loading-state, title-bar and dialog hooks to
 * ActivityFragmentHelper. onCreateView inflates through initLayout and marks the view ready. It
 * then runs the helper's onCreate at once, or, when isLazyLoad is overridden to return true, waits
 * until the fragment is both visible and inflated. Most IBaseUI hooks return neutral defaults (0,
 * empty string, null, false) for subclasses to override. The state kept across calls is the cached
 * context, the inflated view, the lazy-load flags, the dialog and the lifecycle subject.
 */
package com.ixlevia.baseapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.WmsInitManager;
import com.ixlevia.baseapp.network.NetChangeEvent;
import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.ui.view.LoadingLayout;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.dialog.progress.IProgressDialog;
import com.ixlevia.logger.Logger;

import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * base fragment
 * <DB extends ViewDataBinding> 每个fragment databind bing生成的类各不相同
 */
public abstract class WmsBaseFragment<DB extends ViewDataBinding> extends Fragment implements IBaseUI {

    /**
     * Root view built by initLayout, returned from onCreateView and getRootView.
     */
    protected View mInflateView;
    protected Context mContext;
    //databinding 生成的绑定类
    protected DB binding;
    //生命周期观察
    private BehaviorSubject<ActivityEvent> mLifecycleSubject;
    //loading layout
    protected LoadingLayout mLoadingLayout;
    //dialog
    protected IProgressDialog mDialog;


    @Override
    public Context getContext() {
        // Falls back to the context saved in onAttach when the framework returns null, for example
        // after the fragment is detached.
        return super.getContext() == null ? mContext : super.getContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initLayout(container);

        // Set before the lazy-load branch so that the lazyLoadData call below sees the view as
        // ready.
        isInitView = true;

        // Eager fragments run the helper's onCreate right after inflation. Lazy ones only try it
        // here, and the try succeeds only if setUserVisibleHint(true) has already arrived.
        if (!isLazyLoad()) {
            ActivityFragmentHelper.onCreate(this);
        } else {
            lazyLoadData();
        }

        return mInflateView;
    }

    /**
     * 加载布局
     *
     * @param container viewgroup
     */
    protected void initLayout(ViewGroup container) {
        int layoutId = inflateContentView();
        // A zero id means the subclass gave no layout, so this fails fast instead of inflating
        // nothing.
        if (layoutId == 0) {
            throw new IllegalArgumentException("you should add a layout file");
        }

        if (enableDatabinding()) {
            // Inflates against the container without attaching, so the root's layout params
            // resolve against the parent. The fragment manager attaches the returned view itself.
            binding = DataBindingUtil.inflate(getLayoutInflater(), inflateContentView(), container, false);
            mInflateView = binding.getRoot();
        } else {
            // In this branch binding stays null, so subclasses must not use it when data binding
            // is off.
            mInflateView = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        }
    }

    @Override
    public View getRootView() {
        return mInflateView;
    }

    @Override
    public boolean enableEventBus() {
        return false;
    }

    @Override
    public boolean enableDatabinding() {
        return WmsInitManager.getBuilder().isEnableDatabinding();
    }

    @Override
    public boolean enableBluetoothStateReceiver() {
        return WmsInitManager.getBuilder().isEnableBluetoothStateReceiver();
    }

    @Override
    public boolean enableNetworkConnectedAutoLoadData() {
        return false;
    }

    @Override
    public boolean enableStat() {
        return WmsInitManager.getBuilder().isDefaultEnableBaiduStatKey();
    }

    @Override
    public String getStatName() {
        return "";
    }

    @Override
    public abstract int inflateContentView();

    @Override
    public void init() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNetChangedEvent(NetChangeEvent event) {
        // Runs on the main thread for each NetChangeEvent while this fragment is subscribed to
        // EventBus; enableEventBus defaults to false here.
        ActivityFragmentHelper.setNetworkConnectedAutoLoadData(this);
    }

    @Override
    public void initData() {
        // hasLoadData makes the helper's initData run at most once per fragment instance, however
        // many times initData is called.
        if (!hasLoadData) {
            ActivityFragmentHelper.initData(this);
            hasLoadData = true;
        }
    }

    @Override
    public void onDialogDismiss() {

    }


    @Override
    public int getEmptyImage() {
        return 0;
    }

    @Override
    public String getEmptyText() {
        return null;
    }

    @Override
    public String getRetryText() {
        return "";
    }

    @Override
    public LoadingLayout initEmptyView() {
        return ActivityFragmentHelper.initEmptyView(this);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return null;
    }

    @Override
    public void initEmptyInflateListener(View inflated) {
        ActivityFragmentHelper.initEmptyInflateListener(this, inflated);
    }

    @Override
    public void setLoading() {
        ActivityFragmentHelper.setLoading(this);
    }

    @Override
    public void setLoadSuccess() {
        ActivityFragmentHelper.setLoadSuccess(this);
    }

    @Override
    public void setLoadError() {
        ActivityFragmentHelper.setLoadError(this);
    }

    @Override
    public void setLoadEmpty() {
        ActivityFragmentHelper.setLoadEmpty(this);
    }

    @Override
    public int generateEmptyLayout() {
        return 0;
    }

    @Override
    public int generateLoadingLayout() {
        return 0;
    }

    @Override
    public int generateTimeoutLayout() {
        return 0;
    }

    @Override
    public void initTop() {
        ActivityFragmentHelper.initTop(this);
    }

    @Override
    public String getTopCenterText() {
        return "";
    }

    @Override
    public int getTopCenterTextRes() {
        return 0;
    }

    @Override
    public String getTopRightText() {
        return "";
    }

    @Override
    public int getTopRightTextRes() {
        return 0;
    }

    @Override
    public int getTopLeftImgRes() {
        return 0;
    }

    @Override
    public int getTopRightImgRes() {
        return 0;
    }

    @Override
    public IProgressDialog getDialog() {
        // Passes the current dialog to the helper and keeps whatever it returns, so one dialog can
        // be reused across calls.
        mDialog = ActivityFragmentHelper.getDialog(this, mDialog);
        return mDialog;
    }

    @Override
    public Class<? extends IProgressDialog> getProgressDialogType() {
        return null;
    }

    @Override
    public BehaviorSubject<ActivityEvent> getLifecycleSubject() {
        // Created on first request. A BehaviorSubject replays the latest lifecycle event to each
        // new subscriber.
        if (mLifecycleSubject == null)
            mLifecycleSubject = BehaviorSubject.create();
        return mLifecycleSubject;
    }

    @Override
    public LoadingLayout getLoadingLayout() {
        return mLoadingLayout;
    }

    @Override
    public void setLoadingLayout(LoadingLayout loadingLayout) {
        mLoadingLayout = loadingLayout;
    }

    @Override
    public void onLoadingRetryClick() {
        ActivityFragmentHelper.setLoadingRetryClick(this);
    }

    @Override
    public boolean enableReject() {
        return false;
    }

    protected void finish() {
        // Goes through ActivityManager's current activity rather than calling finish on
        // getActivity().
        ActivityManager.finishCurrentActivity();
    }

    protected void runOnUiThread(Runnable runnable) {
        // When no activity is attached, the runnable is dropped without any error.
        if (getActivity() != null)
            getActivity().runOnUiThread(runnable);
    }

    @Override
    public void onTopLeftImgClick() {

    }

    @Override
    public void onTopRightImgClick() {

    }

    @Override
    public void onTopRightBtnClick() {

    }

    @Override
    public void initView() {

    }



    @Override
    public void onResume() {
        // Each lifecycle override calls super first, then lets the helper react to the same event.
        super.onResume();
        ActivityFragmentHelper.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityFragmentHelper.onPause(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityFragmentHelper.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityFragmentHelper.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityFragmentHelper.onDestroy(this);
    }


    // ==== fragment lazy load ands visibility  ===========================================================
    //是否是第一次加载
    private boolean isFirstLoad = true;

    /**
     * Guards initData only. It is separate from isFirstLoad, which guards the lazy onCreate.
     */
    private boolean hasLoadData;
    //是否需要懒加载
    protected boolean isLazyLoad() {
        // Subclasses return true to delay the helper's onCreate until the fragment is both visible
        // and has its view.
        return false;
    }

    /**
     * Set in onCreateView once mInflateView exists.
     */
    private boolean isInitView;
    /**
     * Last visibility reported through setUserVisibleHint, tracked only when lazy loading is on.
     */
    private boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Eager fragments ignore visibility hints entirely.
        if (!isLazyLoad())
            return;
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * 懒加载
     */
    private void lazyLoadData() {
        if (isFirstLoad) {
            Logger.w("第一次加载  isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + getClass().getSimpleName());
        } else {
            Logger.w("不是第一次加载 isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + getClass().getSimpleName());
        }

        // Example: a hint of true before view creation gives isVisible true and isInitView false,
        // so nothing loads. onCreateView then sets isInitView and calls this again, and the load
        // runs. After that isFirstLoad is false, so later visibility changes never run the
        // helper's onCreate again.
        if (isFirstLoad && isVisible && isInitView) {
            Logger.w("完成数据第一次加载");
            ActivityFragmentHelper.onCreate(this);
            isInitView = true;
            isFirstLoad = false;
        } else {
            Logger.w("不加载   " + getClass().getSimpleName());
        }

    }

}
