/* Stand-in for Umeng share's PlatformConfig (com.umeng.socialize, not served by any registry):
 * keeps the keys it is given. */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> CONFIGS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        CONFIGS.put("weixin.id", appId);
        CONFIGS.put("weixin.secret", appSecret);
    }

    public static void setWXFileProvider(String authority) {
        CONFIGS.put("weixin.provider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIGS.put("qq.id", appId);
        CONFIGS.put("qq.key", appKey);
    }

    public static void setQQFileProvider(String authority) {
        CONFIGS.put("qq.provider", authority);
    }
}
