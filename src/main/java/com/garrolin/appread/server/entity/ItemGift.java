/*
 * Read-only gift entry with id, name, image link, price and an int type code. GiftAdapter shows
 * the name, the image and the price followed by 书币.
 */
package com.garrolin.appread.server.entity;

/**
 * 礼物，type 4 为打赏礼物
 */
public class ItemGift {
    private int giftId;
    private String giftName;
    private String imgUrl;
    private int price;
    private int type;

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }
}
