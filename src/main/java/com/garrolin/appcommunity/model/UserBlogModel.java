/*
 * Backs the current user's blog list and the actions on each blog. Listing, deletion and reports
 * use CommunityApiServer, while likes and shares use ServiceApiServer. Each method builds one
 * request and returns the server's Observable.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.request.CommunityReportRequest;
import com.garrolin.appcommunity.server.request.UserPageListRequest;
import com.garrolin.appcommunity.ui.contract.UserBlogContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.CommentRequest;
import com.garrolin.libservice.server.request.ShareRequest;

import io.reactivex.rxjava3.core.Observable;

public class UserBlogModel implements UserBlogContract.IModel {

    @Override
    public Observable<ListResult<Blog>> getUserBlog(int page, int sort) {
        // The parameters arrive as page then sort, which matches UserPageListRequest's order,
        // followed by 15.
        return CommunityApiServer.get().getUserBlog(new UserPageListRequest(page,sort,15));
    }

    @Override
    public Observable<NullResult> deleteComment(int targetId, int levelCode, int position) {
        // Only the target id and level code are put into the request.
        return CommunityApiServer.get().deleteComment(new CommentRequest(targetId, levelCode));
    }

    @Override
    public Observable<NullResult> report(int bookId, int blogId, int commentId, int id) {
        // The book id is converted to a string for the first argument.
        return CommunityApiServer.get().report(new CommunityReportRequest(String.valueOf(bookId), blogId,commentId,id));
    }

    @Override
    public Observable<NullResult> likeComment(int bookId, int commentId) {
        // Likes are keyed by book id and comment id.
        return ServiceApiServer.get().likeComment(new CommentRequest(bookId, commentId));
    }

    @Override
    public Observable<NullResult> share(int bookId) {
        // Sharing needs only the book id.
        return ServiceApiServer.get().share(new ShareRequest(bookId));
    }
}
