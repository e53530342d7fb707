/*
 * Names the user whose page is requested, by the string cmUserId.
 */
package com.garrolin.libservice.server.request;

/**
 * 用户请求
 */
public class UserPageRequest {
    private String cmUserId;

    public UserPageRequest(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    public String getCmUserId() {
        return cmUserId;
    }
}
