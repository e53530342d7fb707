/*
 * Wraps a page of book frames under bookList; the list is null until it is set.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.List;

public class RepoResult {
    private List<NovelFrame> bookList;

    public List<NovelFrame> getBookList() {
        return bookList;
    }

    public void setBookList(List<NovelFrame> bookList) {
        this.bookList = bookList;
    }
}
