/*
 * Carries the one-key login token so the server can check it.
 */
package com.garrolin.libservice.server.request;

/**
 * 一键登录校验
 */
public class VerifyRequest {
    private String token;

    public VerifyRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
