/*
 * Holds one account's balances, counters and status as plain fields behind getters and setters
 * that do no checking, with no derived methods or shared state. Numeric-looking values are split
 * between types: couponBalance, currencyBalance, accountId, version and cmUserId are ints, while
 * dayCount, monthCount, quotaCount and discount are kept as strings and never parsed here.
 */
package com.garrolin.libservice.server.entity.user;

public class UserAccount {
    /**
     * Stored as a string, so any caller that needs arithmetic on it must parse it and handle null
     * or non-numeric text itself.
     */
    private String dayCount;
    private String monthCount;
    /**
     * An int that defaults to 0 when never set, so an unset balance reads the same as an empty
     * one.
     */
    private int couponBalance;
    private String quotaCount;
    /**
     * Kept as text, and nothing here checks its form or range, so it may be null.
     */
    private String discount;
    private String updateTime;
    private String isDelete;
    /**
     * An int here, unlike the String cmUserId in User, so carrying the value between the two types
     * needs a conversion.
     */
    private int cmUserId;
    private String updateBy;
    private int accountId;
    /**
     * A plain int with no increment logic, so it changes only when setVersion is called.
     */
    private int version;
    /**
     * Raw status string, and no method in this type maps its values to states.
     */
    private String accountStatus;
    private String vipLevelName;
    private String createTime;
    /**
     * Like couponBalance, a separate int balance that defaults to 0, and the two are never
     * combined here.
     */
    private int currencyBalance;
    private String updateUserId;
    private String nickName;
    private String vipLevelCode;

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public int getCouponBalance() {
        return couponBalance;
    }

    public void setCouponBalance(int couponBalance) {
        this.couponBalance = couponBalance;
    }

    public String getQuotaCount() {
        return quotaCount;
    }

    public void setQuotaCount(String quotaCount) {
        this.quotaCount = quotaCount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCurrencyBalance() {
        return currencyBalance;
    }

    public void setCurrencyBalance(int currencyBalance) {
        this.currencyBalance = currencyBalance;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }
}
