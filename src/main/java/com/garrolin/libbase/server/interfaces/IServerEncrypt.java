package com.garrolin.libbase.server.interfaces;

/**
 * 加密解密服务
 */
public interface IServerEncrypt extends com.garrolin.rb.libbase.server.interfaces.IServerEncrypt {
}
