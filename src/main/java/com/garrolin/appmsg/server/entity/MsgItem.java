/*
 * Carries one message entry from the notice list endpoint, mostly as unparsed strings passed
 * straight through setters and getters. Two accessors derive values instead of returning the raw
 * field: canJump reads isJump as a flag, and getShowType substitutes a default when no show type
 * is set.
 */
package com.garrolin.appmsg.server.entity;

import android.text.TextUtils;

/**
 * 消息实体
 */
public class MsgItem {
    /**
     * Begin, end and creation times stay as raw text; unlike MsgChannel, nothing here parses them.
     */
    private String actionBeginTime;
    private String actionEndTime;
    private String authorName;
    /**
     * bookId, cmUserId and commentId are ints and read 0 when never set, while other ids such as
     * chapterId, oid and topCommentId are strings and read null.
     */
    private int bookId;
    private String bookName;
    private String chapterId;
    private int cmUserId;
    private String commentContent;
    /**
     * commentId and levelCode have the same types as the commentId and levelCode that
     * MsgListPresenter.checkJump sends to the jump check.
     */
    private int commentId;
    private String commentType;
    private String connType;
    private String connUrl;
    private String createTime;
    private String highlightWord;
    private String icon;
    private String imgUrl;
    /**
     * Raw jump flag; callers wanting a boolean go through canJump.
     */
    private String isJump;
    private String jumpParam;
    private String jumpUrl;
    private String lastCommentContent;
    private String levelCode;
    private String nickName;
    private String noticeContent;
    private String noticeName;
    private String noticeType;
    private String oid;
    /**
     * paragraphIndex is kept as text, not a number, so any conversion is left to the caller.
     */
    private String paragraphIndex;
    private String resourceName;
    /**
     * Raw show type; getShowType replaces null or empty with "1".
     */
    private String showType;
    private String statusTag;
    private String topCommentId;
    private String userImgUrl;

    /**
     * True only when isJump is exactly "1": null, empty, "0" or " 1" with a leading space all give
     * false.
     */
    public boolean canJump() {
        return !TextUtils.isEmpty(isJump) && TextUtils.equals(isJump, "1");
    }

    public String getActionBeginTime() {
        return actionBeginTime;
    }

    public String getActionEndTime() {
        return actionEndTime;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getChapterId() {
        return chapterId;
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

    public String getCommentType() {
        return commentType;
    }

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHighlightWord() {
        return highlightWord;
    }

    public String getIcon() {
        return icon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returns the flag text unchanged, so it can be null where canJump would simply report false.
     */
    public String getIsJump() {
        return isJump;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLastCommentContent() {
        return lastCommentContent;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getOid() {
        return oid;
    }

    public String getParagraphIndex() {
        return paragraphIndex;
    }

    public String getResourceName() {
        return resourceName;
    }

    /**
     * Gives "1" when the field is null or empty, so this getter never returns null or empty; any
     * other value, including whitespace, passes through as is.
     */
    public String getShowType() {
        return TextUtils.isEmpty(showType) ? "1" : showType;
    }

    public String getStatusTag() {
        return statusTag;
    }

    public String getTopCommentId() {
        return topCommentId;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setActionBeginTime(String actionBeginTime) {
        this.actionBeginTime = actionBeginTime;
    }

    public void setActionEndTime(String actionEndTime) {
        this.actionEndTime = actionEndTime;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHighlightWord(String highlightWord) {
        this.highlightWord = highlightWord;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Changes what canJump reports: only "1" makes it true.
     */
    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLastCommentContent(String lastCommentContent) {
        this.lastCommentContent = lastCommentContent;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setParagraphIndex(String paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * Stores the value as given; an empty string stored here still reads back as "1" from
     * getShowType.
     */
    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setStatusTag(String statusTag) {
        this.statusTag = statusTag;
    }

    public void setTopCommentId(String topCommentId) {
        this.topCommentId = topCommentId;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }
}
