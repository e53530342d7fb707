/* Stand-in for Pangle's TTAdConstant (ad SDK that can't be had here). */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
