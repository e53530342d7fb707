package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.read.NovelFrame;

public class Shelf extends NovelFrame {

    /**
     * 作者id
     */
    private int authorId;
    /**
     * 模糊图片
     */
    private String blurryImgUrl;
    /**
     * 书籍id列表
     */
    private String bookIdList;
    /**
     * 章节数
     */
    private int chapterCount;
    /**
     * 用户id
     */
    private String cmUserId;
    /**
     * 书籍版权
     */
    private String copyright;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 一级分类
     */
    private String firstClassify;
    /**
     * 是否删除
     */
    private String isDelete;
    /**
     * 最新章节id
     */
    private String latestChapterId;
    /**
     * 最新章节名称
     */
    private String latestChapterName;
    /**
     * 最近阅读时间
     */
    private String latestReadTime;
    /**
     * 最近更新时间
     */
    private String latestUpdateTime;
    /**
     * 书架id
     */
    private int rackId;
    /**
     * 阅读章节id
     */
    private int readChapterId;
    /**
     * 阅读章节名称
     */
    private String readChapterName;
    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * No no-argument constructor is declared, so every Shelf must be created with a book id; the
     * direct write needs the inherited bookId field to be accessible from this subclass.
     */
    public Shelf(int bookId) {
        this.bookId = bookId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    /**
     * bookIdList is one string, not a list type; any splitting into ids is left to callers.
     */
    public String getBookIdList() {
        return bookIdList;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    /**
     * cmUserId is a String here though Order stores it as an int.
     */
    public String getCmUserId() {
        return cmUserId;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFirstClassify() {
        return firstClassify;
    }

    public String getIsDelete() {
        return isDelete;
    }

    /**
     * latestChapterId is a String while readChapterId is an int, so comparing the two needs a
     * conversion first.
     */
    public String getLatestChapterId() {
        return latestChapterId;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public String getLatestReadTime() {
        return latestReadTime;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    /**
     * rackId and bookId are separate ids: rackId belongs to this class, bookId to NovelFrame and
     * is set through the constructor.
     */
    public int getRackId() {
        return rackId;
    }

    public int getReadChapterId() {
        return readChapterId;
    }

    public String getReadChapterName() {
        return readChapterName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    // bookId 为 -100 时表示"添加"按钮占位项
    public boolean isBtnAdd() {
        // Tests equality with the constant only: a book id of -100 is always treated as the
        // placeholder, while any other negative id is not.
        return bookId == -100;
    }

    public boolean isLocal() {
        return !TextUtils.equals(copyright, "4");
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    public void setBookIdList(String bookIdList) {
        this.bookIdList = bookIdList;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFirstClassify(String firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setLatestChapterId(String latestChapterId) {
        this.latestChapterId = latestChapterId;
    }

    public void setLatestChapterName(String latestChapterName) {
        this.latestChapterName = latestChapterName;
    }

    public void setLatestReadTime(String latestReadTime) {
        this.latestReadTime = latestReadTime;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public void setRackId(int rackId) {
        this.rackId = rackId;
    }

    public void setReadChapterId(int readChapterId) {
        this.readChapterId = readChapterId;
    }

    public void setReadChapterName(String readChapterName) {
        this.readChapterName = readChapterName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
