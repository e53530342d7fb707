/*
 * Client entry for the community endpoints. Each public method wraps its request in an Observable
 * and turns it into a JSONObject with a private adapter. formatParams then turns that object into
 * the map the CommunityApi method takes, the request is sent through mApi, and applyScheduler
 * finishes the stream. From the types, applyScheduler turns each ServerResult into its payload.
 * One lazily created instance is shared by all callers. Nothing is built or sent until the
 * returned Observable is subscribed. A JSONException thrown inside an adapter becomes an error in
 * that stream.
 */
package com.garrolin.appcommunity.server;

import com.garrolin.appcommunity.server.entity.BlogComment;
import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.appcommunity.server.entity.CommunityChannel;
import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.server.request.AuthorListRequest;
import com.garrolin.appcommunity.server.request.AuthorRequest;
import com.garrolin.appcommunity.server.request.BlogCommentsRequest;
import com.garrolin.appcommunity.server.request.BlogDetailRequest;
import com.garrolin.appcommunity.server.request.BlogListRequest;
import com.garrolin.appcommunity.server.request.BlogMsgDetailRequest;
import com.garrolin.appcommunity.server.request.BlogReplyIdRequest;
import com.garrolin.appcommunity.server.request.BlogReplyRequest;
import com.garrolin.appcommunity.server.request.BookRequest;
import com.garrolin.appcommunity.server.request.CircleFollowRequest;
import com.garrolin.appcommunity.server.request.CommentBlogRequest;
import com.garrolin.appcommunity.server.request.CommunityReportRequest;
import com.garrolin.appcommunity.server.request.CreateTagRequest;
import com.garrolin.appcommunity.server.request.PublishRequest;
import com.garrolin.appcommunity.server.request.ReplyRequest;
import com.garrolin.appcommunity.server.request.TagNovelRequest;
import com.garrolin.appcommunity.server.request.TagRequest;
import com.garrolin.appcommunity.server.request.UserPageListRequest;
import com.garrolin.appcommunity.server.result.BanResult;
import com.garrolin.appcommunity.server.result.BlogResult;
import com.garrolin.appcommunity.server.result.CommentResult;
import com.garrolin.appcommunity.server.result.PostResult;
import com.garrolin.appcommunity.server.result.SearchListResult;
import com.garrolin.appcommunity.server.result.ShellListResult;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.CommentRequest;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.request.SearchRequest;
import com.garrolin.libservice.server.request.UserPageRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/**
 * 社区相关api
 */
public final class CommunityApiServer extends ServerApi<CommunityApi> {

    /**
     * volatile, so a thread that sees a non-null instance also sees it fully constructed; the
     * double-checked lock in get relies on this.
     */
    private static volatile CommunityApiServer instance;

    public static CommunityApiServer get() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (CommunityApiServer.class) {
                if (instance == null) {
                    instance = new CommunityApiServer();
                }
            }
        }
        return instance;
    }

    @Override
    protected Class<CommunityApi> createApi() {
        // Tells ServerApi which interface mApi implements; every method reference below resolves
        // against CommunityApi.
        return CommunityApi.class;
    }

    /**
     * 作者作品
     */
    public Observable<ListResult<NovelFrame>> authorNovel(AuthorListRequest request) {
        // GET book/getBookListByAuthorId. authorId, pageNo and pageSize from the adapter become
        // query parameters, and the caller receives the bare ListResult.
        return Observable.just(request)
                .map(authorNovelAdapter())
                .map(formatParams())
                .flatMap(mApi::authorNovel)
                .compose(applyScheduler());
    }

    /**
     * 作者主页
     */
    public Observable<UserPage> authorPage(AuthorRequest request) {
        // GET user/authorHome with only authorId. The result is unwrapped to the author's
        // UserPage.
        return Observable.just(request)
                .map(authorPageAdapter())
                .map(formatParams())
                .flatMap(mApi::authorPage)
                .compose(applyScheduler());
    }

    /**
     * 帖子详情
     */
    public Observable<BlogDetail> blogDetail(BlogDetailRequest request) {
        // GET apppost/getApppostDetail. Besides postId, it also sends rankType, pageNo and
        // pageSize.
        return Observable.just(request)
                .map(blogDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::blogDetail)
                .compose(applyScheduler());
    }

    /**
     * 从消息进入的帖子详情
     */
    public Observable<BlogDetail> blogMsgDetail(BlogMsgDetailRequest request) {
        // Returns the same BlogDetail as blogDetail, but looks it up from a reply rather than a
        // post: GET apppost/getApppostDetailByReply, keyed by the reply and its levelCode.
        return Observable.just(request)
                .map(blogMsgDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::blogMsgDetail)
                .compose(applyScheduler());
    }

    /**
     * 评论、回复
     */
    public Observable<CommentResult> commentBlog(CommentBlogRequest request) {
        // POST reply/replyComment. The five adapter keys go in the request body, and the answer is
        // unwrapped to CommentResult.
        return Observable.just(request)
                .map(commentBlogAdapter())
                .map(formatParams())
                .flatMap(mApi::commentBlog)
                .compose(applyScheduler());
    }

    /**
     * 创建标签
     */
    public Observable<NullResult> createTag(CreateTagRequest request) {
        // POST tag/addTag with the tag's name and color, answered with a NullResult.
        return Observable.just(request)
                .map(createTagAdapter())
                .map(formatParams())
                .flatMap(mApi::createTag)
                .compose(applyScheduler());
    }

    /**
     * 删除帖子、评论
     */
    public Observable<NullResult> deleteComment(CommentRequest request) {
        // POST reply/delete handles posts and comments alike; targetId together with levelCode
        // picks what is removed.
        return Observable.just(request)
                .map(deleteCommentAdapter())
                .map(formatParams())
                .flatMap(mApi::deleteComment)
                .compose(applyScheduler());
    }

    /**
     * 关注、取消关注圈子
     */
    public Observable<NullResult> followCircle(CircleFollowRequest request) {
        // POST attention/addOrCancel. One endpoint both follows and unfollows a circle, with attId
        // and attType sent as given.
        return Observable.just(request)
                .map(followCircleAdapter())
                .map(formatParams())
                .flatMap(mApi::followCircle)
                .compose(applyScheduler());
    }

    /**
     * 关注用户
     */
    public Observable<NullResult> followUser(UserPageRequest request) {
        // POST att/attUser with only cmUserId. Unfollowing a user goes through removeFollow and
        // att/cancel instead.
        return Observable.just(request)
                .map(followUserAdapter())
                .map(formatParams())
                .flatMap(mApi::followUser)
                .compose(applyScheduler());
    }

    /**
     * 社区频道
     */
    public Observable<ListResult<CommunityChannel>> getChannel() {
        // Takes no request. An empty JSONObject goes straight to formatParams, skipping the
        // adapter step, so no channel-specific keys are sent.
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getChannel)
                .compose(applyScheduler());
    }

    /**
     * 频道帖子
     */
    public Observable<BlogResult> getChannelBlog(BlogListRequest request) {
        // GET apppost/getPostListByChannelId. The tag key travels with channelId and the page
        // pair, and the answer is a BlogResult.
        return Observable.just(request)
                .map(getChannelBlogAdapter())
                .map(formatParams())
                .flatMap(mApi::getChannelBlog)
                .compose(applyScheduler());
    }

    /**
     * 书籍圈子
     */
    public Observable<CircleDetail> getCircleDetail(BookRequest request) {
        // GET circle/getBookCircleDetail for one book, sent as bookId.
        return Observable.just(request)
                .map(getCircleDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::getCircleDetail)
                .compose(applyScheduler());
    }

    /**
     * 帖子评论
     */
    public Observable<ListResult<BlogComment>> getComment(BlogCommentsRequest request) {
        // GET reply/getReplyListByPostId returns a post's comments one page at a time, in the
        // given rankType.
        return Observable.just(request)
                .map(getCommentAdapter())
                .map(formatParams())
                .flatMap(mApi::getComment)
                .compose(applyScheduler());
    }

    /**
     * 粉丝
     */
    public Observable<ListResult<UserPage>> getFans(UserPageListRequest request) {
        // GET att/getFansList for the user in cmUserId, paged.
        return Observable.just(request)
                .map(getFansAdapter())
                .map(formatParams())
                .flatMap(mApi::getFans)
                .compose(applyScheduler());
    }

    /**
     * 关注的用户
     */
    public Observable<ListResult<UserPage>> getFollow(UserPageListRequest request) {
        // GET att/getAttList returns the users that cmUserId follows, paged the same way as
        // getFans.
        return Observable.just(request)
                .map(getFollowAdapter())
                .map(formatParams())
                .flatMap(mApi::getFollow)
                .compose(applyScheduler());
    }

    /**
     * 关注的圈子
     */
    public Observable<ListResult<TagCircle>> getFollowTag(UserPageListRequest request) {
        // GET attention/getUserAttentionList uses the same request type and keys as getFans, but
        // its items are TagCircle.
        return Observable.just(request)
                .map(getFollowTagAdapter())
                .map(formatParams())
                .flatMap(mApi::getFollowTag)
                .compose(applyScheduler());
    }

    /**
     * 展开回复
     */
    public Observable<ListResult<BlogComment>> getReply(BlogReplyIdRequest request) {
        // GET reply/getReplyList returns a comment's replies, positioned by startReplyId instead
        // of a page number.
        return Observable.just(request)
                .map(getReplyAdapter())
                .map(formatParams())
                .flatMap(mApi::getReply)
                .compose(applyScheduler());
    }

    /**
     * 分页回复
     */
    public Observable<ListResult<BlogComment>> getReplyByPage(BlogReplyRequest request) {
        // GET reply/getReplyListByPage returns the same kind of reply list as getReply, positioned
        // by pageNo instead.
        return Observable.just(request)
                .map(getReplyByPageAdapter())
                .map(formatParams())
                .flatMap(mApi::getReplyByPage)
                .compose(applyScheduler());
    }

    /**
     * 我的书架
     */
    public Observable<ShellListResult> getShell(PageRequest request) {
        // GET bookrack/getUserBookRackList sends only the page pair and no user id. The answer is
        // a ShellListResult, not a ListResult.
        return Observable.just(request)
                .map(getShellAdapter())
                .map(formatParams())
                .flatMap(mApi::getShell)
                .compose(applyScheduler());
    }

    /**
     * 标签详情
     */
    public Observable<TagDetail> getTagDetail(TagRequest request) {
        // GET circle/getTagDetail for a single tagId.
        return Observable.just(request)
                .map(getTagDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::getTagDetail)
                .compose(applyScheduler());
    }

    /**
     * 标签书籍
     */
    public Observable<ListResult<NovelFrame>> getTagNovel(TagNovelRequest request) {
        // GET book/getBookListByTagId returns the books under one tag, paged.
        return Observable.just(request)
                .map(getTagNovelAdapter())
                .map(formatParams())
                .flatMap(mApi::getTagNovel)
                .compose(applyScheduler());
    }

    /**
     * 用户帖子
     */
    public Observable<ListResult<Blog>> getUserBlog(UserPageListRequest request) {
        // GET apppost/getPostListByUserId returns one user's posts, paged, as a ListResult of
        // Blog.
        return Observable.just(request)
                .map(getUserBlogAdapter())
                .map(formatParams())
                .flatMap(mApi::getUserBlog)
                .compose(applyScheduler());
    }

    /**
     * 用户书架
     */
    public Observable<ListResult<NovelFrame>> getUserShell(UserPageListRequest request) {
        // GET bookrack/getRackListByUser sends a cmUserId, unlike getShell, which sends none.
        return Observable.just(request)
                .map(getUserShellAdapter())
                .map(formatParams())
                .flatMap(mApi::getUserShell)
                .compose(applyScheduler());
    }

    /**
     * 是否禁言
     */
    public Observable<BanResult> isBan(BookRequest request) {
        // GET user/isBan; the answer is unwrapped to a BanResult.
        return Observable.just(request)
                .map(isBanAdapter())
                .map(formatParams())
                .flatMap(mApi::isBan)
                .compose(applyScheduler());
    }

    /**
     * 发帖
     */
    public Observable<PostResult> publish(PublishRequest request) {
        // POST apppost/publish. Content, tag ids, book, media and type go in the body, and the
        // answer is a PostResult.
        return Observable.just(request)
                .map(publishAdapter())
                .map(formatParams())
                .flatMap(mApi::publish)
                .compose(applyScheduler());
    }

    /**
     * 取消关注用户
     */
    public Observable<NullResult> removeFollow(UserPageRequest request) {
        // POST att/cancel undoes followUser and sends the same single cmUserId key.
        return Observable.just(request)
                .map(removeFollowAdapter())
                .map(formatParams())
                .flatMap(mApi::removeFollow)
                .compose(applyScheduler());
    }

    /**
     * 取消置顶评论
     */
    public Observable<NullResult> removeTop(ReplyRequest request) {
        // POST reply/cancelTop takes the same ReplyRequest and replyId key as setTop.
        return Observable.just(request)
                .map(removeTopAdapter())
                .map(formatParams())
                .flatMap(mApi::removeTop)
                .compose(applyScheduler());
    }

    /**
     * 举报
     */
    public Observable<NullResult> report(CommunityReportRequest request) {
        // POST report/addReport with target, type, comment id and reason.
        return Observable.just(request)
                .map(reportAdapter())
                .map(formatParams())
                .flatMap(mApi::report)
                .compose(applyScheduler());
    }

    /**
     * 搜索书籍
     */
    public Observable<SearchListResult> searchNovel(SearchRequest request) {
        // GET book/searchBookList sends the same keys as searchTag but hits a different endpoint
        // and answers with a SearchListResult.
        return Observable.just(request)
                .map(searchNovelAdapter())
                .map(formatParams())
                .flatMap(mApi::searchNovel)
                .compose(applyScheduler());
    }

    /**
     * 搜索标签
     */
    public Observable<ListResult<TagItem>> searchTag(SearchRequest request) {
        // GET tag/search, answered with a ListResult of TagItem.
        return Observable.just(request)
                .map(searchTagAdapter())
                .map(formatParams())
                .flatMap(mApi::searchTag)
                .compose(applyScheduler());
    }

    /**
     * 置顶评论
     */
    public Observable<NullResult> setTop(ReplyRequest request) {
        // POST reply/setTop for the reply named by replyId.
        return Observable.just(request)
                .map(setTopAdapter())
                .map(formatParams())
                .flatMap(mApi::setTop)
                .compose(applyScheduler());
    }

    /**
     * 用户勋章
     */
    public Observable<ListResult<MedalInfo>> userMedal(UserPageRequest request) {
        // GET medal/getUserMedalList for cmUserId; no paging keys are sent, so the whole list
        // comes in one answer.
        return Observable.just(request)
                .map(userMedalAdapter())
                .map(formatParams())
                .flatMap(mApi::userMedal)
                .compose(applyScheduler());
    }

    /**
     * 用户主页
     */
    public Observable<UserPage> userPage(UserPageRequest request) {
        // GET user/home, keyed by cmUserId where authorPage uses authorId.
        return Observable.just(request)
                .map(userPageAdapter())
                .map(formatParams())
                .flatMap(mApi::userPage)
                .compose(applyScheduler());
    }

    /**
     * Each adapter copies getters into a fresh JSONObject. The keys must match the server's
     * parameter names exactly; renaming a key changes the request without any compile error. A
     * null object value makes JSONObject.put drop that key.
     */
    private Function<AuthorListRequest, JSONObject> authorNovelAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("authorId", request.getAuthorId());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    /**
     * A single key, authorId.
     */
    private Function<AuthorRequest, JSONObject> authorPageAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("authorId", request.getAuthorId());
            return jsonObject;
        };
    }

    /**
     * postId, rankType and the page pair.
     */
    private Function<BlogDetailRequest, JSONObject> blogDetailAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("postId", request.getPostId());
            jsonObject.put("rankType", request.getRankType());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    /**
     * The request's comment id is sent under the key replyId, next to levelCode, rankType and the
     * page pair.
     */
    private Function<BlogMsgDetailRequest, JSONObject> blogMsgDetailAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("replyId", request.getCommentId());
            jsonObject.put("levelCode", request.getLevelCode());
            jsonObject.put("rankType", request.getRankType());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    /**
     * replyId sits beside postId, so one request shape serves both a comment and a reply. type and
     * mediaList are passed through as the getters return them.
     */
    private Function<CommentBlogRequest, JSONObject> commentBlogAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", request.getContent());
            jsonObject.put("postId", request.getPostId());
            jsonObject.put("replyId", request.getReplyId());
            jsonObject.put("mediaList", request.getMediaList());
            jsonObject.put("type", request.getType());
            return jsonObject;
        };
    }

    /**
     * Two keys: color and tagName.
     */
    private Function<CreateTagRequest, JSONObject> createTagAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("color", request.getColor());
            jsonObject.put("tagName", request.getTagName());
            return jsonObject;
        };
    }

    /**
     * targetId and levelCode, the pair deleteComment needs.
     */
    private Function<CommentRequest, JSONObject> deleteCommentAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("targetId", request.getTargetId());
            jsonObject.put("levelCode", request.getLevelCode());
            return jsonObject;
        };
    }

    /**
     * attId and attType, passed through unchanged.
     */
    private Function<CircleFollowRequest, JSONObject> followCircleAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("attId", request.getAttId());
            jsonObject.put("attType", request.getAttType());
            return jsonObject;
        };
    }

    /**
     * A single cmUserId. removeFollowAdapter, userMedalAdapter and userPageAdapter build the same
     * object.
     */
    private Function<UserPageRequest, JSONObject> followUserAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmUserId", request.getCmUserId());
            return jsonObject;
        };
    }

    /**
     * channelId, pageNo, pageSize and tag.
     */
    private Function<BlogListRequest, JSONObject> getChannelBlogAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channelId", request.getChannelId());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            jsonObject.put("tag", request.getTag());
            return jsonObject;
        };
    }

    /**
     * Only bookId.
     */
    private Function<BookRequest, JSONObject> getCircleDetailAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bookId", request.getBookId());
            return jsonObject;
        };
    }

    /**
     * The same four keys as blogDetailAdapter.
     */
    private Function<BlogCommentsRequest, JSONObject> getCommentAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("postId", request.getPostId());
            jsonObject.put("rankType", request.getRankType());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    /**
     * cmUserId with pageNo and pageSize. The adapters for followed users, followed circles, user
     * posts and user shelf send these same three keys.
     */
    private Function<UserPageListRequest, JSONObject> getFansAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmUserId", request.getCmUserId());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    private Function<UserPageListRequest, JSONObject> getFollowAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmUserId", request.getCmUserId());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    private Function<UserPageListRequest, JSONObject> getFollowTagAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmUserId", request.getCmUserId());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    /**
     * replyId, startReplyId and pageSize; no pageNo is sent.
     */
    private Function<BlogReplyIdRequest, JSONObject> getReplyAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("replyId", request.getReplyId());
            jsonObject.put("startReplyId", request.getStartReplyId());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    /**
     * replyId with pageNo and pageSize.
     */
    private Function<BlogReplyRequest, JSONObject> getReplyByPageAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("replyId", request.getReplyId());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    /**
     * Only the page pair.
     */
    private Function<PageRequest, JSONObject> getShellAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    /**
     * Only tagId.
     */
    private Function<TagRequest, JSONObject> getTagDetailAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tagId", request.getTagId());
            return jsonObject;
        };
    }

    /**
     * tagId with the page pair.
     */
    private Function<TagNovelRequest, JSONObject> getTagNovelAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tagId", request.getTagId());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    private Function<UserPageListRequest, JSONObject> getUserBlogAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmUserId", request.getCmUserId());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    private Function<UserPageListRequest, JSONObject> getUserShellAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmUserId", request.getCmUserId());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    private Function<BookRequest, JSONObject> isBanAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmUserId", request.getBookId());
            return jsonObject;
        };
    }

    /**
     * Five keys from PublishRequest. tagIds and mediaList are put in as the objects their getters
     * return, with no conversion here.
     */
    private Function<PublishRequest, JSONObject> publishAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("postContent", request.getPostContent());
            jsonObject.put("tagIds", request.getTagIds());
            jsonObject.put("bookId", request.getBookId());
            jsonObject.put("mediaList", request.getMediaList());
            jsonObject.put("type", request.getType());
            return jsonObject;
        };
    }

    private Function<UserPageRequest, JSONObject> removeFollowAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmUserId", request.getCmUserId());
            return jsonObject;
        };
    }

    /**
     * Only replyId, built the same way as in setTopAdapter.
     */
    private Function<ReplyRequest, JSONObject> removeTopAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("replyId", request.getReplyId());
            return jsonObject;
        };
    }

    /**
     * targetId, type, commentId and reason.
     */
    private Function<CommunityReportRequest, JSONObject> reportAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("targetId", request.getTargetId());
            jsonObject.put("type", request.getType());
            jsonObject.put("commentId", request.getCommentId());
            jsonObject.put("reason", request.getReason());
            return jsonObject;
        };
    }

    /**
     * keyword with the page pair; searchTagAdapter builds the same object.
     */
    private Function<SearchRequest, JSONObject> searchNovelAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("keyword", request.getKeyword());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    private Function<SearchRequest, JSONObject> searchTagAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("keyword", request.getKeyword());
            jsonObject.put("pageNo", request.getPageNo());
            jsonObject.put("pageSize", request.getPageSize());
            return jsonObject;
        };
    }

    private Function<ReplyRequest, JSONObject> setTopAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("replyId", request.getReplyId());
            return jsonObject;
        };
    }

    private Function<UserPageRequest, JSONObject> userMedalAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmUserId", request.getCmUserId());
            return jsonObject;
        };
    }

    private Function<UserPageRequest, JSONObject> userPageAdapter() {
        return request -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmUserId", request.getCmUserId());
            return jsonObject;
        };
    }
}
