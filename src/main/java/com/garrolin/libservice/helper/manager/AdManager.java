/*
 * Picks one of two ad providers at random, weighted by a ratio string kept in Hawk so it survives
 * restarts. Provider 0 gets the first share and provider 1 the second, with "5:5" used when
 * nothing is saved.
 */
package com.garrolin.libservice.helper.manager;

import com.orhanobut.hawk.Hawk;

import java.util.Random;

/**
 * 广告商配比：ratio 形如 "5:5"，前一项为广点通（0），后一项为穿山甲（1）
 */
public class AdManager {

    public static final String RATIO_KEY = "adRatio";

    private volatile static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    private AdManager() {

    }

    /**
     * 保存配比，下次启动仍然使用
     */
    public void setRatio(String ratio) {
        Hawk.put(RATIO_KEY, ratio);
    }

    /**
     * 按配比随机选择广告商：0 广点通，1 穿山甲
     */
    public int getSlotProvider() {
        String[] parts = Hawk.get(RATIO_KEY, "5:5").split(":");
        try {
            // Example: "3:7" gives nextInt(10), and results 0 to 2 return 0, so provider 0 wins
            // about 30% of calls.
            int tx = Integer.parseInt(parts[0].trim());
            int tt = Integer.parseInt(parts[1].trim());
            return new Random().nextInt(tx + tt) < tx ? 0 : 1;
        } catch (Exception e) {
            // A missing part, a non-numeric value, or shares that sum to zero or less make parsing
            // or nextInt throw, so the split falls back to even odds.
            return new Random().nextInt(10) < 5 ? 0 : 1;
        }
    }
}
