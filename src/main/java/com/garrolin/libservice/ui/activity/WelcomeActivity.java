/*
 * Launch screen that decides where the user goes first. initData makes sure a device id is stored,
 * fetches remote config, starts channel preloading and asks the presenter to check activation. If
 * the activation's isBili() is true, a promoted-book lookup follows and opens the reader directly.
 * A plain activation, a failed check or a failed lookup shows a splash ad instead. Every way a
 * splash can end leads to goHome, which opens home and closes this screen.
 */
package com.garrolin.libservice.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.prefs.ConfigStore;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helper.manager.AdManager;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.presenter.WelcomePresenter;
import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.home.Channel;
import com.garrolin.libservice.server.entity.home.ChannelResult;
import com.garrolin.libservice.server.entity.read.BiliLink;
import com.garrolin.libservice.service.path.RouterPath;
import com.garrolin.libservice.ui.contract.WelcomeContract;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 启动页：激活设备并预加载书城频道；首次激活且渠道推广了书籍时直接打开阅读器，否则展示开屏广告后进入首页
 */
@Route(path = RouterPath.welcomePath)
public class WelcomeActivity extends BasePresenterActivity<WelcomePresenter> implements WelcomeContract.IView, CancelAdapt {
    @BindView(R2.id.tv_logo)
    TextView tvLogo;
    @BindView(R2.id.fl_content)
    FrameLayout flContent;

    private SplashAD splashAD;
    private long fetchSplashADTime;//开屏广告请求开始的时间

    @Override
    protected void initComponents() {
        super.initComponents();
        // Resets the bar settings and goes full screen so the splash covers the whole display.
        ImmersionBar.with(this)
                .reset()
                .fullScreen(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        super.initData();
        // 设备号：激活接口按设备判断首次启动
        if (TextUtils.isEmpty(ConfigStore.getInstance().getDevice())) {
            // Written only when empty, so the first stored id is kept for later launches.
            ConfigStore.getInstance().setDevice(DeviceUtils.getUniqueDeviceId());
        }
        OssConfigManager.getInstance().fetchOss();
        // Both requests start here; the channel callbacks and the activation callbacks below don't
        // depend on each other.
        getPresenter().loadChannels();
        getPresenter().checkActive();
    }

    @Override
    public void onActiveSucc(LoginActive active) {
        // 首次激活的设备查询渠道推广的书籍
        if (active != null && active.isBili()) {
            // The promoted book is fetched only now; its reply arrives in onBiliSucc or
            // onBiliError.
            getPresenter().loadBili();
        } else {
            // A null activation also ends up here.
            showSplash();
        }
    }

    @Override
    public void onActiveError() {
        // An activation failure still lets the user reach home after the splash.
        showSplash();
    }

    @Override
    public void onBiliSucc(BiliLink biliLink) {
        // Opens the reader with the book id, name and chapter and with fromWelcome set, so no
        // splash ad is shown.
        ARouter.getInstance().build(RouterPath.readPath)
                .withString("bookId", biliLink.getBookId())
                .withString("bookName", biliLink.getBookName())
                .withSerializable("chapter", biliLink.getChapter())
                .withBoolean("fromWelcome", true)
                .navigation();
        // Finished so that Back from the reader doesn't return to the launch screen.
        finish();
    }

    @Override
    public void onBiliError() {
        showSplash();
    }

    @Override
    public void onChannelList(String channel, List<Channel> list, ChannelResult result) {
        ConfigStore.getInstance().setPreloadChannel(GsonUtils.toJson(result));
        // Only the first channel is preloaded, so the list needs at least one entry.
        getPresenter().loadChannelResult(list.get(0).getChannelId(), channel);
    }

    @Override
    public void onPreloadData(String level, String cohort) {
        ConfigStore.getInstance().setPreloadLibrary(level);
    }

    @Override
    public void showMessage(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void goHome() {
        // Every splash ending leads here; finish keeps this screen off the back stack.
        ARouter.getInstance().build(RouterPath.homePath).navigation();
        finish();
    }

    /**
     * 开屏广告：按配比选择广点通（0）或穿山甲，广告结束后进入首页
     */
    private void showSplash() {
        if (AdManager.getInstance().getSlotProvider() == 0) {
            splashAD = new SplashAD(this, "YOUR_SPLASH_POS_ID", new SplashADListener() {
                @Override
                public void onADDismissed() {
                    goHome();
                }

                @Override
                public void onNoAD(AdError adError) {
                    // Keeps the splash up at least 5 s from the fetch start.
                    long fetchDelay = System.currentTimeMillis() - fetchSplashADTime;
                    // For example, if the failure comes 1200 ms after the fetch, home opens 3800
                    // ms later; if it comes after 6000 ms, home opens at once.
                    if (fetchDelay > 5 * 1000) {
                        fetchDelay = 0;
                    } else {
                        fetchDelay = 5 * 1000 - fetchDelay;
                    }
                    // Posted on flContent rather than through finishSplash, so it is separate from
                    // the homeRunnable that finishSplash cancels.
                    flContent.postDelayed(() -> goHome(), fetchDelay);
                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADLoaded(long l) {

                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onADTick(long l) {

                }
            }, 0);
            // Timing starts right after the fetch call, and onNoAD measures its wait from this
            // value.
            splashAD.fetchAndShowIn(flContent);
            fetchSplashADTime = System.currentTimeMillis();
        } else {
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_SPLASH_CODE_ID")
                    .setImageAcceptedSize(1080, 1920)
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build();
            ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, String s) {
                    // A load error and a timeout both go home after 500 ms.
                    finishSplash(500);
                }

                @Override
                public void onTimeout() {
                    finishSplash(500);
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    if (ttSplashAd == null) {
                        return;
                    }
                    View view = ttSplashAd.getSplashView();
                    if (view != null && flContent != null && !isFinishing()) {
                        flContent.addView(view);
                        // Caps the ad at 5000 ms, so home opens even if no skip or time-over
                        // callback arrives; those callbacks replace this timer.
                        finishSplash(5000);
                    }
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onAdSkip() {
                            // A skip or time-over replaces the pending timer with a 15 ms one, so
                            // home opens almost at once and only once.
                            finishSplash(15);
                        }

                        @Override
                        public void onAdTimeOver() {
                            finishSplash(15);
                        }
                    });
                }
            });
        }
    }

    /**
     * One shared Runnable lets removeCallbacks in finishSplash cancel a post made by an earlier
     * call; a new lambda on each call would never match.
     */
    private final Runnable homeRunnable = this::goHome;

    private void finishSplash(int timeout) {
        // Remove, then post again, so the latest call wins: the load schedules 5000 ms, a skip at
        // 2000 ms replaces it with 15 ms, and goHome runs once at about 2015 ms.
        tvLogo.removeCallbacks(homeRunnable);
        tvLogo.postDelayed(homeRunnable, timeout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true marks the key as handled, so Back doesn't close the launch screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flContent != null) {
            // Takes the ad view out of the container when the screen is destroyed.
            flContent.removeAllViews();
        }
    }
}
