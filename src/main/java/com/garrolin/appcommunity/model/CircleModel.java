/*
 * Serves the circle screen by building one request per call and returning the Observable from one
 * of two servers. CommunityApiServer handles circle detail, follow, comment deletion and reports.
 * ServiceApiServer handles share, the circle's blog list and likes. No state is kept between
 * calls.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.appcommunity.server.request.BookRequest;
import com.garrolin.appcommunity.server.request.CircleFollowRequest;
import com.garrolin.appcommunity.server.request.CommunityReportRequest;
import com.garrolin.appcommunity.ui.contract.CircleContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.CircleBlogRequest;
import com.garrolin.libservice.server.request.CommentRequest;
import com.garrolin.libservice.server.request.ShareRequest;

import io.reactivex.rxjava3.core.Observable;

public class CircleModel implements CircleContract.IModel {
    @Override
    public Observable<NullResult> share(int bookId) {
        return ServiceApiServer.get().share(new ShareRequest(bookId));
    }

    @Override
    public Observable<CircleDetail> getCircle(String tagId) {
        // The tag id is wrapped in BookRequest, the same request type BlogDetailModel uses for its
        // ban check.
        return CommunityApiServer.get().getCircleDetail(new BookRequest(tagId));
    }

    @Override
    public Observable<ListResult<Blog>> getBlog(String tagId, int page, int sort, int type,int pageSize) {
        // The caller supplies pageSize directly as the fifth CircleBlogRequest argument;
        // TagBlogModel derives that argument from a flag instead.
        return ServiceApiServer.get().getCircleBlog(new CircleBlogRequest(tagId, page, sort, type, pageSize));
    }

    @Override
    public Observable<NullResult> follow(String tagId) {
        // Always sends attention type "1" for the given tag id.
        return CommunityApiServer.get().followCircle(new CircleFollowRequest(tagId, "1"));
    }

    @Override
    public Observable<NullResult> likeComment(int blogId, int commentId) {
        // CommentRequest is built from the blog id and comment id for a like.
        return ServiceApiServer.get().likeComment(new CommentRequest(blogId, commentId));
    }

    @Override
    public Observable<NullResult> deleteComment(int targetId, int levelCode, int position) {
        // Deletion uses the same CommentRequest type, here built from the target id and level
        // code.
        return CommunityApiServer.get().deleteComment(new CommentRequest(targetId, levelCode));
    }

    @Override
    public Observable<NullResult> report(int bookId, int blogId, int commentId, int id) {
        // The book id becomes a string for the first report argument, while the blog id, comment
        // id and id are passed as ints.
        return CommunityApiServer.get().report(new CommunityReportRequest(String.valueOf(bookId), blogId,commentId,id));
    }
}
