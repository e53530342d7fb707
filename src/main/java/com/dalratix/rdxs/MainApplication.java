/*
 * Sets up the application at startup. It picks release or debug server settings and an encryptor
 * for the base class. onCreate then initializes routing, Hawk storage, the token service, the
 * channel and user-agent records, share-platform keys, logging, cached read records and the image
 * preview loader. A static block sets the pull-to-refresh header before any layout exists. Debug
 * behaviour for routing and logging follows BuildConfig.DEBUG through isDebug.
 */
package com.dalratix.rdxs;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalratix.rdxs.util.AppFrontBackHelper;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.PlatformConfig;
import com.garrolin.libservice.component.preview.MyImageLoader;
import com.garrolin.libservice.helper.manager.ReadRecordCache;
import com.garrolin.libservice.server.impl.ServerConfig;
import com.garrolin.libservice.server.impl.ServerEncrypt;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.manager.ConfigManager;
import com.garrolin.rb.libbase.server.interfaces.IServerConfig;
import com.garrolin.rb.libbase.server.interfaces.IServerEncrypt;

public class MainApplication extends BaseApplication {

    private YbTokenService ybTokenService;

    static {
        // Runs once at class load, so every SmartRefreshLayout created afterwards defaults to a
        // MaterialHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new MaterialHeader(context);
        });
    }

    @Override
    protected IServerConfig initServerConfig() {
        IServerConfig serverConfig;
         // Only "serverRelease" selects the release config. "serverDebug" and any other mode fall
         // through to Debug.
         switch (ServerConfig.getConfigMode()) {
            case "serverRelease":
                serverConfig = new ServerConfig.Release();
                break;
            case "serverDebug":
            default:
                serverConfig = new ServerConfig.Debug();
                break;
        }
        return serverConfig;
    }

    @Override
    protected IServerEncrypt initServerEncrypt(String baseUrl) {
        return new ServerEncrypt(baseUrl);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ARouter's log and debug switches must be set before ARouter.init to take effect. With
        // DEBUG false in this build, they are skipped.
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // Hawk has to be built before any Hawk read or write elsewhere in the app.
        Hawk.init(this).build();

        if (this.ybTokenService == null) {
            this.ybTokenService = new YbTokenService();
        }

        // Walle reads the channel written into the APK, and "100" is the fallback when none is
        // present.
        ConfigManager.getInstance().saveChannel(WalleChannelReader.getChannel(this, "100"));
        ConfigManager.getInstance().saveAgent(getUserAgent(this));

        AppFrontBackHelper helper = new AppFrontBackHelper();
        helper.register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {}
            @Override
            public void onBack() {}
        });
        /* add share channel params */
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider(BuildConfig.APPLICATION_ID + ".fileprovider");

        /* add share qq params */
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider(BuildConfig.APPLICATION_ID + ".fileprovider");
        initLogger();
        ReadRecordCache.getInstance().loadRecords();

        ZoomMediaLoader.getInstance().init(new MyImageLoader());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static String getUserAgent(Context context){

        String userAgent;

        // WebSettings.getDefaultUserAgent needs API 17. If it throws, or the device is older, the
        // JVM's http.agent property is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            try{
                userAgent = WebSettings.getDefaultUserAgent(context);
            }catch (Exception e){
                userAgent = System.getProperty("http.agent");
            }
        }else{
            userAgent = System.getProperty("http.agent");
        }

        // escape characters outside printable ASCII
        StringBuffer sb = new StringBuffer();
        for(int i=0,length = userAgent.length();i<length;i++){
            char c = userAgent.charAt(i);
            if(c<=31||c>=127){
                sb.append(String.format("\\u%04x",(int)c));
            }else{
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    protected void initLogger() {
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Every log call checks isDebug, so with DEBUG false all Logger output is dropped.
                return MainApplication.this.isDebug();
            }
        });
    }

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public String versionName() {
        return BuildConfig.VERSION_NAME;
    }
}
