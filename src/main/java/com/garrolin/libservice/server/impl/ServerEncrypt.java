/*
 * Holds the key given at construction and encrypts each request string by passing it, together
 * with that key, to DesUtil.
 */
package com.garrolin.libservice.server.impl;

import com.garrolin.libbase.crypto.DesUtil;
import com.garrolin.libbase.server.interfaces.IServerEncrypt;

import java.io.UnsupportedEncodingException;

public class ServerEncrypt implements IServerEncrypt {

    private String mKey;

    public ServerEncrypt(String key) {
        this.mKey = key;
    }

    @Override
    public String encrypt(String reqStr) throws UnsupportedEncodingException {
        // Any UnsupportedEncodingException from DesUtil goes on to the caller.
        return DesUtil.encrypt(reqStr, mKey);
    }

    @Override
    public String decrypt(String str) throws UnsupportedEncodingException {
        return "";
    }

}
