/*
 * Covers phone binding and changing, the H5 page an unknown route falls back to, and ARouter's
 * JSON serialization provider. Screens are opened through ARouter routes and built from the intent
 * LoginTest.nextStarted captures, and a fixed token chooses the signed-in account. boundPhone
 * reads the outcome back from the server rather than from the screen.
 */
package com.garrolin.libservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.R;
import com.garrolin.libservice.component.web.JsBridgeProxy;
import com.garrolin.libservice.component.web.WebActivity;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.service.path.RouterPath;
import com.garrolin.libservice.ui.WelcomeTest;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.ServiceApi;

/**
 * Phone binding, the web page's bridge and the ARouter providers, through the app's routes and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    /**
     * Subscribes to getThirdInfo, waits for the first value and returns the phone bound to the
     * current token.
     */
    private static String boundPhone() throws Exception {
        AtomicReference<ThirdResult> third = new AtomicReference<>();
        ServiceApiServer.get().getThirdInfo().subscribe(third::set);
        WelcomeTest.await(() -> third.get() != null);
        return third.get().getOtherAccount().getPhone();
    }

    /** Asks for a code on the screen's code button, types what was texted and presses the bind button. */
    private static void confirmWithCode(android.app.Activity screen, String phone) throws Exception {
        screen.findViewById(R.id.tv_code).performClick();
        // smsCode stays null until a code has been sent for this phone, so the wait ends only once
        // the code request has been served.
        WelcomeTest.await(() -> ServiceApi.smsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(ServiceApi.smsCode(phone));
        screen.findViewById(R.id.tv_bind).performClick();
        // The screen finishing is the sign that the bind or verify call succeeded.
        WelcomeTest.await(screen::isFinishing);
    }

    @Test
    public void aSignedInUserBindsAPhone() throws Exception {
        // This token selects the account that the bound phone is checked against.
        UserPrefs.getInstance().setToken("token-10001");
        ARouter.getInstance().build(RouterPath.bindPhonePath).navigation();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, LoginTest.nextStarted()).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000012");
        confirmWithCode(bind, "13900000012");
        assertEquals("13900000012", boundPhone());
    }

    @Test
    public void changingThePhoneVerifiesTheCurrentOneThenOpensBinding() throws Exception {
        UserPrefs.getInstance().setToken("token-10002");
        ARouter.getInstance().build(RouterPath.changePhonePath).withString("phone", "13800000002").navigation();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, LoginTest.nextStarted()).setup().get();
        // Confirming the code for the current phone finishes the change screen and starts the
        // binding screen for the new phone.
        confirmWithCode(change, "13800000002");
        assertEquals(BindPhoneActivity.class.getName(), LoginTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anUnknownRouteOpensThatPathAsAnH5PageWhoseBridgeGetsTheToken() throws Exception {
        UserPrefs.getInstance().setToken("token-10001");
        // With no route registered for this path, navigation starts WebActivity with the path as
        // its url extra.
        ARouter.getInstance().build("/nowhere/page").navigation();
        Intent next = LoginTest.nextStarted();
        assertEquals("/nowhere/page", next.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.webView);
        // The bridge registered as "AndroidWebView" answers sendParam with JSON that carries the
        // current token.
        JsBridgeProxy bridge = (JsBridgeProxy) Shadows.shadowOf(webView).getJavascriptInterface("AndroidWebView");
        assertEquals("token-10001", new JSONObject(bridge.sendParam("")).getString("token"));
        // Once a page on another host starts loading, the bridge returns an empty token.
        webView.getWebViewClient().onPageStarted(webView, "https://elsewhere.example/page", null);
        assertEquals("", new JSONObject(bridge.sendParam("")).getString("token"));
    }

    @Test
    public void routeObjectsGoThroughTheJsonProvider() {
        // The provider converts JSON into a route object and back: chapterName fills Chapter, and
        // the same name appears in the JSON it writes out.
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        Chapter chapter = json.json2Object("{\"chapterName\":\"第一章\"}", Chapter.class);
        assertEquals("第一章", chapter.getChapterName());
        assertTrue(json.object2Json(chapter).contains("第一章"));
    }
}
