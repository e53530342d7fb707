/*
 * Gathers the network calls behind a novel's detail screen. Each method builds one request object
 * and returns the resulting Observable. Detail, recommendations, fans, chapters and chapter
 * purchase go through ReadApiServer. Sharing, shelf changes, circle posts and comment likes go
 * through ServiceApiServer. Nothing is cached or combined here, so callers decide when to
 * subscribe.
 */
package com.garrolin.appread.data.api;

import com.garrolin.appread.server.ReadApiServer;
import com.garrolin.appread.server.entity.result.NovelFansResult;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.RecBookResult;
import com.garrolin.appread.server.request.BuyRequest;
import com.garrolin.appread.server.request.NovelFansRequest;
import com.garrolin.appread.ui.contract.NovelContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.ChapterListRequest;
import com.garrolin.libservice.server.request.CircleBlogRequest;
import com.garrolin.libservice.server.request.CommentRequest;
import com.garrolin.libservice.server.request.NovelRequest;
import com.garrolin.libservice.server.request.ShareRequest;
import com.garrolin.libservice.server.request.ShelfManageRequest;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;

public class NovelModel implements NovelContract.IModel {
    @Override
    public Observable<NovelResult> getBookDetail(String novelId) {
        return ReadApiServer.get().getNovelDetail(new NovelRequest(novelId));
    }

    @Override
    public Observable<RecBookResult> getRec(String novelId) {
        return ReadApiServer.get().getRecBook(new NovelRequest(novelId));
    }

    @Override
    public Observable<NullResult> share(int novelId) {
        return ServiceApiServer.get().share(new ShareRequest(novelId));
    }

    @Override
    public Observable<NovelFansResult> getFans(String novelId) {
        // Uses the same NovelFansRequest as NovelFansModel, but with the fixed values 5, 1 and 3
        // in the slots where that class passes type, page and 15.
        return ReadApiServer.get().fansResult(new NovelFansRequest(novelId, 5, 1, 3));
    }

    @Override
    public Observable<NullResult> addShell(String novelId) {
        // The shelf request takes an array of ids, so the single id is wrapped in a one-element
        // JSONArray; the second argument is the literal "0".
        JSONArray novelIds = new JSONArray();
        novelIds.put(novelId);
        return ServiceApiServer.get().manageShell(new ShelfManageRequest(novelIds, "0"));
    }

    @Override
    public Observable<ListResult<Blog>> getBlog(String novelId, int page, int pageSize, int circleId, int sortType) {
        return ServiceApiServer.get().getCircleBlog(new CircleBlogRequest(novelId, page, pageSize, circleId, sortType));
    }

    @Override
    public Observable<NullResult> likeComment(int commentId, int isLike) {
        return ServiceApiServer.get().likeComment(new CommentRequest(commentId, isLike));
    }

    @Override
    public Observable<ChapterResult> getChapters(String novelId) {
        // Passes "1", "1" and "9999" in the slots that ChaptersModel fills with order, page and
        // pageSize.
        return ReadApiServer.get().getChapters(new ChapterListRequest("1", "1", "9999", novelId));
    }

    @Override
    public Observable<CodeResult> buyChapters(String novelId, String chapterIds, String balanceId) {
        return ReadApiServer.get().buyChapters(new BuyRequest("2", "1", novelId, chapterIds, balanceId));
    }
}
