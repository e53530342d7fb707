package com.garrolin.appuser.server.request;

/**
 * Carries the token sent with a logout call.
 */
public class LogoutRequest {
    private String token;

    public LogoutRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
