/*
 * Handles the server reply for a previous chapter that the list marks as locked. It first copies
 * the reply's fee and buy flags onto the list chapter, then branches on the reply's lock flag. A
 * reply still locked goes to onScrollPrevLocked with lockFlag. An unlocked reply with hasContent
 * true is saved and paginated straight away. Any other reply is fetched from K17ContentProvider
 * through ScrollPreLockContentListener.
 */
package com.garrolin.appread.presenter;

import com.burst.k17reader_sdk.K17ContentProvider;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.server.entity.result.ReadResult;
import com.garrolin.libservice.server.entity.read.Chapter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

class ScrollPreLockConsumer implements Consumer<ReadResult> {
    final ReadingPresenter presenter;
    final Chapter chapter;
    final boolean lockFlag;
    final boolean hasContent;
    final String novelId;
    final PageLoader loader;
    final boolean reset;
    final int chapterIndex;

    ScrollPreLockConsumer(ReadingPresenter presenter, Chapter chapter, boolean lockFlag, boolean hasContent, String novelId, PageLoader loader, boolean reset, int chapterIndex) {
        this.presenter = presenter;
        this.chapter = chapter;
        this.lockFlag = lockFlag;
        this.hasContent = hasContent;
        this.novelId = novelId;
        this.loader = loader;
        this.reset = reset;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void accept(ReadResult result) throws Throwable {
        if (result != null && result.getChapter() != null) {
            boolean isLocked = result.isLock();
            // The flags are set before branching, so even the locked callback sees the server's
            // current fee and buy state.
            chapter.setIsFee(result.getIsFee());
            chapter.setIsBuy(result.getIsBuy());
            if (isLocked) {
                // lockFlag is loadPrevChapter's dialogType, passed through unchanged. Nothing is
                // saved for a locked reply.
                presenter.getView().onScrollPrevLocked(chapter, lockFlag);
            } else if (hasContent) {
                // result.isLock() is false on this branch, so the file is the free or per-user
                // name, never the clip. Unlike ScrollPreConsumer, drawings and author words are
                // not rebuilt here.
                presenter.saveChapterContent(novelId, String.valueOf(chapter.getChapterId()), result.getChapter().getContent(), result.isPay(), result.isLock(), true);
                List<TxtPage> chapterPages = loader.loadChapterPages(chapter);
                presenter.getView().scrollPre(chapterPages, reset, chapterIndex);
            } else {
                Chapter chapters = result.getChapter();
                K17ContentProvider.getInstance().getChapterContent(String.valueOf(chapters.getThirdBookId()), String.valueOf(chapters.getThirdChapterId()), new ScrollPreLockContentListener(this, result));
            }
        }
    }
}
