package com.garrolin.appcommunity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens screens the way the app does (an ARouter route, then the activity it starts) and waits for
 * the stand-in server's answers to reach them.
 */
public final class Screens {

    private Screens() {
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 500 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", ok);
    }

    /** Waits for the first answer of a call and returns it; an error fails the test. */
    public static <T> T result(Observable<T> call) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        call.subscribe(answer::set, answer::set);
        await(() -> answer.get() != null);
        if (answer.get() instanceof Throwable) {
            throw new AssertionError(answer.get());
        }
        @SuppressWarnings("unchecked") T value = (T) answer.get();
        return value;
    }

    /** The activity the app asked to start last, or null. */
    public static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Navigates the postcard and builds the activity it starts. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Postcard postcard) throws Exception {
        postcard.navigation();
        Intent intent = started();
        assertNotNull("no screen for " + postcard.getPath(), intent);
        return (A) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The data of the list with that id. */
    public static <T> List<T> list(Activity activity, int id) {
        return list(activity.getWindow().getDecorView(), id);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> list(View root, int id) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) root.findViewById(id)).getAdapter()).getData();
    }

    /** A click on a row's child view, as the adapter's child-click listener gets it. */
    public static void clickChild(Activity activity, int listId, int position, int childId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter();
        View child = new View(activity);
        child.setId(childId);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, child, position);
    }
}
