/*
 * Defines the reading screen's contract. The model exposes each server call made while reading as
 * an Observable: chapter and read start, voices, chapter list, content, paragraph segments and
 * their comments, purchase, auto-subscribe, shelf, read progress, discounts and reports. The view
 * exposes result callbacks plus paging hooks for moving between chapters. The paging hooks come in
 * previous/next pairs (scroll, preload, update page, locked) with matching parameter lists.
 */
package com.garrolin.appread.ui.contract;

import com.garrolin.appread.server.entity.AutoResult;
import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.reading.ParaComment;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.server.entity.reading.Voice;
import com.garrolin.appread.server.entity.result.ReadResult;
import com.garrolin.appread.server.entity.result.SegmentNumResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Description: 阅读界面契约类
 */
public interface ReadingContract {
    interface IView extends IBaseView {

        void showMessage(String msg);
        void onChapterStart(ChapterStart start);

        void onReadStart(ReadStart start);

        void onVoiceList(List<Voice> list);

        /**
         * onDiscount hands the view, in one call, the account, the price needed for a single
         * chapter, a read-only flag and the chapter it applies to.
         */
        void onDiscount(UserAccount userAccount, int singleNeed, boolean isOnlyRead, Chapter chapter);

        void onDiscountError(Throwable throwable);

        /**
         * The pageSize, pageNumber and channel values mirror the arguments of getSegmentsList.
         * segmentId arrives here as a String even though the request takes it as an int.
         */
        void onSegmentList(List<ParaComment> comments, int pageSize, int pageNumber, int channel, String segmentId);

        void onSegments(List<SegmentNum> data, int pageNumber);

        /**
         * scrollPre and scrollNext take the same arguments: the laid-out TxtPage list, a single
         * flag and a position.
         */
        void scrollPre(List<TxtPage> list, boolean single, int pos);

        void scrollNext(List<TxtPage> list, boolean single, int pos);

        void preloadNext(int pos, Chapter nextChapter);

        void preloadPrev(int pos, Chapter preChapter);

        void loadContent(boolean isFirstLoad, Chapter chapter, boolean first);

        void updatePrePage(int index);

        void updateNextPage(int index);

        void addSegment(int chapterOrder, String segmentId, int segmentCount);

        void onDeleteSegment(int segmentId, int segmentCount, String message);

        void onAutoSubscribe(boolean isOnlyRead, boolean result);

        void onAutoSubscribeReset(boolean single, boolean hasOpen, Chapter present);

        /**
         * onDirectory carries the whole directory state in one call. It holds the chapter list,
         * the sort order, two flags, two messages, the current chapter, a retract-to-top flag, a
         * position and whether this is the initial load.
         */
        void onDirectory(List<Chapter> list, boolean isAsc, boolean isRight, String msg, String des, Chapter present, boolean isRetractToTop, int pos, boolean isInit);

        void onDirectoryError(Throwable throwable);

        void onScrollPrevLocked(Chapter chapter, boolean b);

        void onScrollNextLocked(Chapter chapter, boolean b);

        void addShelf(boolean res);

        void onSubscribe(Chapter chapter, int total, boolean all);

        void onAddThumb(int segmentCount, int thumbCount);
    }

    interface IModel extends IBaseModel {

        /**
         * chapterStart and readStart take the same version and isSetting strings in different
         * orders (type, isSetting, version versus version, isSetting), so positional calls must
         * follow each signature exactly.
         */
        Observable<ChapterStart> chapterStart(String novelId, String chapterId, String type, String isSetting, String version);

        Observable<ReadStart> readStart(String novelId, String chapterId, String version, String isSetting);

        Observable<ListResult<Voice>> getVoice();

        /**
         * Unlike the one-argument NovelContract version, this getChapters takes the sort direction
         * and two range values as strings.
         */
        Observable<ChapterResult> getChapters(String bookId, String asc, String ascNumbers, String ascMax);

        Observable<ListResult<ParaComment>> getSegmentsList(String novelId, int segmentId, int pageSize, int pageNumber, int channel);

        /**
         * The items here are SegmentNumResult, while onSegments receives SegmentNum, so the
         * results have to be converted before they reach the view.
         */
        Observable<ListResult<SegmentNumResult>> getSegments(String novelId, int channel);

        Observable<NullResult> addSegment(String novelId, String chapterId, String content, String start, String end);

        Observable<NullResult> deleteSegment(int segmentId);

        Observable<NullResult> addSegmentThumb(int thumbId);

        Observable<NullResult> addShelf(String novelId);

        Observable<CodeResult> buySingle(String ids, String chapterId, String price, String isFinal, String subscribe);

        Observable<NullResult> chapterEnd(String chapterId);

        Observable<NullResult> setAuto(String id, String isFinal, String subscribe);

        /**
         * Start position, end position and change percent are all passed as strings.
         */
        Observable<NullResult> readEnd(String novelId, String chapterId, String startPosition, String endPosition, String changePercent);

        Observable<DiscountResult> getDiscount(String novelId);

        Observable<ReadResult> readContent(String novelId, String chapterId);

        Observable<AutoResult> judgeAuto(String novelId);

        Observable<NullResult> reportComment(int commentId, int type);
    }
}
