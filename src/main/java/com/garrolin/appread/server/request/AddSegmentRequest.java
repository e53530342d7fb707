/*
 * Carries five strings together: book id, chapter id, paragraph index, comment content and
 * paragraph content. All are set by the constructor and can be replaced through setters. The ids
 * and the index are kept as text, so nothing here checks that they hold numbers.
 */
package com.garrolin.appread.server.request;

public class AddSegmentRequest {
    private String bookId;
    private String chapterId;
    private String paragraphIndex;
    private String commentContent;
    private String paragraphContent;

    /**
     * The order is bookId, chapterId, paragraphIndex, commentContent, paragraphContent. All five
     * are String, so the compiler will not catch arguments passed in the wrong position.
     */
    public AddSegmentRequest(String bookId, String chapterId, String paragraphIndex, String commentContent,String paragraphContent) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.paragraphIndex = paragraphIndex;
        this.commentContent = commentContent;
        this.paragraphContent = paragraphContent;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getParagraphContent() {
        return paragraphContent;
    }

    public String getParagraphIndex() {
        return paragraphIndex;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setParagraphContent(String paragraphContent) {
        this.paragraphContent = paragraphContent;
    }

    public void setParagraphIndex(String paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }
}
