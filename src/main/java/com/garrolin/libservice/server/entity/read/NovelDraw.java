/*
 * Holds one illustration row of the novel_draw table through Room, keyed by pack_id, with the
 * chapter and paragraph it belongs to and its size kept as strings. getWidthInt and getHeightInt
 * turn those strings into ints with a fallback of 260, and isVertical compares the two results.
 * The top field is set and read only through its accessors and is left out of toString.
 */
package com.garrolin.libservice.server.entity.read;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * @Description 小说插图
 */
@Entity(tableName = "novel_draw")
public class NovelDraw implements Serializable {
    @PrimaryKey @NonNull @ColumnInfo(name = "pack_id")
    String packId;
    @ColumnInfo(name = "novel_id")
    String novelId;
    @ColumnInfo(name = "chapter_id")
    int chapterId;
    @ColumnInfo(name = "paragraph_index")
    int paragraphIndex;
    @ColumnInfo(name = "img_url")
    String imgUrl;
    @ColumnInfo(name = "img_name")
    String imgName;
    @ColumnInfo(name = "img_width")
    String width;
    @ColumnInfo(name = "img_height")
    String height;
    int top;

    public String getPackId() {
        return packId;
    }

    public String getNovelId() {
        return novelId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgName() {
        // A null or empty name is replaced by a fixed placeholder label, so the result is never
        // empty.
        return TextUtils.isEmpty(imgName) ? "图片" : imgName;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public int getWidthInt() {
        // Both sizes must be present: if either width or height is empty, both getters return 260,
        // so a valid width with a missing height still reads as 260.
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return 260;
        }
        try {
            int width = Integer.parseInt(this.width);
            // Zero and unparsable text also give 260, while negative numbers pass through
            // unchanged.
            return width == 0 ? 260 : width;
        } catch (Exception e) {
            return 260;
        }
    }

    public int getHeightInt() {
        // Same rules as getWidthInt, applied to the height string.
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return 260;
        }
        try {
            int height = Integer.parseInt(this.height);
            return height == 0 ? 260 : height;
        } catch (Exception e) {
            return 260;
        }
    }

    public int getTop() {
        return top;
    }

    public boolean isVertical() {
        // Works on the fallback values: width "300" with height "500" gives true, while width
        // "300" with an empty height compares 260 with 260 and gives false.
        return getHeightInt() > getWidthInt();
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setTop(int top) {
        this.top = top;
    }

    @Override
    public String toString() {
        return "NovelDraw{" +
                "packId='" + packId + '\'' +
                ", novelId='" + novelId + '\'' +
                ", chapterId=" + chapterId +
                ", paragraphIndex=" + paragraphIndex +
                ", imgUrl='" + imgUrl + '\'' +
                ", imgName='" + imgName + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                '}';
    }
}
