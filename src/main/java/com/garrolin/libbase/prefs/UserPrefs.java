/*
 * A lazily created singleton that stores the signed-in user's token, account id and push value in
 * Hawk. Login state is derived, not stored: isLogin is true exactly when the saved token is
 * non-empty. clearToken writes an empty string, which ends the login while leaving the account id
 * and push value in place.
 */
package com.garrolin.libbase.prefs;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

/**
 * Description: 用户相关数据
 */

public class UserPrefs {
    public static final String KEY_TOKEN = "userToken";
    public static final String KEY_USER_PUSH = "userPush";
    public static final String KEY_ACCOUNT_ID = "accountId";

    private static volatile UserPrefs instance;

    public static UserPrefs getInstance() {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs();
                }
            }
        }
        return instance;
    }

    public void clearToken() {
        Hawk.put(KEY_TOKEN, "");
    }

    public int getAccountId() {
        // -1 means no account id has been saved.
        return Hawk.get(KEY_ACCOUNT_ID, -1);
    }

    public String getPush() {
        return Hawk.get(KEY_USER_PUSH, "");
    }

    public String getToken() {
        return Hawk.get(KEY_TOKEN, "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public void setAccountId(int accountId) {
        Hawk.put(KEY_ACCOUNT_ID, accountId);
    }

    public void setPush(String s) {
        Hawk.put(KEY_USER_PUSH, s);
    }

    public void setToken(String token) {
        Hawk.put(KEY_TOKEN, token);
    }
}
