/*
 * Shows a full-screen splash ad from one of two ad SDKs and closes the screen when the ad ends,
 * fails or times out. initData picks the SDK from AdHelper's ad index: index 0 uses the SplashAD
 * listener path, and any other value loads a TTSplashAd into flContent. On that second path a
 * custom CountdownView is laid over the ad. The end, failure and timeout callbacks call finish,
 * either directly or through finishSplash's delayed post. Back and home key events are consumed,
 * and onDestroy empties flContent.
 */
package com.dalratix.rdxs.ui.activity;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.gyf.immersionbar.ImmersionBar;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.component.CountdownView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.garrolin.libservice.manager.AdHelper;
import com.garrolin.rb.libbase.base.activity.BaseRxActivity;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 启动页
 */
public class SplashActivity extends BaseRxActivity implements CancelAdapt {
    /**
     * Bound by SplashActivity_ViewBinding. Here tvLogo serves only as the view whose message queue
     * carries finishSplash's delayed finish.
     */
    @BindView(R.id.tv_logo)
    TextView tvLogo;
    /**
     * Container that holds whichever SDK's splash view is shown, plus the custom countdown button.
     */
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private SplashAD splashAD;
    private long fetchSplashADTime;//开屏广告请求开始的时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Full-screen immersion lets the ad fill the display. reset first returns the bar settings
        // to their defaults before fullScreen is applied.
        ImmersionBar.with(this)
                .reset()
                .fullScreen(true)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
        // Ad index 0 selects the SplashAD branch; every other value falls through to the
        // TTAdNative branch.
        if (AdHelper.getInstance().getAdIndex() == 0) {
            splashAD = new SplashAD(this, "YOUR_SPLASH_POS_ID", new SplashADListener() {
                @Override
                public void onADDismissed() {
                    finish();
                }

                @Override
                public void onNoAD(AdError adError) {

                    // Keeps the splash up until at least five seconds after the fetch started. If
                    // the no-ad callback arrives 1200 ms after the fetch, fetchDelay becomes 5000
                    // − 1200 = 3800 ms. If it arrives after more than 5000 ms, fetchDelay becomes
                    // 0 and finish is posted at once.
                    long fetchDelay = System.currentTimeMillis() - fetchSplashADTime;
                    if (fetchDelay > 5 * 1000) {
                        fetchDelay = 0;
                    } else {
                        fetchDelay = 5 * 1000 - fetchDelay;
                    }
                    flContent.postDelayed(() -> finish(), fetchDelay);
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
            splashAD.fetchAndShowIn(flContent);
            fetchSplashADTime = System.currentTimeMillis();

        } else {
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
            // Requests the splash with a 1080×1920 accepted image size, using the preload load
            // type.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_SPLASH_CODE_ID")
                    .setImageAcceptedSize(1080, 1920)
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build();

            ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, String s) {
                    // On a load error or timeout, the screen closes after a short 500 ms delay
                    // rather than at once.
                    finishSplash(500);
                }

                @Override
                public void onTimeout() {
                    finishSplash(500);
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    // A null ad ends this callback with nothing added to flContent and no finish
                    // scheduled.
                    if (ttSplashAd == null) {
                        return;
                    }
                    //获取SplashView
                    View view = ttSplashAd.getSplashView();
                    // The ad view is added only while the container exists and the activity is not
                    // already finishing. In that case a 5000 ms finish is scheduled, independent
                    // of the countdown button.
                    if (view != null && flContent != null && !isFinishing()) {
                        flContent.addView(view);
                        finishSplash(5000);
                    }
                    //设置不开启开屏广告倒计时功能以及不显示跳过按钮,如果这么设置，您需要自定义倒计时逻辑
                    ttSplashAd.setNotAllowSdkCountdown();
                    // The SDK's own countdown and skip button are turned off just above, so this
                    // CountdownView supplies both. Its countdown ending, or a tap on it, calls
                    // finish.
                    useCustomCountdownButton();
                    //设置SplashView的交互监听器
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onAdSkip() {
                            // Skip and time-over both close the screen after only 15 ms. Any
                            // finish posts still pending may then run against an already finishing
                            // activity.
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
     * Posts finish on tvLogo's queue after timeout milliseconds. Several of these posts can be
     * pending at the same time, and each one calls finish when it runs.
     */
    private void finishSplash(int timeout) {
        tvLogo.postDelayed(() -> finish(), timeout);
    }

    /**
     * 穿山甲广告自定义倒计时按钮
     */
    private void useCustomCountdownButton() {
        CountdownView countdownView = new CountdownView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the button at the top-right corner, 22 dp below the top and 20 dp in from the
        // right edge. dp2px converts both margins to pixels for the current screen density.
        layoutParams.gravity = Gravity.END | Gravity.TOP;
        layoutParams.topMargin = SizeUtils.dp2px(22);
        layoutParams.rightMargin = SizeUtils.dp2px(20);
        countdownView.setLayoutParams(layoutParams);
        // The countdown starts before the view is attached to flContent.
        countdownView.startCountDown();

        countdownView.setOnClickListener(v -> finish());
        countdownView.setCountdownListener(new CountdownView.CountdownListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onEnd() {
                finish();
            }
        });

        if (flContent != null) {
            flContent.addView(countdownView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home key events so they do nothing here. Every other
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //屏蔽返回键和Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all children detaches the ad view and the countdown button from the layout when
        // the activity is destroyed.
        if (flContent != null) {
            flContent.removeAllViews();
        }
    }
}
