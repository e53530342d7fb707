/*
 * Carries only a QQ access token, set once at construction.
 */
package com.garrolin.libservice.server.request;

/**
 * QQ登录/绑定
 */
public class QQRequest {
    private String accessToken;

    public QQRequest(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
