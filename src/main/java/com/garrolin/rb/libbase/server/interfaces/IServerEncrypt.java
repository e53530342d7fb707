package com.garrolin.rb.libbase.server.interfaces;

import java.io.UnsupportedEncodingException;

/**
 * 加密解密服务
 */
public interface IServerEncrypt {
    // 加密
    String encrypt(String raw) throws UnsupportedEncodingException;
    // 解密
    String decrypt(String encrypt) throws UnsupportedEncodingException;

}
