/*
 * Phone login body: the number and its SMS code, fixed at construction, in the same shape as
 * BindPhoneRequest.
 */
package com.garrolin.libservice.server.request;

/**
 * 手机号登录
 */
public class LoginPhoneRequest {
    private String phone;
    private String phoneCode;

    public LoginPhoneRequest(String phone, String phoneCode) {
        this.phone = phone;
        this.phoneCode = phoneCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
