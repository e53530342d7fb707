/*
 * One recharge option with a cent amount, coin and coupon counts and a few identifying strings,
 * plus a clickState flag that is set independently of the priced fields. getPrice derives a
 * whole-unit display string from originalPrice.
 */
package com.garrolin.appuser.server.entity;

public class ChargeItem {

    private String gearId;
    private String presentPrice;
    private String sign;
    private int originalPrice; // 充值金额（分）
    private int couponCount; // 赠送券数量
    private int currencyCount; // 书币数量

    /**
     * The only field here not tied to the price data; it changes only through setClickState.
     */
    private boolean clickState;

    public int getCouponCount() {
        return couponCount;
    }

    public int getCurrencyCount() {
        return currencyCount;
    }

    public String getGearId() {
        return gearId;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    /**
     * Integer division drops the fractional cents rather than rounding: originalPrice 1999 gives
     * "19", 600 gives "6", and anything under 100 gives "0". presentPrice is a separate string and
     * is not used here.
     */
    public String getPrice() {
        return String.valueOf(originalPrice / 100);
    }

    public String getSign() {
        return sign;
    }

    public boolean isClickState() {
        return clickState;
    }

    public void setClickState(boolean clickState) {
        this.clickState = clickState;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCurrencyCount(int currencyCount) {
        this.currencyCount = currencyCount;
    }

    public void setGearId(String gearId) {
        this.gearId = gearId;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
