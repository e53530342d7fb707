/*
 * Signs in through the app's own login screens and presenters: LoginActivity starts
 * PhoneCodeActivity, and typing the code that ServiceApi.smsCode gives for the phone stores a
 * token and finishes both screens. Fast-login, QQ and WeChat paths are covered too, each checking
 * which screen is left open and whether a token was stored. Each activity is built from the intent
 * the app actually started, so it receives the same extras. nextStarted and fromWechat are public
 * and are also used by WelcomeTest and ServiceScreensTest.
 */
package com.garrolin.libservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalratix.rdxs.wxapi.WXEntryActivity;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.R;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.server.request.PhoneCodeRequest;
import com.garrolin.libservice.service.path.RouterPath;
import com.garrolin.libservice.ui.WelcomeTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tuo.customview.VerificationCodeView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServiceApi;

/**
 * Sign-in by phone and texted code, through the login screens, the presenters and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Builds the code screen with only the phone extra, skipping the login screen, so a code can
     * be entered for a phone it was not sent to.
     */
    private static PhoneCodeActivity codeScreen(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneCodeActivity.class).putExtra("phone", phone);
        return Robolectric.buildActivity(PhoneCodeActivity.class, intent).setup().get();
    }

    public static Intent nextStarted() throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so getAndSet keeps the first one
        // found. Because getAndSet returns the old null, the poll that stores it returns false,
        // and the next evaluation passes through the first clause.
        WelcomeTest.await(() -> next.get() != null
                || next.getAndSet(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next.get();
    }

    /** The text of the last toast (the app shows them through ToastUtils' own view). */
    public static String toast() {
        // Returns null when no toast has been shown yet.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The intent WeChat starts the app's entry activity with, carrying its answer, sent through the SDK's own channel. */
    public static Intent fromWechat(String entry, BaseResp resp) throws InterruptedException {
        // The response is written into a Bundle in the SDK's own format, together with the token
        // key the SDK puts on its messages.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The entry name is placed under the app's wxapi package.
        args.targetClassName = "com.dalratix.rdxs.wxapi." + entry;
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Earlier started intents are cleared first, so nextStarted returns the one that send
        // starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return nextStarted();
    }

    /**
     * Only fills the code field; the tests then wait without pressing anything, so entering the
     * code alone is what submits it.
     */
    private static void enterCode(PhoneCodeActivity screen, String code) {
        ((VerificationCodeView) screen.findViewById(R.id.codeView)).getEditText().setText(code);
    }

    @Test
    public void phoneAndCodeFromTheLoginScreenSignIn() throws Exception {
        String phone = "13900000009";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_code).performClick();
        Intent next = nextStarted();
        assertEquals(PhoneCodeActivity.class.getName(), next.getComponent().getClassName());
        PhoneCodeActivity screen = Robolectric.buildActivity(PhoneCodeActivity.class, next).setup().get();
        enterCode(screen, ServiceApi.smsCode(phone));
        WelcomeTest.await(screen::isFinishing);
        // A stored token is the sign-in result, and getThirdInfo below confirms that it belongs to
        // the phone that was typed in.
        assertFalse(UserPrefs.getInstance().getToken().isEmpty());
        assertTrue(login.isFinishing());
        AtomicReference<ThirdResult> third = new AtomicReference<>();
        ServiceApiServer.get().getThirdInfo().subscribe(third::set);
        WelcomeTest.await(() -> third.get() != null);
        assertEquals(phone, third.get().getOtherAccount().getPhone());
    }

    @Test
    public void aCodeTextedToAnotherPhoneIsRefused() throws Exception {
        AtomicReference<Object> sent = new AtomicReference<>();
        // The code is requested for ...010 but typed on a screen opened for ...011, so it is a
        // real code for the wrong phone.
        ServiceApiServer.get().getCode(new PhoneCodeRequest("13900000010", "1")).subscribe(sent::set);
        WelcomeTest.await(() -> sent.get() != null);
        PhoneCodeActivity screen = codeScreen("13900000011");
        enterCode(screen, ServiceApi.smsCode("13900000010"));
        // The screen must show exactly this toast text, stay open and leave the token empty.
        WelcomeTest.await(() -> "验证码错误".equals(toast()));
        assertFalse(screen.isFinishing());
        assertEquals("", UserPrefs.getInstance().getToken());
    }

    @Test
    public void fastLoginFallsBackToPhoneLoginWhenTheOneKeyPageIsCancelled() throws Exception {
        // The fast-login screen is built from its route's intent, and in this run it starts
        // LoginActivity and finishes itself.
        ARouter.getInstance().build(RouterPath.loginFastPath).navigation();
        FastLoginActivity fast = Robolectric.buildActivity(FastLoginActivity.class, nextStarted()).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(fast.isFinishing());
    }

    @Test
    public void qqSignInThatIsCancelledClosesAndSignsNobodyIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_qq).performClick();
        // The QQ screen closes by itself in this run, while the login screen stays open and no
        // token is stored.
        QQLoginActivity qq = Robolectric.buildActivity(QQLoginActivity.class, nextStarted()).setup().get();
        WelcomeTest.await(qq::isFinishing);
        assertFalse(login.isFinishing());
        assertEquals("", UserPrefs.getInstance().getToken());
    }

    @Test
    public void aWechatSignInAnswerDeliveredToTheEntryActivitySignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_wx).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // A nanoTime suffix makes each run's code unique, so the server never receives a code it
        // has already seen.
        resp.code = "code-" + System.nanoTime();
        resp.state = "login";
        // Delivered as WeChat would deliver it; the login screen finishing and a stored token show
        // that the answer reached sign-in.
        Robolectric.buildActivity(WXEntryActivity.class, fromWechat("WXEntryActivity", resp)).setup();
        WelcomeTest.await(login::isFinishing);
        assertFalse(UserPrefs.getInstance().getToken().isEmpty());
    }
}
