/*
 * Process-wide singleton that stores the server config and encryption object and builds one
 * Retrofit from them. Every getter returns null until init runs. Each init call replaces all three
 * fields, so code still holding an older Retrofit keeps its old base URL and client.
 */
package com.garrolin.libbase.server;

import com.garrolin.libbase.server.interceptor.HttpLoggingInterceptor;
import com.garrolin.libbase.util.gson.GsonUtil;
import com.garrolin.rb.libbase.server.interfaces.IServerConfig;
import com.garrolin.rb.libbase.server.interfaces.IServerEncrypt;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络服务：持有服务配置、参数加密与Retrofit
 */
public class ServerManager {
    /**
     * volatile lets the double-checked get() publish a fully constructed instance to other
     * threads.
     */
    private static volatile ServerManager instance;

    private IServerConfig serverConfig;
    private IServerEncrypt serverEncrypt;
    private Retrofit retrofit;

    public static ServerManager get() {
        if (instance == null) {
            synchronized (ServerManager.class) {
                // The second check inside the lock makes two threads that both passed the first
                // check create only one instance.
                if (instance == null) {
                    instance = new ServerManager();
                }
            }
        }
        return instance;
    }

    public void init(IServerConfig serverConfig, IServerEncrypt serverEncrypt) {
        this.serverConfig = serverConfig;
        this.serverEncrypt = serverEncrypt;
        // 15 s connect and read timeouts; the logging interceptor is added as an application
        // interceptor, so it sees each call once.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor())
                .build();
        // Retrofit rejects a base URL that does not end in a slash, so getUrl must return one; the
        // shared Gson converts bodies and the call adapter lets service methods return RxJava 3
        // types.
        retrofit = new Retrofit.Builder()
                .baseUrl(serverConfig.getUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.GSON))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public IServerConfig getServerConfig() {
        return serverConfig;
    }

    public IServerEncrypt getServerEncrypt() {
        return serverEncrypt;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
