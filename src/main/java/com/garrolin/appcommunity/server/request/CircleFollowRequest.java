/*
 * Pairs an attId with an attType, both strings set in the constructor. They are only read through
 * getters afterwards, and a swapped pair still compiles.
 */
package com.garrolin.appcommunity.server.request;

public class CircleFollowRequest {
    private String attId;
    private String attType;

    public CircleFollowRequest(String attId, String attType) {
        this.attId = attId;
        this.attType = attType;
    }

    public String getAttId() {
        return attId;
    }

    public String getAttType() {
        return attType;
    }
}
