package com.garrolin.appuser;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.server.request.LoginPhoneRequest;
import com.garrolin.libservice.server.request.PhoneCodeRequest;

import io.reactivex.rxjava3.core.Observable;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the user-module tests share: a signed-in user, opening routes, waiting on the stand-in server. */
final class UserTesting {
    private static int phones;

    /** Runs the main looper (advancing its clock, so delayed posts and layout passes run) until done. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Clicks, then lets the main looper run (a bound view ignores a second click until then). */
    static void click(View view) throws InterruptedException {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The value the observable gives, after the main looper has delivered it. */
    static <T> T get(Observable<T> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        try {
            await(() -> result.get() != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        return (T) result.get();
    }

    /** Signs in a new user (a new phone number, through the app's sign-in calls) so each test has its own state. */
    static void signInNewUser() {
        UserPrefs.getInstance().clearToken();
        String phone = "1370000" + String.format("%04d", (System.nanoTime() / 1000 + ++phones) % 10000);
        get(ServiceApiServer.get().getCode(new PhoneCodeRequest(phone, "1")));
        LoginResult login = get(ServiceApiServer.get().loginPhone(new LoginPhoneRequest(phone, stubserver.ServiceApi.smsCode(phone))));
        UserPrefs.getInstance().setToken(login.getUserInfo().getToken());
    }

    /** Opens a route as the app does and builds the activity it starts. */
    static <T extends Activity> T open(Postcard route) throws Exception {
        route.navigation(RuntimeEnvironment.getApplication());
        return started();
    }

    /** Builds the activity the app started last. */
    static <T extends Activity> T started() throws Exception {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    static <T extends Activity> T open(String route) throws Exception {
        return open(ARouter.getInstance().build(route));
    }

    /** Shows a fragment route in a bare host activity (the home screen hosts it the same way). */
    static <T extends Fragment> T show(String route) {
        T fragment = (T) ARouter.getInstance().build(route).navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The rows a list screen holds (headers and the load-more footer aside). */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static int rows(Activity screen) {
        return rows((RecyclerView) screen.findViewById(R.id.rv_list));
    }

    /** A text view's text, or the right-hand text of a SuperTextView row. */
    static String text(View root, int id) {
        View view = root.findViewById(id);
        TextView text = view instanceof TextView ? (TextView) view : (TextView) ((ViewGroup) view).getChildAt(2);
        return text.getText().toString();
    }

    /** The view with this id in the popup on screen. */
    static View inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.findViewById(id);
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private UserTesting() {
    }
}
