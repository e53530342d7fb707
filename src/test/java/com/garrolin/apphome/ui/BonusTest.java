/*
 * Opens the home activity, switches to the bonus tab and checks that its WebView has loaded the
 * sign page under the configured H5 base URL, with a JavaScript interface registered as
 * AndroidWebView. It then posts two tagged EventBus events and checks that no toast has appeared
 * once the looper settles.
 */
package com.garrolin.apphome.ui;

import static com.garrolin.apphome.Screens.await;
import static com.garrolin.apphome.Screens.click;
import static com.garrolin.apphome.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.server.ServerConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The bonus tab: the H5 sign page with its JS bridge, and the rewarded video that reports no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusTest {

    @Test
    public void theBonusTabLoadsTheSignPageWithTheBridgeAndGetsNoRewardedAd() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        click(home.findViewById(com.garrolin.apphome.R.id.tv_bonus));
        await(() -> home.findViewById(com.garrolin.apphome.R.id.webView) != null);
        WebView web = home.findViewById(com.garrolin.apphome.R.id.webView);
        // The expected URL is built from ServerConfig at run time, so the check follows whatever
        // H5 base the config returns rather than a fixed address.
        assertEquals(ServerConfig.get().getUrlH5() + "/sign", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("AndroidWebView"));

        // Tags 48 and 49 are posted with null payloads. The test only checks that, after settle,
        // no toast text has been recorded.
        EventBus.getDefault().post(new TaggedValue<>(48, null));
        EventBus.getDefault().post(new TaggedValue<>(49, null));
        settle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
