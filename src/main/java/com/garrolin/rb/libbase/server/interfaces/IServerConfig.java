/*
 * Declares the settings a server configuration must supply: a base URL, an H5 URL and a key.
 */
package com.garrolin.rb.libbase.server.interfaces;

/**
 * 服务配置
 */
public interface IServerConfig {
    String getUrl();

    String getUrlH5();

    String getKey();


}
