/*
 * One recommendation region in a channel. It has an id, name, icon and style code, plus the
 * LibraryItem entries shown inside it.
 */
package com.garrolin.libservice.server.entity.home;

import java.util.List;

/**
 * @Description 推荐位
 */
public class LibraryFrame {
    /**
     * An id of the region, kept as received.
     */
    private int regionId;
    // 推荐位名称
    private String name;
    private String icon;
    // 展示样式
    private String styleType;
    /**
     * The items shown in this region, in the order received. The list is null until set.
     */
    private List<LibraryItem> recommendContentList;

    public int getRegionId() {
        return regionId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getStyleType() {
        return styleType;
    }

    public List<LibraryItem> getRecommendContentList() {
        return recommendContentList;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public void setRecommendContentList(List<LibraryItem> recommendContentList) {
        this.recommendContentList = recommendContentList;
    }
}
