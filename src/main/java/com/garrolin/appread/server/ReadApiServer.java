/*
 * Turns typed request objects into calls on the ReadApi endpoints for book details, chapters,
 * purchases, auto-subscription, reading sessions, paragraph comments, fan ranks and gifts. Each
 * public method builds the same Rx chain. It wraps the request with Observable.just, maps it to a
 * JSONObject through its own adapter, and passes that through the inherited formatParams() into
 * the Map the matching ReadApi method takes. It then flatMaps into that call through mApi and
 * finishes with applyScheduler(). Adapters hold no state and only copy getters into named keys;
 * the only state kept here is the lazily built singleton.
 */
package com.garrolin.appread.server;

import com.garrolin.appread.server.entity.AutoResult;
import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.reading.ParaComment;
import com.garrolin.appread.server.entity.reading.Voice;
import com.garrolin.appread.server.entity.result.AutoPurchaseResult;
import com.garrolin.appread.server.entity.result.GiftResult;
import com.garrolin.appread.server.entity.result.NovelFansResult;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.RankMineResult;
import com.garrolin.appread.server.entity.result.ReadResult;
import com.garrolin.appread.server.entity.result.RecBookResult;
import com.garrolin.appread.server.entity.result.SegmentNumResult;
import com.garrolin.appread.server.request.AddSegmentRequest;
import com.garrolin.appread.server.request.BuyRequest;
import com.garrolin.appread.server.request.ChapterEndRequest;
import com.garrolin.appread.server.request.ChapterStartRequest;
import com.garrolin.appread.server.request.FansMineRequest;
import com.garrolin.appread.server.request.GiftRequest;
import com.garrolin.appread.server.request.NovelAutoRequest;
import com.garrolin.appread.server.request.NovelFansRequest;
import com.garrolin.appread.server.request.ParaCommentRequest;
import com.garrolin.appread.server.request.ReadEndRequest;
import com.garrolin.appread.server.request.ReadRequest;
import com.garrolin.appread.server.request.ReadStartRequest;
import com.garrolin.appread.server.request.ReportCommentRequest;
import com.garrolin.appread.server.request.SegmentListRequest;
import com.garrolin.appread.server.request.SegmentNumRequest;
import com.garrolin.appread.server.request.SegmentThumbRequest;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.ChapterListRequest;
import com.garrolin.libservice.server.request.NovelRequest;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.impl.ServerApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/**
 * 阅读相关api
 */
public final class ReadApiServer extends ServerApi<ReadApi> {
    /**
     * Volatile, so a thread that reads a non-null instance outside the lock in get() also sees it
     * fully constructed.
     */
    private static volatile ReadApiServer instance;

    /**
     * Double-checked locking: the first, unlocked test skips the lock once the instance exists,
     * and the second test inside the lock stops two threads that both saw null from each building
     * one.
     */
    public static ReadApiServer get() {
        if (instance == null) {
            synchronized (ReadApiServer.class) {
                if (instance == null) {
                    instance = new ReadApiServer();
                }
            }
        }
        return instance;
    }

    @Override
    protected Class<ReadApi> createApi() {
        // Names ReadApi, the Retrofit interface whose methods the mApi references below call.
        return ReadApi.class;
    }

    /**
     * 作品详情
     */
    public Observable<NovelResult> getNovelDetail(NovelRequest request) {
        // The adapter reads the request's getters only when the map step runs on subscription, so
        // changes made to the request after this call but before subscribing are what get sent.
        // Observable.just throws a NullPointerException here for a null request.
        return Observable.just(request)
                .map(getNovelDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::getNovelDetail)
                .compose(applyScheduler());
    }

    private Function<NovelRequest, JSONObject> getNovelDetailAdapter() {
        // Any JSONException thrown by put is caught by the map operator and reaches the subscriber
        // as onError. A getter that returns null leaves its key out, because JSONObject.put with a
        // null value removes the mapping.
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bookId", request.getBookId());
            return params;
        };
    }

    /**
     * 相关推荐
     */
    public Observable<RecBookResult> getRecBook(NovelRequest request) {
        // Takes the same NovelRequest and sends the same single bookId key as getNovelDetail; only
        // the endpoint and the result type differ.
        return Observable.just(request)
                .map(getRecBookAdapter())
                .map(formatParams())
                .flatMap(mApi::getRecBook)
                .compose(applyScheduler());
    }

    private Function<NovelRequest, JSONObject> getRecBookAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bookId", request.getBookId());
            return params;
        };
    }

    /**
     * 章节目录
     */
    public Observable<ChapterResult> getChapters(ChapterListRequest request) {
        return Observable.just(request)
                .map(getChaptersAdapter())
                .map(formatParams())
                .flatMap(mApi::getChapters)
                .compose(applyScheduler());
    }

    private Function<ChapterListRequest, JSONObject> getChaptersAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // The sort and paging values go out with bookId as query values. Nothing here fills in
            // defaults, so each call asks for exactly the page the request describes.
            params.put("sortType", request.getSortType());
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            params.put("bookId", request.getBookId());
            return params;
        };
    }

    /**
     * 章节内容
     */
    public Observable<ReadResult> getContent(ReadRequest request) {
        // The ReadApi method is a GET with @QueryMap, so the formatted map becomes query
        // parameters, not a body.
        return Observable.just(request)
                .map(getContentAdapter())
                .map(formatParams())
                .flatMap(mApi::getContent)
                .compose(applyScheduler());
    }

    private Function<ReadRequest, JSONObject> getContentAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bookId", request.getBookId());
            params.put("chapterId", request.getChapterId());
            return params;
        };
    }

    /**
     * 购买章节
     */
    public Observable<CodeResult> buyChapters(BuyRequest request) {
        // Unlike the reads above, the ReadApi method takes @Body, so the same map is sent as the
        // POST body; the result is a CodeResult, as with sendGift.
        return Observable.just(request)
                .map(buyChaptersAdapter())
                .map(formatParams())
                .flatMap(mApi::buyChapters)
                .compose(applyScheduler());
    }

    private Function<BuyRequest, JSONObject> buyChaptersAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // All five values are copied as given; buyCount and the two type fields get no range
            // check here.
            params.put("viewType", request.getViewType());
            params.put("consumeType", request.getConsumeType());
            params.put("bookId", request.getBookId());
            params.put("productId", request.getProductId());
            params.put("buyCount", request.getBuyCount());
            return params;
        };
    }

    /**
     * 是否开启自动订阅
     */
    public Observable<AutoResult> judgeAuto(NovelRequest request) {
        // Same single-key adapter shape as getNovelDetail, with the answer arriving as an
        // AutoResult.
        return Observable.just(request)
                .map(judgeAutoAdapter())
                .map(formatParams())
                .flatMap(mApi::judgeAuto)
                .compose(applyScheduler());
    }

    private Function<NovelRequest, JSONObject> judgeAutoAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bookId", request.getBookId());
            return params;
        };
    }

    /**
     * 设置自动订阅
     */
    public Observable<NullResult> setAutoSubscribe(NovelAutoRequest request) {
        return Observable.just(request)
                .map(setAutoSubscribeAdapter())
                .map(formatParams())
                .flatMap(mApi::setAutoSubscribe)
                .compose(applyScheduler());
    }

    private Function<NovelAutoRequest, JSONObject> setAutoSubscribeAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // Keyed by resourceId rather than bookId, with switchType and isOpen passed through
            // unchanged.
            params.put("switchType", request.getSwitchType());
            params.put("resourceId", request.getResourceId());
            params.put("isOpen", request.getIsOpen());
            return params;
        };
    }

    /**
     * 自动订阅列表
     */
    public Observable<AutoPurchaseResult> autoList(PageRequest request) {
        return Observable.just(request)
                .map(autoListAdapter())
                .map(formatParams())
                .flatMap(mApi::autoList)
                .compose(applyScheduler());
    }

    /**
     * Carries no book or resource id, only pageNo and pageSize.
     */
    private Function<PageRequest, JSONObject> autoListAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    /**
     * 阅读开始
     */
    public Observable<ReadStart> readStart(ReadStartRequest request) {
        return Observable.just(request)
                .map(readStartAdapter())
                .map(formatParams())
                .flatMap(mApi::readStart)
                .compose(applyScheduler());
    }

    /**
     * Sends names as well as ids for both book and chapter; the result comes back as a ReadStart.
     */
    private Function<ReadStartRequest, JSONObject> readStartAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bookId", request.getBookId());
            params.put("bookName", request.getBookName());
            params.put("chapterId", request.getChapterId());
            params.put("chapterName", request.getChapterName());
            return params;
        };
    }

    /**
     * 阅读结束
     */
    public Observable<NullResult> readEnd(ReadEndRequest request) {
        return Observable.just(request)
                .map(readEndAdapter())
                .map(formatParams())
                .flatMap(mApi::readEnd)
                .compose(applyScheduler());
    }

    private Function<ReadEndRequest, JSONObject> readEndAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // readEnd and chapterStart both send a readId, which readStart does not; chapterCount
            // is sent only here.
            params.put("bookId", request.getBookId());
            params.put("readId", request.getReadId());
            params.put("chapterId", request.getChapterId());
            params.put("chapterName", request.getChapterName());
            params.put("chapterCount", request.getChapterCount());
            return params;
        };
    }

    /**
     * 章节阅读开始
     */
    public Observable<ChapterStart> chapterStart(ChapterStartRequest request) {
        return Observable.just(request)
                .map(chapterStartAdapter())
                .map(formatParams())
                .flatMap(mApi::chapterStart)
                .compose(applyScheduler());
    }

    private Function<ChapterStartRequest, JSONObject> chapterStartAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // Same four book and chapter fields as readStartAdapter, plus readId.
            params.put("readId", request.getReadId());
            params.put("bookId", request.getBookId());
            params.put("chapterId", request.getChapterId());
            params.put("bookName", request.getBookName());
            params.put("chapterName", request.getChapterName());
            return params;
        };
    }

    /**
     * 章节阅读结束
     */
    public Observable<NullResult> chapterEnd(ChapterEndRequest request) {
        return Observable.just(request)
                .map(chapterEndAdapter())
                .map(formatParams())
                .flatMap(mApi::chapterEnd)
                .compose(applyScheduler());
    }

    private Function<ChapterEndRequest, JSONObject> chapterEndAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // Sends only readChapterId, with no book or chapter id.
            params.put("readChapterId", request.getReadChapterId());
            return params;
        };
    }

    /**
     * 段评数
     */
    public Observable<ListResult<SegmentNumResult>> getSegments(SegmentNumRequest request) {
        return Observable.just(request)
                .map(getSegmentsAdapter())
                .map(formatParams())
                .flatMap(mApi::getSegments)
                .compose(applyScheduler());
    }

    private Function<SegmentNumRequest, JSONObject> getSegmentsAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bookId", request.getBookId());
            // A single call covers all the chapterIds the request holds, and the counts come back
            // as a ListResult of SegmentNumResult.
            params.put("chapterIds", request.getChapterIds());
            return params;
        };
    }

    /**
     * 段评列表
     */
    public Observable<ListResult<ParaComment>> getSegmentList(SegmentListRequest request) {
        return Observable.just(request)
                .map(getSegmentListAdapter())
                .map(formatParams())
                .flatMap(mApi::getSegmentList)
                .compose(applyScheduler());
    }

    private Function<SegmentListRequest, JSONObject> getSegmentListAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bookId", request.getBookId());
            params.put("chapterId", request.getChapterId());
            // Adds paragraphIndex and paging to the book and chapter ids.
            params.put("paragraphIndex", request.getParagraphIndex());
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    /**
     * 发表段评
     */
    public Observable<NullResult> addParagraphComment(AddSegmentRequest request) {
        return Observable.just(request)
                .map(addParagraphCommentAdapter())
                .map(formatParams())
                .flatMap(mApi::addParagraphComment)
                .compose(applyScheduler());
    }

    private Function<AddSegmentRequest, JSONObject> addParagraphCommentAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // Sends the paragraph's own text as paragraphContent alongside the comment text, keyed
            // by the same book, chapter and paragraphIndex fields as getSegmentListAdapter.
            params.put("bookId", request.getBookId());
            params.put("chapterId", request.getChapterId());
            params.put("paragraphIndex", request.getParagraphIndex());
            params.put("commentContent", request.getCommentContent());
            params.put("paragraphContent", request.getParagraphContent());
            return params;
        };
    }

    /**
     * 删除段评
     */
    public Observable<NullResult> deleteParagraphComment(ParaCommentRequest request) {
        return Observable.just(request)
                .map(deleteParagraphCommentAdapter())
                .map(formatParams())
                .flatMap(mApi::deleteParagraphComment)
                .compose(applyScheduler());
    }

    private Function<ParaCommentRequest, JSONObject> deleteParagraphCommentAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // Identifies the comment by commentId alone; reportCommentAdapter uses the same key
            // plus reportType.
            params.put("commentId", request.getCommentId());
            return params;
        };
    }

    /**
     * 段评点赞
     */
    public Observable<NullResult> addOrDeleteThumb(SegmentThumbRequest request) {
        return Observable.just(request)
                .map(addOrDeleteThumbAdapter())
                .map(formatParams())
                .flatMap(mApi::addOrDeleteThumb)
                .compose(applyScheduler());
    }

    private Function<SegmentThumbRequest, JSONObject> addOrDeleteThumbAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // thumbType and resourceId are copied unchanged, and one endpoint serves the call
            // whatever thumbType holds.
            params.put("thumbType", request.getThumbType());
            params.put("resourceId", request.getResourceId());
            return params;
        };
    }

    /**
     * 举报段评
     */
    public Observable<NullResult> reportComment(ReportCommentRequest request) {
        return Observable.just(request)
                .map(reportCommentAdapter())
                .map(formatParams())
                .flatMap(mApi::reportComment)
                .compose(applyScheduler());
    }

    private Function<ReportCommentRequest, JSONObject> reportCommentAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("commentId", request.getCommentId());
            params.put("reportType", request.getReportType());
            return params;
        };
    }

    /**
     * 听书人声
     */
    public Observable<ListResult<Voice>> getVoice() {
        // With no request, an empty JSONObject starts the chain, so it still passes through
        // formatParams like every other call; getGift does the same.
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getVoice)
                .compose(applyScheduler());
    }

    /**
     * 作品粉丝榜
     */
    public Observable<NovelFansResult> fansResult(NovelFansRequest request) {
        return Observable.just(request)
                .map(fansResultAdapter())
                .map(formatParams())
                .flatMap(mApi::fansResult)
                .compose(applyScheduler());
    }

    private Function<NovelFansRequest, JSONObject> fansResultAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bookId", request.getBookId());
            // countType goes out with paging here; fansMineAdapter sends the same countType
            // without paging.
            params.put("countType", request.getCountType());
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    /**
     * 我的粉丝排名
     */
    public Observable<RankMineResult> fansMine(FansMineRequest request) {
        return Observable.just(request)
                .map(fansMineAdapter())
                .map(formatParams())
                .flatMap(mApi::fansMine)
                .compose(applyScheduler());
    }

    private Function<FansMineRequest, JSONObject> fansMineAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bookId", request.getBookId());
            params.put("countType", request.getCountType());
            return params;
        };
    }

    /**
     * 礼物列表
     */
    public Observable<GiftResult> getGift() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getGift)
                .compose(applyScheduler());
    }

    /**
     * 送礼物：打赏、刀片、月票、推荐票
     */
    public Observable<CodeResult> sendGift(GiftRequest request) {
        return Observable.just(request)
                .map(sendGiftAdapter())
                .map(formatParams())
                .flatMap(mApi::sendGift)
                .compose(applyScheduler());
    }

    private Function<GiftRequest, JSONObject> sendGiftAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // giftType, giftId and giftCount are sent unchanged along with bookId, and the method
            // returns a CodeResult like buyChapters.
            params.put("bookId", request.getBookId());
            params.put("giftType", request.getGiftType());
            params.put("giftId", request.getGiftId());
            params.put("giftCount", request.getGiftCount());
            return params;
        };
    }
}
