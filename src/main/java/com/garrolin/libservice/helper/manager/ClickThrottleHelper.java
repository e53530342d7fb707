/*
 * Keeps one shared throttle for the whole process. The time of the last allowed call is shared by
 * every caller, so a call from one screen can block a call from another.
 */
package com.garrolin.libservice.helper.manager;

/**
 * 防止短时间内重复点击
 */
public class ClickThrottleHelper {

    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built instance.
     */
    private volatile static ClickThrottleHelper instance;

    /**
     * Starts at 0, so the first tryAcquire passes for any interval that is not larger than the
     * current epoch time.
     */
    private long lastTime;

    public static ClickThrottleHelper getInstance() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each creating an instance.
        if (instance == null) {
            synchronized (ClickThrottleHelper.class) {
                if (instance == null) {
                    instance = new ClickThrottleHelper();
                }
            }
        }
        return instance;
    }

    private ClickThrottleHelper() {

    }

    /**
     * 距上次放行超过 interval 毫秒时放行并记下时间
     */
    public synchronized boolean tryAcquire(long interval) {
        long now = System.currentTimeMillis();
        // Example: lastTime 1000 and interval 500. A call at 1400 gives 400 < 500, so it is
        // refused and lastTime stays 1000. A call at 1500 passes and sets lastTime to 1500.
        if (now - lastTime < interval) {
            return false;
        }
        lastTime = now;
        return true;
    }
}
