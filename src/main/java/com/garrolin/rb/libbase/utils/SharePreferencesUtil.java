/*
 * Writes strings into the same "share_data" file that SPUtil uses, so SPUtil.get with a String
 * default reads them. Each getInstance call builds a new wrapper.
 */
package com.garrolin.rb.libbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferencesUtil {
    private final SharedPreferences preferences;

    private SharePreferencesUtil(Context context) {
        preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static SharePreferencesUtil getInstance(Context context) {
        return new SharePreferencesUtil(context);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
