package com.garrolin.appcommunity.server;

import c.g.a.a;
import c.g.a.b;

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
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.impl.bean.ServerResult;
import com.garrolin.libservice.server.request.CommentRequest;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.request.SearchRequest;
import com.garrolin.libservice.server.request.UserPageRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 社区相关api
 */
@a
public interface CommunityApi {
    /**
     * 作者作品
     */
    @GET("book/getBookListByAuthorId")
    @b(AuthorListRequest.class)
    Observable<ServerResult<ListResult<NovelFrame>>> authorNovel(@QueryMap Map<String, Object> params);

    /**
     * 作者主页
     */
    @GET("user/authorHome")
    @b(AuthorRequest.class)
    Observable<ServerResult<UserPage>> authorPage(@QueryMap Map<String, Object> params);

    /**
     * 帖子详情
     */
    @GET("apppost/getApppostDetail")
    @b(BlogDetailRequest.class)
    Observable<ServerResult<BlogDetail>> blogDetail(@QueryMap Map<String, Object> params);

    /**
     * 从消息进入的帖子详情
     */
    @GET("apppost/getApppostDetailByReply")
    @b(BlogMsgDetailRequest.class)
    Observable<ServerResult<BlogDetail>> blogMsgDetail(@QueryMap Map<String, Object> params);

    /**
     * 评论、回复
     */
    @POST("reply/replyComment")
    @b(CommentBlogRequest.class)
    Observable<ServerResult<CommentResult>> commentBlog(@Body Map<String, Object> params);

    /**
     * 创建标签
     */
    @POST("tag/addTag")
    @b(CreateTagRequest.class)
    Observable<ServerResult<NullResult>> createTag(@Body Map<String, Object> params);

    /**
     * 删除帖子、评论
     */
    @POST("reply/delete")
    @b(CommentRequest.class)
    Observable<ServerResult<NullResult>> deleteComment(@Body Map<String, Object> params);

    /**
     * 关注、取消关注圈子
     */
    @POST("attention/addOrCancel")
    @b(CircleFollowRequest.class)
    Observable<ServerResult<NullResult>> followCircle(@Body Map<String, Object> params);

    /**
     * 关注用户
     */
    @POST("att/attUser")
    @b(UserPageRequest.class)
    Observable<ServerResult<NullResult>> followUser(@Body Map<String, Object> params);

    /**
     * 社区频道
     */
    @GET("postchannel/getChannelList")
    Observable<ServerResult<ListResult<CommunityChannel>>> getChannel(@QueryMap Map<String, Object> params);

    /**
     * 频道帖子
     */
    @GET("apppost/getPostListByChannelId")
    @b(BlogListRequest.class)
    Observable<ServerResult<BlogResult>> getChannelBlog(@QueryMap Map<String, Object> params);

    /**
     * 书籍圈子
     */
    @GET("circle/getBookCircleDetail")
    @b(BookRequest.class)
    Observable<ServerResult<CircleDetail>> getCircleDetail(@QueryMap Map<String, Object> params);

    /**
     * 帖子评论
     */
    @GET("reply/getReplyListByPostId")
    @b(BlogCommentsRequest.class)
    Observable<ServerResult<ListResult<BlogComment>>> getComment(@QueryMap Map<String, Object> params);

    /**
     * 粉丝
     */
    @GET("att/getFansList")
    @b(UserPageListRequest.class)
    Observable<ServerResult<ListResult<UserPage>>> getFans(@QueryMap Map<String, Object> params);

    /**
     * 关注的用户
     */
    @GET("att/getAttList")
    @b(UserPageListRequest.class)
    Observable<ServerResult<ListResult<UserPage>>> getFollow(@QueryMap Map<String, Object> params);

    /**
     * 关注的圈子
     */
    @GET("attention/getUserAttentionList")
    @b(UserPageListRequest.class)
    Observable<ServerResult<ListResult<TagCircle>>> getFollowTag(@QueryMap Map<String, Object> params);

    /**
     * 展开回复
     */
    @GET("reply/getReplyList")
    @b(BlogReplyIdRequest.class)
    Observable<ServerResult<ListResult<BlogComment>>> getReply(@QueryMap Map<String, Object> params);

    /**
     * 分页回复
     */
    @GET("reply/getReplyListByPage")
    @b(BlogReplyRequest.class)
    Observable<ServerResult<ListResult<BlogComment>>> getReplyByPage(@QueryMap Map<String, Object> params);

    /**
     * 我的书架
     */
    @GET("bookrack/getUserBookRackList")
    @b(PageRequest.class)
    Observable<ServerResult<ShellListResult>> getShell(@QueryMap Map<String, Object> params);

    /**
     * 标签详情
     */
    @GET("circle/getTagDetail")
    @b(TagRequest.class)
    Observable<ServerResult<TagDetail>> getTagDetail(@QueryMap Map<String, Object> params);

    /**
     * 标签书籍
     */
    @GET("book/getBookListByTagId")
    @b(TagNovelRequest.class)
    Observable<ServerResult<ListResult<NovelFrame>>> getTagNovel(@QueryMap Map<String, Object> params);

    /**
     * 用户帖子
     */
    @GET("apppost/getPostListByUserId")
    @b(UserPageListRequest.class)
    Observable<ServerResult<ListResult<Blog>>> getUserBlog(@QueryMap Map<String, Object> params);

    /**
     * 用户书架
     */
    @GET("bookrack/getRackListByUser")
    @b(UserPageListRequest.class)
    Observable<ServerResult<ListResult<NovelFrame>>> getUserShell(@QueryMap Map<String, Object> params);

    /**
     * 是否禁言
     */
    @GET("user/isBan")
    @b(BookRequest.class)
    Observable<ServerResult<BanResult>> isBan(@QueryMap Map<String, Object> params);

    /**
     * 发帖
     */
    @POST("apppost/publish")
    @b(PublishRequest.class)
    Observable<ServerResult<PostResult>> publish(@Body Map<String, Object> params);

    /**
     * 取消关注用户
     */
    @POST("att/cancel")
    @b(UserPageRequest.class)
    Observable<ServerResult<NullResult>> removeFollow(@Body Map<String, Object> params);

    /**
     * 取消置顶评论
     */
    @POST("reply/cancelTop")
    @b(ReplyRequest.class)
    Observable<ServerResult<NullResult>> removeTop(@Body Map<String, Object> params);

    /**
     * 举报
     */
    @POST("report/addReport")
    @b(CommunityReportRequest.class)
    Observable<ServerResult<NullResult>> report(@Body Map<String, Object> params);

    /**
     * 搜索书籍
     */
    @GET("book/searchBookList")
    @b(SearchRequest.class)
    Observable<ServerResult<SearchListResult>> searchNovel(@QueryMap Map<String, Object> params);

    /**
     * 搜索标签
     */
    @GET("tag/search")
    @b(SearchRequest.class)
    Observable<ServerResult<ListResult<TagItem>>> searchTag(@QueryMap Map<String, Object> params);

    /**
     * 置顶评论
     */
    @POST("reply/setTop")
    @b(ReplyRequest.class)
    Observable<ServerResult<NullResult>> setTop(@Body Map<String, Object> params);

    /**
     * 用户勋章
     */
    @GET("medal/getUserMedalList")
    @b(UserPageRequest.class)
    Observable<ServerResult<ListResult<MedalInfo>>> userMedal(@QueryMap Map<String, Object> params);

    /**
     * 用户主页
     */
    @GET("user/home")
    @b(UserPageRequest.class)
    Observable<ServerResult<UserPage>> userPage(@QueryMap Map<String, Object> params);
}
