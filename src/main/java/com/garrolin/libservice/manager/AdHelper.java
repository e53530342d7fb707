/*
 * Keeps ad state in a lazily created singleton. It picks one of two ad providers at random and
 * tracks an ad-free window whose end time is saved in Hawk under the key freeTime, so the window
 * lasts across app restarts.
 */
package com.garrolin.libservice.manager;

import com.orhanobut.hawk.Hawk;

import java.util.Random;

/**
 * 广告相关
 */
public class AdHelper {
    private volatile static AdHelper sInstance;
    private long freeTime;

    public static AdHelper getInstance() {
        if (sInstance == null) {
            synchronized (AdHelper.class) {
                if (sInstance == null)
                    sInstance = new AdHelper();
            }
        }
        return sInstance;
    }

    //随机选择广告商：0 或 1，各占一半
    public int getAdIndex() {
        // nextInt(10) yields 0 to 9, so 0 to 4 give index 0 and 5 to 9 give index 1.
        if (new Random().nextInt(10) < 5) {
            return 0;
        }
        return 1;
    }

    //设置免广告（十分钟）
    public void setFreeAd() {
        freeTime = System.currentTimeMillis();
        // Stores now plus 600000 ms; isFree compares the current time against this value and
        // getEndTime returns it.
        Hawk.put("freeTime", freeTime + 10 * 60 * 1000);
    }

    //是否免广告
    public boolean isFree() {
        return Hawk.get("freeTime", 0L) > System.currentTimeMillis();
    }

    //获得免广告结束时间
    public long getEndTime() {
        return (Hawk.get("freeTime", System.currentTimeMillis() + 2000L));
    }
}
