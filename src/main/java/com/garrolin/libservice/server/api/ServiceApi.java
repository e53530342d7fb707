/*
 * Retrofit interface listing the app's backend calls, which ServiceApiServer invokes through its
 * mApi field. Reads use GET with @QueryMap, so every map entry becomes a query parameter, while
 * writes and logins use POST with the map sent as the request body. Every method returns an
 * Observable of ServerResult wrapping a typed payload, and ServiceApiServer turns each of these
 * into the bare payload. Where an endpoint's annotation names a request class, ServiceApiServer
 * has an adapter taking that same class. Endpoints without one receive only what formatParams adds
 * to an empty object. loginActive is the one POST that uses @QueryMap, so its parameters go in the
 * URL rather than a body.
 */
package com.garrolin.libservice.server.api;

import c.g.a.a;
import c.g.a.b;

import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.entity.common.result.UpdateResult;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.home.AdConfigList;
import com.garrolin.libservice.server.entity.home.ChannelResult;
import com.garrolin.libservice.server.entity.home.LibraryResult;
import com.garrolin.libservice.server.entity.home.request.ChannelRequest;
import com.garrolin.libservice.server.entity.home.request.LibraryRequest;
import com.garrolin.libservice.server.entity.read.result.BiliResult;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.entity.user.result.AccountResult;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.impl.bean.ServerResult;
import com.garrolin.libservice.server.request.BindPhoneRequest;
import com.garrolin.libservice.server.request.ChapterListRequest;
import com.garrolin.libservice.server.request.CircleBlogRequest;
import com.garrolin.libservice.server.request.CommentRequest;
import com.garrolin.libservice.server.request.CreateOrderRequest;
import com.garrolin.libservice.server.request.LoginPhoneRequest;
import com.garrolin.libservice.server.request.NovelRequest;
import com.garrolin.libservice.server.request.PhoneCodeRequest;
import com.garrolin.libservice.server.request.PopRequest;
import com.garrolin.libservice.server.request.QQRequest;
import com.garrolin.libservice.server.request.ShareRequest;
import com.garrolin.libservice.server.request.ShelfManageRequest;
import com.garrolin.libservice.server.request.VerifyRequest;
import com.garrolin.libservice.server.request.WXRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL of the instance that
 * builds this interface; each path must match the server route exactly.
 */
@a
public interface ServiceApi {
    /**
     * No request class is named here: ServiceApiServer.biliLink feeds an empty JSONObject through
     * formatParams, so the query string holds only the entries that step adds.
     */
    @GET("creative/getSpreadBook")
    Observable<ServerResult<BiliResult>> biliLink(@QueryMap Map<String, Object> params);

    /**
     * 绑定手机号
     */
    @POST("user/bindPhone")
    @b(BindPhoneRequest.class)
    Observable<ServerResult<NullResult>> bindPhone(@retrofit2.http.Body Map<String, Object> params);

    /**
     * 创建订单
     */
    @POST("order/recharge")
    @b(CreateOrderRequest.class)
    Observable<ServerResult<PaymentResult>> createOrder(@retrofit2.http.Body Map<String, Object> params);


    /**
     * 获取账户信息
     */
    @GET("account/getAccountByUser")
    Observable<ServerResult<AccountResult>> getAccount(@QueryMap Map<String, Object> params);


    /**
     * 获取渠道列表
     */
    @GET("channel/getChannelListByLevelId")
    @b(ChannelRequest.class)
    Observable<ServerResult<ChannelResult>> getChannel(@QueryMap Map<String, Object> params);

    /**
     * 获取渠道数据
     */
    @GET("recommend/getRecommendRegionListByChannelId")
    @b(LibraryRequest.class)
    Observable<ServerResult<LibraryResult>> getChannelData(@QueryMap Map<String, Object> params);

    /**
     * Fetches one page of a book's chapter list; getChaptersAdapter fills sortType, pageNo,
     * pageSize and bookId, all sent as query parameters because this is a GET.
     */
    @GET("chapter/getChapterListByBookId")
    @b(ChapterListRequest.class)
    Observable<ServerResult<ChapterResult>> getChapters(@QueryMap Map<String, Object> params);


    /**
     * 获取圈子帖子列表
     */
    @GET("apppost/getAppPostListByCircleId")
    @b(CircleBlogRequest.class)
    Observable<ServerResult<ListResult<Blog>>> getCircleBlog(@QueryMap Map<String, Object> params);

    /**
     * 获取手机验证码
     */
    @POST("login/getPhoneCode")
    @b(PhoneCodeRequest.class)
    Observable<ServerResult<NullResult>> getCode(@retrofit2.http.Body Map<String, Object> params);

    /**
     * 获取投放配置
     */
    @GET("adconfig/getAdConfigList")
    Observable<ServerResult<AdConfigList>> getAdConfig(@QueryMap Map<String, Object> params);


    /**
     * 会员折扣
     */
    @GET("account/getVipDiscount")
    @b(NovelRequest.class)
    Observable<ServerResult<DiscountResult>> getDiscount(@QueryMap Map<String, Object> params);

    /**
     * 获取弹窗
     */
    @GET("recommend/getPopByPageType")
    @b(PopRequest.class)
    Observable<ServerResult<PopAdResult>> getPop(@QueryMap Map<String, Object> params);


    /**
     * 获取第三方账号 信息
     */
    @GET("user/getUserOtherAccount")
    Observable<ServerResult<ThirdResult>> getThirdInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取版本信息
     */
    @GET("update/autoUpdate")
    Observable<ServerResult<UpdateResult>> getUpdate(@QueryMap Map<String, Object> params);


    /**
     * 点赞评论
     */
    @POST("thumb/thumbOrCancel")
    @b(CommentRequest.class)
    Observable<ServerResult<NullResult>> likeComment(@retrofit2.http.Body Map<String, Object> params);

    /**
     * 登录有效接口
     */
    @POST("login/active")
    Observable<ServerResult<LoginActive>> loginActive(@QueryMap Map<String, Object> params);

    /**
     * 手机号登录
     */
    @POST("login/phone")
    @b(LoginPhoneRequest.class)
    Observable<ServerResult<LoginResult>> loginPhone(@retrofit2.http.Body Map<String, Object> params);

    /**
     * 三方登陆 qq
     */
    @POST("login/qq")
    @b(QQRequest.class)
    Observable<ServerResult<LoginResult>> loginQQ(@retrofit2.http.Body Map<String, Object> params);

    /**
     * 一键登录
     */
    @POST("login/verify")
    @b(VerifyRequest.class)
    Observable<ServerResult<LoginResult>> loginVerify(@retrofit2.http.Body Map<String, Object> params);

    /**
     * 三方登陆 微信
     */
    @POST("login/wechat")
    @b(WXRequest.class)
    Observable<ServerResult<LoginResult>> loginWx(@retrofit2.http.Body Map<String, Object> params);


    /**
     * 加入/删除书架
     */
    @POST("bookrack/addOrDeleteBookRack")
    @b(ShelfManageRequest.class)
    Observable<ServerResult<NullResult>> manageShell(@retrofit2.http.Body Map<String, Object> params);

    /**
     * 分享帖子
     */
    @POST("apppost/share")
    @b(ShareRequest.class)
    Observable<ServerResult<NullResult>> share(@retrofit2.http.Body Map<String, Object> params);
}
