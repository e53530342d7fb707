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
    }
}
