package com.garrolin.rb.libbase.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * <p>描述：渠道Utils</p>
 */

public class ChannelUtils {

    /**
     * 通过getMetadata来读取定制渠道号。
     */
    public static final String getChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // If the manifest has no meta-data, the NullPointerException is caught and "100" is
            // returned. A missing key also falls back to "100".
            Object channelNumber = appInfo.metaData.get("CIYUANJIAPP_CHANNEL_VALUE");
            if (channelNumber != null && !TextUtils.isEmpty(String.valueOf(channelNumber))) {
                return String.valueOf(channelNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Default channel when lookup fails or the value is empty.
        return "100";
    }
}
