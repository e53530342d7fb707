/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), served only from the vendor's
 * repository and an ad service that can't be had here: every ad load reports "no ad". */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static class TTAdManager {

        public TTAdNative createAdNative(Context context) {
            return new TTAdNative();
        }
    }
}
