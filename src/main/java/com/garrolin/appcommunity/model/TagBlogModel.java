/*
 * Serves a tag's blog list and the actions on each blog: share, like, delete and report. Listing,
 * sharing and liking go through ServiceApiServer; deletion and reports go through
 * CommunityApiServer. No state is kept between calls.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.request.CommunityReportRequest;
import com.garrolin.appcommunity.ui.contract.TagBlogContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.CircleBlogRequest;
import com.garrolin.libservice.server.request.CommentRequest;
import com.garrolin.libservice.server.request.ShareRequest;

import io.reactivex.rxjava3.core.Observable;

public class TagBlogModel implements TagBlogContract.IModel {
    @Override
    public Observable<ListResult<Blog>> getBlog(String tagId, int page, int sort, int type, boolean isVideo) {
        // The fifth CircleBlogRequest argument, where CircleModel passes its pageSize parameter,
        // is 3 when isVideo is true and 2 otherwise.
        return ServiceApiServer.get().getCircleBlog(new CircleBlogRequest(tagId, page, sort, type, isVideo ? 3 : 2));
    }

    @Override
    public Observable<NullResult> share(int bookId) {
        return ServiceApiServer.get().share(new ShareRequest(bookId));
    }

    @Override
    public Observable<NullResult> likeComment(int blogId, int commentId) {
        // Likes are keyed by blog id and comment id.
        return ServiceApiServer.get().likeComment(new CommentRequest(blogId, commentId));
    }

    @Override
    public Observable<NullResult> deleteComment(int targetId, int levelCode, int position) {
        // Deletion is built from the target id and level code only.
        return CommunityApiServer.get().deleteComment(new CommentRequest(targetId, levelCode));
    }

    @Override
    public Observable<NullResult> report(int bookId, int blogId, int commentId, int id) {
        // The book id becomes a string; the other three ids pass through as ints.
        return CommunityApiServer.get().report(new CommunityReportRequest(String.valueOf(bookId), blogId,commentId,id));
    }
}
