/*
 * Order record for one recharge purchase, holding amounts, counts and ids as ints and every
 * status, channel, time and flag as an uninterpreted string. It has no derived getters: each
 * accessor returns or replaces its field as-is. Any parsing of createTime or mapping of
 * orderStatus and payChannel therefore happens outside this class.
 */
package com.garrolin.appuser.server.entity;

public class Order {

    /**
     * 价格
     */
    private int amount;
    /**
     * 应用渠道
     */
    private String appChannel;
    /**
     * 书籍id
     */
    private int bookId;
    /**
     * 书籍名称
     */
    private String bookName;
    /**
     * 充值时所在的章节id
     */
    private int chapterId;
    /**
     * 充值时所在的章节名称
     */
    private String chapterName;
    /**
     * 城市code
     */
    private String cityCode;
    /**
     * 用户id
     */
    private int cmUserId;
    /**
     * 使用的优惠券数量
     */
    private int couponCount;
    /**
     * 下单时间
     */
    private String createTime;
    /**
     * 购买书币数量
     */
    private int currencyCount;
    /**
     * 是否删除
     */
    private String isDelete;
    /**
     * 登录类型
     */
    private String loginStatus;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 订单id
     */
    private int orderId;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * 支付方式
     */
    private String payChannel;
    /**
     * 平台
     */
    private String platForm;
    /**
     * 充值时间
     */
    private String rechargeTime;
    /**
     * 性别
     */
    private String sex;
    /**
     * 更新人
     */
    private String updateBy;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 更新人id
     */
    private String updateUserId;
    /**
     * 用户渠道
     */
    private String userChannel;
    /**
     * 版本号
     */
    private String version;
    /**
     * 查看类型
     */
    private String viewType;
    private String weskit;

    /**
     * An int field such as amount stays 0 when never set, so a zero amount cannot be told apart
     * from a missing one here.
     */
    public int getAmount() {
        return amount;
    }

    public String getAppChannel() {
        return appChannel;
    }

    /**
     * bookId and chapterId are ints while bookName and chapterName are strings; the names are not
     * looked up from the ids in this class.
     */
    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * cmUserId is an int in Order but a String in Shelf, so code that compares the two must
     * convert one side.
     */
    public int getCmUserId() {
        return cmUserId;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * amount is stored separately from currencyCount and couponCount; no ratio or total is
     * computed from them here.
     */
    public int getCurrencyCount() {
        return currencyCount;
    }

    /**
     * isDelete is a string, not a boolean; callers compare its text themselves.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * orderId (int) and orderNo (string) are two distinct identifiers; consumeDetailsAdapter in
     * UserApiServer sends a key named orderId, not orderNo.
     */
    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returned as the raw string; setOrderStatus enforces no set of allowed values.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPlatForm() {
        return platForm;
    }

    /**
     * rechargeTime and createTime are separate unparsed strings; nothing here orders or compares
     * them.
     */
    public String getRechargeTime() {
        return rechargeTime;
    }

    /**
     * sex is a string code here; Order does not interpret its values.
     */
    public String getSex() {
        return sex;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public String getUserChannel() {
        return userChannel;
    }

    public String getVersion() {
        return version;
    }

    public String getViewType() {
        return viewType;
    }

    /**
     * weskit is returned exactly as stored, like the other string fields.
     */
    public String getWeskit() {
        return weskit;
    }

    /**
     * Setters assign without validation, so zero or negative amounts are kept as given.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrencyCount(int currencyCount) {
        this.currencyCount = currencyCount;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUserChannel(String userChannel) {
        this.userChannel = userChannel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * The class declares no constructor, so Java supplies the no-argument one and every field
     * starts at 0 or null until set.
     */
    public void setWeskit(String weskit) {
        this.weskit = weskit;
    }
}
