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

import io.reactivex.rxjava3.core.n;

import java.util.Map;

import retrofit2.v.f_2;
import retrofit2.v.o;
import retrofit2.v.u;

@a
public interface ServiceApi {
    @f_2("creative/getSpreadBook")
    n<ServerResult<BiliResult>> biliLink(@u Map<String, Object> params);

    /**
     * 绑定手机号
     */
    @o("user/bindPhone")
    @b(BindPhoneRequest.class)
    n<ServerResult<NullResult>> bindPhone(@retrofit2.v.a Map<String, Object> params);

    /**
     * 创建订单
     */
    @o("order/recharge")
    @b(CreateOrderRequest.class)
    n<ServerResult<PaymentResult>> createOrder(@retrofit2.v.a Map<String, Object> params);


    /**
     * 获取账户信息
     */
    @f_2("account/getAccountByUser")
    n<ServerResult<AccountResult>> getAccount(@u Map<String, Object> params);


    /**
     * 获取渠道列表
     */
    @f_2("channel/getChannelListByLevelId")
    @b(ChannelRequest.class)
    n<ServerResult<ChannelResult>> getChannel(@u Map<String, Object> params);

    /**
     * 获取渠道数据
     */
    @f_2("recommend/getRecommendRegionListByChannelId")
    @b(LibraryRequest.class)
    n<ServerResult<LibraryResult>> getChannelData(@u Map<String, Object> params);

    /**
     * The map reaching this call carries sortType, pageNo, pageSize and bookId, as written by
     * getChaptersAdapter. A key renamed in one place no longer lines up with the other.
     */
    @f_2("chapter/getChapterListByBookId")
    @b(ChapterListRequest.class)
    n<ServerResult<ChapterResult>> getChapters(@u Map<String, Object> params);


    /**
     * 获取圈子帖子列表
     */
    @f_2("apppost/getAppPostListByCircleId")
    @b(CircleBlogRequest.class)
    n<ServerResult<ListResult<Blog>>> getCircleBlog(@u Map<String, Object> params);

    /**
     * 获取手机验证码
     */
    @o("login/getPhoneCode")
    @b(PhoneCodeRequest.class)
    n<ServerResult<NullResult>> getCode(@retrofit2.v.a Map<String, Object> params);

    /**
     * 获取投放配置
     */
    @f_2("adconfig/getAdConfigList")
    n<ServerResult<AdConfigList>> getAdConfig(@u Map<String, Object> params);


    /**
     * 会员折扣
     */
    @f_2("account/getVipDiscount")
    @b(NovelRequest.class)
    n<ServerResult<DiscountResult>> getDiscount(@u Map<String, Object> params);

    /**
     * 获取弹窗
     */
    @f_2("recommend/getPopByPageType")
    @b(PopRequest.class)
    n<ServerResult<PopAdResult>> getPop(@u Map<String, Object> params);


    /**
     * 获取第三方账号 信息
     */
    @f_2("user/getUserOtherAccount")
    n<ServerResult<ThirdResult>> getThirdInfo(@u Map<String, Object> params);

    /**
     * 获取版本信息
     */
    @f_2("update/autoUpdate")
    n<ServerResult<UpdateResult>> getUpdate(@u Map<String, Object> params);


    /**
     * 点赞评论
     */
    @o("thumb/thumbOrCancel")
    @b(CommentRequest.class)
    n<ServerResult<NullResult>> likeComment(@retrofit2.v.a Map<String, Object> params);

    /**
     * 登录有效接口
     */
    @o("login/active")
    n<ServerResult<LoginActive>> loginActive(@u Map<String, Object> params);

    /**
     * 手机号登录
     */
    @o("login/phone")
    @b(LoginPhoneRequest.class)
    n<ServerResult<LoginResult>> loginPhone(@retrofit2.v.a Map<String, Object> params);

    /**
     * 三方登陆 qq
     */
    @o("login/qq")
    @b(QQRequest.class)
    n<ServerResult<LoginResult>> loginQQ(@retrofit2.v.a Map<String, Object> params);

    /**
     * 一键登录
     */
    @o("login/verify")
    @b(VerifyRequest.class)
    n<ServerResult<LoginResult>> loginVerify(@retrofit2.v.a Map<String, Object> params);

    /**
     * 三方登陆 微信
     */
    @o("login/wechat")
    @b(WXRequest.class)
    n<ServerResult<LoginResult>> loginWx(@retrofit2.v.a Map<String, Object> params);


    /**
     * 加入/删除书架
     */
    @o("bookrack/addOrDeleteBookRack")
    @b(ShelfManageRequest.class)
    n<ServerResult<NullResult>> manageShell(@retrofit2.v.a Map<String, Object> params);

    /**
     * 分享帖子
     */
    @o("apppost/share")
    @b(ShareRequest.class)
    n<ServerResult<NullResult>> share(@retrofit2.v.a Map<String, Object> params);
}
