/*
 * Supplies the endpoint, H5 address, key and ad slot ids to the base config; the endpoint can be
 * swapped at run time through a system property.
 */
package com.garrolin.libservice.server.impl;

/**
 * 服务配置。接口地址取系统属性 rdxs.server，没有时用占位地址；H5 地址在接口地址下的 h5/。
 */
public abstract class ServerConfig extends com.garrolin.libbase.server.ServerConfig {
    private static final String SERVER = "rdxs.server";
    private static final String URL = "https://your.api.host/";

    public static String getConfigMode() {
        return "serverRelease";
    }

    @Override
    public String getUrl() {
        // URL is used only when the property is unset; an empty property value is returned as it
        // is.
        return System.getProperty(SERVER, URL);
    }

    @Override
    public String getUrlH5() {
        // Appends h5 with no separator, so the base has to end with a slash, as URL does.
        return getUrl() + "h5";
    }

    @Override
    public String getKey() {
        return "YOUR_DES_KEY";
    }

    @Override
    public String getTxSlot() {
        return "YOUR_TX_SLOT_ID";
    }

    @Override
    public String getTtSlot() {
        return "YOUR_TT_SLOT_ID";
    }

    public static class Release extends ServerConfig {
    }

    public static class Debug extends ServerConfig {
    }
}
