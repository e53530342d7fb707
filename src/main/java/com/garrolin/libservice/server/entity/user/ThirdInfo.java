/*
 * Bound phone and third-party accounts; phone is the only field with a setter, so wechat and qq
 * can't be changed after parsing.
 */
package com.garrolin.libservice.server.entity.user;

/**
 * 绑定的手机号与第三方账号
 */
public class ThirdInfo {
    private String phone;
    private String wechat;
    private String qq;

    public String getPhone() {
        return phone;
    }

    public String getWechat() {
        return wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
