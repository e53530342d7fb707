/*
 * Holds the basic descriptive fields of a book (id, name, author, categories, word count, end
 * state, cover image and summary) behind plain getters and setters. The fields are protected, so
 * subclasses can read and write them directly. Only getNotes transforms its value on the way out.
 */
package com.garrolin.libservice.server.entity.read;

import android.text.TextUtils;

import com.garrolin.libservice.util.text.TextFormatUtils;

/**
 * @Description 书籍基础信息
 */
public class NovelFrame {
    // 书籍id
    protected int bookId;
    // 书籍名字
    protected String bookName;
    // 作者名字
    protected String authorName;
    // 一级分类
    protected String firstClassifyName;
    // 分类名字
    protected String classifyName;
    // 字数
    protected int wordCount;
    // 完结状态
    protected String endState;
    // 图片
    protected String imgUrl;
    // 简介
    protected String notes;

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public int getWordCount() {
        return wordCount;
    }

    public String getEndState() {
        return endState;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNotes() {
        // Null or empty notes return "" instead of null, so callers can use the result without a
        // null check; any other text goes through TextFormatUtils.trimAndNormalize on every call,
        // while the stored field keeps the raw text.
        if (TextUtils.isEmpty(notes)){
            return "";
        }
        return TextFormatUtils.trimAndNormalize(notes);
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
