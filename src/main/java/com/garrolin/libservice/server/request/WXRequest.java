/*
 * Carries only the WeChat authorization code.
 */
package com.garrolin.libservice.server.request;

/**
 * 微信登录/绑定
 */
public class WXRequest {
    private String code;

    public WXRequest(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
