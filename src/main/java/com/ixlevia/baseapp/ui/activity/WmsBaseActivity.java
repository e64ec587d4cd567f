/*
 * Base activity that sets up the window, layout, title bar and an optional Bluetooth receiver in
 * onCreate, then hands most page behaviour to ActivityFragmentHelper. That behaviour covers
 * loading, empty and error states, the top bar, the progress dialog and lifecycle hooks.
 * Subclasses must give a layout through inflateContentView and turn features on by overriding the
 * many hooks, most of which default to false, 0, empty text or null. Lifecycle callbacks call
 * super first, then the helper, and track whether the window is showing. It also lazily owns the
 * BehaviorSubject that HttpRequestExecutor uses to bind requests to this activity.
 */
package com.ixlevia.baseapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.bluetooth.BluetoothStateChangeEvent;
import com.ixlevia.baseapp.bluetooth.BluetoothStateChangedBroadcastReceiver;
import com.ixlevia.baseapp.manager.WmsInitManager;
import com.ixlevia.baseapp.network.NetChangeEvent;
import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.ui.view.LoadingLayout;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.common.utils.ScreenAdaptationUtils;
import com.ixlevia.common.utils.StatusBarUtil;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.dialog.progress.IProgressDialog;

import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class WmsBaseActivity<DB extends ViewDataBinding> extends AppCompatActivity implements IBaseUI {

    /**
     * Set only when enableDatabinding() is true during onCreate; otherwise it stays null.
     */
    public DB binding;                                  //Databinding的根类
    /**
     * Filled and replaced through getDialog().
     */
    protected IProgressDialog mDialog;                  //加载中弹框
    protected Context mContext;
    /**
     * Only assigned through setLoadingLayout; null until that is called.
     */
    protected LoadingLayout mLoadingLayout;

    private BluetoothStateChangedBroadcastReceiver bluetoothStateChangedBroadcastReceiver; //蓝牙开关状态改变接收者

    /**
     * Starts true, then follows onResume (true) and onPause (false).
     */
    private boolean isShowing = true;                   //窗口是否显示
    /**
     * Guards initData so the helper's data load runs at most once per activity instance.
     */
    private boolean hasLoadData;                        //本窗口是否有加载过数据了

    private BehaviorSubject<ActivityEvent> mLifecycleSubject;//生命周期观察者，目前来看：只有在网络请求的时候用到，使用它可以来自动关闭网络请求。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Activity 动画 从下往上弹出
        if (isShowActivityFromBottom()) {
            // Runs before super.onCreate so the bottom-up enter animation applies to this
            // activity's opening.
            overridePendingTransition(R.anim.dialog_in_bottom, R.anim.dialog_out_bottom);
        }

        // requestWindowFeature only works before any content is added, which is why fullscreen
        // setup precedes setContentView below.
        if (hideStatusBar()) {
            //隐藏状态栏
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        //设置状态栏字体颜色
        UIUtils.setStatusBarTextColor(this, isDarkStatusBarTextColor());
        super.onCreate(savedInstanceState);
        mContext = this;
        //屏幕适配
        if (enableScreenAdaptation()) {                             //是否开启屏幕适配
            ScreenAdaptationUtils.setOrientation(this, getOrientation());
        }
        //设置布局
        int layoutId = inflateContentView();
        // A layout id of 0 fails fast with IllegalArgumentException instead of showing a blank
        // screen.
        if (layoutId == 0) {
            throw new IllegalArgumentException("you should add a layout file");
        }
        // getRootView reads enableDatabinding() again later, so it must return the same value for
        // the activity's whole life.
        if (enableDatabinding()) {
            binding = DataBindingUtil.setContentView(this, layoutId);
        } else {
            setContentView(layoutId);
        }
        //各种初始化
        ActivityFragmentHelper.onCreate(this);
        initNavigationBar();
        initStatusBar();

        // onDestroy checks this same flag before unregistering, so it must not change between
        // create and destroy.
        if (enableBluetoothStateReceiver()) {
            //注册广播,监听蓝牙的开关状态
            IntentFilter filter = new IntentFilter();
            // Listens for Bluetooth adapter on/off state changes.
            filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            bluetoothStateChangedBroadcastReceiver = new BluetoothStateChangedBroadcastReceiver();
            registerReceiver(bluetoothStateChangedBroadcastReceiver, filter);
        }

    }

    /**
     * 仅在首次调用时加载数据
     */
    @Override
    public void initData() {
        // After the first call hasLoadData stays true, so later calls do nothing.
        if (!hasLoadData) {
            ActivityFragmentHelper.initData(this);
            hasLoadData = true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When enableReject() is true, the new intent replaces the old one and ARouter re-injects
        // its extras. A reused instance then sees the new arguments.
        if (enableReject()) {
            setIntent(intent);
            ARouter.getInstance().inject(this);
        }
    }

    /**
     * 如果需要区别empty view 记得重写该方法
     * 不为null，才进行相关操作
     * 建议初始化View，记得判空
     */
    @Override
    public LoadingLayout initEmptyView() {
        return ActivityFragmentHelper.initEmptyView(this);
    }

    /**
     * 0 means no custom color, which makes initStatusBar leave the status bar alone.
     */
    protected int getStatusBarColor() {
        return 0;
    }

    protected void initStatusBar() {
        // Skipped when no color is given, and also when the status bar is hidden for fullscreen.
        if (getStatusBarColor() == 0) {
            return;
        }
        if (hideStatusBar()) {
            return;
        }
        StatusBarUtil.setColor(this, getStatusBarColor());
    }

    /**
     * Acts only when enableNavigationBar() is true and the layout contains a view with id
     * id_navigator. It then makes the status bar translucent, wires the back button and sends
     * double taps on the bar to onTopDoubleTap.
     */
    private void initNavigationBar() {
        //未开启导航栏时不处理
        if (!enableNavigationBar()) {
            return;
        }
        //设置状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //判断当前Activity的资源是否有ID为id_navigator 的标签；
        ViewGroup navigatorView = findViewById(R.id.id_navigator);
        if (navigatorView != null) {
            // With the default icon of 0 the back views are not touched and get no click listener.
            if (getBackIcon() != 0) {
                ImageView backBtn = findViewById(R.id.id_back_btn);
                if (backBtn != null) {
                    //显示返回键
                    backBtn.setVisibility(showBackBtn() ? View.VISIBLE : View.GONE);
                    //返回键的文字
                    findViewById(R.id.id_back_text).setVisibility(backBtn.getVisibility());
                    //设置返回键
                    backBtn.setImageResource(getBackIcon());
                    //监听
                    backBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                }
            }
            //双击状态栏事件监听
            final GestureDetector detector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    onTopDoubleTap();
                    return super.onDoubleTap(e);
                }
            });
            navigatorView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The detector's result is the touch result, so touches it does not consume
                    // fall through to the view's normal handling.
                    return detector.onTouchEvent(event);
                }
            });
        }
    }

    protected void onTopDoubleTap() {

    }

    protected boolean isDarkStatusBarTextColor() {
        return false;
    }

    @Override
    public void initTop() {
        ActivityFragmentHelper.initTop(this);
    }

    protected boolean enableNavigationBar() {
        return false;
    }


    protected boolean hideStatusBar() {
        return false;
    }

    @Override
    public boolean enableNetworkConnectedAutoLoadData() {
        return false;
    }

    /**
     * Runs on the main thread for every NetChangeEvent; the event's connected flag is not read
     * here, and the helper decides whether to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNetChangedEvent(NetChangeEvent event) {
        //网络判断成功时重载(会有多次网络变化的消息)
        ActivityFragmentHelper.setNetworkConnectedAutoLoadData(this);
    }

    /**
     * 如果想自己实现屏幕适配的话可以重写此方法
     */
    protected boolean enableScreenAdaptation() {
        // Defaults to the global WmsInitManager setting, so every activity shares it unless
        // overridden.
        return WmsInitManager.enableScreenAdaption();
    }

    @Override
    public boolean enableReject() {
        // The value comes from the global WmsInitManager builder rather than from this activity.
        return WmsInitManager.getBuilder().isDefaultEnableBaiduStatKey();
    }

    @Override
    public View getRootView() {
        // Matches onCreate's choice: binding root with data binding, otherwise the system content
        // container.
        if (enableDatabinding()) {
            return binding.getRoot();
        }
        return findViewById(android.R.id.content);
    }

    @Override
    public boolean enableEventBus() {
        return false;
    }

    @Override
    public boolean enableStat() {
        return false;
    }

    @Override
    public Context getContext() {
        return mContext;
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
    public void onDialogDismiss() {

    }

    @Override
    public Class<? extends IProgressDialog> getProgressDialogType() {
        return null;
    }

    @Override
    public void onTopLeftImgClick() {

    }

    @Override
    public void onTopRightImgClick() {

    }

    protected boolean isShowActivityFromBottom() {
        return false;
    }

    protected boolean showBackBtn() {
        return true;
    }

    protected int getBackIcon() {
        return 0;
    }

    protected ScreenAdaptationUtils.Orientation getOrientation() {
        return ScreenAdaptationUtils.Orientation.WIDTH;
    }

    @Override
    public int getTopLeftImgRes() {
        return 0;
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
    public int getTopRightImgRes() {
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
    public void onTopRightBtnClick() {

    }

    @Override
    public String getRetryText() {
        return "";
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
    public String getEmptyText() {
        return null;
    }

    @Override
    public int getEmptyImage() {
        return 0;
    }

    @Override
    public View getEmptyAndLoadingView() {
        return null;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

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
    public void onLoadingRetryClick() {
        ActivityFragmentHelper.setLoadingRetryClick(this);
    }

    @Override
    public void initEmptyInflateListener(View emptyView) {
        ActivityFragmentHelper.initEmptyInflateListener(this, emptyView);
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
    public IProgressDialog getDialog() {
        // The helper receives the current dialog and its return value becomes mDialog, so each
        // call may reuse or replace the cached instance.
        return mDialog = ActivityFragmentHelper.getDialog(this, mDialog);
    }

    @Override
    public BehaviorSubject<ActivityEvent> getLifecycleSubject() {
        // Created on first request and then reused, so every request bound to this activity shares
        // one subject.
        if (mLifecycleSubject == null) {
            mLifecycleSubject = BehaviorSubject.create();
        }
        return mLifecycleSubject;
    }

    @Override
    public String getStatName() {
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBluetoothStateChangedEvent(BluetoothStateChangeEvent event) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is updated after super.onResume and before the helper runs, so helper code
        // already sees the new value.
        isShowing = true;
        ActivityFragmentHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
        ActivityFragmentHelper.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityFragmentHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityFragmentHelper.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityFragmentHelper.onDestroy(this);
        // Unregisters only under the same flag that registered the receiver in onCreate.
        if (enableBluetoothStateReceiver()) {
            //解绑广播
            unregisterReceiver(bluetoothStateChangedBroadcastReceiver);
        }
    }

    /**
     * True between onResume and onPause, and also before the first onResume because the field
     * starts as true.
     */
    protected boolean isShowing() {
        return isShowing;
    }
}
