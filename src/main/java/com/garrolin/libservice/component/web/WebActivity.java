/*
 * Shows a web page routed at "/service/web". The injected url is prefixed with the H5 base when it
 * is relative, AgentWeb loads it into contentLayout, and a JsBridgeProxy is exposed to page
 * scripts as "AndroidWebView". The WebViewClient passes each started page's URL to the proxy, so
 * its token check follows navigation. Pause, resume and destroy are forwarded to AgentWeb, each
 * resume calls the page's onH5PageInit(), and activity results go to the share SDK.
 */
package com.garrolin.libservice.component.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.libbase.base.activity.BaseRxActivity;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

@Route(path = "/service/web")
public class WebActivity extends BaseRxActivity {

    @BindView(R2.id.contentLayout)
    LinearLayout mContentLayout;

    /**
     * Injected before initViews and may be relative, absolute, or empty.
     */
    @Autowired(name = "url")
    String url;

    private AgentWeb agentWeb;

    /**
     * Null until initViews creates it, so onPageStarted must check for null.
     */
    private JsBridgeProxy jsBridgeProxy;

    private WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };

    @Override
    protected void initComponents() {
        super.initComponents();
        // Transparent status bar with dark icons.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).statusBarColor(R.color.color_trans).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    protected void initViews() {
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(mContentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(new WebViewClient() {

                    // Each URL passed to this overload is loaded in the same WebView, and
                    // returning true tells WebView the app handled the navigation.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (jsBridgeProxy != null) {
                            jsBridgeProxy.setPageUrl(url);
                        }
                    }

                    @RequiresApi(api = 21)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new WebLayout(this))
                .interceptUnkownUrl();
        // relative paths are resolved against the H5 host
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            // Any url containing "http" anywhere is left as is; "user/help" becomes the H5 base
            // followed by "user/help".
            url = ServerConfig.get().getUrlH5() + url;
        }
        // go() starts loading before the proxy exists, so onPageStarted for this first load may
        // find it null.
        agentWeb = builder.createAgentWeb().ready().go(url);
        jsBridgeProxy = new JsBridgeProxy(agentWeb, this);
        // Set explicitly to cover that first load.
        jsBridgeProxy.setPageUrl(url);
        // Page scripts reach the bridge under this name, for example
        // AndroidWebView.sendParam(...), and can call only its @JavascriptInterface methods.
        agentWeb.getJsInterfaceHolder().addJavaObject("AndroidWebView", jsBridgeProxy);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs this result to complete shares started from jsShare.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes through AgentWeb, which can step back in web history; the activity
        // handles the key only if AgentWeb does not consume it.
        return agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        // The web view is paused before the activity, and on resume it is resumed after super.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
        // Runs on every resume, including the first, so the page must define a global
        // onH5PageInit.
        agentWeb.getJsAccessEntrace().callJs("onH5PageInit()");

    }

    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Gives AgentWeb a container inflated from view_web and the WebView bound inside it.
     */
    public static class WebLayout implements IWebLayout {
        FrameLayout layout;
        @BindView(R2.id.webView)
        WebView webView;

        public WebLayout(Context context) {
            // Inflated without a parent; AgentWeb attaches it.
            layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_web, null);
            ButterKnife.bind(this, layout);
        }

        @NonNull
        @Override
        public ViewGroup getLayout() {
            return layout;
        }

        @Nullable
        @Override
        public WebView getWebView() {
            return webView;
        }
    }
}
