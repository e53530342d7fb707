package com.dalratix.rdxs;

import com.alibaba.android.arouter.core.JvmRoutes;

import stubserver.StubServer;

/**
 * The test host's application (Robolectric takes Test + the manifest's class name): it loads the
 * route tables that ARouter would find in the APK's dex and, unless a test has named another
 * backend, points the app at the stand-in server before MainApplication starts.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        try {
            JvmRoutes.install();
            if (System.getProperty("rdxs.server") == null) {
                // one server for the whole run: the app's API singletons keep the address they first saw
                if (System.getProperty("stubserver.url") == null) {
                    System.setProperty("stubserver.url", "http://127.0.0.1:" + StubServer.start(0) + "/");
                }
                System.setProperty("rdxs.server", System.getProperty("stubserver.url"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // ARouter initialises once per class loader, and every test makes a new Application: start
        // routes from this one, or the activities they open land in an earlier test's instrumentation.
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
            // ButterKnife lets the next click through from a post to the main looper, which the host
            // drops between tests: start each test with clicks enabled.
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
