package com.garrolin.appuser.server.request;

/**
 * Names a reading record to delete by its record id, together with the id of its book.
 */
public class DeleteReadingRequest {
    private int recordId;
    private int bookId;

    public DeleteReadingRequest(int recordId, int bookId) {
        this.recordId = recordId;
        this.bookId = bookId;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getBookId() {
        return bookId;
    }
}
