/*
 * Retrofit endpoint that fetches file/sts/token and emits the parsed OssConfig through an RxJava
 * Observable.
 */
package com.garrolin.libservice.server.api;

import com.garrolin.libservice.server.entity.oss.OssConfig;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface OssApi {
    @GET("file/sts/token")
    Observable<OssConfig> getOss();
}
