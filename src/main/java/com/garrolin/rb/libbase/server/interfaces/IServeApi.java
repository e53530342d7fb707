/*
 * Wraps one Retrofit service: the constructor calls create(), which builds the interface returned
 * by createApi() with the shared ServerManager's Retrofit.
 */
package com.garrolin.rb.libbase.server.interfaces;

import com.garrolin.rb.libbase.server.ServerManager;

import retrofit2.Retrofit;

/**
 * 基础服务接口api
 */
public abstract class IServeApi<API> {
    protected final String TAG = getClass().getSimpleName();

    protected final API mApi;

    public IServeApi() {
        // This runs during construction, before subclass fields are set, so createApi() must not
        // read them.
        mApi = create();
    }

    protected abstract Class<API> createApi();

    protected API create() {
        ServerManager serverManager = ServerManager.get();
        Retrofit retrofit = serverManager.getRetrofit();
        return retrofit.create(createApi());
    }
}
