package com.garrolin.libservice.server.impl.bean;

/**
 * 服务端返回，与 {@link com.garrolin.rb.libbase.http.entity.ServerResult} 相同
 */
public class ServerResult<T> extends com.garrolin.rb.libbase.http.entity.ServerResult<T> {
}
