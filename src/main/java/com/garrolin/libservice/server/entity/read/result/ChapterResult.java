/*
 * Response body for a book's chapter list; the book name, latest chapter, completion flag and
 * chapters all sit under bookChapter.
 */
package com.garrolin.libservice.server.entity.read.result;

import com.garrolin.libservice.server.entity.read.Chapter;

import java.util.List;

/**
 * 章节列表结果
 */
public class ChapterResult {
    private BookChapter bookChapter;

    public BookChapter getBookChapter() {
        return bookChapter;
    }

    public static class BookChapter {
        private String bookName;
        private String latestChapterName;
        // 完结状态（"1"为完结）
        private String endState;
        private List<Chapter> chapterList;

        public String getBookName() {
            return bookName;
        }

        public String getLatestChapterName() {
            return latestChapterName;
        }

        /**
         * The flag is text, so compare it with the string "1" rather than parsing an int.
         */
        public String getEndState() {
            return endState;
        }

        public List<Chapter> getChapterList() {
            return chapterList;
        }
    }
}
