/*
 * Opens the reader for a book. loadChapters signals onStart and requests the chapter list from the
 * API. openReader then sorts the chapters, picks the one matching the saved ReadRecord or else the
 * first, and navigates to the read route through ARouter. onEnd receives null after navigation, or
 * a message when the request fails or no chapters come back.
 */
package com.garrolin.libservice.helper.manager;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.error.CodedException;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.request.ChapterListRequest;
import com.garrolin.libservice.utils.ChapterUtils;

import java.util.List;

/**
 * 打开阅读器前取书的章节目录，从上次读到的章节（无记录时从第一章）开始阅读
 */
public class ChapterManager {

    private static volatile ChapterManager instance;

    public static ChapterManager getInstance() {
        if (instance == null) {
            synchronized (ChapterManager.class) {
                if (instance == null) {
                    instance = new ChapterManager();
                }
            }
        }
        return instance;
    }

    private ChapterManager() {
    }

    public List<Chapter> sortChapters(List<Chapter> chapters) {
        // Ordering is left entirely to ChapterUtils.
        return ChapterUtils.sortChapters(chapters);
    }

    @SuppressLint("CheckResult")
    public void loadChapters(String novelId, boolean isLocal, boolean isShelf, OnChaptersListener listener) {
        listener.onStart();
        // One request with fixed arguments fetches the list. Callbacks run on whatever thread the
        // returned observable delivers on. Only CodedException messages reach the user; any other
        // failure gets a generic network message.
        ServiceApiServer.get().getChapters(new ChapterListRequest("1", "1", "9999", novelId))
                .subscribe(result -> openReader(novelId, isLocal, isShelf, result, listener),
                        e -> listener.onEnd(e instanceof CodedException ? e.getMessage() : "网络异常，请稍后重试"));
    }

    private void openReader(String novelId, boolean isLocal, boolean isShelf, ChapterResult result, OnChaptersListener listener) {
        // A missing bookChapter and a null or empty sorted list both end in the same no-chapters
        // message.
        List<Chapter> chapters = result.getBookChapter() == null ? null : sortChapters(result.getBookChapter().getChapterList());
        if (chapters == null || chapters.isEmpty()) {
            listener.onEnd("暂无可阅读章节~");
            return;
        }
        Chapter chapter = chapters.get(0);
        // novelId must parse as an int to look up the saved record.
        ReadRecord record = ReadRecordCache.getInstance().getRecord(Integer.parseInt(novelId));
        if (record != null) {
            for (Chapter item : chapters) {
                // Chapter ids are compared as numbers. If the recorded chapter is no longer in the
                // list, reading starts at the first chapter.
                if (item.getChapterId() == record.getChapter_id()) {
                    chapter = item;
                    break;
                }
            }
        }
        // Passes the book id, starting chapter, local flag, book name and shelf flag to the reader
        // route.
        ARouter.getInstance()
                .build("/read/read")
                .withString("bookId", novelId)
                .withSerializable("chapter", chapter)
                .withBoolean("isLocal", isLocal)
                .withString("bookName", result.getBookChapter().getBookName())
                .withBoolean("onShelf", isShelf)
                .navigation();
        // onEnd(null) marks success and comes only after navigation has been requested.
        listener.onEnd(null);
    }

    public interface OnChaptersListener {
        void onStart();

        /** @param error 出错时的提示，成功为null */
        void onEnd(String error);
    }
}
