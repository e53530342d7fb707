/* Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve: puts a WebView
 * into the caller's parent, with an optional progress line and error page, and gives access to
 * its JavaScript bridge. */
package com.just.agentweb;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

public class AgentWeb {
    private final Activity mActivity;
    private final FrameLayout mContainer;
    private final WebView mWebView;
    private final SecurityType mSecurityType;
    private final int mErrorLayout;
    private final int mReloadViewId;
    private View mErrorView;
    boolean interceptUnknownUrl;

    private final JsInterfaceHolder mJsInterfaceHolder = new JsInterfaceHolder() {
        @Override
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (mSecurityType == SecurityType.STRICT_CHECK && !hasJsMethod(object)) {
                Log.w("AgentWeb", name + " has no @JavascriptInterface method, not added");
            } else {
                mWebView.addJavascriptInterface(object, name);
            }
            return this;
        }
    };

    private final JsAccessEntrace mJsAccessEntrace = js -> getWebView().post(() -> getWebView().evaluateJavascript(js, null));

    private final WebLifeCycle mWebLifeCycle = new WebLifeCycle() {
        @Override
        public void onResume() {
            mWebView.onResume();
        }

        @Override
        public void onPause() {
            mWebView.onPause();
        }

        @Override
        public void onDestroy() {
            mContainer.removeAllViews();
            mWebView.destroy();
        }
    };

    public static CommonBuilder with(Activity activity) {
        return new CommonBuilder(activity);
    }

    public static CommonBuilder with(Fragment fragment) {
        return new CommonBuilder(fragment.getActivity());
    }

    private AgentWeb(CommonBuilder builder) {
        mActivity = builder.activity;
        mSecurityType = builder.securityType;
        mErrorLayout = builder.errorLayout;
        mReloadViewId = builder.reloadViewId;
        interceptUnknownUrl = builder.interceptUnknownUrl;
        mContainer = new FrameLayout(mActivity);
        WebView webView = null;
        if (builder.webLayout != null) {
            mContainer.addView(builder.webLayout.getLayout(), matchParent());
            webView = builder.webLayout.getWebView();
        }
        if (webView == null) {
            webView = new WebView(mActivity);
            mContainer.addView(webView, matchParent());
        }
        mWebView = webView;
        // Only JavaScript and DOM storage are switched on here. AgentWeb's own default settings
        // also set things such as the cache mode and text zoom, and this stub does none of that.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        WebViewClient viewClient = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        viewClient.agentWeb = this;
        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        if (builder.useIndicator) {
            ProgressBar bar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int height = (int) (2 * mActivity.getResources().getDisplayMetrics().density);
            mContainer.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            chromeClient.indicator = bar;
        }
        webView.setWebViewClient(viewClient);
        webView.setWebChromeClient(chromeClient);
        if (builder.parent != null) {
            builder.parent.addView(mContainer, builder.layoutParams != null ? builder.layoutParams : matchParent());
        }
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    private static boolean hasJsMethod(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    WebView getWebView() {
        return mWebView;
    }

    void showErrorPage(boolean show) {
        if (show && mErrorView == null && mErrorLayout != 0) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, mContainer, false);
            View reload = mReloadViewId == -1 ? mErrorView : mErrorView.findViewById(mReloadViewId);
            if (reload != null) {
                reload.setOnClickListener(v -> mWebView.reload());
            }
            mContainer.addView(mErrorView);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public static class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private int errorLayout;
        private int reloadViewId = -1;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private IWebLayout webLayout;
        private boolean interceptUnknownUrl;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public CommonBuilder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        public CommonBuilder closeIndicator() {
            useIndicator = false;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            reloadViewId = clickViewId;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
