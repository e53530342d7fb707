/*
 * Comment requests for books: listing comments, and sending add or edit, like and report actions,
 * each forwarded to a CommentApi created from the shared RetrofitFactory. Listing takes query
 * strings. The three actions take a RequestBody built by the caller and return RbSuccessBean
 * wrapped in Response. Nothing is changed on the way in or out.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.service.api.CommentApi;
import com.dalratix.rdxs.service.bean.AppCommentListBean;
import com.dalratix.rdxs.service.services.CommentService;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.RetrofitFactory;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public class CommentImpl implements CommentService {

    /**
     * Lists comments. The six strings go through by position, in the order bookId, commentId,
     * defaultCommentNum, fileCommentNum, resourceId, userId, so any change of order must match
     * CommentApi.
     */
    @Override
    public Observable<Response<AppCommentListBean>> AppCommentList(String bookId,
                                                                   String commentId,
                                                                   String defaultCommentNum,
                                                                   String fileCommentNum,
                                                                   String resourceId,
                                                                   String userId) {

        return RetrofitFactory.getInstance().create(CommentApi.class)
                .AppCommentList(bookId, commentId, defaultCommentNum, fileCommentNum, resourceId, userId);
    }

    /**
     * 点评添加或编辑
     */
    @Override
    public Observable<Response<RbSuccessBean>> AddOrDeleteComment(RequestBody body) {
        return RetrofitFactory.getInstance().create(CommentApi.class)
                .AddOrDeleteComment(body);
    }

    /**
     * 点赞添加或取消
     */
    @Override
    public Observable<Response<RbSuccessBean>> AddOrDeleteThumb(RequestBody body) {
        // The body decides whether the like is added or cancelled; this method forwards it as is.
        return RetrofitFactory.getInstance().create(CommentApi.class)
                .AddOrDeleteThumb(body);
    }

    /**
     * 举报点评
     */
    @Override
    public Observable<Response<RbSuccessBean>> AddCommengReport(RequestBody body) {
        // Sends the report body built by the caller, unchanged, to CommentApi.AddCommengReport.
        return RetrofitFactory.getInstance().create(CommentApi.class)
                .AddCommengReport(body);
    }

}
