/*
 * Backs the blog detail screen. Each method turns its arguments into one request object and
 * returns the Observable from CommunityApiServer, or from ServiceApiServer for share and
 * likeComment. Only comment does more than that: it packs an optional uploaded image into a JSON
 * string before building the request. The media array and object it builds stay in fields between
 * calls, so comment clears the array before each use.
 */
package com.garrolin.appcommunity.model;

import android.text.TextUtils;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.entity.BlogComment;
import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.appcommunity.server.request.BlogCommentsRequest;
import com.garrolin.appcommunity.server.request.BlogDetailRequest;
import com.garrolin.appcommunity.server.request.BlogMsgDetailRequest;
import com.garrolin.appcommunity.server.request.BlogReplyIdRequest;
import com.garrolin.appcommunity.server.request.BlogReplyRequest;
import com.garrolin.appcommunity.server.request.BookRequest;
import com.garrolin.appcommunity.server.request.CommentBlogRequest;
import com.garrolin.appcommunity.server.request.CommunityReportRequest;
import com.garrolin.appcommunity.server.request.ReplyRequest;
import com.garrolin.appcommunity.server.result.BanResult;
import com.garrolin.appcommunity.server.result.CommentResult;
import com.garrolin.appcommunity.ui.contract.BlogDetailContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.CommentRequest;
import com.garrolin.libservice.server.request.ShareRequest;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogDetailModel implements BlogDetailContract.IModel {
    /**
     * Media array built by the most recent comment call; it survives between calls, which is why
     * comment resets it first.
     */
    private JSONArray mediaArray;
    /**
     * The single media entry (file URL, width, height) that was last put into mediaArray.
     */
    private JSONObject mediaJson;
    @Override
    public Observable<BlogDetail> blogDetail(int bookId, int blogId, int memberId) {

        // Book, blog and member ids are followed by the constant 15.
        return CommunityApiServer.get().blogDetail(new BlogDetailRequest(bookId, blogId,memberId,15));
    }

    /**
     * Sends the comment text with an optional image. Type and mediaList stay null, so no media
     * goes out, unless uploadItem has a non-empty file path and a non-zero width and height.
     */
    @Override
    public Observable<CommentResult> comment(String memberId, int blogId, String content, UploadItem uploadItem) {
        String type = null;
        String mediaList = null;
        if (uploadItem != null) {
            // Reset here so that an array left over from an earlier call is never sent with this
            // comment.
            mediaArray = null;
            // An empty path or a zero dimension skips the image entirely, so no partial media
            // entry is built.
            if (!TextUtils.isEmpty(uploadItem.getFile_path()) && uploadItem.getWidth() !=0 && uploadItem.getHeight() != 0) {
                mediaArray = new JSONArray();
                mediaJson = new JSONObject();
                try {
                    // Width and height are stored as strings. For a 640 by 480 image at "a.jpg",
                    // the array holds one object with fileUrl "a.jpg", width "640" and height
                    // "480".
                    mediaJson.put("fileUrl", uploadItem.getFile_path());
                    mediaJson.put("width", String.valueOf(uploadItem.getWidth()));
                    mediaJson.put("height", String.valueOf(uploadItem.getHeight()));
                    mediaArray.put(mediaJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only a non-empty array sets the media type to "1" and serialises the array into
            // mediaList; otherwise both values are sent as null.
            if (mediaArray != null && mediaArray.length() > 0) {
                type = "1";
                mediaList = mediaArray.toString();
            }
        }
        return CommunityApiServer.get().commentBlog(new CommentBlogRequest(memberId,blogId,content,mediaList,type));
    }

    @Override
    public Observable<NullResult> deleteComment(int targetId, int levelCode, int position) {
        return CommunityApiServer.get().deleteComment(new CommentRequest(targetId, levelCode));
    }

    @Override
    public Observable<ListResult<BlogComment>> getComment(int bookId, int blogId, int sort) {
        // The sort value and the constant 15 follow the book and blog ids.
        return CommunityApiServer.get().getComment(new BlogCommentsRequest(bookId, blogId, sort,15));
    }

    @Override
    public Observable<ListResult<BlogComment>> getReply(int bookId, int commentId) {
        // Takes the same arguments as getReplyByPage but builds BlogReplyIdRequest and calls the
        // getReply endpoint.
        return CommunityApiServer.get().getReply(new BlogReplyIdRequest(bookId, commentId,15));
    }

    @Override
    public Observable<ListResult<BlogComment>> getReplyByPage(int bookId, int commentId) {
        // Builds BlogReplyRequest instead and calls the getReplyByPage endpoint.
        return CommunityApiServer.get().getReplyByPage(new BlogReplyRequest(bookId, commentId,15));
    }

    @Override
    public Observable<BanResult> isBan(String userId) {
        return CommunityApiServer.get().isBan(new BookRequest(userId));
    }

    @Override
    public Observable<NullResult> report(int bookId, int blogId, int commentId, int id) {
        // The book id is converted to a string for the first argument; the blog id, comment id and
        // id stay ints.
        return CommunityApiServer.get().report(new CommunityReportRequest(String.valueOf(bookId), blogId,commentId,id));
    }

    /**
     * This overload is keyed by string book and message ids plus page and sort. It calls the
     * blogMsgDetail endpoint instead of blogDetail.
     */
    @Override
    public Observable<BlogDetail> blogDetail(String bookId, String msgId, int page, int sort) {
        return CommunityApiServer.get().blogMsgDetail(new BlogMsgDetailRequest(bookId,msgId,page,sort,15));
    }

    @Override
    public Observable<NullResult> removeTop(int bookId) {
        // removeTop and setTop send the same ReplyRequest, built from the stringified book id, and
        // differ only in the endpoint they call.
        return CommunityApiServer.get().removeTop(new ReplyRequest(String.valueOf(bookId)));
    }

    @Override
    public Observable<NullResult> setTop(int bookId) {
        return CommunityApiServer.get().setTop(new ReplyRequest(String.valueOf(bookId)));
    }

    @Override
    public Observable<NullResult> share(int bookId) {
        // share and likeComment go through ServiceApiServer rather than CommunityApiServer.
        return ServiceApiServer.get().share(new ShareRequest(bookId));
    }

    @Override
    public Observable<NullResult> likeComment(int bookId, int commentId) {
        // Here CommentRequest is built from the book and comment ids, while deleteComment builds
        // the same type from the target id and level code.
        return ServiceApiServer.get().likeComment(new CommentRequest(bookId, commentId));
    }
}
