/*
 * Request body that pairs a phone number with the SMS code sent to it; both are set once in the
 * constructor.
 */
package com.garrolin.libservice.server.request;

/**
 * 绑定手机号
 */
public class BindPhoneRequest {
    private String phone;
    private String phoneCode;

    public BindPhoneRequest(String phone, String phoneCode) {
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
