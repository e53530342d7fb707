/*
 * Declares the contract between a novel detail screen and its data source. The model returns one
 * Observable for each request: detail, recommended books, chapters, blog posts, fans, chapter
 * purchase, adding to the shelf, sharing and liking a comment. The view has a success callback for
 * every request and an error callback for all of them except sharing. The interfaces only pair
 * requests with callbacks, so whatever joins them must route each result to the matching method.
 */
package com.garrolin.appread.ui.contract;

import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.result.NovelFansResult;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.RecBookResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.UserFans;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Description:详情契约类
 */
public interface NovelContract {

    interface IModel extends IBaseModel {
        Observable<NovelResult> getBookDetail(String novelId);

        Observable<RecBookResult> getRec(String novelId);

        Observable<ChapterResult> getChapters(String novelId);

        /**
         * Blog posts come back wrapped in the generic ListResult, while the other lookups here use
         * dedicated result types.
         */
        Observable<ListResult<Blog>> getBlog(String novelId, int type, int  pageSize, int pageNumber, int channel);

        Observable<NovelFansResult> getFans(String novelId);

        /**
         * Buying returns a CodeResult, while the shelf, share and like calls return NullResult
         * bodies.
         */
        Observable<CodeResult> buyChapters(String novelId, String chapterIds, String bookShell);

        Observable<NullResult> addShell(String novelId);

        /**
         * share takes the novel id as an int, whereas every other request in this model takes it
         * as a String.
         */
        Observable<NullResult> share(int novelId);

        Observable<NullResult> likeComment(int id, int type);
    }

    interface IView extends IBaseView {
        void onDetailSucc(NovelDetail novelDetail);

        void onDetailError(Throwable throwable);

        void onListResult(List<Blog> list);

        void onListError();

        void onRecBooks(List<NovelFrame> list);

        void onChapters(List<Chapter> list);

        void onChaptersEmpty();

        void onChaptersError(Throwable throwable);

        void onRecBooksError();

        void onFansList(List<UserFans> list);

        void onFansError();

        void onBuySucc();

        void onBuyError(Throwable throwable);

        void onShellSucc();

        void onShellError(Throwable throwable);

        void onShareSucc(int status);

        /**
         * onLikeSucc carries the list position of the liked item together with the server message
         * and an outcome flag, so the view can update a single row.
         */
        void onLikeSucc(int pos, String msg, boolean isSucc);

        void onLikeError(String msg);

        void showMessage(String msg);
    }
}
