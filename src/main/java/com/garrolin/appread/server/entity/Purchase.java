/*
 * Read-only row of the auto-purchase list, carrying the resource id, name, cover link, author and
 * an open flag kept as a string. AutoPurchaseAdapter shows the name, the author and the cover.
 */
package com.garrolin.appread.server.entity;

/**
 * 已开启自动购买的作品
 */
public class Purchase {
    private int resourceId;
    private String resourceName;
    private String imgUrl;
    private String authorName;
    private String isOpen;

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getIsOpen() {
        return isOpen;
    }
}
