package com.garrolin.rb.libbase.server;

/**
 * Local codes for ServerException, each a distinct power of two from 256 to 32768.
 */
public interface ServerError {
    int ERROR_CODE_TIMEOUT = 1024;//连接超时
    int ERROR_CODE_CONNECT = 2048;//连接服务器失败
    int ERROR_CODE_JSON = 4096;//Json解析失败
    int ERROR_CODE_SCOPE = 8192;//没有权限
    int ERROR_CODE_TOKEN = 512;//用户未登录
    int ERROR_CODE_REMOVE = 32768;//注销
    int ERROR_CODE_NULL = 256;//没数据
    int ERROR_CODE_NETWORK = 16384;//数据加载失败
}
