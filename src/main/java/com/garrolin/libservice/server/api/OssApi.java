package com.garrolin.libservice.server.api;

import com.garrolin.libservice.server.entity.oss.OssConfig;

import io.reactivex.rxjava3.core.n;

import retrofit2.v.f_2;

/**
 * The config comes back as OssConfig directly, with no ServerResult wrapper and no parameters.
 */
public interface OssApi {
    @f_2("file/sts/token")
    n<OssConfig> getOss();
}
