/*
 * A lazily created singleton that holds interface state in Hawk: the home tab, the message count,
 * the music switch, orientation and several first-run flags, each under its own key. Getters
 * return a fixed default until their key is written. Setters write straight through, so the object
 * caches nothing.
 */
package com.garrolin.libbase.prefs;

import com.orhanobut.hawk.Hawk;

/**
 * Description: 界面相关的store
 */

public class UiPrefs {

    public static final String KEY_SHELL_VERTICAL = "shellVertical";

    public static final String KEY_MUSIC_ENABLE = "musicEnable";

    public static final String KEY_FIRST_OPEN = "firstOpen";

    /**
     * Same key string as ConfigStore.KEY_CHANNEL, so setChannel in either class overwrites the
     * value read by the other.
     */
    public static final String KEY_CHANNEL = "configChannel";

    /**
     * isFirst, firstOpen and firstAlbum are three independent flags. All of them default to true,
     * and writing one leaves the others unchanged.
     */
    public static final String KEY_IS_FIRST = "isFirst";
    public static final String KEY_HOME_INDEX = "homeIndex";
    public static final String KEY_MSG_NUM = "msgNum";
    public static final String KEY_FIRST_ALBUM = "firstAlbum";

    private static volatile UiPrefs instance;

    public static UiPrefs getInstance() {
        if (instance == null) {
            synchronized (UiPrefs.class) {
                if (instance == null) {
                    instance = new UiPrefs();
                }
            }
        }
        return instance;
    }

    public String getChannel() {
        return Hawk.get(KEY_CHANNEL, "100");
    }

    public int getHomeIndex() {
        // Defaults to 1, not 0, when no index has been saved.
        return Hawk.get(KEY_HOME_INDEX, 1);
    }

    public int getMsgNum() {
        return Hawk.get(KEY_MSG_NUM, 0);
    }

    public boolean isFirst() {
        return Hawk.get(KEY_IS_FIRST, true);
    }

    public boolean isFirstAlbum() {
        return Hawk.get(KEY_FIRST_ALBUM, true);
    }

    public void setFirstOpen(boolean b) {
        Hawk.put(KEY_FIRST_OPEN, b);
    }

    public boolean isFirstOpen() {
        return Hawk.get(KEY_FIRST_OPEN, true);
    }

    public boolean isMusicEnable() {
        return Hawk.get(KEY_MUSIC_ENABLE, true);
    }

    public boolean isShellVertical() {
        return Hawk.get(KEY_SHELL_VERTICAL, false);
    }

    public void setChannel(String channel) {
        Hawk.put(KEY_CHANNEL, channel);
    }

    public void dismissFirstAlbum() {
        // Only ever writes false; no method here sets the album flag back to true.
        Hawk.put(KEY_FIRST_ALBUM, false);
    }

    public void setHomeIndex(int i) {
        Hawk.put(KEY_HOME_INDEX, i);
    }

    public void setFirst(boolean isFirst) {
        Hawk.put(KEY_IS_FIRST, isFirst);
    }

    public void setMsgNum(int i) {
        Hawk.put(KEY_MSG_NUM, i);
    }

    public void setMusicEnable(boolean enable) {
        Hawk.put(KEY_MUSIC_ENABLE, enable);
    }

    public void setShellVertical(boolean vertical) {
        Hawk.put(KEY_SHELL_VERTICAL, vertical);
    }
}
