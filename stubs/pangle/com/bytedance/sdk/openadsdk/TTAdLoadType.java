/* Stand-in for Pangle's TTAdLoadType (ad SDK that can't be had here). */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
