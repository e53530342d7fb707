/*
 * Loads a channel's blog feed page by page and handles the actions on each blog: delete, share,
 * like and report. Listing, deletion and reports go through CommunityApiServer; share and like go
 * through ServiceApiServer. Nothing is stored between calls.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.request.BlogListRequest;
import com.garrolin.appcommunity.server.request.CommunityReportRequest;
import com.garrolin.appcommunity.server.result.BlogResult;
import com.garrolin.appcommunity.ui.contract.CommunityChildContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.CommentRequest;
import com.garrolin.libservice.server.request.ShareRequest;

import io.reactivex.rxjava3.core.Observable;

public class CommunityChildModel implements CommunityChildContract.IModel {

    @Override
    public Observable<BlogResult> getBlog(int channelId, int page, String tag) {
        // The arguments go in as channel id, page, the constant 15, then the tag string.
        return CommunityApiServer.get().getChannelBlog(new BlogListRequest(channelId, page,15,tag));
    }

    @Override
    public Observable<NullResult> deleteComment(int targetId, int levelCode) {
        // This deleteComment takes only the target id and level code, with no position parameter.
        return CommunityApiServer.get().deleteComment(new CommentRequest(targetId, levelCode));
    }

    @Override
    public Observable<NullResult> share(int bookId) {
        // Share is built from the book id alone.
        return ServiceApiServer.get().share(new ShareRequest(bookId));
    }

    @Override
    public Observable<NullResult> likeComment(int bookId, int commentId) {
        // Likes are keyed by book id and comment id.
        return ServiceApiServer.get().likeComment(new CommentRequest(bookId, commentId));
    }
    @Override
    public Observable<NullResult> report(int bookId, int blogId, int commentId, int id) {
        // The book id is turned into a string and the other three ids pass through as ints.
        return CommunityApiServer.get().report(new CommunityReportRequest(String.valueOf(bookId), blogId,commentId,id));
    }
}
