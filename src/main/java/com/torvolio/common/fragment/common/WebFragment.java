/*
 * Hosts a web page in an AgentWeb view and exposes a JavaScript bridge named "proton" through
 * which the page reads login data, starts WeChat or Alipay payments, asks for a QR scan and opens
 * native screens. newInstance packs the url and title into the arguments. init reads them back,
 * and initData builds the web view, loads the url and registers the bridge, so init has to run
 * before initData. Payment results go back to the page as calls to JavaScript functions such as
 * paySuccess and payFail, and scan results arrive as event-bus messages that become scanSuccess or
 * scanFail. The WebViewClient records each page that starts loading in pageUrl, and the bridge
 * compares that with the opened url before it hands out the token or uid or opens a new tab.
 */
package com.torvolio.common.fragment.common;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.torvolio.common.R;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.databinding.FragmentWebBinding;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.view.WarmDialog;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.network.NetChangeEvent;
import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.logger.Logger;
import com.ixlevia.pay.alipay.Alipay;
import com.ixlevia.pay.weixin.WXPay;

public class WebFragment extends BaseFragment<FragmentWebBinding> {

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    /**
     * Implemented by the host. Set it before initData runs, because onReceiveWebView is called
     * only once, at the end of initData, and only if a callback is already set.
     */
    public interface OnWebFragmentCallback {
        void onReceiveTitle(String title);

        void onReceiveWebView(AgentWeb view);
    }

    /**
     * The page calls these methods through the "proton" object off the UI thread, so any method
     * that touches views posts that work with runOnUiThread.
     */
    class AndroidJSInterface {

        @JavascriptInterface
        public void logger(String msg) {
            Logger.w("web log msg:", msg);
        }

        @JavascriptInterface
        public String getToken() {
            // Returns null instead of the token when the current page's scheme, host or port
            // differs from the url this fragment opened, for example after the page follows a link
            // to another host.
            return isOpenedSite() ? App.get().getToken() : null;
        }

        @JavascriptInterface
        public String getUid() {
            Logger.w("getUid调用。。。");
            return isOpenedSite() ? App.get().getApiUid() : null;
        }

        @JavascriptInterface
        public void wechatPay(String payParams) {
            // An empty payParams is reported to the page straight away as payFail, and WeChat Pay
            // is never initialised.
            if (TextUtils.isEmpty(payParams)) {
                callJSPayFail("参数错误");
                return;
            }

            WXPay.init(getContext(), "YOUR_WECHAT_APP_ID");
            WXPay.getInstance().doPay(payParams, new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    callJSPaySuccess();
                }

                @Override
                public void onError(int errCode) {
                    // Error codes 1 to 3 each map to a message for payFail. For example, code 2
                    // sends the same parameter-error text that an empty payParams sends.
                    switch (errCode) {

                        case 1:
                            callJSPayFail("未安装微信或微信版本过低");
                            break;
                        case 2:
                            callJSPayFail("参数错误");
                            break;
                        case 3:
                            callJSPayFail("支付失败");
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    callJSPayCancel();
                }
            });
        }

        @JavascriptInterface
        public void alipay(String orderInfo) {
            if (TextUtils.isEmpty(orderInfo)) {
                callJSPayFail("参数错误");
                return;
            }

            // Alipay is built with the activity that ActivityManager reports as current, not with
            // this fragment's context.
            Alipay alipay = new Alipay(ActivityManager.currentActivity(), orderInfo, new Alipay.AlipayResultCallBack() {
                @Override
                public void onSuccess() {
                    callJSPaySuccess();
                }

                @Override
                public void onDealing() {

                }

                @Override
                public void onError(int errorCode) {
                    // Any code other than 1 to 3 still reaches the page, as the generic
                    // payment-error message.
                    switch (errorCode) {
                        case 1:
                            callJSPayFail("支付结果解析错误");
                            break;
                        case 2:
                            callJSPayFail("支付失败");
                            break;
                        case 3:
                            callJSPayFail("网络连接错误");
                            break;
                        default:
                            callJSPayFail("支付错误");
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    callJSPayCancel();
                }
            });
            alipay.doPay();
        }

        @JavascriptInterface
        public void scanQRCode() {
            // If camera or storage permission is missing, a dialog explaining the need is shown on
            // the UI thread, and its confirm button requests both permissions with
            // PERMISSION_REQUEST_CODE. The scan screen opens only when both permissions are
            // already granted.
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                String msg = getString(R.string.string_permission_request_context_head)
                        + getString(R.string.string_request_camera) + "、"
                        + getString(R.string.string_request_storage) + "，用于扫描二维码";
                requireActivity().runOnUiThread(() -> new WarmDialog(getActivity())
                        .setTopText(R.string.string_permission_request)
                        .setContent(msg)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //动态申请权限
                                ActivityCompat.requestPermissions(requireActivity(), REQUEST_PERMISSIONS, PERMISSION_REQUEST_CODE);
                            }
                        })
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show());
            } else {
                IntentUtils.goToScan();
            }
        }

        @JavascriptInterface
        public void openUrlWithNewTab(String url) {
            // Opens the url in a new web screen only when the current page is on the opened site;
            // otherwise the call does nothing.
            if (isOpenedSite()) IntentUtils.goToWeb(url);
        }

        @JavascriptInterface
        public void goToOrderDetail(long orderId, boolean triage) {
            IntentUtils.goToOrderDetail(orderId, triage);
        }

        @JavascriptInterface
        public void goToChat(long chatId) {
            IntentUtils.goToChat(chatId);
        }

        @JavascriptInterface
        public void goToHome() {
            IntentUtils.goToMain();
        }

        @JavascriptInterface
        public void goToMyDevice() {
            IntentUtils.goToMyDevice();
        }

        @JavascriptInterface
        public void goToConsultList() {
            IntentUtils.goToConsultList();
        }

        @JavascriptInterface
        public void alert(String msg) {
            BlackToast.show(msg);
        }

        @JavascriptInterface
        public void showTopRightText(String text) {
            requireActivity().runOnUiThread(() -> ActivityFragmentHelper.initTopRightText((IBaseUI) getActivity(), text));
        }

        /**
         * These helpers call global JavaScript functions on the page, and payFail receives the
         * message text as its single argument.
         */
        private void callJSPaySuccess() {
            mAgentWeb.getJsAccessEntrace().quickCallJs("paySuccess");
        }

        private void callJSPayCancel() {
            mAgentWeb.getJsAccessEntrace().quickCallJs("payCancel");
        }

        private void callJSPayFail(String msg) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("payFail", msg);
        }
    }

    /**
     * Created on first use by getPermissionsChecker and reused after that.
     */
    private PermissionsChecker mPermissionsChecker = null;
    private static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Request code passed to ActivityCompat.requestPermissions when asking for the scan
     * permissions.
     */
    private static final int PERMISSION_REQUEST_CODE = 124;

    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;
    }

    private String url;
    /**
     * Written by onPageStarted on each navigation and read by isOpenedSite. It stays null until
     * the first page starts loading.
     */
    private volatile String pageUrl; // 当前显示的页面（桥在另一线程上调用）
    private String mTitle;
    private AgentWeb mAgentWeb;
    private OnWebFragmentCallback onWebFragmentCallback;

    /**
     * 如果你知道目标页面的title可以直接传入，不用多次去调用WebChromeClient的接口方法赋值
     *
     * @param title 目标页面的title
     */
    public static WebFragment newInstance(String url, String title) {
        return newInstance(url, title, false);
    }

    /**
     * @param title      目标页面的title
     * @param clearCache 是否要清除缓存
     */
    public static WebFragment newInstance(String url, String title, boolean clearCache) {
        Bundle bundle = new Bundle();
        WebFragment fragment = new WebFragment();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("clearCache", clearCache);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_web;
    }

    @Override
    public void init() {
        super.init();
        // The arguments come from newInstance; a WebFragment built any other way has no arguments
        // to read here.
        url = getArguments().getString("url");
        mTitle = getArguments().getString("title");
    }

    @Override
    public void initData() {
        super.initData();

        // Places the web view in binding.idRootview at full size (-1 is MATCH_PARENT for both
        // dimensions) and starts loading the url at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.idRootview, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {


                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // A title passed to newInstance takes priority, so page titles are
                        // forwarded to the callback only when mTitle is empty.
                        if (!TextUtils.isEmpty(mTitle)) {
                            return;
                        }
                        if (null != onWebFragmentCallback) {
                            onWebFragmentCallback.onReceiveTitle(title);
                        }
                    }

                }).setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String started, Bitmap favicon) {
                        // Tracks the page that is actually loading, so isOpenedSite judges that
                        // page rather than the one first opened.
                        pageUrl = started;
                    }
                }).setAgentWebUIController(new AgentWebUIControllerImplBase() {
                    @Override
                    public void onOpenPagePrompt(WebView view, String url, Handler.Callback callback) {
                        // Answers the open-page prompt at once with a message whose what field is
                        // 1, without calling the base implementation.
                        if (callback != null) {
                            callback.handleMessage(Message.obtain(null, 1));
                        }
                    }
                })
                .setMainFrameErrorView(R.layout.layout_error, R.id.retry_button)
                .createAgentWeb()
                .ready()
                .go(url);
        // Registers the bridge after go(url) has been called, and the page reaches it as the
        // object named proton.
        mAgentWeb.getJsInterfaceHolder()
                .addJavaObject("proton", new AndroidJSInterface());

        if (null != onWebFragmentCallback) {
            onWebFragmentCallback.onReceiveWebView(mAgentWeb);
        }
    }

    /**
     * 页面与本页打开时的网址同源（协议、主机、端口）时，桥才交出登录信息、打开新页
     */
    private boolean isOpenedSite() {
        // Example: if the opened url leaves out the port and the page url states port 443, getPort
        // returns -1 and 443, so the result is false. Before any page starts, pageUrl is null and
        // the opened url is compared with itself, which gives true.
        Uri opened = Uri.parse(url);
        Uri page = pageUrl == null ? opened : Uri.parse(pageUrl);
        return TextUtils.equals(opened.getScheme(), page.getScheme()) && TextUtils.equals(opened.getHost(), page.getHost())
                && opened.getPort() == page.getPort();
    }

    public void setOnWebFragmentCallback(OnWebFragmentCallback onWebFragmentCallback) {
        this.onWebFragmentCallback = onWebFragmentCallback;
    }

    @Override
    public void onDestroy() {
        // Both checks guard the case where the fragment is destroyed before initData has built
        // mAgentWeb.
        if (null != mAgentWeb && null != mAgentWeb.getWebLifeCycle()) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Tells the page through onPageHide before the web view is paused.
        mAgentWeb.getJsAccessEntrace().quickCallJs("onPageHide");
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Mirrors onPause: onPageShow is sent to the page before the web view resumes.
        mAgentWeb.getJsAccessEntrace().quickCallJs("onPageShow");
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {

        if (event.getType() == MessageEvent.Type.SCAN_SUCCESS) {
            // The event object is cast to String and passed as scanSuccess's argument; all other
            // event types are ignored.
            mAgentWeb.getJsAccessEntrace().quickCallJs("scanSuccess", (String) event.getObject());
        } else if (event.getType() == MessageEvent.Type.SCAN_FAIL) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("scanFail");
        }
    }

    @Override
    public void receiveNetChangedEvent(NetChangeEvent event) {
        // Reloads the current page each time connectivity returns; losing the connection triggers
        // nothing.
        if (event.isConnect()) {
            mAgentWeb.getUrlLoader().reload();
        }
    }
}
