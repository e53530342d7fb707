/*
 * Hosts an H5 page in an AgentWeb view inside a pull-to-refresh layout and plays reward videos
 * when events ask for them. initViews builds the web view, loads the H5 base URL with "/sign"
 * appended, registers a JS bridge object and clears needsH5Init. After that, a refresh, showing
 * the fragment again and resuming each call the page's onH5PageInit() function. Links on the H5
 * host stay in the web view and other links go to an external app. Events tagged 48 and 49 start
 * loadRewardVideo, which picks one of two ad SDKs and shows a toast when the reward is granted.
 */
package com.garrolin.apphome.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.activity.BaseActivity;
import com.garrolin.libbase.base.fragment.BaseRxFragment;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.UiPrefs;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.web.JsBridgeProxy;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.helper.manager.AdManager;
import com.garrolin.libservice.popup.helper.DialogHelper;

import java.util.Map;

import org.json.JSONObject;

@Route(path = "/home/fragment/bonus")
public class BonusFragment extends BaseRxFragment {

    @BindView(R2.id.contentLayout)
    LinearLayout mContentLayout;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    private RewardVideoAD rewardVideoAd;
    private TTRewardVideoAd ttRewardVideoAd;
    private AgentWeb agentWeb;
    /**
     * Stays true until initViews has created agentWeb and added the bridge. onResume and
     * onHiddenChanged check it so they skip the onH5PageInit() call until the page exists.
     */
    private boolean needsH5Init = true;

    /**
     * Progress updates are ignored and titles go straight to the base class, so the default web
     * behaviour is kept.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    };

    /**
     * Links the ad SDK's download confirmation to the app's common dialog. Cancel and confirm call
     * the matching method on the SDK callback, so the user's choice is passed on unchanged.
     */
    private void showDownloadConfirm(Activity activity, int type, String url, DownloadConfirmCallBack callBack) {
        DialogHelper.showCommonDialog(activity, "是否下载广告应用？", "下载完成后会自动提醒安装", "取消", "下载", new CommonDialog.OnCommonListener() {
            @Override
            public void onCancel() {
                callBack.onCancel();
            }

            @Override
            public void onConfirm() {
                callBack.onConfirm();
            }
        });
    }

    /**
     * needTask sets videoTaskType in the pass-through JSON: true sends 1 and false sends 2. The
     * same JSON string, together with the user id from UserInfoManager, is attached to whichever
     * ad is requested.
     */
    private void loadRewardVideo(int provider, boolean needTask) {
        // 构建透传信息
        JSONObject testExtra = new JSONObject();
        // The keys are fixed and the values are integers, so put has nothing to fail on. The empty
        // catch only satisfies the checked exception.
        try {
            testExtra.put("platForm", 1);
            testExtra.put("videoTaskType", needTask ? 1 : 2);
        } catch (Exception e) {
        }
        // 在此时间之前固定使用穿山甲激励视频
        boolean after = System.currentTimeMillis() < 1658733753000L;
        // While the current time is earlier than the fixed cutoff, after is true and the provider
        // is forced to 1, whatever AdManager returned. From the cutoff onward, the passed provider
        // decides. Provider 0 uses RewardVideoAD, provider 1 uses TTRewardVideoAd, and any other
        // value loads nothing.
        int slotProvider = after ? 1 : provider;
        if (slotProvider == 0) {
            // 1、创建激励视频对象
            rewardVideoAd = new RewardVideoAD(getActivity(), ServerConfig.get().getTxSlot(), new RewardVideoADListener() {

                @Override
                public void onADLoad() {
                    // 激励视频加载完成时的回调
                    if (rewardVideoAd != null) {
                        // Playback starts as soon as loading completes, so one load call leads
                        // straight to the video without a separate show step.
                        rewardVideoAd.showAD();
                    }
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onADShow() {
                    // 激励视频页面展示
                }

                @Override
                public void onADExpose() {
                }

                // Only a success toast is shown here, and the reward map is not read.
                @Override
                public void onReward(Map<String, Object> map) {
                    ToastUtils.showShort("领取成功");
                }

                @Override
                public void onADClick() {
                }

                @Override
                public void onVideoComplete() {
                    // 激励视频播放结束时的回调
                }

                @Override
                public void onADClose() {
                    // 激励广告被关闭时的回调
                }

                @Override
                public void onError(AdError adError) {
                    // 广告加载失败时的回调
                }

            });

            // 设置二次下载确认回调
            rewardVideoAd.setDownloadConfirmListener((context, scenes, s, downloadConfirmCallBack) -> showDownloadConfirm(context, scenes, s, downloadConfirmCallBack));
            // The task JSON and the user id are attached as server-side verification data.
            // Together with the download listener set above, they are configured before loadAD so
            // they apply to this load.
            rewardVideoAd.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setCustomData(testExtra.toString())
                    .setUserId(UserInfoManager.getInstance().getCmUserId2())
                    .build());
            // 2、加载激励视频广告
            rewardVideoAd.loadAD();
        } else if (slotProvider == 1) {
            // Built first but attached only when the ad object arrives in onRewardVideoAdLoad. It
            // shows the success toast only when rewardVerify is true.
            TTRewardVideoAd.RewardAdInteractionListener listener = new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdVideoBarClick() {
                }

                @Override
                public void onAdClose() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                    if (rewardVerify) {
                        ToastUtils.showShort("领取成功");
                    }
                }

                @Override
                public void onSkippedVideo() {
                }

            };
            // Requests a reward video for the configured slot id with the same pass-through JSON
            // and user id. Loading and showing are split across callbacks: onRewardVideoAdLoad
            // stores the ad and attaches the listener, and the cached callback then plays it.
            TTAdSdk.getAdManager().createAdNative(getActivity()).loadRewardVideoAd(new AdSlot.Builder()
                    .setCodeId(ServerConfig.get().getTtSlot())
                    .setMediaExtra(testExtra.toString())
                    .setUserID(UserInfoManager.getInstance().getCmUserId2())
                    .setExpressViewAcceptedSize(500, 500)
                    .setOrientation(1)
                    .setAdLoadType(TTAdLoadType.LOAD).build(), new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    ttRewardVideoAd = ad;
                    ttRewardVideoAd.setRewardAdInteractionListener(listener);
                }

                @Override
                public void onRewardVideoCached() {
                }

                // Plays the ad that onRewardVideoAdLoad stored in the field, not the parameter. If
                // nothing has been stored yet, nothing plays.
                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                    if (BonusFragment.this.ttRewardVideoAd != null) {
                        BonusFragment.this.ttRewardVideoAd.showRewardVideoAd(BonusFragment.this.getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "");
                    }
                }
            });
        }
    }

    /**
     * Returns true only when the scheme is http or https and the host equals the host of the
     * configured H5 base URL, ignoring case. A null URL, another scheme, a subdomain, or a base
     * URL without a host all give false. A host that differs only in letter case still passes.
     */
    private boolean isH5Url(String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = Uri.parse(ServerConfig.get().getUrlH5()).getHost();
        return host != null
                && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && host.equalsIgnoreCase(uri.getHost());
    }

    /**
     * Hands the URL to whichever app handles VIEW intents for browsable links. NEW_TASK lets a
     * non-activity context start it. If no app can handle the link, the exception is swallowed and
     * nothing opens.
     */
    private void openExternal(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Calls the page's init hook and ends the refresh animation at once, without waiting for the
     * page. agentWeb must already have been set by initViews.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        agentWeb.getJsAccessEntrace().callJs("onH5PageInit()");
        mFreshView.finishRefresh();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_trans)  //状态栏颜色
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_bonus;
    }
    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mFreshView.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    @Override
    protected void initViews() {
        // Places the web view in mContentLayout at match-parent size, using the custom
        // WebViewLayout. It turns on strict security checks and interception of unknown URLs, then
        // loads the H5 base URL with "/sign" appended.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mContentLayout, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(new WebViewClient() {

                    // String-based path. H5 links are loaded explicitly into the same web view,
                    // and other non-null links open externally. Returning true means the web view
                    // never handles the load itself.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        if (isH5Url(s)) {
                            webView.loadUrl(s);
                        } else if (s != null) {
                            openExternal(webView.getContext(), s);
                        }
                        return true;
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl() == null ? null : request.getUrl().toString();
                        if (isH5Url(url)) {
                            return super.shouldOverrideUrlLoading(view, request);
                        }
                        if (url != null) {
                            openExternal(view.getContext(), url);
                        }
                        return true;
                    }
                })
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new WebViewLayout(getActivity()))
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(ServerConfig.get().getUrlH5() + "/sign");
        // The bridge is added after go() starts loading, and the page reaches it under the name
        // AndroidWebView. The cast requires the host activity to be a BaseActivity, otherwise it
        // throws.
        agentWeb.getJsInterfaceHolder()
                .addJavaObject("AndroidWebView", new JsBridgeProxy(agentWeb, (BaseActivity) getActivity()));
        // From this point, the resume and show paths may call onH5PageInit().
        needsH5Init = false;
    }

    @Override
    protected void onEventReceived(TaggedValue event) {
        super.onEventReceived(event);
        // The base class sees every event first. Here, tag 48 requests a reward video with
        // needTask false, tag 49 requests one with needTask true, and other tags are ignored.
        switch (event.getTag()) {
            case 48:
                // 广告
                loadRewardVideo(AdManager.getInstance().getSlotProvider(), false);
                break;
            case 49:
                // 任务视频
                loadRewardVideo(AdManager.getInstance().getSlotProvider(), true);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it reapplies the transparent, dark-font status
        // bar and, once the page exists, reruns its init hook.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_trans)  //状态栏颜色
                    .statusBarDarkFont(true)
                    .init();
            if (!needsH5Init && agentWeb != null) {
                agentWeb.getJsAccessEntrace().callJs("onH5PageInit()");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page-end call here pairs with the page-start call in onResume under the same page
        // name, so analytics time only the visible span.
        MobclickAgent.onPageEnd("MainBonus");
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is restyled only when the stored home index is 2, so resuming while
        // another index is current leaves the bar as it is.
        if (UiPrefs.getInstance().getHomeIndex() == 2) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_trans)  //状态栏颜色
                    .statusBarDarkFont(true)
                    .init();
        }
        MobclickAgent.onPageStart("MainBonus");
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        if (!needsH5Init && agentWeb != null) {
            agentWeb.getJsAccessEntrace().callJs("onH5PageInit()");
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before the base class tears down the view hierarchy.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Gives AgentWeb a layout inflated from view_web, with the WebView inside it bound by its
     * webView id. Both are created once in the constructor, and the getters return those same
     * instances.
     */
    public static class WebViewLayout implements IWebLayout {

        @BindView(R2.id.webView)
        WebView webView;
        FrameLayout layout;

        public WebViewLayout(Context context) {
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

    /**
     * Turns on the event delivery that reaches onEventReceived, which the reward video requests
     * depend on.
     */
    @Override
    protected boolean isEventEnabled() {
        return true;
    }
}
