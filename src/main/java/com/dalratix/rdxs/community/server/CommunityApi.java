/*
 * Retrofit service description for the community backend. Each method maps to one relative
 * endpoint path: GET calls send their arguments as query parameters, and POST calls send a
 * RequestBody the caller has already built. Every call returns an RxJava Observable of the shared
 * ServerResult wrapper, so no request goes out until something subscribes. Paged lists come back
 * inside ListResult or an endpoint-specific result type. The interface holds no state; a Retrofit
 * instance turns it into a proxy and supplies the base URL that the relative paths resolve
 * against.
 */
package com.dalratix.rdxs.community.server;

import com.dalratix.rdxs.community.server.entity.Blog;
import com.dalratix.rdxs.community.server.entity.BlogResult;
import com.dalratix.rdxs.community.server.entity.CircleDetail;
import com.dalratix.rdxs.community.server.entity.CommentResult;
import com.dalratix.rdxs.community.server.entity.CommunityChannel;
import com.dalratix.rdxs.community.server.entity.PostResult;
import com.dalratix.rdxs.community.server.entity.TagCircle;
import com.dalratix.rdxs.community.server.entity.TagDetail;
import com.dalratix.rdxs.community.server.entity.ThirdResult;
import com.dalratix.rdxs.community.server.entity.UserFrame;
import com.dalratix.rdxs.community.server.entity.UserPage;
import com.dalratix.rdxs.community.server.entity.blog.BlogComment;
import com.dalratix.rdxs.community.server.entity.blog.BlogDetail;
import com.dalratix.rdxs.community.server.entity.blog.TagItem;
import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.dalratix.rdxs.community.server.entity.book.SearchListResult;
import com.dalratix.rdxs.community.server.entity.book.ShellListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paging arguments differ between methods. Most take pageNo and pageSize as ints, but searchNovel
 * takes them as Strings, and getReply pages from a starting reply id instead of a page number.
 * getFans and getFollow take pageNo and pageSize before cmUserId, so check argument order per
 * method. User ids are ints in most calls but a String in userPage, and circle, tag and author ids
 * are Strings. Retrofit encodes each value under its query name, so the order of Java parameters
 * does not change the URL.
 */
public interface CommunityApi {

    /**
     * 获取频道
     *
     * @return
     */
    @GET("postchannel/getChannelList")
    Observable<ServerResult<ListResult<CommunityChannel>>> getChannel();

    /**
     * 获取频道帖子
     *
     * @return
     */
    @GET("apppost/getPostListByChannelId")
    Observable<ServerResult<BlogResult>> getChannelBlog(@Query("channelId") int channelId,
                                                        @Query("pageNo") int pageNo,
                                                        @Query("pageSize") int pageSize);

    /**
     * 获取圈子帖子列表
     *
     * @param pageNo     页数
     * @param pageSize   每页展示的帖子个数
     * @param rankType   排序方式
     * @param circleId   圈子Id
     * @param circleType 圈子类型
     * @return
     */
    @GET("apppost/getAppPostListByCircleId")
    Observable<ServerResult<ListResult<Blog>>> getCircleBlog(@Query("circleId") String circleId,
                                                             @Query("circleType") int circleType,
                                                             @Query("pageNo") int pageNo,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("rankType") int rankType);

    /**
     * 获取用户帖子列表
     *
     * @return
     */
    @GET("apppost/getPostListByUserId")
    Observable<ServerResult<ListResult<Blog>>> getUserBlog(@Query("cmUserId") int cmUserId,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    /**
     * 帖子详情
     *
     * @param postId
     * @param rankType 排序方式
     * @param pageNo   页码
     * @param pageSize 每页条数
     * @return
     */
    @GET("apppost/getApppostDetail")
    Observable<ServerResult<BlogDetail>> blogDetail(@Query("postId") int postId,
                                                    @Query("rankType") int rankType,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize);

    /**
     * 评论
     *
     * @param data
     * @return
     */
    @POST("reply/replyComment")
    Observable<ServerResult<CommentResult>> commentBlog(@Body RequestBody data);

    /**
     * 评论列表
     *
     * @return
     */
    @GET("reply/getReplyListByPostId")
    Observable<ServerResult<ListResult<BlogComment>>> getComment(@Query("postId") int postId,
                                                                 @Query("rankType") int rankType,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 回复列表
     *
     * @param replyId
     * @param startReplyId
     * @param pageSize
     * @return
     */
    @GET("reply/getReplyList")
    Observable<ServerResult<ListResult<BlogComment>>> getReply(@Query("replyId") int replyId,
                                                               @Query("startReplyId") int startReplyId,
                                                               @Query("pageSize") int pageSize);


    /**
     * 点赞评论
     * @param data
     * @return
     */
    @POST("thumb/thumbOrCancel")
    Observable<ServerResult<NullResult>> likeComment(@Body RequestBody data);

    /**
     * 获取圈子信息
     *
     * @return
     */
    @GET("circle/getBookCircleDetail")
    Observable<ServerResult<CircleDetail>> getCircleDetail(@Query("bookId") String bookId);


    /**
     * 获取标签详情
     *
     * @param tagId
     * @return
     */
    @GET("circle/getTagDetail")
    Observable<ServerResult<TagDetail>> getTagDetail(@Query("tagId") String tagId);

    /**
     * 根据标签筛选出含有标签的小说
     * @return
     */

    @GET("book/getBookListByTagId")
    Observable<ServerResult<ListResult<NovelFrame>>> getTagNovel(@Query("tagId")String tagId,
                                                                       @Query("pageNo")int pageNo,
                                                                       @Query("pageSize")int pageSize);
    /**
     * 关注标签列表
     *
     * @return
     */
    @GET("attention/getUserAttentionList")
    Observable<ServerResult<ListResult<TagCircle>>> getFollowTag(@Query("cmUserId") int cmUserId,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 获取粉丝列表
     *
     * @return
     */
    @GET("att/getFansList")
    Observable<ServerResult<ListResult<UserPage>>> getFans(@Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("cmUserId") int cmUserId);

    /**
     * 关注某个用户
     * @param data
     * @return
     */
    @POST("att/attUser")
    Observable<ServerResult<NullResult>> followUser(@Body RequestBody data);

    /**
     * 取消关注
     * @param data
     * @return
     */
    @POST("att/cancel")
    Observable<ServerResult<NullResult>> removeFollow(@Body RequestBody data);

    /**
     * 关注某个标签
     * @param data
     * @return
     */
    @POST("attention/addOrCancel")
    Observable<ServerResult<NullResult>> followCircle(@Body RequestBody data);

    /**
     * 获取关注列表
     *
     * @return
     */
    @GET("att/getAttList")
    Observable<ServerResult<ListResult<UserPage>>> getFollow(@Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("cmUserId") int cmUserId);

    /**
     * 获取书架列表
     *
     * @return
     */
    @GET("bookrack/getUserBookRackList")
    Observable<ServerResult<ShellListResult>> getShell(@Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /**
     * 获取他人书架书籍列表
     *
     * @return
     */
    @GET("bookrack/getRackListByUser")
    Observable<ServerResult<ListResult<NovelFrame>>> getUserShell(@Query("cmUserId") int cmUserId,
                                                                  @Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 获取第三方账号
     *
     * @return
     */
    @GET("user/getUserOtherAccount")
    Observable<ServerResult<ThirdResult>> getThirdInfo();

    /**
     * 获取用户个人页 （主页/他人页）
     *
     * @param cmUserId 用户id
     * @return
     */
    @GET("user/home")
    Observable<ServerResult<UserPage>> userPage(@Query("cmUserId") String cmUserId);

    /**
     * 获取用户头像框
     *
     * @return
     */
    @GET("frame/getFrameList")
    Observable<ServerResult<ListResult<UserFrame>>> getFrames();

    /**
     * 更新用户信息
     *
     * @param data
     * @return
     */
    @POST("user/updateUserInfo")
    Observable<ServerResult<NullResult>> updateUser(@Body RequestBody data);

    /**
     * 搜索标签
     * @return
     */
    @GET("tag/search")
    Observable<ServerResult<ListResult<TagItem>>> searchTag(@Query("keyword") String keyword,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);

    /**
     * 搜索书籍
     * @return
     */
    @GET("book/searchBookList")
    Observable<ServerResult<SearchListResult>> searchNovel(@Query("keyword") String keyword,
                                                           @Query("pageNo") String pageNo,
                                                           @Query("pageSize") String pageSize);

    /**
     * 发布
     *
     * @param data
     * @return
     */
    @POST("apppost/publish")
    Observable<ServerResult<PostResult>> publish(@Body RequestBody data);

    /**
     * 创建标签
     * @param data
     * @return
     */
    @POST("tag/addTag")
    Observable<ServerResult<NullResult>> createTag(@Body RequestBody data);

    /**
     * 根据作者查找书籍
     * @return
     */
    @GET("book/getBookListByAuthorId")
    Observable<ServerResult<ListResult<NovelFrame>>> authorNovel(@Query("pageNo")int pageNo,
                                                                 @Query("pageSize")int pageSize,
                                                                 @Query("authorId")String authorId);
}
