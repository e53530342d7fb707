/*
 * Wraps a single book id string, set once in the constructor and never changed.
 */
package com.garrolin.appcommunity.server.request;

public class BookRequest {
    private String bookId;

    public BookRequest(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }
}
