/*
 * Response wrapper exposing a single NovelDetail held in the field book.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.appread.server.entity.NovelDetail;

/**
 * 作品详情
 */
public class NovelResult {
    private NovelDetail book;

    public NovelDetail getBook() {
        return book;
    }
}
