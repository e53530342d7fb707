/*
 * A lazily created singleton that exposes client configuration as typed getters and setters over
 * the Hawk key-value store. Each getter reads its key with a fixed default, which applies until
 * that key has been written. Each setter writes the key straight through, so nothing is cached in
 * the object. Hawk has to be initialized before any accessor is called.
 */
package com.garrolin.libbase.prefs;

import com.orhanobut.hawk.Hawk;

/**
 * Description: 客户端配置相关数据
 */

public class ConfigStore {
    public static final String KEY_AGENT = "configAgent";
    public static final String KEY_CHANNEL = "configChannel";
    public static final String KEY_DEVICE = "configDevice";
    public static final String KEY_IMEI = "configImei";
    public static final String KEY_PRELOAD_CHANNEL = "preloadChannel";
    public static final String KEY_PRELOAD_LIBRARY = "preloadLibrary";
    public static final String KEY_STATUS_HEIGHT = "statusHeight";
    public static final String KEY_PUSH = "configPush";

    /**
     * volatile ensures that a thread sees the fully constructed instance once the double-checked
     * lock below publishes it.
     */
    private static volatile ConfigStore instance;

    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                // The check is repeated under the lock so that two threads racing past the first
                // check create only one instance.
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }

    public boolean isPush() {
        return Hawk.get(KEY_PUSH, true);
    }

    public String getAgent() {
        return Hawk.get(KEY_AGENT, "");
    }

    public String getChannel() {
        // Reads the same "configChannel" key as UiPrefs.getChannel, with the same "100" default,
        // so both classes see one shared value.
        return Hawk.get(KEY_CHANNEL, "100");
    }

    public String getDevice() {
        return Hawk.get(KEY_DEVICE, "");
    }

    public int getStatusHeight() {
        return Hawk.get(KEY_STATUS_HEIGHT, 0);
    }

    public String getImei() {
        return Hawk.get(KEY_IMEI, "");
    }

    public String getPreloadChannel() {
        return Hawk.get(KEY_PRELOAD_CHANNEL, "");
    }

    public String getPreloadLibrary() {
        return Hawk.get(KEY_PRELOAD_LIBRARY, "");
    }

    public void setPreloadChannel(String s) {
        Hawk.put(KEY_PRELOAD_CHANNEL, s);
    }

    public void setPreloadLibrary(String s) {
        Hawk.put(KEY_PRELOAD_LIBRARY, s);
    }

    public void setAgent(String s) {
        Hawk.put(KEY_AGENT, s);
    }

    public void setChannel(String s) {
        Hawk.put(KEY_CHANNEL, s);
    }

    public void setDevice(String s) {
        Hawk.put(KEY_DEVICE, s);
    }

    public void setImei(String s) {
        Hawk.put(KEY_IMEI, s);
    }

    public void setStatusHeight(int h) {
        Hawk.put(KEY_STATUS_HEIGHT, h);
    }

    public void setPush(boolean b) {
        Hawk.put(KEY_PUSH, b);
    }
}
