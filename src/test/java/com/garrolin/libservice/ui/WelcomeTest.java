/*
 * Exercises the welcome chain in two ways: WelcomeActivity on its own for preloading and routing,
 * and WelcomePresenter with a recording View so that each callback and its payload can be checked
 * in order. The device id and channel placed in ConfigStore before the screen or presenter starts
 * decide which branch runs. await here only runs tasks that are already due, and LoginTest and
 * ServiceScreensTest reuse it.
 */
package com.garrolin.libservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.garrolin.libbase.prefs.ConfigStore;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.util.gson.GsonUtil;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.presenter.WelcomePresenter;
import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.home.Channel;
import com.garrolin.libservice.server.entity.home.ChannelResult;
import com.garrolin.libservice.server.entity.home.LibraryResult;
import com.garrolin.libservice.server.entity.read.BiliLink;
import com.garrolin.libservice.ui.activity.LoginTest;
import com.garrolin.libservice.ui.activity.WelcomeActivity;
import com.garrolin.libservice.ui.contract.WelcomeContract;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The start chain's welcome calls, made by the app's presenter against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * idle() runs due tasks without moving the looper clock, so delayed posts stay pending; the 10
     * ms sleeps give background calls about five seconds of real time.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Records what the presenter hands the screen. */
    static class View implements WelcomeContract.IView {
        /**
         * Each callback adds one entry, so the size counts callbacks in arrival order, and plain
         * strings tag the callbacks that carry no payload.
         */
        final List<Object> calls = new ArrayList<>();

        /**
         * Only the level is kept; the cohort is dropped.
         */
        public void onPreloadData(String level, String cohort) { calls.add(level); }
        public void showMessage(String error) { calls.add("message " + error); }
        /**
         * Only the ChannelResult is kept, since the test casts entries to the payload it expects.
         */
        public void onChannelList(String channel, List<Channel> list, ChannelResult result) { calls.add(result); }
        public void onActiveSucc(LoginActive active) { calls.add(active); }
        public void onActiveError() { calls.add("activeError"); }
        public void onBiliSucc(BiliLink biliLink) { calls.add(biliLink); }
        public void onBiliError() { calls.add("biliError"); }
        public void goHome() { calls.add("home"); }
    }

    @Test
    public void welcomePreloadsTheLibraryChannelsAndFetchesTheOssConfig() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The channel preload is read as soon as the library appears, so this relies on the
        // channel being stored no later than the library.
        await(() -> !ConfigStore.getInstance().getPreloadLibrary().isEmpty());
        ChannelResult channels = GsonUtil.fromJsonString(ConfigStore.getInstance().getPreloadChannel(), ChannelResult.class);
        assertFalse(channels.getChannelList().isEmpty());
        LibraryResult library = GsonUtil.fromJsonString(ConfigStore.getInstance().getPreloadLibrary(), LibraryResult.class);
        assertFalse(library.getRecommendRegionList().isEmpty());
        await(() -> OssConfigManager.getInstance().getConfig() != null);
        // The image host from the OSS config equals the server URL in the rdxs.server property.
        assertEquals(System.getProperty("rdxs.server"), OssConfigManager.getInstance().getImageHost());
    }

    @Test
    public void withNoBookToOpenWelcomeGoesHomeOnceTheSplashAdReportsNone() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Each round moves the looper clock 200 ms, up to 100 rounds or 20 s of looper time, so
        // the splash timers can fire before the screen finishes.
        for (int i = 0; i < 100 && !welcome.isFinishing(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
        assertEquals("com.garrolin.apphome.ui.activity.HomeActivity", LoginTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNewDeviceOnASpreadChannelOpensTheChannelsBookInTheReader() throws Exception {
        // This device id is not used in the other tests, so the activation made here is that
        // device's first.
        ConfigStore.getInstance().setDevice("device-spread-reader");
        ConfigStore.getInstance().setChannel("spread");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent reader = LoginTest.nextStarted();
        assertEquals("com.garrolin.appread.ui.activity.ReadingActivity", reader.getComponent().getClassName());
        // The book id travels as the String extra "1", not as an int.
        assertEquals("1", reader.getStringExtra("bookId"));
        assertTrue(reader.getBooleanExtra("fromWelcome", false));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void firstActivationOfADeviceAsksForTheChannelsBook() throws Exception {
        // A device id of its own keeps the first checkActive call here a first activation.
        ConfigStore.getInstance().setDevice("device-welcome-test");
        ConfigStore.getInstance().setChannel("spread");
        View view = new View();
        WelcomePresenter presenter = new WelcomePresenter(view);
        presenter.checkActive();
        await(() -> view.calls.size() == 1);
        // Only the first activation of a device reports isBili true; a second check on the same
        // device reports false.
        assertTrue(((LoginActive) view.calls.get(0)).isBili());
        presenter.checkActive();
        await(() -> view.calls.size() == 2);
        assertFalse(((LoginActive) view.calls.get(1)).isBili());
        presenter.loadBili();
        await(() -> view.calls.size() == 3);
        BiliLink book = (BiliLink) view.calls.get(2);
        assertEquals("1", book.getBookId());
        // loadBili answers with book "1" and includes a chapter.
        assertNotNull(book.getChapter());
    }

    @Test
    public void anUnknownTokenIsClearedOn402() throws Exception {
        UserPrefs.getInstance().setToken("token-unknown");
        View view = new View();
        // The server does not recognise this token; the activeError callback and the emptied token
        // match what ServerApiTest shows for code 402.
        new WelcomePresenter(view).checkActive();
        await(() -> view.calls.contains("activeError"));
        assertEquals("", UserPrefs.getInstance().getToken());
    }
}
