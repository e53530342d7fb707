/*
 * OkHttp interceptor that forces cached answers when the device is offline. It also rewrites
 * Cache-Control on every response, based on a connectivity check made after the call returns.
 */
package com.garrolin.rb.libbase.http.token;

import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.utils.NetCheckUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 无网络时强制读取缓存
        if (!NetCheckUtil.isConnectNet(BaseApplication.getContext())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        // The request proceeds with or without the forced-cache rewrite above.
        Response originalResponse = chain.proceed(request);

        // 有网络时缓存60秒，无网络时允许使用4周内的缓存
        if (NetCheckUtil.isConnectNet(BaseApplication.getContext())) {
            int maxAge = 60; // 在60秒内读取缓存
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        } else {
            // 60*60*24*28 = 2,419,200 seconds.
            int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
    }
}
