/*
 * Carries one ratio string, which is stored and returned without being parsed or checked.
 */
package com.garrolin.libservice.server.entity.home;

/**
 * @Description 广告投放配比
 */
public class AdConfig {
    // 配比，如 "5:5"
    private String ratio;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
