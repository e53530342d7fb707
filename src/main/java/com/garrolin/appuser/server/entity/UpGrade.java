package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

/**
 * Holds a user's VIP level and name, the next level's name and a rise value, plus an action period
 * with its own rise value. Flags arrive as text, and inAction turns the isAction text into a
 * boolean.
 */
public class UpGrade {
    private String vipLevel;
    private String vipLevelName;
    private String nextVipLevelName;
    private int riseValue;
    private String isAction;
    private String startTime;
    private String endTime;
    private int actionRiseValue;

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public String getNextVipLevelName() {
        return nextVipLevelName;
    }

    public int getRiseValue() {
        return riseValue;
    }

    public boolean inAction() {
        // Only the exact text "1" counts as active. Null, "0" or any other text gives false,
        // because TextUtils.equals accepts null.
        return TextUtils.equals(isAction, "1");
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getActionRiseValue() {
        return actionRiseValue;
    }
}
