/*
 * Coupon record that keeps balances and totals as ints and statuses, flags and timestamps as raw
 * strings. getFrom is the only derived value, turning the sendType code into a display label.
 * Everything else is plain get and set, so any meaning of couponStatus, enableStatus or isDelete
 * is left to callers.
 */
package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

public class Coupon {

    /**
     * 账号id
     */
    private int accountId;
    /**
     * 余额
     */
    private int balance;
    /**
     * 优惠券编号
     */
    private int couponId;
    /**
     * 优惠券使用状态
     */
    private String couponStatus;
    /**
     * createBy, createTime and createUserId are all kept as strings, so no parsing or type checks
     * happen on these timestamps or ids here.
     */
    private String createBy; // 创建人名称
    private String createTime; // 创建时间
    private String createUserId; // 创建人ID
    /**
     * 有效天数
     */
    private int effectDays;
    /**
     * 过期时间
     */
    private String effectEndTime;
    /**
     * 启用状态
     */
    private String enableStatus;
    /**
     * 是否删除标记
     */
    private String isDelete;
    /**
     * 备注
     */
    private String remark;
    /**
     * 发放时间
     */
    private String sendTime;
    /**
     * 优惠券来源 1系统赠送 2充值有礼 其他为活动赠送
     */
    private String sendType;
    /**
     * 总额
     */
    private int totalAmount;
    /**
     * The update fields mirror the create fields, but the name pattern differs (createBy against
     * updateUserBy), which matters wherever these names are matched as keys.
     */
    private String updateTime; // 更新时间
    private String updateUserBy; // 更新人名称
    private String updateUserId; // 更新人ID

    public int getAccountId() {
        return accountId;
    }

    /**
     * balance and totalAmount are stored independently; no relation between them is computed in
     * this class.
     */
    public int getBalance() {
        return balance;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public int getEffectDays() {
        return effectDays;
    }

    public String getEffectEndTime() {
        return effectEndTime;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    /**
     * Compares sendType as a string with the null-safe TextUtils.equals. "1" gives 系统赠送 and "2"
     * gives 充值有礼; any other value, including null or a numeric-looking "01", falls to 活动赠送. A new
     * source code needs its own branch before the else to get its own label.
     */
    public String getFrom() {
        if (TextUtils.equals(sendType, "1")) {
            return "系统赠送";
        } else if (TextUtils.equals(sendType, "2")) {
            return "充值有礼";
        } else {
            return "活动赠送";
        }
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendTime() {
        return sendTime;
    }

    /**
     * Returns the raw code; getFrom gives the label.
     */
    public String getSendType() {
        return sendType;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserBy() {
        return updateUserBy;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setEffectDays(int effectDays) {
        this.effectDays = effectDays;
    }

    public void setEffectEndTime(String effectEndTime) {
        this.effectEndTime = effectEndTime;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Changing sendType changes what getFrom returns on its next call, since the label is computed
     * each time rather than stored.
     */
    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserBy(String updateUserBy) {
        this.updateUserBy = updateUserBy;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }
}
