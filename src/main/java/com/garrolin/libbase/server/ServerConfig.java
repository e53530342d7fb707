/*
 * Application-supplied server settings, reached statically through ServerManager, adding two ad
 * slot getters.
 */
package com.garrolin.libbase.server;

import com.garrolin.rb.libbase.server.interfaces.IServerConfig;

/**
 * 服务配置：接口地址、H5地址、参数加密密钥与广告位
 */
public abstract class ServerConfig implements IServerConfig {

    /**
     * The config the application gave {@link ServerManager#init}.
     */
    public static ServerConfig get() {
        // Returns null before init, and the cast throws if init received a config of another
        // class.
        return (ServerConfig) ServerManager.get().getServerConfig();
    }

    public abstract String getTxSlot();

    public abstract String getTtSlot();
}
