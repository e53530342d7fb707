package com.garrolin.libservice.server.entity.user;

/**
 * 绑定的手机号与第三方账号
 */
public class ThirdInfo {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
