/*
 * Holds one medal with its name, image, note and the time it was earned. isGet is true only when
 * the server value is "1", and getGetTime returns the time string unparsed.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

/**
 * 勋章
 */
public class MedalInfo {
    private int medalId;
    private String medalName;
    private String imgUrl;
    private String note;
    private String isGet;
    private String getTime;

    public int getMedalId() {
        return medalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNote() {
        return note;
    }

    public boolean isGet() {
        return TextUtils.equals(isGet, "1");
    }

    public String getGetTime() {
        return getTime;
    }
}
