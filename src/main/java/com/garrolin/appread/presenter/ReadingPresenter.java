/*
 * Drives the reading screen's network work. Each public method asks the model for an RxJava
 * stream, and most of those streams are bound to the view's lifecycle. Results become
 * ReadingContract view callbacks or short toasts. Chapter text comes from one of two places: the
 * server response, which saveChapterContent decrypts with the server key, or K17ContentProvider,
 * looked up by the chapter's third-party book and chapter ids. Either way it is written to a
 * per-chapter .acg file chosen by getChapterFile. Loading the current chapter also rebuilds that
 * chapter's entries in the shared NovelDrawCache and AuthorWordManager singletons. Neighbouring
 * chapters go through loadNextChapter and loadPrevChapter, which hand server replies to the Scroll
 * consumer classes; those call back into saveChapterContent and getView.
 */
package com.garrolin.appread.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.burst.k17reader_sdk.K17ContentProvider;
import com.burst.k17reader_sdk.Model.BaseBean;
import com.burst.k17reader_sdk.Model.ChapterContentDTO;
import com.burst.k17reader_sdk.exception.ApiException;
import com.burst.k17reader_sdk.observer.onRequestFinishedListener;
import com.garrolin.appread.render.ReadSettings;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.data.api.ReadingModel;
import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.server.entity.result.ReadResult;
import com.garrolin.appread.server.entity.result.SegmentNumResult;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libbase.crypto.DesUtil;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libservice.app.AppConstants;
import com.garrolin.libservice.helper.manager.AuthorWordManager;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.NovelDrawCache;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.read.AuthorWord;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelDraw;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.util.file.FileUtils2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReadingPresenter extends BasePresenter<ReadingContract.IView, ReadingContract.IModel> {
    /**
     * Pairs the view with a new ReadingModel; the second constructor lets any other IModel be
     * supplied instead.
     */
    public ReadingPresenter(ReadingContract.IView uiView) {
        this(uiView, new ReadingModel());
    }

    public ReadingPresenter(ReadingContract.IView uiView, ReadingContract.IModel uiModel) {
        super(uiView, uiModel);
    }


    /**
     * The view hears back only through handleChapterStart, and any request error is dropped by the
     * empty error callback.
     */
    public void reportChapterStart(String bookId, String chapterId, String channelId, String isOut, String isNew) {
        getModel().chapterStart(bookId, chapterId, channelId, isOut, isNew)
                .compose(bindToLifecycle())
                .subscribe(this::handleChapterStart, throwable -> {
                });
    }

    private void handleChapterStart(ChapterStart start) throws Throwable {
        if (start != null) {
            getView().onChapterStart(start);
        }
    }


    /**
     * Fire-and-forget: unlike reportChapterStart, this stream is not composed with
     * bindToLifecycle, and both the result and any error are ignored.
     */
    public void reportChapterEnd(String bookId) {
        getModel().chapterEnd(bookId)
                .subscribe(chapterEnd -> {
                }, throwable -> {
                });
    }


    public void reportReadStart(String chapterId, String cmChapterId, String channelId, String isOut) {
        getModel().readStart(chapterId, cmChapterId, channelId, isOut)
                .compose(bindToLifecycle())
                .subscribe(this::handleReadStart, throwable -> {
                });
    }

    /**
     * Passes the result straight to the view, without the null check that handleChapterStart
     * makes.
     */
    private void handleReadStart(ReadStart start) throws Throwable {
        getView().onReadStart(start);
    }

    /**
     * Same pattern as reportChapterEnd: no lifecycle binding, and the result and errors are
     * discarded; endNumber is forwarded as given.
     */
    public void reportReadEnd(String chapterId, String cmChapterId, String channelId, String isOut, String endNumber) {
        getModel().readEnd(chapterId, cmChapterId, channelId, isOut, endNumber)
                .subscribe(result -> {
                }, throwable -> {
                });
    }


    // Paid chapters are cached per user, locked ones only as a clip
    public static File getChapterFile(String bookId, String chapterId, boolean pay, boolean lock) {
        // Three cache names sit under bookCacheDir plus bookId. Free chapters use chapterId.acg,
        // paid unlocked ones add the user id, and paid locked ones use the _clip name. For bookId
        // "b1", chapterId "7", pay true and lock false, the path ends in b1/7_ followed by
        // getCmUserId2() and .acg. The lock flag is ignored when pay is false.
        if (pay) {
            if (lock) {
                return FileUtils2.getFile(AppConstants.bookCacheDir + bookId + File.separator + chapterId + "_clip.acg");
            } else {
                return FileUtils2.getFile(AppConstants.bookCacheDir + bookId + File.separator + chapterId + "_" + UserInfoManager.getInstance().getCmUserId2() + ".acg");
            }
        } else {
            return FileUtils2.getFile(AppConstants.bookCacheDir + bookId + File.separator + chapterId + ".acg");
        }
    }

    /**
     * Fetches one chapter, and through handleReadResult caches its text and tells the view. type
     * picks the callback: 0 loads, 1 preloads the previous chapter, 2 preloads the next.
     * showDialog picks where the text comes from. currentPage, isRefresh and isChapter are only
     * passed on to the view.
     */
    public void loadChapterContent(Chapter chapter, String bookId, boolean showDialog, int type, int currentPage, boolean isRefresh, boolean isChapter) {
        // The chapter's drawing and author-word entries are cleared before the request. If the new
        // result carries no images or words, the chapter ends with none, and the entries also stay
        // cleared when the request fails.
        NovelDrawCache.getInstance().delete(chapter.getChapterId());
        AuthorWordManager.getInstance().delete(chapter.getChapterId());
        // Request errors become a toast of the exception message, and the view gets no callback.
        getModel().readContent(bookId, String.valueOf(chapter.getChapterId()))
                .compose(bindToLifecycle())
                .subscribe(result -> handleReadResult(showDialog, type, bookId, chapter, isRefresh, isChapter, currentPage, result),
                        e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * Does nothing for a null result or one without a chapter. chapter is the caller's object and
     * is updated in place (buy and fee flags, name). chapters is the server copy, from which
     * content, images and words are read.
     */
    private void handleReadResult(boolean showDialog, int type, String bookId, Chapter chapter, boolean isRefresh, boolean isChapter, int currentPage, ReadResult result) throws Throwable {
        if (result != null) {
            if (result.getChapter() != null) {
                Chapter chapters = result.getChapter();
                String content;
                // With showDialog true, the text comes from the server response itself and is
                // decrypted on save. Otherwise only the third-party ids are used, and the text is
                // fetched from K17ContentProvider.
                if (showDialog) {
                    // && binds tighter than ||, so this reads: type 0, or type 1 or 2 with an
                    // unlocked result. Example: type 2 with a locked result skips saving, flags,
                    // images and words. It still reaches preloadNext below, with the chapter's
                    // previous buy and fee flags.
                    if (type == 0 || type == 1 && !result.isLock() || type == 2 && !result.isLock()) {
                        content = result.getChapter().getContent();
                        // A last argument of true makes saveChapterContent decrypt the content
                        // before writing it.
                        saveChapterContent(bookId, String.valueOf(chapters.getChapterId()), content, result.isPay(), result.isLock(), true);
                        chapter.setIsBuy(result.getIsBuy());
                        chapter.setIsFee(result.getIsFee());
                        if (chapters.getImgList() != null && !chapters.getImgList().isEmpty()) {
                            List<NovelDraw> draws = new ArrayList<>();
                            for (int i = 0; i < chapters.getImgList().size(); i++) {
                                NovelDraw draw = chapters.getImgList().get(i);
                                draw.setChapterId(chapters.getChapterId());
                                draw.setNovelId(bookId);
                                // Drawing pack ids join book id, chapter id and the drawing's own
                                // paragraph index; book "12", chapter 34 and paragraph 5 give
                                // 12_34_5. Each drawing is inserted singly, then the whole list is
                                // stored against the chapter id.
                                draw.setPackId(bookId + "_" + chapters.getChapterId() + "_" + draw.getParagraphIndex());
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
                                word.setNovelId(bookId);
                                // Author words use their list position instead, so the third word
                                // of chapter 34 in book "12" gets 12_34_2 and index 2.
                                word.setPackId(bookId + "_" + chapters.getChapterId() + "_" + i);
                                word.setIndex(i);
                                words.add(word);
                                AuthorWordManager.getInstance().insert(word);
                            }
                            AuthorWordManager.getInstance().putWords(chapters.getChapterId(), words);
                        }
                    }
                    // The name is copied in every showDialog case, even when the content step
                    // above was skipped. A type other than 0, 1 or 2 produces no view callback.
                    chapter.setChapterName(chapters.getChapterName());
                    if (type == 0) {
                        getView().loadContent(isRefresh, chapter, isChapter);
                    } else if (type == 1) {
                        getView().preloadPrev(currentPage, chapter);
                    } else if (type == 2) {
                        getView().preloadNext(currentPage, chapter);
                    }
                } else {
                    // On the third-party path the reply arrives later on this listener, so the
                    // view callback happens inside onNext, not here. Drawings and author words are
                    // not rebuilt on this path, so the entries cleared in loadChapterContent stay
                    // empty.
                    K17ContentProvider.getInstance().getChapterContent(String.valueOf(chapters.getThirdBookId()), String.valueOf(chapters.getThirdChapterId()), new onRequestFinishedListener<BaseBean<ChapterContentDTO>>() {
                        @Override
                        public void onNext(BaseBean<ChapterContentDTO> chapterContentDTOBaseBean) {
                            String content = chapterContentDTOBaseBean.content.chapterContent;
                            // Same type rule as the server path. Types 1 and 2 need an unlocked
                            // result, so the 100-character cut below only applies for type 0. A
                            // 250-character locked chapter is stored as its first 100 characters,
                            // in the _clip file when the result is also paid.
                            if (type == 0 || type == 1 && !result.isLock() || type == 2 && !result.isLock()) {
                                // locked chapters only keep the first 100 characters
                                if (result.isLock()) {
                                    if (content != null && content.length() > 100) {
                                        content = content.substring(0, 100);
                                    }
                                }
                                // false: third-party text is written exactly as received, with no
                                // decryption.
                                saveChapterContent(bookId, String.valueOf(chapters.getChapterId()), content, result.isPay(), result.isLock(), false);
                            }
                            // Unlike the server path, the buy and fee flags are copied here even
                            // when saving was skipped.
                            chapter.setIsBuy(result.getIsBuy());
                            chapter.setIsFee(result.getIsFee());
                            if (type == 0) {
                                getView().loadContent(isRefresh, chapter, isChapter);
                            } else if (type == 1) {
                                getView().preloadPrev(currentPage, chapter);
                            } else if (type == 2) {
                                getView().preloadNext(currentPage, chapter);
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                            // A provider error first runs the base listener's handling, then shows
                            // the fixed off-shelf toast; no view callback is made.
                            ToastUtils.showShort("书籍已下架");
                        }
                    });
                }
            }
        }
    }

    /**
     * The voice list is stored in ReadSettings as the listen config before the view is told.
     * Errors are shown through showMessage.
     */
    public void loadVoiceList() {
        getModel().getVoice()
                .compose(bindToLifecycle())
                .subscribe(result -> handleVoiceList(result), error -> handleVoiceError(error));
    }

    private void handleVoiceList(ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            ReadSettings.getInstance().setListenConfig(result.getData());
            getView().onVoiceList(result.getData());
        }
    }

    private void handleVoiceError(Throwable error) throws Throwable {
        getView().showMessage(error.getMessage());
    }

    public void loadSegments(String bookId, int chapterId) {
        getModel().getSegments(bookId, chapterId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleSegments(chapterId, result), e -> {
                });
    }

    /**
     * Only the first SegmentNumResult's list is passed on, together with the chapter id the
     * request was made for. An empty or missing data list produces no callback.
     */
    private void handleSegments(int chapterId, ListResult result) throws Throwable {
        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
            List<SegmentNumResult> result2 = result.getData();
            getView().onSegments(result2.get(0).getList(), chapterId);
        }
    }

    /**
     * The listen flag is not sent to the server; it is carried through to the view callback
     * unchanged. Errors are dropped.
     */
    public void judgeAutoSubscribe(String bookId, boolean listen) {
        getModel().judgeAuto(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onAutoSubscribe(result.isAutoSubscribe(), listen), e -> {
                });
    }

    /**
     * Requests pages of 20 items. currentPage, order and chapterId are echoed to the view along
     * with the server's total.
     */
    public void loadSegmentsList(String bookId, int resourceType, int order, int currentPage, String chapterId) {
        getModel().getSegmentsList(bookId, resourceType, order, currentPage, 20)
                .compose(bindToLifecycle())
                .subscribe(result -> handleSegmentList(currentPage, order, chapterId, result), e -> {
                });
    }

    private void handleSegmentList(int currentPage, int order, String chapterId, ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            getView().onSegmentList(result.getData(), currentPage, result.getTotal(), order, chapterId);
        }
    }

    /**
     * type, isPay and chapter are not sent to the server. They are handed back to onDiscount once
     * account info is present, and failures go to onDiscountError.
     */
    public void loadDiscount(String bookId, int type, boolean isPay, Chapter chapter) {
        getModel().getDiscount(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleDiscount(type, isPay, chapter, result), error -> handleDiscountError(error));
    }

    private void handleDiscount(int type, boolean isPay, Chapter chapter, DiscountResult result) throws Throwable {
        if (result != null && result.getAccountInfo() != null) {
            getView().onDiscount(result.getAccountInfo(), type, isPay, chapter);
        }
    }

    private void handleDiscountError(Throwable error) throws Throwable {
        getView().onDiscountError(error);
    }

    public void loadChapters(String bookId, boolean reset, boolean showDialog, Chapter chapter, int preLoadPageIndex, boolean first) {
        // Asks for the whole directory in one call with fixed arguments; the remaining parameters
        // only travel on to onDirectory.
        getModel().getChapters("1", "1", "99999", bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleChapterList(reset, showDialog, chapter, preLoadPageIndex, first, result),
                        error -> handleChapterListError(error));
    }

    private void handleChapterList(boolean reset, boolean showDialog, Chapter chapter, int preLoadPageIndex, boolean first, ChapterResult result) throws Throwable {
        if (result != null && result.getBookChapter() != null && result.getBookChapter().getChapterList() != null) {
            // ChapterManager sorts the chapters before the view sees them. The book counts as
            // finished only when endState equals "1".
            getView().onDirectory(ChapterManager.getInstance().sortChapters(result.getBookChapter().getChapterList()), reset, showDialog,
                    result.getBookChapter().getBookName(), result.getBookChapter().getLatestChapterName(), chapter,
                    TextUtils.equals(result.getBookChapter().getEndState(), "1"), preLoadPageIndex, first);
        }
    }

    private void handleChapterListError(Throwable error) throws Throwable {
        getView().onDirectoryError(error);
    }

    /**
     * On success the view gets back the chapter id and both index forms unchanged; the segment id
     * itself is not returned.
     */
    public void deleteSegment(int segmentId, int chapterId, int chapterIndex, String chapterIndex2) {
        getModel().deleteSegment(segmentId)
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onDeleteSegment(chapterId, chapterIndex, chapterIndex2),
                        error -> handleDeleteSegmentError(error));

    }

    private void handleDeleteSegmentError(Throwable error) throws Throwable {
        getView().showMessage(error.getMessage());
    }

    /**
     * The index is not sent to the server; it is echoed to onAddThumb along with the segment id
     * after a successful request.
     */
    public void addSegmentThumb(int segmentId, int index) {
        getModel().addSegmentThumb(segmentId)
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onAddThumb(segmentId, index), error -> showErrorMessage(error));
    }

    private void showErrorMessage(Throwable error) throws Throwable {
        getView().showMessage(error.getMessage());
    }


    /**
     * The view's addSegment runs only after the server accepts, with the same position and content
     * that were sent.
     */
    public void addSegment(String bookId, int chapterId, int pos, String paragraphIndexes, String content) {
        getModel().addSegment(bookId, String.valueOf(chapterId), String.valueOf(pos), paragraphIndexes, content)
                .compose(bindToLifecycle())
                .subscribe(result -> getView().addSegment(pos, content, chapterId), error -> handleAddSegmentError(error));
    }

    private void handleAddSegmentError(Throwable error) throws Throwable {
        getView().showMessage(error.getMessage());
    }

    public void buySingle(String novelId, String chapterId, String bookId, String medium, int type, Chapter chapter, boolean isPay) {
        getModel().buySingle(novelId, chapterId, bookId, medium, String.valueOf(type))
                .compose(bindToLifecycle())
                .subscribe(result -> handleBuySingleResult(type, bookId, chapter, isPay, result), throwable -> handleBuySingleError(throwable));
    }


    private void handleBuySingleResult(int type, String bookId, Chapter chapter, boolean isPay, CodeResult result) throws Throwable {
        // Any code other than "102", including an empty one, counts as success. For "102" a toast
        // is shown and the charge route opens. Type 1 sets the from value to the single-chapter
        // dialog label; any other type sets the batch label.
        if (TextUtils.isEmpty(result.getCode()) || !TextUtils.equals(result.getCode(), "102")) {
            getView().showMessage("订阅成功");
            getView().onSubscribe(chapter, type, isPay);
        } else {
            ToastUtils.showShort("账户余额不足");
            ARouter.getInstance().build("/user/charge")
                    .withString("from", type == 1 ? "单章购买弹框" : "批量购买弹框")
                    .withString("viewType", "2")
                    .withString("bookId", bookId)
                    .navigation();
        }
    }


    private void handleBuySingleError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
    }

    /**
     * hasAdd is not sent; it is passed back to the view's addShelf on success.
     */
    public void addShelf(String bookId, boolean hasAdd) {
        getModel().addShelf(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleAddShelf(hasAdd, result), throwable -> handleAddShelfError(throwable));
    }

    private void handleAddShelf(boolean hasAdd, NullResult result) throws Throwable {
        getView().addShelf(hasAdd);
    }

    private void handleAddShelfError(Throwable error) throws Throwable {
        getView().showMessage(error.getMessage());
    }


    /**
     * Prepares the chapter after currentIndex. An unlocked chapter is first paginated from what
     * PageLoader can load. A locked chapter, or an unlocked one PageLoader throws on, is fetched
     * from the server. The consumers' hasContent comes from autoBuy here, and lockFlag from
     * dialogType.
     */
    public void loadNextChapter(int currentIndex, final int nextPageIndex, List<Chapter> mChapterList, PageLoader mPageLoader, String bookId, boolean popDialog, boolean autoBuy, boolean dialogType) {
        // Needs more than one chapter and currentIndex below the size. With 5 chapters and
        // currentIndex 4 this passes and updateNextPage(5) is still called, but the bounds check
        // below stops any loading.
        if (currentIndex < mChapterList.size() && mChapterList.size() > 1) {
            // The target chapter already matches nextPageIndex, so nothing more is done.
            if (nextPageIndex == currentIndex + 1) {
                return;
            }
            getView().updateNextPage(currentIndex + 1);
            if (currentIndex + 1 > 0 && currentIndex + 1 < mChapterList.size()) {
                Chapter chapter2 = mChapterList.get(currentIndex + 1);
                // The list chapter's own lock flag picks the route; the lock consumers check the
                // server's flag again.
                if (!chapter2.isLock()) {
                    try {
                        List<TxtPage> chapterPages = mPageLoader.loadChapterPages(chapter2);
                        getView().scrollNext(chapterPages, popDialog, currentIndex + 1);
                    } catch (Exception e) {
                        // Any exception from PageLoader falls back to fetching the content.
                        // ScrollNextConsumer then saves it and paginates again.
                        getModel().readContent(bookId, String.valueOf(chapter2.getChapterId()))
                                .compose(bindToLifecycle())
                                .subscribe(new ScrollNextConsumer(this, autoBuy, bookId, chapter2, mPageLoader, popDialog, currentIndex + 1), error -> showErrorMessage(error));
                    }
                } else {
                    // Locked in the list: always asks the server, and ScrollNextLockConsumer
                    // decides from the reply whether it is still locked.
                    getModel().readContent(bookId, String.valueOf(chapter2.getChapterId()))
                            .compose(bindToLifecycle())
                            .subscribe(new ScrollNextLockConsumer(this, chapter2, dialogType, autoBuy, bookId, mPageLoader, popDialog, currentIndex + 1),
                                    error -> showErrorMessage(error));
                }
            }
        }
    }

    /**
     * Mirror of loadNextChapter for currentIndex - 1, so the first chapter never loads a previous
     * one. With currentIndex 3 the target is chapter 2, and nothing is done when prevPageIndex is
     * already 2.
     */
    public void loadPrevChapter(int currentIndex, final int prevPageIndex, List<Chapter> mChapterList, PageLoader mPageLoader, String bookId, boolean popDialog, boolean autoBuy, boolean dialogType) {
        if (currentIndex != 0 && mChapterList.size() > 1) {
            if (prevPageIndex == currentIndex - 1) {
                return;
            }
            getView().updatePrePage(currentIndex - 1);
            if (currentIndex - 1 >= 0 && currentIndex - 1 < mChapterList.size()) {
                Chapter chapter2 = mChapterList.get(currentIndex - 1);
                if (!chapter2.isLock()) {
                    try {
                        List<TxtPage> chapterPages = mPageLoader.loadChapterPages(chapter2);
                        getView().scrollPre(chapterPages, popDialog, currentIndex - 1);
                    } catch (Exception e) {
                        // Same fallback as the next-chapter path: a PageLoader exception leads to
                        // a server fetch that ScrollPreConsumer completes.
                        getModel().readContent(bookId, String.valueOf(chapter2.getChapterId()))
                                .compose(bindToLifecycle())
                                .subscribe(new ScrollPreConsumer(this, autoBuy, bookId, chapter2, mPageLoader, popDialog, currentIndex - 1), error -> showErrorMessage(error));
                    }
                } else {
                    // Locked in the list, so ScrollPreLockConsumer rechecks the lock on the server
                    // reply.
                    getModel().readContent(bookId, String.valueOf(chapter2.getChapterId()))
                            .compose(bindToLifecycle())
                            .subscribe(new ScrollPreLockConsumer(this, chapter2, dialogType, autoBuy, bookId, mPageLoader, popDialog, currentIndex - 1),
                                    error -> showErrorMessage(error));
                }
            }
        }
    }

    /**
     * Only success is reported to the user, as a fixed message; errors are dropped.
     */
    public void reportComment(int senseComments, int userId) {
        getModel().reportComment(senseComments, userId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleReportSuccess(result), error -> {
                });
    }

    private void handleReportSuccess(NullResult result) throws Throwable {
        getView().showMessage("举报成功");
    }


    /**
     * Writes one chapter's text to the file getChapterFile picks. FileWriter opens it without
     * append, which replaces any earlier content. Called by handleReadResult and by every Scroll
     * consumer and content listener.
     */
    public void saveChapterContent(String bookId, String chapterId, String content, boolean pay, boolean lock, boolean contentEncrypt) {
        File chapterFile = getChapterFile(bookId, chapterId, pay, lock);
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(chapterFile));
            if (contentEncrypt) {
                // contentEncrypt true means the text arrived encrypted, as server responses do,
                // and is decrypted with the server config key before writing.
                content = DesUtil.decrypt(content, ServerConfig.get().getKey());
            }
            bw.write(content);
            bw.flush();
        } catch (IOException e) {
            // a failed cache write is ignored
        } finally {
            // Closed in finally, so the writer is released whether the write succeeded or an
            // IOException was swallowed.
            IOUtils.close(bw);
        }
    }


    /**
     * Only novelId, chapterId and status go to the server. resumea, resumeb and chapter are passed
     * back to onAutoSubscribeReset, and resumea also picks the on or off success message.
     */
    public void setAutoSubscribe(String novelId, String chapterId, String status, boolean resumea, boolean resumeb, Chapter chapter) {
        getModel().setAuto(novelId, chapterId, status)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    getView().onAutoSubscribeReset(resumea, resumeb, chapter);
                    getView().showMessage(resumea ? "开启自动购买成功" : "关闭自动购买成功");
                }, error -> handleAutoSubscribeError(error));
    }


    private void handleAutoSubscribeError(Throwable error) throws Throwable {
        getView().showMessage(error.getMessage());
    }
}
