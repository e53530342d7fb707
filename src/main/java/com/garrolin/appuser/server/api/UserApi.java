/*
 * Retrofit interface for the user-centre endpoints: unread notices, logout, profile and frames,
 * reading history, account binding, feedback, recharge tiers, coupons, VIP info, order and
 * consumption lists, profile updates and the user home page. GET methods send their map as query
 * parameters, and POST methods send it as the request body. Each returns an Observable of
 * ServerResult around the endpoint's type, with the list endpoints wrapped in ListResult.
 */
package com.garrolin.appuser.server.api;

import c.g.a.a;
import c.g.a.b;

import com.garrolin.appuser.server.entity.ConsumeDetail;
import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.appuser.server.entity.MsgNum;
import com.garrolin.appuser.server.entity.Order;
import com.garrolin.appuser.server.entity.UserFrame;
import com.garrolin.appuser.server.entity.result.ChargeResult;
import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.appuser.server.entity.result.ReadHistoryResult;
import com.garrolin.appuser.server.entity.result.UpGradeResult;
import com.garrolin.appuser.server.entity.result.UserResult;
import com.garrolin.appuser.server.request.ConsumeRequest;
import com.garrolin.appuser.server.request.CouponRequest;
import com.garrolin.appuser.server.request.DeleteReadingRequest;
import com.garrolin.appuser.server.request.LogoutRequest;
import com.garrolin.appuser.server.request.SuggestRequest;
import com.garrolin.appuser.server.request.UpdateUserRequest;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.impl.bean.ServerResult;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.request.QQRequest;
import com.garrolin.libservice.server.request.UserPageRequest;
import com.garrolin.libservice.server.request.WXRequest;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

@a
public interface UserApi {
    @GET("notice/getUnreadNum")
    Observable<ServerResult<MsgNum>> getMsg(@QueryMap Map<String, Object> param);

    @POST("login/logout")
    @b(LogoutRequest.class)
    Observable<ServerResult<NullResult>> logout(@Body Map<String, Object> param);

    @GET("user/getUserInfo")
    Observable<ServerResult<UserResult>> getUserInfo(@QueryMap Map<String, Object> param);

    @GET("frame/getFrameList")
    Observable<ServerResult<ListResult<UserFrame>>> getFrames(@QueryMap Map<String, Object> param);

    /**
     * readHistory, orders and consumes all name PageRequest in their second annotation, while
     * readHistory answers with its own ReadHistoryResult instead of a ListResult.
     */
    @GET("readrecord/getUserReadRecordList")
    @b(PageRequest.class)
    Observable<ServerResult<ReadHistoryResult>> readHistory(@QueryMap Map<String, Object> param);

    @POST("user/bindWechat")
    @b(WXRequest.class)
    Observable<ServerResult<NullResult>> bindWx(@Body Map<String, Object> param);

    @POST("user/bindQq")
    @b(QQRequest.class)
    Observable<ServerResult<NullResult>> bindQQ(@Body Map<String, Object> param);

    @POST("feedback/addFeedbackInfo")
    @b(SuggestRequest.class)
    Observable<ServerResult<NullResult>> suggest(@Body Map<String, Object> param);

    /**
     * chargeList answers with a single ChargeResult object rather than a ListResult.
     */
    @GET("gear/getGearListByUser")
    Observable<ServerResult<ChargeResult>> chargeList(@QueryMap Map<String, Object> param);

    @GET("coupon/findList")
    @b(CouponRequest.class)
    Observable<ServerResult<ListResult<Coupon>>> coupons(@QueryMap Map<String, Object> param);

    @GET("user/getVipUserInfo")
    Observable<ServerResult<UpGradeResult>> upgradeInfo(@QueryMap Map<String, Object> param);

    @GET("order/recharge/list")
    @b(PageRequest.class)
    Observable<ServerResult<ListResult<Order>>> orders(@QueryMap Map<String, Object> param);

    @GET("order/consume/list")
    @b(PageRequest.class)
    Observable<ServerResult<ListResult<Consume>>> consumes(@QueryMap Map<String, Object> param);

    /**
     * Unlike the other order lists, consumeDetails names ConsumeRequest rather than PageRequest.
     */
    @GET("order/consume/details/list")
    @b(ConsumeRequest.class)
    Observable<ServerResult<ListResult<ConsumeDetail>>> consumeDetails(@QueryMap Map<String, Object> param);

    /**
     * Goes through POST with a body like the other write calls here. Its NullResult payload
     * carries nothing, so callers look only at success or failure.
     */
    @POST("readrecord/addOrDeleteUserReadRecord")
    @b(DeleteReadingRequest.class)
    Observable<ServerResult<NullResult>> deleteReading(@Body Map<String, Object> param);

    @POST("user/updateUserInfo")
    @b(UpdateUserRequest.class)
    Observable<ServerResult<NullResult>> updateUser(@Body Map<String, Object> param);

    /**
     * Returns UserPage from the shared service entities rather than from this module's own entity
     * package.
     */
    @GET("user/home")
    @b(UserPageRequest.class)
    Observable<ServerResult<UserPage>> userPage(@QueryMap Map<String, Object> param);
}
