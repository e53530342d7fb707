/*
 * Holds a tag with an id, a display name, a type code and optional styling fields; getTagName
 * decorates the name for display, while getOriginName returns it raw.
 */
package com.garrolin.libservice.server.entity.read;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @Description 标签
 */
public class TagItem implements Serializable {
    protected String tagId;
    protected String tagName;
    protected String attType;
    protected String circleName;
    protected String imgUrl;
    protected String note;
    protected String color;

    public TagItem() {
    }

    public TagItem(String tagId, String tagName, String attType) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.attType = attType;
    }

    /**
     * Sets only the name and color and leaves tagId and attType null, so isBook is false for tags
     * built this way.
     */
    public TagItem(String tagName, String color) {
        this.tagName = tagName;
        this.color = color;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        // A non-empty name is wrapped as " #name ", so "fantasy" becomes " #fantasy "; null or
        // empty is returned as is.
        return TextUtils.isEmpty(tagName) ? tagName : " #" + tagName + " ";
    }

    public String getOriginName() {
        return tagName;
    }

    public boolean isBook(){
        // True only for the exact string "1"; a null attType gives false.
        return TextUtils.equals(attType, "1");
    }

    public String getAttType() {
        return attType;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getColor() {
        return color;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNote() {
        return note;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setAttType(String attType) {
        this.attType = attType;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
