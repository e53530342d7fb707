/*
 * Holds one paragraph comment's author, content, like and reply data and exposes its string codes
 * as booleans. resetThumb toggles the like flag and its count together, in memory only.
 */
package com.garrolin.appread.server.entity.reading;

import android.text.TextUtils;

/**
 * 段落评论数据
 */

public class ParaComment {
    private String oid;
    private String userRole;
    private String isThumb;
    private int thumbNum;
    private String commentContent;
    private String frame;
    private String userImgUrl;
    private String nickName;
    private int cmUserId;
    private int commentId;
    private String createTime;
    private int lastUserId;
    private String lastNickName;
    private int replyNum;

    /**
     * Only userRole "2" counts as the author; null or any other role gives false.
     */
    public boolean fromAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentId() {
        return commentId;
    }

    /**
     * Converts the int id, so an id that was never filled reads as "0".
     */
    public String getCommentIdString() {
        return String.valueOf(commentId);
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFrame() {
        return frame;
    }

    public String getIsThumb() {
        return isThumb;
    }

    public String getLastNickName() {
        return lastNickName;
    }

    public int getLastUserId() {
        return lastUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOid() {
        return oid;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    /**
     * Only "1" counts as liked, so a null isThumb, as on a fresh object, counts as not liked.
     */
    public boolean isThumb() {
        return TextUtils.equals(isThumb, "1");
    }

    /**
     * Flips isThumb between "1" and "0" and moves thumbNum with it: "1" with 5 becomes "0" with 4,
     * and "0" or null with 5 becomes "1" with 6. Only local fields change, and the count is not
     * clamped, so "1" with 0 becomes "0" with -1.
     */
    public void resetThumb(){
        if (TextUtils.equals("1",isThumb)){
            isThumb="0";
            thumbNum--;
        }else {
            isThumb="1";
            thumbNum++;
        }
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    /**
     * setIsThumb and setThumbNum are independent, so setting one without the other can leave the
     * flag and the count out of step before resetThumb adjusts them.
     */
    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    public void setLastNickName(String lastNickName) {
        this.lastNickName = lastNickName;
    }

    public void setLastUserId(int lastUserId) {
        this.lastUserId = lastUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }
}
