/*
 * Asks for an SMS code for one phone; smsType is passed through as given, with no check here.
 */
package com.garrolin.libservice.server.request;

/**
 * 获取验证码，smsType 短信类型
 */
public class PhoneCodeRequest {
    private String phone;
    private String smsType;

    public PhoneCodeRequest(String phone, String smsType) {
        this.phone = phone;
        this.smsType = smsType;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsType() {
        return smsType;
    }
}
