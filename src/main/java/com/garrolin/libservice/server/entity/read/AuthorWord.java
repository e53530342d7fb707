/*
 * Holds one row of the author_word table through Room, keyed by pack_id, with location fields
 * (novel, chapter, paragraph, index) and link fields that decide whether the item can be tapped.
 * Besides the stored columns it carries layout state (isDivide, isSplit, splitIndex, left,
 * formatContent), which the constructor and setters fill in. The boolean helpers compare string
 * codes with TextUtils.equals, so a null code simply yields false. Text is read through
 * getContent, which collapses blank text to a single space, and getFormatContent, which falls back
 * to getContent when no formatted text has been set.
 */
package com.garrolin.libservice.server.entity.read;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

import java.io.Serializable;

@Entity(tableName = "author_word")
public class AuthorWord implements Serializable {
    /**
     * Primary key of the table; the full constructor does not set it, so it stays null until
     * setPackId is called.
     */
    @PrimaryKey @NonNull @ColumnInfo(name = "pack_id")
    String packId;
    @ColumnInfo(name = "novel_id")
    String novelId;
    @ColumnInfo(name = "chapter_id")
    int chapterId;
    @ColumnInfo(name = "is_jump")
    String isJump;
    @ColumnInfo(name = "conn_type")
    String connType;
    @ColumnInfo(name = "jump_param")
    String jumpParam;
    @ColumnInfo(name = "conn_url")
    String connUrl;
    @ColumnInfo(name = "send_door_type")
    String sendDoorType;
    @ColumnInfo(name = "target_id")
    int targetId;
    @ColumnInfo(name = "content")
    String content;
    @ColumnInfo(name = "img_url")
    String imgUrl;
    @ColumnInfo(name = "paragraph")
    int paragraphIndex;
    @ColumnInfo(name = "index")
    int index;
    boolean isDivide;
    boolean isSplit;
    /**
     * Starts at -1 and keeps that value until setSplitIndex is called, because neither constructor
     * assigns it.
     */
    int splitIndex = -1;
    boolean left = false;
    String formatContent;

    /**
     * Fills every field except packId, splitIndex and formatContent, so after this call packId and
     * formatContent are null and splitIndex is -1.
     */
    public AuthorWord(String novelId, int chapterId, String isJump, String connType, String jumpParam, String connUrl, String sendDoorType, int targetId, String content, String imgUrl, int paragraphIndex, int index, boolean isDivide, boolean isSplit, boolean isLeft) {
        this.novelId = novelId;
        this.chapterId = chapterId;
        this.isJump = isJump;
        this.connType = connType;
        this.jumpParam = jumpParam;
        this.connUrl = connUrl;
        this.sendDoorType = sendDoorType;
        this.targetId = targetId;
        this.content = content;
        this.imgUrl = imgUrl;
        this.paragraphIndex = paragraphIndex;
        this.index = index;
        this.isDivide = isDivide;
        this.isSplit = isSplit;
        left = isLeft;
    }

    /**
     * Every field keeps its default (null, 0, false, and -1 for splitIndex) until it is set
     * through the setters.
     */
    public AuthorWord() {
    }

    public boolean canJump() {
        // True only for the exact string "1"; null, "0" or any other value gives false.
        return TextUtils.equals(isJump, "1");
    }

    public boolean isBook() {
        return TextUtils.equals(connType, "5");
    }

    public boolean isUser() {
        return TextUtils.equals(connType, "17");
    }

    /**
     * True for either code accepted by isBook or isUser, so it always equals isBook() || isUser().
     */
    public boolean isClick() {
        return TextUtils.equals(connType, "17") || TextUtils.equals(connType, "5");
    }

    @NonNull
    public String getPackId() {
        return packId;
    }

    public String getNovelId() {
        return novelId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getIsJump() {
        return isJump;
    }

    public String getConnType() {
        return connType;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public String getSendDoorType() {
        return sendDoorType;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getContent() {
        // A non-null string made only of whitespace, such as "  \n" or "", comes back as a single
        // space " ", so for non-null content the result is never the empty string; null is
        // returned as null and any other text unchanged.
        if (content != null && TextUtils.isEmpty(content.trim()))
            return " ";
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getIndex() {
        return index;
    }

    public boolean isDivide() {
        return isDivide;
    }

    public boolean isSplit() {
        return isSplit;
    }

    public int getSplitIndex() {
        return splitIndex;
    }

    public boolean isLeft() {
        return left;
    }

    public String getFormatContent() {
        // Null or empty formatted text falls back to getContent, so the blank-to-space rule
        // applies here too; for example formatContent null with content "  " returns " ".
        if (TextUtils.isEmpty(formatContent)) {
            return getContent();
        }
        return formatContent;
    }

    public void setPackId(@NonNull String packId) {
        this.packId = packId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setSendDoorType(String sendDoorType) {
        this.sendDoorType = sendDoorType;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDivide(boolean divide) {
        isDivide = divide;
    }

    public void setSplit(boolean split) {
        isSplit = split;
    }

    public void setSplitIndex(int splitIndex) {
        this.splitIndex = splitIndex;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public void setFormatContent(String formatContent) {
        this.formatContent = formatContent;
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the getter results, so blank content and an unset
        // formatContent appear exactly as stored.
        return "AuthorWord{" +
                "packId='" + packId + '\'' +
                ", novelId='" + novelId + '\'' +
                ", chapterId=" + chapterId +
                ", isJump='" + isJump + '\'' +
                ", connType='" + connType + '\'' +
                ", jumpParam='" + jumpParam + '\'' +
                ", connUrl='" + connUrl + '\'' +
                ", sendDoorType='" + sendDoorType + '\'' +
                ", targetId=" + targetId +
                ", content='" + content + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", paragraphIndex=" + paragraphIndex +
                ", index=" + index +
                ", isDivide=" + isDivide +
                ", isSplit=" + isSplit +
                ", splitIndex=" + splitIndex +
                ", left=" + left +
                ", formatContent='" + formatContent + '\'' +
                '}';
    }
}
