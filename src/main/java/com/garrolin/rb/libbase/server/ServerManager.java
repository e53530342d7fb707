/*
 * Eager singleton that caches nothing. Each getRetrofit call asks the libbase ServerManager afresh
 * and returns its result.
 */
package com.garrolin.rb.libbase.server;

import retrofit2.Retrofit;

/**
 * Hands out the Retrofit of {@link com.garrolin.libbase.server.ServerManager}.
 */
public class ServerManager {
    private static final ServerManager INSTANCE = new ServerManager();

    public static ServerManager get() {
        return INSTANCE;
    }

    public Retrofit getRetrofit() {
        return com.garrolin.libbase.server.ServerManager.get().getRetrofit();
    }
}
