/*
 * Singleton client for user-account server calls. Each public method wraps its input in an RxJava
 * Observable and turns it into a JSONObject with a private adapter. That object then goes through
 * the inherited formatParams step, the matching UserApi call on mApi via flatMap, and finally the
 * inherited applyScheduler transformer. Methods that take no request start from an empty
 * JSONObject instead of an adapter. Nothing runs until the returned Observable is subscribed, each
 * subscription rebuilds the JSON from the same request object, and the adapters share no state.
 */
package com.garrolin.appuser.server.api;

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
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.request.QQRequest;
import com.garrolin.libservice.server.request.UserPageRequest;
import com.garrolin.libservice.server.request.WXRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

public final class UserApiServer extends ServerApi<UserApi> {
    /**
     * Volatile so that a thread reading a non-null instance in get() outside the lock also sees a
     * fully constructed object; without it the double-checked lock below could hand out a
     * half-built server.
     */
    private static volatile UserApiServer instance;

    /**
     * Lazily creates the one shared instance with double-checked locking: the unlocked null check
     * keeps later calls lock-free, and only the first callers contend for the class lock.
     */
    public static UserApiServer get() {
        if (instance == null) {
            synchronized (UserApiServer.class) {
                // Checked again under the lock because two threads can both pass the outer check;
                // the second one to enter must find the instance already set and not build
                // another.
                if (instance == null) {
                    instance = new UserApiServer();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the interface class matching the ServerApi type argument; the mApi method references
     * below resolve to UserApi methods because of that argument.
     */
    @Override
    protected Class<UserApi> createApi() {
        return UserApi.class;
    }

    /**
     * 第三方绑定qq
     *
     * @param request qq登录
     * @return 结果
     */
    public Observable<NullResult> bindQQ(QQRequest request) {
        // Order matters: the adapter must run before formatParams, because formatParams receives
        // the adapter's JSONObject rather than the raw QQRequest, and applyScheduler is composed
        // last so it wraps the whole chain including the flatMap call. Observable.just rejects a
        // null request with a NullPointerException at call time.
        return Observable.just(request)
                .map(bindQQAdapter())
                .map(formatParams())
                .flatMap(mApi::bindQQ)
                .compose(applyScheduler());
    }

    /**
     * 绑定微信
     *
     * @param request 微信信息
     * @return 结果
     */
    public Observable<NullResult> bindWx(WXRequest request) {
        return Observable.just(request)
                .map(bindWxAdapter())
                .map(formatParams())
                .flatMap(mApi::bindWx)
                .compose(applyScheduler());
    }

    /**
     * 充值列表
     *
     * @return 充值列表
     */
    public Observable<ChargeResult> chargeList() {
        // No request fields are needed, so an empty JSONObject goes straight to formatParams;
        // getFrames, getMsg, getUserInfo and upgradeInfo follow the same shape.
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::chargeList)
                .compose(applyScheduler());
    }

    /**
     * 消费明细
     *
     * @param request 入参
     * @return 结果
     */
    public Observable<ListResult<ConsumeDetail>> consumeDetails(ConsumeRequest request) {
        return Observable.just(request)
                .map(consumeDetailsAdapter())
                .map(formatParams())
                .flatMap(mApi::consumeDetails)
                .compose(applyScheduler());
    }

    /**
     * 书币消耗
     *
     * @param request 入参
     * @return 结果
     */
    public Observable<ListResult<Consume>> consumes(PageRequest request) {
        // consumes, orders and readHistory all take a plain PageRequest and their adapters emit
        // the same pageNo and pageSize pair; only the UserApi method chosen in flatMap differs.
        return Observable.just(request)
                .map(consumesAdapter())
                .map(formatParams())
                .flatMap(mApi::consumes)
                .compose(applyScheduler());
    }

    /**
     * 优惠券列表
     *
     * @param request 入参
     * @return 结果
     */
    public Observable<ListResult<Coupon>> coupons(CouponRequest request) {
        return Observable.just(request)
                .map(couponsAdapter())
                .map(formatParams())
                .flatMap(mApi::coupons)
                .compose(applyScheduler());
    }

    /**
     * 删除阅读历史
     *
     * @param request 入参
     * @return 结果
     */
    public Observable<NullResult> deleteReading(DeleteReadingRequest request) {
        return Observable.just(request)
                .map(deleteReadingAdapter())
                .map(formatParams())
                .flatMap(mApi::deleteReading)
                .compose(applyScheduler());
    }

    /**
     * 头像框列表
     *
     * @return 头像框列表
     */
    public Observable<ListResult<UserFrame>> getFrames() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getFrames)
                .compose(applyScheduler());
    }

    /**
     * 消息数量
     *
     * @return 结果
     */
    public Observable<MsgNum> getMsg() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getMsg)
                .compose(applyScheduler());
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public Observable<UserResult> getUserInfo() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getUserInfo)
                .compose(applyScheduler());
    }

    /**
     * 登出
     *
     * @param request 登出入参
     * @return 结果
     */
    public Observable<NullResult> logout(LogoutRequest request) {
        // The token is put in the body exactly as the caller supplies it; this class keeps no
        // token of its own.
        return Observable.just(request)
                .map(logoutAdapter())
                .map(formatParams())
                .flatMap(mApi::logout)
                .compose(applyScheduler());
    }

    /**
     * 历史订单
     *
     * @param request 入参
     * @return 结果
     */
    public Observable<ListResult<Order>> orders(PageRequest request) {
        return Observable.just(request)
                .map(ordersAdapter())
                .map(formatParams())
                .flatMap(mApi::orders)
                .compose(applyScheduler());
    }

    /**
     * 阅读历史
     *
     * @param request 入参
     * @return 结果
     */
    public Observable<ReadHistoryResult> readHistory(PageRequest request) {
        return Observable.just(request)
                .map(readHistoryAdapter())
                .map(formatParams())
                .flatMap(mApi::readHistory)
                .compose(applyScheduler());
    }

    /**
     * 用户反馈，提建议
     *
     * @param request 反馈信息
     * @return 结果
     */
    public Observable<NullResult> suggest(SuggestRequest request) {
        return Observable.just(request)
                .map(suggestAdapter())
                .map(formatParams())
                .flatMap(mApi::suggest)
                .compose(applyScheduler());
    }

    /**
     * 更新用户信息
     *
     * @param request 用户信息
     * @return 结果
     */
    public Observable<NullResult> updateUser(UpdateUserRequest request) {
        return Observable.just(request)
                .map(updateUserAdapter())
                .map(formatParams())
                .flatMap(mApi::updateUser)
                .compose(applyScheduler());
    }

    /**
     * 升级信息
     *
     * @return 升级信息
     */
    public Observable<UpGradeResult> upgradeInfo() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::upgradeInfo)
                .compose(applyScheduler());
    }

    /**
     * 用户主页
     *
     * @param request 入参
     * @return 结果
     */
    public Observable<UserPage> userPage(UserPageRequest request) {
        return Observable.just(request)
                .map(userPageAdapter())
                .map(formatParams())
                .flatMap(mApi::userPage)
                .compose(applyScheduler());
    }

    /**
     * The returned lambda runs once per emission, so each subscription gets its own JSONObject.
     * For example, a request for page 2 with page size 10 yields the keys pageNo 2 and pageSize
     * 10, plus the request's order id under orderId.
     */
    private Function<ConsumeRequest, JSONObject> consumeDetailsAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("pageNo", request.getPageNo());
            json.put("pageSize", request.getPageSize());
            json.put("orderId", request.getOrderId());
            return json;
        };
    }

    /**
     * Same paging keys as consumeDetailsAdapter, with accountId in place of orderId.
     */
    private Function<CouponRequest, JSONObject> couponsAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("pageNo", request.getPageNo());
            json.put("pageSize", request.getPageSize());
            json.put("accountId", request.getAccountId());
            return json;
        };
    }

    /**
     * Sends both recordId and bookId; a null value from either getter leaves that key out, because
     * org.json's put with a null value removes the key instead of storing it.
     */
    private Function<DeleteReadingRequest, JSONObject> deleteReadingAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("recordId", request.getRecordId());
            json.put("bookId", request.getBookId());
            return json;
        };
    }

    private Function<LogoutRequest, JSONObject> logoutAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("token", request.getToken());
            return json;
        };
    }

    private Function<SuggestRequest, JSONObject> suggestAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("feedbackContent", request.getFeedbackContent());
            json.put("userMail", request.getUserMail());
            return json;
        };
    }

    /**
     * Builds the body from all six profile fields; any getter returning null drops its key, since
     * put with null removes the mapping, so only fields that have values reach formatParams.
     */
    private Function<UpdateUserRequest, JSONObject> updateUserAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("imgUrl", request.getImgUrl());
            json.put("nickName", request.getNickName());
            json.put("notes", request.getNotes());
            json.put("background", request.getBackground());
            json.put("frameId", request.getFrameId());
            json.put("sex", request.getSex());
            return json;
        };
    }

    /**
     * The only key sent is cmUserId, copied straight from the request.
     */
    private Function<UserPageRequest, JSONObject> userPageAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("cmUserId", request.getCmUserId());
            return json;
        };
    }

    /**
     * consumesAdapter, ordersAdapter and readHistoryAdapter have identical bodies but are separate
     * functions, so changing the keys for one endpoint means editing only its own adapter.
     */
    private Function<PageRequest, JSONObject> consumesAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("pageNo", request.getPageNo());
            json.put("pageSize", request.getPageSize());
            return json;
        };
    }

    private Function<PageRequest, JSONObject> ordersAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("pageNo", request.getPageNo());
            json.put("pageSize", request.getPageSize());
            return json;
        };
    }

    private Function<PageRequest, JSONObject> readHistoryAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("pageNo", request.getPageNo());
            json.put("pageSize", request.getPageSize());
            return json;
        };
    }

    /**
     * Sends the request's code under the key code; no other WXRequest field goes into the body.
     */
    private Function<WXRequest, JSONObject> bindWxAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("code", request.getCode());
            return json;
        };
    }

    /**
     * Sends only the access token, under the key accessToken.
     */
    private Function<QQRequest, JSONObject> bindQQAdapter() {
        return request -> {
            JSONObject json = new JSONObject();
            json.put("accessToken", request.getAccessToken());
            return json;
        };
    }
}
