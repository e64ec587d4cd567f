/*
 * Shared static helpers that activities and fragments implementing IBaseUI or IViewModel delegate
 * to. The lifecycle methods push the matching ActivityEvent into the page's lifecycle subject.
 * onCreate also runs the page's setup hooks in a fixed order and registers it with
 * EventBusManager, which onDestroy undoes under the same condition. initEmptyView wraps the page's
 * content view in a LoadingLayout, which setLoading, setLoadError, setLoadSuccess and setLoadEmpty
 * later switch between. viewModelInit attaches property callbacks so the BaseViewModel's status,
 * dialog and toast fields drive that layout, the progress dialog and BlackToast, and
 * viewModelOnDestroy detaches them.
 */
package com.ixlevia.baseapp.utils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.manager.WmsInitManager;
import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.ui.interfaces.IViewModel;
import com.ixlevia.baseapp.ui.view.LoadingLayout;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.dialog.progress.IProgressDialog;
import com.ixlevia.dialog.progress.WmsProgressDialog;
import com.ixlevia.logger.Logger;

public class ActivityFragmentHelper {

    /**
     * Setup order matters: the LoadingLayout is stored before initTop and initData run, so an
     * initData that calls setLoading finds a layout to switch. Unlike the other lifecycle methods,
     * base must not be null here.
     */
    public static void onCreate(final IBaseUI base) {

        // CREATE is emitted before any setup hook. ARouter injection happens only when the page
        // opts in and routing is enabled in the WmsInitManager builder.
        base.getLifecycleSubject().onNext(ActivityEvent.CREATE);
        // 依赖注入
        if (base.enableReject() && WmsInitManager.getBuilder().isEnableArouter()) {
            ARouter.getInstance().inject(base);
        }
        // 初始化一些数据
        base.init();
        // 加载布局内容
        base.initView();
        //初始化加载中和空页面
        base.setLoadingLayout(base.initEmptyView());
        //初始化头部
        base.initTop();
        // 业务相关
        base.initData();

        // 是否需要使用eventBus，若使用则需要注册广播
        if (base.enableEventBus()||base.enableNetworkConnectedAutoLoadData()) {
            // This condition must stay identical to the one in onDestroy, otherwise a registered
            // page is never unregistered.
            EventBusManager.getInstance().register(base);
        }
    }

    /**
     * Like the other forwarders below, a null page is ignored instead of failing.
     */
    public static void onResume(IBaseUI base) {

        if (base == null) {
            return;
        }
        base.getLifecycleSubject().onNext(ActivityEvent.RESUME);
        Logger.w("onResume:", base.getClass().getSimpleName());
    }


    public static void onPause(IBaseUI base) {
        if (base == null) {
            return;
        }
        base.getLifecycleSubject().onNext(ActivityEvent.PAUSE);
        Logger.w("onPause:", base.getClass().getSimpleName());

    }

    public static void onStart(IBaseUI base) {

        if (base == null) {
            return;
        }
        base.getLifecycleSubject().onNext(ActivityEvent.START);
    }

    public static void onStop(IBaseUI base) {
        if (base == null) {
            return;
        }

        base.getLifecycleSubject().onNext(ActivityEvent.STOP);
    }

    public static void onDestroy(IBaseUI base) {
        if (base == null) {
            return;
        }
        base.getLifecycleSubject().onNext(ActivityEvent.DESTROY);
        // 是否注册了eventBus，若使用则需要注销广播
        if (base.enableEventBus()||base.enableNetworkConnectedAutoLoadData()) {
            EventBusManager.getInstance().unregister(base);
        }
        Logger.w("onDestroy:" + base.getClass().getSimpleName());

    }

    /**
     * A zero resource id means "not set" throughout. The centre title prefers the literal string
     * over the resource id, while the right button prefers the resource id over the literal
     * string. Views missing from the root layout are skipped, so pages without a title bar can
     * still call this.
     */
    public static void initTop(final IBaseUI base) {
        if (!TextUtils.isEmpty(base.getTopCenterText())) {
            initTop(base, base.getTopCenterText());
        } else if (base.getTopCenterTextRes() != 0) {
            initTop(base, UIUtils.getString(base.getTopCenterTextRes()));
        }
        if (base.getTopRightTextRes() != 0) {
            initTopRightText(base, base.getContext().getString(base.getTopRightTextRes()));
        } else if (!TextUtils.isEmpty(base.getTopRightText())) {
            initTopRightText(base, base.getTopRightText());
        }
        if (base.getTopRightImgRes() != 0) {
            ImageView rightImg = (ImageView) base.getRootView().findViewById(R.id.id_right_img);
            if (rightImg != null) {
                rightImg.setVisibility(View.VISIBLE);
                // The right image's companion text view is made visible together with the image.
                base.getRootView().findViewById(R.id.id_right_img_text).setVisibility(View.VISIBLE);
                rightImg.setImageResource(base.getTopRightImgRes());
                rightImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        base.onTopRightImgClick();
                    }
                });
            }
        }

        // The left image is handled like the right one, but it has no companion text view.
        if (base.getTopLeftImgRes() != 0) {
            ImageView leftImg = (ImageView) base.getRootView().findViewById(R.id.id_left_img);
            if (leftImg != null) {
                leftImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(base.getTopLeftImgRes());
                leftImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        base.onTopLeftImgClick();
                    }
                });
            }
        }
    }

    /**
     * Null or empty text leaves the button's visibility and click handler unchanged.
     */
    public static void initTopRightText(final IBaseUI base, String rightBtnText) {

        if (!TextUtils.isEmpty(rightBtnText)) {
            TextView rightText = (TextView) base.getRootView().findViewById(R.id.id_right_btn);
            if (rightText != null) {
                rightText.setVisibility(View.VISIBLE);
                rightText.setText(rightBtnText);
                rightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        base.onTopRightBtnClick();
                    }
                });
            }
        }
    }

    /**
     * The id is resolved through the page's own Context before the String overload is called.
     */
    public static void initTopRightText(IBaseUI base, int rightBtnTextId) {

        initTopRightText(base, base.getContext().getString(rightBtnTextId));
    }

    /**
     * Empty text keeps whatever title the layout already holds.
     */
    public static void initTop(IBaseUI base, String centerTitle) {
        TextView title = (TextView) base.getRootView().findViewById(R.id.title);
        if (title != null && !TextUtils.isEmpty(centerTitle)) {
            title.setText(centerTitle);
        }
    }

    /**
     * 初始化加载中、空页面处理
     */
    public static LoadingLayout initEmptyView(final IBaseUI base) {
        // This null return is why every setLoad* method below checks getLoadingLayout for null.
        if (base.getEmptyAndLoadingView() == null) {
            return null;
        }
        LoadingLayout loadingLayout = LoadingLayout.wrap(base.getEmptyAndLoadingView());
        // Empty text, image and inflate listener are applied only when a custom empty layout id is
        // given.
        if (base.generateEmptyLayout() != 0) {
            loadingLayout.setEmpty(base.generateEmptyLayout());
            if (!TextUtils.isEmpty(base.getEmptyText())) {
                loadingLayout.setEmptyText(base.getEmptyText());
            }
            if (base.getEmptyImage() != 0) {
                loadingLayout.setEmptyImage(base.getEmptyImage());
            }

            loadingLayout.setOnEmptyInflateListener(new LoadingLayout.OnInflateListener() {
                @Override
                public void onInflate(View v) {
                    base.initEmptyInflateListener(v);
                }
            });
        }
        if (base.generateLoadingLayout() != 0) {
            loadingLayout.setLoading(base.generateLoadingLayout());
        }

        if (base.generateTimeoutLayout() != 0) {
            loadingLayout.setError(base.generateTimeoutLayout());
        }

        // The retry listener is installed even without custom layouts, and it routes to the page's
        // onLoadingRetryClick.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                base.onLoadingRetryClick();
            }
        });

        return loadingLayout;

    }

    /**
     * 点击重新加载数据。此方法若在activity或者fragment中重写了初始化emptyView的方法，
     * 则可以根据需求在具体Activity或者Fragment类中重新实现。
     */
    public static void setLoadingRetryClick(final IBaseUI base) {
        // The loading view gets 300 ms on screen before initData runs. postDelayed runs initData
        // on the main thread through the root view's queue.
        base.setLoading();
        // 延迟300毫秒后重新加载数据
        base.getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                base.initData();
            }
        }, 300);

    }

    /**
     * 空页面布局加载后调用此方法，设置重试按钮
     */
    public static void initEmptyInflateListener(final IBaseUI base, View view) {
        // If retry_button is missing, the view gets no click handler. An empty getRetryText keeps
        // the layout's own label.
        TextView reTryBtn = (TextView) view.findViewById(R.id.retry_button);
        if (reTryBtn != null && !TextUtils.isEmpty(base.getRetryText())) {
            reTryBtn.setText(base.getRetryText());
        }
        if (reTryBtn != null) {
            reTryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This repeats setLoadingRetryClick's sequence directly rather than going
                    // through onLoadingRetryClick.
                    base.setLoading();
                    // 延迟300毫秒后重新加载数据
                    base.getRootView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            base.initData();
                        }
                    }, 300);
                }
            });
        }
    }

    /**
     * This and the three state switches below do nothing when initEmptyView returned null.
     */
    public static void setLoading(IBaseUI base) {
        if (base.getLoadingLayout() == null) {
            return;
        }
        base.getLoadingLayout().showLoading();
    }

    /**
     * 加载数据失败
     */
    public static void setLoadError(IBaseUI base) {
        if (base.getLoadingLayout() == null) {
            return;
        }
        base.getLoadingLayout().showError();
    }

    /**
     * 加载数据成功，展示数据页面
     */
    public static void setLoadSuccess(IBaseUI base) {
        if (base.getLoadingLayout() == null) {
            return;
        }
        base.getLoadingLayout().showContent();
    }

    /**
     * 加载数据成功，无数据
     */
    public static void setLoadEmpty(IBaseUI base) {
        if (base.getLoadingLayout() == null) {
            return;
        }
        base.getLoadingLayout().showEmpty();
    }

    public static void initData(IBaseUI base) {
        // Only a page with both a wrapped view and a stored LoadingLayout switches to loading.
        if (base.getEmptyAndLoadingView() != null && base.getLoadingLayout() != null) {
            base.setLoading();
        }

    }

    /**
     * 网络恢复后，默认自动重新加载数据，若需修改相应逻辑可在具体类中重写
     */
    public static void setNetworkConnectedAutoLoadData(IBaseUI base) {

        // 当前网络可用且页面开启了自动加载时重新加载数据
        if (NetUtils.isConnected() && base.enableNetworkConnectedAutoLoadData()) {
            // Reloads only when NetUtils reports a connection and the page opted in.
            base.initData();
        }

    }

    public static IProgressDialog getDialog(final IBaseUI base, IProgressDialog dialog) {
        // The dialog is created lazily. The caller must keep the returned instance and pass it
        // back, or each call builds a new dialog with a new dismiss listener.
        if (dialog == null) {
            dialog = WmsProgressDialog.get(base.getContext(), base.getProgressDialogType());
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    base.onDialogDismiss();
                }
            });
        }
        return dialog;
    }

    public static <VM extends BaseViewModel> VM viewModelInit(final IViewModel model) {
        BaseViewModel viewModel = model.getViewModel();
        if (viewModel != null) {
            viewModel.status.addOnPropertyChangedCallback(model.getViewModelStatusCallback());
            // 显示dialog
            if (model.showViewModelDialog()) {
                // Both fields share one callback, so a change to either re-applies the dialog
                // state from both.
                viewModel.showDialog.addOnPropertyChangedCallback(model.getViewModelDialogCallback());
                viewModel.dialogMsg.addOnPropertyChangedCallback(model.getViewModelDialogCallback());
            }

            // 显示toast
            if (model.showViewModelToast()) {
                viewModel.showToast.addOnPropertyChangedCallback(model.getViewModelToastShowCallback());
            }
        }
        // The cast is unchecked, so a mismatched VM fails only at the caller's assignment. Returns
        // null when the page has no view model.
        return (VM) viewModel;
    }

    /**
     * Callbacks are removed by instance, so the page's callback getters must return the same
     * objects as in viewModelInit, and the show flags must be unchanged, or the callbacks stay
     * attached.
     */
    public static void viewModelOnDestroy(IViewModel model) {
        BaseViewModel viewModel = model.getViewModel();
        if (viewModel != null) {
            viewModel.status.removeOnPropertyChangedCallback(model.getViewModelStatusCallback());
            // 显示Dialog
            if (model.showViewModelDialog()) {
                viewModel.showDialog.removeOnPropertyChangedCallback(model.getViewModelDialogCallback());
                viewModel.dialogMsg.removeOnPropertyChangedCallback(model.getViewModelDialogCallback());
            }
            // 显示toast
            if (model.showViewModelToast()) {
                viewModel.showToast.removeOnPropertyChangedCallback(model.getViewModelToastShowCallback());
            }
        }

    }


    /**
     * After showing, the text is reset to empty so the same message can be shown again. The change
     * this reset causes sees empty text and is ignored.
     */
    public static Observable.OnPropertyChangedCallback getViewModelToastShowCallback(final IViewModel model) {
        final BaseViewModel viewModel = model.getViewModel();
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                if (!TextUtils.isEmpty(viewModel.showToast.get())) {
                    BlackToast.show(viewModel.showToast.get());
                    viewModel.showToast.set("");
                }
            }
        };
    }

    public static Observable.OnPropertyChangedCallback getViewModelStatusCallback(IViewModel model) {
        final BaseViewModel viewModel = model.getViewModel();
        final IBaseUI base = model.getBaseUI();
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fail and NO_NET both show the error layout. Setting NONE afterwards marks the
                // status as consumed, and since NONE matches no case, the change it causes does
                // nothing.
                switch (viewModel.status.get()) {
                    case Loading:
                        base.setLoading();
                        break;
                    case Success:
                        base.setLoadSuccess();
                        break;
                    case Fail:
                    case NO_NET:
                        base.setLoadError();
                        break;
                    case Empty:
                        base.setLoadEmpty();
                        break;

                }
                viewModel.status.set(BaseViewModel.Status.NONE);
            }
        };
    }


    public static Observable.OnPropertyChangedCallback getViewModelDialogCallback(IViewModel model) {
        final BaseViewModel viewModel = model.getViewModel();
        final IBaseUI base = model.getBaseUI();
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // A dialogMsg change while showDialog is false dismisses the dialog again.
                if (viewModel.showDialog.get()) {
                    base.getDialog().setShowMsg(viewModel.dialogMsg.get()).
                            setCancelable(viewModel.dialogCancelable.get()).show();
                } else {
                    base.getDialog().dismiss();
                }
            }
        };
    }
}
