/*
 * Application base that publishes itself and its application context through static getters, then
 * sets up the server layer from two subclass hooks. The hooks run in a fixed order: the config
 * comes first, and its key feeds the encryption hook. Subclasses also supply debug mode and
 * version name; getAppVersion prefixes the name with "V".
 */
package com.garrolin.libbase.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.garrolin.libbase.server.ServerManager;
import com.garrolin.rb.libbase.server.interfaces.IServerConfig;
import com.garrolin.rb.libbase.server.interfaces.IServerEncrypt;

/**
 * 应用基类：保存全局上下文，并用子类给出的服务配置与加密初始化网络服务
 */
public abstract class BaseApplication extends Application {
    /**
     * Set in onCreate; null until then.
     */
    public static Context context;
    private static BaseApplication instance;

    public static Context getContext() {
        return context;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Application getApp() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Statics are set before the hooks run, so code in initServerConfig or initServerEncrypt
        // can already use getContext and getInstance.
        instance = this;
        context = getApplicationContext();
        IServerConfig serverConfig = initServerConfig();
        // The encryption object is built from the key of the config just returned, so
        // initServerEncrypt depends on initServerConfig having run.
        ServerManager.get().init(serverConfig, initServerEncrypt(serverConfig.getKey()));
    }

    protected abstract IServerConfig initServerConfig();

    protected abstract IServerEncrypt initServerEncrypt(String key);

    protected void initLogger() {
    }

    public abstract boolean isDebug();

    public abstract String versionName();

    public String getVersionName() {
        return versionName();
    }

    public String getAppVersion() {
        return "V" + versionName();
    }

    public Activity getLoginAuthContext() {
        // Returns null unless a subclass overrides it.
        return null;
    }
}
