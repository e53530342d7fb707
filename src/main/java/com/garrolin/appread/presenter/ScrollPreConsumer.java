/*
 * Handles the server reply for an unlocked previous chapter that PageLoader could not paginate.
 * With hasContent true, it rebuilds the chapter's drawing and author-word cache entries from the
 * reply, saves the decrypted text, then paginates and calls scrollPre. Otherwise it hands the
 * third-party ids to K17ContentProvider, and ScrollPreContentListener completes the save and
 * scroll. Of the Scroll consumers, only this one touches NovelDrawCache and AuthorWordManager.
 */
package com.garrolin.appread.presenter;

import com.burst.k17reader_sdk.K17ContentProvider;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.server.entity.result.ReadResult;
import com.garrolin.libservice.helper.manager.AuthorWordManager;
import com.garrolin.libservice.helper.manager.NovelDrawCache;
import com.garrolin.libservice.server.entity.read.AuthorWord;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelDraw;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

class ScrollPreConsumer implements Consumer<ReadResult> {
    final ReadingPresenter presenter;
    final boolean hasContent;
    final String novelId;
    final Chapter chapter;
    final PageLoader loader;
    final boolean reset;
    final int chapterIndex;

    ScrollPreConsumer(ReadingPresenter presenter, boolean hasContent, String novelId, Chapter chapter, PageLoader loader, boolean reset, int chapterIndex) {
        this.presenter = presenter;
        this.hasContent = hasContent;
        this.novelId = novelId;
        this.chapter = chapter;
        this.loader = loader;
        this.reset = reset;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void accept(ReadResult result) throws Throwable {
        // A null reply, or one without a chapter, is ignored, and the view is not told.
        if (result != null && result.getChapter() != null) {
            if (hasContent) {
                Chapter chapters = result.getChapter();
                // Old entries for the chapter are deleted first, as in loadChapterContent. A reply
                // with no images or words therefore leaves the chapter with none.
                NovelDrawCache.getInstance().delete(chapters.getChapterId());
                AuthorWordManager.getInstance().delete(chapters.getChapterId());
                if (chapters.getImgList() != null && !chapters.getImgList().isEmpty()) {
                    List<NovelDraw> draws = new ArrayList<>();
                    for (int i = 0; i < chapters.getImgList().size(); i++) {
                        NovelDraw draw = chapters.getImgList().get(i);
                        draw.setChapterId(chapters.getChapterId());
                        draw.setNovelId(novelId);
                        // Pack ids join novel id, chapter id and the drawing's paragraph index;
                        // novel "12", chapter 34 and paragraph 5 give 12_34_5. The draws list is
                        // stored against the chapter after every single insert.
                        draw.setPackId(novelId + "_" + chapters.getChapterId() + "_" + draw.getParagraphIndex());
                        draws.add(draw);
                        NovelDrawCache.getInstance().insert(draw);
                    }
                    NovelDrawCache.getInstance().putDraws(chapters.getChapterId(), draws);
                }
                if (chapters.getWordList() != null && !chapters.getWordList().isEmpty()) {
                    List<AuthorWord> words = new ArrayList<>();
                    for (int i = 0; i < chapters.getWordList().size(); i++) {
                        AuthorWord word = chapters.getWordList().get(i);
                        word.setChapterId(chapters.getChapterId());
                        word.setNovelId(novelId);
                        // Author words are keyed by list position, not paragraph, so the first
                        // word of chapter 34 in novel "12" gets 12_34_0 and index 0.
                        word.setPackId(novelId + "_" + chapters.getChapterId() + "_" + i);
                        word.setIndex(i);
                        words.add(word);
                        AuthorWordManager.getInstance().insert(word);
                    }
                    AuthorWordManager.getInstance().putWords(chapters.getChapterId(), words);
                }
                // Saved after the caches are filled. The file name uses the list chapter's id,
                // while the cache entries above use the reply chapter's id.
                presenter.saveChapterContent(novelId, String.valueOf(chapter.getChapterId()), result.getChapter().getContent(), result.isPay(), result.isLock(), true);

                // An exception from pagination leaves accept, so the subscriber's error callback
                // (showErrorMessage, set in loadPrevChapter) handles it.
                List<TxtPage> chapterPages = loader.loadChapterPages(chapter);
                presenter.getView().scrollPre(chapterPages, reset, chapterIndex);
            } else {
                Chapter chapters = result.getChapter();
                // The third-party path does not rebuild drawings or author words for the chapter.
                K17ContentProvider.getInstance().getChapterContent(String.valueOf(chapters.getThirdBookId()), String.valueOf(chapters.getThirdChapterId()), new ScrollPreContentListener(this, result));
            }
        }
    }
}
