/*
 * Collects the network calls the reading screen uses. Each method builds a request object from its
 * arguments and returns the server's Observable. Content, chapter lists, purchases,
 * reading-progress reports, paragraph comments, voices and auto-subscribe checks go through
 * ReadApiServer. Only addShelf and getDiscount use ServiceApiServer. Integer ids are turned into
 * strings before they reach request types that take text, while reportComment keeps its ints.
 */
package com.garrolin.appread.data.api;

import com.garrolin.appread.server.ReadApiServer;
import com.garrolin.appread.server.entity.AutoResult;
import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.reading.ParaComment;
import com.garrolin.appread.server.entity.reading.Voice;
import com.garrolin.appread.server.entity.result.ReadResult;
import com.garrolin.appread.server.entity.result.SegmentNumResult;
import com.garrolin.appread.server.request.AddSegmentRequest;
import com.garrolin.appread.server.request.BuyRequest;
import com.garrolin.appread.server.request.ChapterEndRequest;
import com.garrolin.appread.server.request.ChapterStartRequest;
import com.garrolin.appread.server.request.NovelAutoRequest;
import com.garrolin.appread.server.request.ParaCommentRequest;
import com.garrolin.appread.server.request.ReadEndRequest;
import com.garrolin.appread.server.request.ReadRequest;
import com.garrolin.appread.server.request.ReadStartRequest;
import com.garrolin.appread.server.request.ReportCommentRequest;
import com.garrolin.appread.server.request.SegmentListRequest;
import com.garrolin.appread.server.request.SegmentNumRequest;
import com.garrolin.appread.server.request.SegmentThumbRequest;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.ChapterListRequest;
import com.garrolin.libservice.server.request.NovelRequest;
import com.garrolin.libservice.server.request.ShelfManageRequest;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;

public class ReadingModel implements ReadingContract.IModel {

    @Override
    public Observable<ReadResult> readContent(String novelId, String chapterId) {
        // Content is requested by both novel id and chapter id together.
        return ReadApiServer.get().getContent(new ReadRequest(novelId, chapterId));
    }

    @Override
    public Observable<ChapterResult> getChapters(String page, String start, String end, String novelId) {
        // The arguments named page, start and end fill the ChapterListRequest slots that
        // ChaptersModel names order, page and pageSize, in that order.
        return ReadApiServer.get().getChapters(new ChapterListRequest(page, start, end, novelId));
    }

    @Override
    public Observable<NullResult> setAuto(String novelId, String chapterId, String autoType) {
        // Same request and endpoint as ReadEndModel.setAuto, with the same argument order.
        return ReadApiServer.get().setAutoSubscribe(new NovelAutoRequest(novelId, chapterId, autoType));
    }

    @Override
    public Observable<CodeResult> buySingle(String novelId, String type, String chapterId, String eventId, String eventType) {
        // The five strings go to BuyRequest in the order received, and the CodeResult is returned
        // as the server gives it.
        return ReadApiServer.get().buyChapters(new BuyRequest(novelId, type, chapterId, eventId, eventType));
    }

    @Override
    public Observable<NullResult> addShelf(String novelId) {
        // Same as NovelModel.addShell: the one id goes into a JSONArray and the second argument is
        // "0".
        JSONArray novelIds = new JSONArray();
        novelIds.put(novelId);
        return ServiceApiServer.get().manageShell(new ShelfManageRequest(novelIds, "0"));
    }

    @Override
    public Observable<NullResult> chapterEnd(String chapterId) {
        return ReadApiServer.get().chapterEnd(new ChapterEndRequest(chapterId));
    }

    @Override
    public Observable<NullResult> readEnd(String chapterId, String addEndTime, String operationTime, String addParagraphCount, String addSegmentCount) {
        // readEnd and chapterStart build their requests from the same five values in the same
        // order, but chapterStart returns a ChapterStart body while readEnd returns a NullResult.
        return ReadApiServer.get().readEnd(new ReadEndRequest(chapterId,addEndTime, operationTime, addParagraphCount, addSegmentCount));
    }

    @Override
    public Observable<ChapterStart> chapterStart(String chapterId, String addEndTime, String operationTime, String addParagraphCount, String addSegmentCount) {
        return ReadApiServer.get().chapterStart(new ChapterStartRequest(chapterId,addEndTime, operationTime, addParagraphCount, addSegmentCount));
    }

    @Override
    public Observable<ReadStart> readStart(String novelCode, String chapterNumber, String ptg, String stg) {
        // The four values are sent unchanged, and ReadStart is the typed reply.
        return ReadApiServer.get().readStart(new ReadStartRequest(novelCode, chapterNumber, ptg, stg));
    }

    @Override
    public Observable<ListResult<SegmentNumResult>> getSegments(String start, int novelId) {
        // novelId is an int here and is converted to a string for SegmentNumRequest, while start
        // is passed as given.
        return ReadApiServer.get().getSegments(new SegmentNumRequest(start, novelId + ""));
    }

    @Override
    public Observable<ListResult<ParaComment>> getSegmentsList(String start, int novelId, int chapterId, int page, int pageSize) {
        // novelId and the three int arguments all become strings; page and pageSize select one
        // page of paragraph comments for the chapter.
        return ReadApiServer.get().getSegmentList(new SegmentListRequest(start, novelId + "", chapterId + "", page + "", pageSize +""));
    }

    @Override
    public Observable<ListResult<Voice>> getVoice() {
        // The only call in this class that takes no request argument.
        return ReadApiServer.get().getVoice();
    }

    @Override
    public Observable<NullResult> addSegmentThumb(int paragraphId) {
        // The literal "2" goes in the first slot, ahead of the paragraph id as a string.
        return ReadApiServer.get().addOrDeleteThumb(new SegmentThumbRequest("2", paragraphId + ""));
    }

    @Override
    public Observable<AutoResult> judgeAuto(String novelId) {
        return ReadApiServer.get().judgeAuto(new NovelRequest(novelId));
    }

    @Override
    public Observable<NullResult> reportComment(int commentId, int type) {
        // Unlike the other calls that take ids, commentId and type stay ints in
        // ReportCommentRequest.
        return ReadApiServer.get().reportComment(new ReportCommentRequest(commentId, type));
    }

    @Override
    public Observable<NullResult> deleteSegment(int id) {
        // The comment id is sent as a string inside ParaCommentRequest.
        return ReadApiServer.get().deleteParagraphComment(new ParaCommentRequest(id + ""));
    }

    @Override
    public Observable<NullResult> addSegment(String novelId, String chapterId, String endedParagraphId, String content, String cont) {
        // All five strings pass through in order; content and cont are separate values.
        return ReadApiServer.get().addParagraphComment(new AddSegmentRequest(novelId, chapterId, endedParagraphId, content, cont));
    }

    @Override
    public Observable<DiscountResult> getDiscount(String novelId) {
        // Uses ServiceApiServer rather than ReadApiServer, with the same NovelRequest type that
        // judgeAuto uses.
        return ServiceApiServer.get().getDiscount(new NovelRequest(novelId));
    }
}
