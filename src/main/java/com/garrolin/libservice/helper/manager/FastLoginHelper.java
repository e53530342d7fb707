/*
 * Lazily created singleton that opens the fast-login screen through ARouter; UserAccessChecker
 * calls it when the user is not logged in.
 */
package com.garrolin.libservice.helper.manager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.logging.LogManager;

public class FastLoginHelper {

    public static final String TAG = LogManager.class.getSimpleName();

    private static volatile FastLoginHelper instance;


    /**
     * The null check inside the lock stops two racing threads from each building an instance, and
     * the volatile field makes the published reference safe to read without the lock.
     */
    public static FastLoginHelper getInstance() {
        if (instance == null) {
            synchronized (FastLoginHelper.class) {
                if (instance == null) {
                    instance = new FastLoginHelper();
                }
            }
        }
        return instance;
    }

    private FastLoginHelper() {

    }

    public void navigateFastLogin() {
        ARouter.getInstance().build("/service/login_fast")
                .navigation();
    }
}
