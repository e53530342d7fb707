/*
 * Shows the page at mUrl in an AgentWeb-managed WebView placed inside mContentLayout, with the
 * title text following the page's title. initView builds the web view, loads mUrl and exposes a
 * JsBridgeProxy to page scripts as "AndroidWebView". After that the activity forwards key events
 * and its pause, resume and destroy steps to AgentWeb. mUrl is filled from the "url" intent extra
 * by the injector and must be set before initView loads it.
 */
package com.garrolin.libservice.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.component.web.JsBridgeProxy;
import com.garrolin.rb.libbase.base.activity.BaseActivity;

/**
 * @Describe webView
 */
public class WebActivity extends BaseActivity {
    /**
     * initView loads whatever this holds at that moment.
     */
    @Autowired
    String mUrl;
    @BindView(R2.id.contentLayout)
    LinearLayout mContentLayout;
    @BindView(R2.id.title)
    TextView mTvTitle;
    @BindView(R2.id.left_image)
    ImageView leftImage;
    private AgentWeb mAgentWeb;

    /**
     * Only the title callback does anything; the null check covers titles that arrive after unbind
     * has nulled mTvTitle.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mTvTitle != null) {
                mTvTitle.setText(title);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        // Dark status-bar icons on a white status bar, with the content kept clear of the bar.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init();
        // -1 for both layout params is MATCH_PARENT, so the web view fills mContentLayout. The
        // chain ends with go(mUrl), which loads the page as soon as the instance is built.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mContentLayout, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Loading the URL in the same view and returning true keeps this
                        // navigation inside this screen.
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // The request-based overload keeps the default handling.
                        return super.shouldOverrideUrlLoading(view, request);

                    }
                })
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new WebLayout(this))
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(mUrl);
        // Page scripts reach the proxy through the name AndroidWebView; the proxy is given both
        // this activity and the AgentWeb instance.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("AndroidWebView", new JsBridgeProxy(mAgentWeb, this));
        // The left image only closes the page.
        leftImage.setOnClickListener(view -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; the activity's default handling runs only when AgentWeb
        // reports the key unconsumed.
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // mAgentWeb is null until initView runs, hence the checks in each lifecycle method. The
        // web view is paused before the activity's own handling and resumed after it.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Gives AgentWeb a FrameLayout inflated from view_web plus whatever mWebView holds; getLayout
     * and getWebView return them as stored.
     */
    public static class WebLayout implements IWebLayout {
        FrameLayout mContentLayout;
        WebView mWebView;

        public WebLayout(Context context) {
            // Inflated without a parent; ButterKnife then binds this holder against the inflated
            // layout.
            mContentLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_web, null);
            ButterKnife.bind(this, mContentLayout);
        }

        @Override
        public ViewGroup getLayout() {
            return mContentLayout;
        }

        @Override
        public WebView getWebView() {
            return mWebView;
        }
    }
}
