/*
 * Login response; the session token sits one level down, at userInfo.token.
 */
package com.garrolin.libservice.server.entity.user.result;

/**
 * 登录结果
 */
public class LoginResult {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
