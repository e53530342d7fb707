package com.garrolin.appread.server;

import c.g.a.a;
import c.g.a.b;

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
import com.garrolin.libservice.server.impl.bean.ServerResult;
import com.garrolin.libservice.server.request.ChapterListRequest;
import com.garrolin.libservice.server.request.NovelRequest;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 阅读相关api
 */
@a
public interface ReadApi {
    /**
     * 作品详情
     */
    @GET("book/getBookDetail")
    @b(NovelRequest.class)
    Observable<ServerResult<NovelResult>> getNovelDetail(@QueryMap Map<String, Object> params);

    /**
     * 相关推荐
     */
    @GET("book/getRecommendBookListByBookId")
    @b(NovelRequest.class)
    Observable<ServerResult<RecBookResult>> getRecBook(@QueryMap Map<String, Object> params);

    /**
     * 章节目录
     */
    @GET("chapter/getChapterListByBookId")
    @b(ChapterListRequest.class)
    Observable<ServerResult<ChapterResult>> getChapters(@QueryMap Map<String, Object> params);

    /**
     * 章节内容
     */
    @GET("chapter/getChapterContent")
    @b(ReadRequest.class)
    Observable<ServerResult<ReadResult>> getContent(@QueryMap Map<String, Object> params);

    /**
     * 购买章节
     */
    @POST("order/buyChapter")
    @b(BuyRequest.class)
    Observable<ServerResult<CodeResult>> buyChapters(@Body Map<String, Object> params);

    /**
     * 是否开启自动订阅
     */
    @GET("subscribe/getAutoSubscribe")
    @b(NovelRequest.class)
    Observable<ServerResult<AutoResult>> judgeAuto(@QueryMap Map<String, Object> params);

    /**
     * 设置自动订阅
     */
    @POST("subscribe/setAutoSubscribe")
    @b(NovelAutoRequest.class)
    Observable<ServerResult<NullResult>> setAutoSubscribe(@Body Map<String, Object> params);

    /**
     * 自动订阅列表
     */
    @GET("subscribe/getAutoSubscribeList")
    @b(PageRequest.class)
    Observable<ServerResult<AutoPurchaseResult>> autoList(@QueryMap Map<String, Object> params);

    /**
     * 阅读开始
     */
    @POST("read/readStart")
    @b(ReadStartRequest.class)
    Observable<ServerResult<ReadStart>> readStart(@Body Map<String, Object> params);

    /**
     * 阅读结束
     */
    @POST("read/readEnd")
    @b(ReadEndRequest.class)
    Observable<ServerResult<NullResult>> readEnd(@Body Map<String, Object> params);

    /**
     * 章节阅读开始
     */
    @POST("read/chapterStart")
    @b(ChapterStartRequest.class)
    Observable<ServerResult<ChapterStart>> chapterStart(@Body Map<String, Object> params);

    /**
     * 章节阅读结束
     */
    @POST("read/chapterEnd")
    @b(ChapterEndRequest.class)
    Observable<ServerResult<NullResult>> chapterEnd(@Body Map<String, Object> params);

    /**
     * 段评数
     */
    @GET("paragraph/getParagraphCommentNum")
    @b(SegmentNumRequest.class)
    Observable<ServerResult<ListResult<SegmentNumResult>>> getSegments(@QueryMap Map<String, Object> params);

    /**
     * 段评列表
     */
    @GET("paragraph/getParagraphCommentList")
    @b(SegmentListRequest.class)
    Observable<ServerResult<ListResult<ParaComment>>> getSegmentList(@QueryMap Map<String, Object> params);

    /**
     * 发表段评
     */
    @POST("paragraph/addParagraphComment")
    @b(AddSegmentRequest.class)
    Observable<ServerResult<NullResult>> addParagraphComment(@Body Map<String, Object> params);

    /**
     * 删除段评
     */
    @POST("paragraph/deleteParagraphComment")
    @b(ParaCommentRequest.class)
    Observable<ServerResult<NullResult>> deleteParagraphComment(@Body Map<String, Object> params);

    /**
     * 段评点赞
     */
    @POST("thumb/addOrDeleteThumb")
    @b(SegmentThumbRequest.class)
    Observable<ServerResult<NullResult>> addOrDeleteThumb(@Body Map<String, Object> params);

    /**
     * 举报段评
     */
    @POST("paragraph/reportParagraphComment")
    @b(ReportCommentRequest.class)
    Observable<ServerResult<NullResult>> reportComment(@Body Map<String, Object> params);

    /**
     * 听书人声
     */
    @GET("voice/getVoiceList")
    Observable<ServerResult<ListResult<Voice>>> getVoice(@QueryMap Map<String, Object> params);

    /**
     * 作品粉丝榜
     */
    @GET("fans/getFansRankList")
    @b(NovelFansRequest.class)
    Observable<ServerResult<NovelFansResult>> fansResult(@QueryMap Map<String, Object> params);

    /**
     * 我的粉丝排名
     */
    @GET("fans/getMyFansRank")
    @b(FansMineRequest.class)
    Observable<ServerResult<RankMineResult>> fansMine(@QueryMap Map<String, Object> params);

    /**
     * 礼物列表
     */
    @GET("gift/getGiftList")
    Observable<ServerResult<GiftResult>> getGift(@QueryMap Map<String, Object> params);

    /**
     * 送礼物：打赏、刀片、月票、推荐票
     */
    @POST("gift/sendGift")
    @b(GiftRequest.class)
    Observable<ServerResult<CodeResult>> sendGift(@Body Map<String, Object> params);
}
