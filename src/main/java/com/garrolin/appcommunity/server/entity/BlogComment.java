/*
 * Holds one post comment and its nested replies as filled from server data. String flags are
 * turned into booleans by comparing them with fixed codes. A few setters let the UI change like,
 * pin and remaining-reply state in place after a user action.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.community.BlogUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子评论：levelCode 2 为一级评论，3 为回复；levelId 为所属一级评论的id，
 * restNum 为这条之后还没展开的回复数
 */
public class BlogComment {
    private int replyId;
    private int postId;
    private int levelId;
    private String levelCode;
    private int cmUserId;
    private String nickName;
    private String userImgUrl;
    private String frame;
    private String userRole;
    private String replyContent;
    private String lastNickName;
    private String createTime;
    private List<BlogUrl> urls;
    private String isThumb;
    private int thumbNum;
    private int restNum;
    private String isTop;
    private List<BlogComment> replyList;
    /**
     * Starts true, and only setShowExact changes it; nothing else in this class reads it.
     */
    private boolean showExact = true;

    public int getReplyId() {
        return replyId;
    }

    public int getPostId() {
        return postId;
    }

    public int getLevelId() {
        return levelId;
    }

    /**
     * Any levelCode other than "3", including null, maps to 2, so the result is only ever 2 or 3.
     */
    public int getLevelCode() {
        return isSecondComment() ? 3 : 2;
    }

    public boolean isSecondComment() {
        return TextUtils.equals(levelCode, "3");
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getFrame() {
        return frame;
    }

    public boolean isAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getLastNickName() {
        return lastNickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns a new empty list when urls is null, so callers can loop without null checks; items
     * added to that empty list are not stored in this object.
     */
    public List<BlogUrl> getUrls() {
        return urls == null ? new ArrayList<>() : urls;
    }

    public boolean isLike() {
        return TextUtils.equals(isThumb, "1");
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    /**
     * addThumb and removeThumb change only the count; the liked flag is set separately through
     * setIsThumb, so a like or unlike needs both calls to stay in step.
     */
    public void addThumb() {
        thumbNum++;
    }

    public void removeThumb() {
        // Clamped at zero, so removing a like at a count of 0 leaves 0 rather than -1.
        thumbNum = Math.max(0, thumbNum - 1);
    }

    public int getRestNum() {
        return restNum;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    public boolean isTop() {
        return TextUtils.equals(isTop, "1");
    }

    /**
     * Stores the same "1"/"0" codes that isTop reads, so a value set here reads back the same way.
     */
    public void setTop(boolean top) {
        isTop = top ? "1" : "0";
    }

    public List<BlogComment> getReplyList() {
        return replyList == null ? new ArrayList<>() : replyList;
    }

    public boolean isShowExact() {
        return showExact;
    }

    public void setShowExact(boolean showExact) {
        this.showExact = showExact;
    }
}
