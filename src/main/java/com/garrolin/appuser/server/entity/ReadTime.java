package com.garrolin.appuser.server.entity;

/**
 * Holds a number of read minutes and a receive flag kept as raw text.
 */
public class ReadTime {
    private int minute;
    private String isReceive;

    public int getMinute() {
        return minute;
    }

    public String getIsReceive() {
        return isReceive;
    }
}
