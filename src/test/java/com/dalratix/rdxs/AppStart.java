/*
 * Runs the app under Robolectric from its launcher activity and follows the chain of activities
 * that each screen starts. Each screen first gets time to settle, then its visible texts are
 * printed and, if it has a size, it is drawn to a numbered PNG. A showing dialog owned by that
 * activity is handled the same way. When the launch chain ends, a route given as a system property
 * is opened from the last activity and its chain is followed too.
 */
package com.dalratix.rdxs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's host (run.sh): launches the manifest's launcher as the device would, follows
 * every screen the app starts, optionally opens one ARouter route (-Dstart.route, extras as
 * -Dstart.extras=key=value,key:int=value,key:boolean=value), and prints each screen with its visible texts, saving a PNG of it
 * under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final File SCREENS = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first activity matching MAIN and LAUNCHER is taken. If there is none, get(0) throws
        // and the run ends.
        String launcher = launchers.get(0).activityInfo.name;
        Activity current = follow(Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get());
        String route = System.getProperty("start.route", "");
        if (!route.isEmpty()) {
            Postcard postcard = ARouter.getInstance().build(route);
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                if (!pair.contains("=")) {
                    continue;
                }
                // The pair is split at the first '=', so a value may contain '='. For example,
                // "page:int=2" gives key "page:int" and value "2".
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    // Drops the four-character ":int" suffix. A value that is not an integer
                    // throws NumberFormatException.
                    postcard.withInt(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (key.endsWith(":boolean")) {
                    postcard.withBoolean(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
                } else {
                    postcard.withString(key, value);
                }
            }
            System.out.println("== route " + route);
            // The current activity is the navigation context, which is why follow(current) below
            // looks for the started screen on that activity.
            Object result = postcard.navigation(current);
            if (result != null) {
                System.out.println("   " + result.getClass().getName());
            }
            follow(current);
        }
    }

    /** Shows the activity, then each activity it starts in turn; returns the last one. */
    private Activity follow(Activity activity) throws Exception {
        while (true) {
            settle();
            print(activity);
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // followed once. An intent with no explicit component ends the walk.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
    }

    /** Lets five seconds of the app's time pass, with its requests to the stand-in server. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            // Fifty steps of 100 ms advance the main looper's clock. The 30 ms sleeps, 1.5 s in
            // all, give background threads real time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private void print(Activity activity) throws Exception {
        System.out.println("== screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "screen");
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        // Unwraps wrappers such as a themed context until an Activity or a non-wrapper is reached.
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // owner can equal the activity only when a dialog exists, so dialog is non-null by the
        // time isShowing is called. A dialog left from an earlier screen is skipped.
        if (owner == activity && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("   dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "dialog");
        }
    }

    private void print(View root, String kind) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("   texts " + texts);
        // A view not yet laid out has zero size and cannot give a bitmap, so only its texts are
        // printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            try {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                SCREENS.mkdirs();
                // shots rises only once the bitmap is drawn, giving names like 01-screen.png and
                // then 02-dialog.png.
                File png = new File(SCREENS, String.format("%02d-%s.png", ++shots, kind));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("   png " + png.getPath());
            } catch (RuntimeException | LinkageError e) {
                System.out.println("   (no picture: " + e + ")");
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts are collected, but empty ones
        // are not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
