/*
 * Holds one message channel as returned by the channel list endpoint. Besides plain accessors it
 * has getLastTimeInt, which turns the latest message time text into epoch seconds for sorting.
 */
package com.garrolin.appmsg.server.entity;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MsgChannel {
    private int channelId;
    private String channelName;
    private String icon;
    private String latestMsgContent;
    private String latestMsgTime;
    private String noticeType;
    private String remark;
    private int unreadNum;


    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Parses latestMsgTime as yyyy-MM-dd HH:mm:ss in the device's default time zone and returns
     * whole seconds since the epoch, cast to int. Null, empty or unparsable text all give 0, so
     * such channels rank oldest in MsgChannelPresenter's sort. Example: in a UTC zone, 1970-01-01
     * 00:01:40 parses to 100000 ms, and dividing by 1000 gives 100.
     */
    public int getLastTimeInt() {
        if (TextUtils.isEmpty(latestMsgTime)) return 0;
        // A new formatter on each call, since SimpleDateFormat instances keep mutable parse state
        // between uses.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time;
        try {
            time = simpleDateFormat.parse(latestMsgTime).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return (int) time;
    }

    public String getLatestMsgContent() {
        return latestMsgContent;
    }

    public String getLatestMsgTime() {
        return latestMsgTime;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getRemark() {
        return remark;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLatestMsgContent(String latestMsgContent) {
        this.latestMsgContent = latestMsgContent;
    }

    public void setLatestMsgTime(String latestMsgTime) {
        this.latestMsgTime = latestMsgTime;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
