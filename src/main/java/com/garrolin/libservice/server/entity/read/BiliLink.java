/*
 * Holds a promoted book's id, its name and the chapter to open first; WelcomeActivity reads all
 * three and passes them on to the reader route.
 */
package com.garrolin.libservice.server.entity.read;

/**
 * @Description 推广书籍：打开后直接阅读的书和章节
 */
public class BiliLink {
    private String bookId;
    private String bookName;
    /**
     * Handed to the reader route through withSerializable, so Chapter has to stay Serializable.
     */
    private Chapter chapter;

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }
}
