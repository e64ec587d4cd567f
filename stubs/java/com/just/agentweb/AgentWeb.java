/* Stand-in for the AgentWeb library (com.just.agentweb, not served by any registry): a WebView put into
   the given parent, with JavaScript on, a Java object bridge, JS calls, lifecycle, reload/back, a
   main-frame error view and the app's page client told of each page start. Only the members the app calls. */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public class AgentWeb {
    private final WebView webView;
    private final ViewGroup parent;
    private final int errorLayout;
    private final int errorClickId;
    private View errorView;

    /**
     * Ignores the fragment; the WebView is made from the context of the parent given to
     * setAgentWebParent.
     */
    public static Builder with(Fragment fragment) {
        return new Builder();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(Builder builder) {
        parent = builder.parent;
        errorLayout = builder.errorLayout;
        errorClickId = builder.errorClickId;
        webView = new WebView(parent.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (builder.chromeClient != null) {
            webView.setWebChromeClient(builder.chromeClient);
        }
        final AgentWebUIControllerImplBase uiController = builder.uiController;
        final WebViewClient pageClient = builder.webViewClient;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageClient != null) {
                    pageClient.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http") || url.startsWith("file")) {
                    return false;
                }
                if (uiController != null) {
                    uiController.onOpenPagePrompt(view, url, msg -> {
                        if (msg.what == 1) {
                            try {
                                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            } catch (Exception ignored) {
                            }
                        }
                        return true;
                    });
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    showErrorView();
                }
            }
        });
        parent.addView(webView, builder.layoutParams);
    }

    private void showErrorView() {
        if (errorLayout == 0 || errorView != null) {
            return;
        }
        errorView = LayoutInflater.from(parent.getContext()).inflate(errorLayout, parent, false);
        View retry = errorClickId != 0 ? errorView.findViewById(errorClickId) : null;
        (retry != null ? retry : errorView).setOnClickListener(v -> reload());
        parent.addView(errorView);
    }

    /**
     * Returns this same object, where AgentWeb returns a separate holder object.
     */
    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    public AgentWeb getJsAccessEntrace() {
        return this;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public AgentWeb getUrlLoader() {
        return this;
    }

    @SuppressLint("JavascriptInterface")
    public AgentWeb addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    /**
     * Calls the page's JS function method(params...), from any thread.
     */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
        for (int i = 0; i < params.length; i++) {
            js.append(i > 0 ? "," : "").append(JSONObject.quote(params[i]));
        }
        js.append(')');
        webView.post(() -> webView.evaluateJavascript(js.toString(), null));
    }

    public void reload() {
        if (errorView != null) {
            parent.removeView(errorView);
            errorView = null;
        }
        webView.reload();
    }

    /**
     * @return true if the page went back in its history
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        parent.removeView(webView);
        webView.destroy();
    }

    public static class Builder {
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebChromeClient chromeClient;
        private WebViewClient webViewClient;
        private AgentWebUIControllerImplBase uiController;
        private int errorLayout;
        private int errorClickId;

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * The page's own progress is shown by the WebView; no extra indicator view here.
         */
        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        /**
         * The page's own client; this stand-in hands it the start of each page.
         */
        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        public Builder setMainFrameErrorView(int layout, int clickId) {
            this.errorLayout = layout;
            this.errorClickId = clickId;
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            AgentWeb agentWeb = new AgentWeb(this);
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
