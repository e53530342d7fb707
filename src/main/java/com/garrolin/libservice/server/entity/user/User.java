/*
 * Carries one user's profile and bookkeeping values as fields, each with a matching getter and
 * setter that does no checking, so any value, including null, is stored as given. The only logic
 * is isReceive, which turns the string isReceive field into a boolean, while getIsReceive still
 * returns the raw string. Nothing is shared between instances, and calls may come in any order.
 */
package com.garrolin.libservice.server.entity.user;

import android.text.TextUtils;

public class User {

    /**
     * Stays 0 if never set, since int fields default to zero, so a caller cannot tell an unset
     * count from a real zero.
     */
    private int pointsCount;
    private String oid;
    private String notes;
    private String platForm;
    private String deviceNo;
    private String nickName;
    private String imgUrl;
    /**
     * Also a primitive int that defaults to 0. Unlike most fields here it is numeric, so it holds
     * a whole number and can never be null.
     */
    private int totalRecharge;
    private String sex;
    private String readerLevelCode;
    private String vipLevelCode;
    /**
     * A String here, whereas UserAccount and UserPage each hold a cmUserId of type int.
     */
    private String cmUserId;
    private String channel;
    private String updateUserBy;
    private String updateUserId;
    /**
     * Timestamps are held as strings and never parsed here, so their format is whatever the setter
     * received.
     */
    private String updateTime;
    private String version;
    /**
     * Kept as a raw string that no method here interprets, so any meaning of its values is left to
     * callers.
     */
    private String isDelete;
    private String createTime;
    private String orgCode;
    private String orgName;
    private String vipLevelName;
    private String readerLevelName;
    private String weskit;
    private String frame;
    /**
     * String flag read by isReceive(). Only the value "1" reads as true there, and any other value
     * reads as false.
     */
    private String isReceive;


    public int getPointsCount() {
        return pointsCount;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(int totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getReaderLevelCode() {
        return readerLevelCode;
    }

    public void setReaderLevelCode(String readerLevelCode) {
        this.readerLevelCode = readerLevelCode;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public String getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUpdateUserBy() {
        return updateUserBy;
    }

    public void setUpdateUserBy(String updateUserBy) {
        this.updateUserBy = updateUserBy;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getReaderLevelName() {
        return readerLevelName;
    }

    public void setReaderLevelName(String readerLevelName) {
        this.readerLevelName = readerLevelName;
    }

    public String getWeskit() {
        return weskit;
    }

    public void setWeskit(String weskit) {
        this.weskit = weskit;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    /**
     * Returns the stored string unchanged, such as "1", "0" or null, whereas isReceive() collapses
     * it to a boolean.
     */
    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    /**
     * The literal comes first, but TextUtils.equals is null-safe in either order. Null or any
     * string other than exactly "1" returns false, so "1" gives true and "0", "" or " 1" give
     * false.
     */
    public boolean isReceive(){
        return TextUtils.equals("1",isReceive);
    }
}
