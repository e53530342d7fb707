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
                System.setProperty("rdxs.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
