package com.garrolin.appuser.server.entity;

/**
 * Carries a single unread message count, exposed read-only.
 */
public class MsgNum {
    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }
}
