/*
 * Holds one ranked novel: its id, name, cover URL, author, category name and the count the rank
 * orders by. Every field has a plain getter and setter and no checks, so each string is null until
 * it is set.
 */
package com.garrolin.apphome.server.entity;

/**
 * One ranked novel; count is the value the rank orders by.
 */
public class SortNovel {
    private String bookId;
    private String bookName;
    private String imgUrl;
    private String authorName;
    private String classifyName;
    /**
     * A long, 0 until set, so a novel whose count was never filled sorts as the lowest value.
     */
    private long count;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
