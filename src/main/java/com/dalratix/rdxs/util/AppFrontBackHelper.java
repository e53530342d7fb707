/*
 * Tracks whether the app is in the foreground by counting activities between onActivityStarted and
 * onActivityStopped, and tells one listener on each transition. register stores the listener and
 * hooks the lifecycle callbacks into the Application. Only the started and stopped callbacks move
 * the counter; the other callbacks do nothing.
 */
package com.dalratix.rdxs.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 监听应用进入前台和退到后台：以处于 started 状态的 Activity 个数判断
 */
public class AppFrontBackHelper {
    private OnAppStatusListener mOnAppStatusListener;
    /**
     * Number of activities that are started and not yet stopped. Zero means the app is in the
     * background.
     */
    private int activityStartCount;

    public void register(Application application, OnAppStatusListener listener) {
        mOnAppStatusListener = listener;
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;
            // Firing only when the count reaches exactly 1 keeps a switch between two activities
            // silent: the new one starts (1→2) before the old one stops (2→1).
            if (activityStartCount == 1 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStartCount--;
            // Reaching 0 means the last started activity stopped. With a null listener the call is
            // skipped, but the count still moves.
            if (activityStartCount == 0 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
