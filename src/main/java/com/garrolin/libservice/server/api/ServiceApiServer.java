/*
 * Lazily created shared gateway that turns typed request objects into calls on ServiceApi and
 * hands back the unwrapped payloads. Each public method builds the same chain. First comes
 * Observable.just of the request, then a private adapter that copies its fields into a JSONObject
 * under the server's key names. Next, formatParams() turns that object into the Map the interface
 * methods take, flatMap hands it to the matching mApi call, and applyScheduler() converts each
 * ServerResult<T> into T, as the return types show. Methods whose endpoints need no input skip the
 * adapter and start from an empty JSONObject. Nothing runs until a subscriber arrives, and each
 * subscription repeats the whole chain.
 */
package com.garrolin.libservice.server.api;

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
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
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
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/**
 * The type argument ties mApi to ServiceApi, and createApi() returns the matching Class object to
 * the base class.
 */
public final class ServiceApiServer extends ServerApi<ServiceApi> {
    /**
     * volatile so that a thread reading a non-null value in get() without the lock also sees a
     * fully constructed object; without it the unsynchronized first check could observe a
     * half-initialized instance.
     */
    private static volatile ServiceApiServer instance;

    /**
     * Each adapter returns a fresh lambda, and its JSONObject keys must spell the server's field
     * names exactly. If put throws inside the lambda, RxJava's map catches it and the subscriber
     * receives it as onError rather than as a thrown exception. This one sends phone and
     * phoneCode, the same two keys loginPhoneAdapter sends.
     */
    private Function<BindPhoneRequest, JSONObject> bindPhoneAdapter() {
        return bindPhoneRequest -> {
            JSONObject params = new JSONObject();
            params.put("phone", bindPhoneRequest.getPhone());
            params.put("phoneCode", bindPhoneRequest.getPhoneCode());
            return params;
        };
    }

    /**
     * Builds the recharge body from four fields; bookId, viewType, gearId and payChannel are
     * copied as the getters return them.
     */
    private Function<CreateOrderRequest, JSONObject> createOrderAdapter() {
        return createOrderRequest -> {
            JSONObject params = new JSONObject();
            params.put("bookId", createOrderRequest.getBookId());
            params.put("viewType", createOrderRequest.getViewType());
            params.put("gearId", createOrderRequest.getGearId());
            params.put("payChannel", createOrderRequest.getPayChannel());
            return params;
        };
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, so after the
     * first call each get() is a single volatile read. If two threads arrive together, both pass
     * the outer check, but only the first to hold the lock constructs. The second then sees a
     * non-null value at the inner check and returns the same object.
     */
    public static ServiceApiServer get() {
        if (instance == null) {
            synchronized (ServiceApiServer.class) {
                if (instance == null) {
                    instance = new ServiceApiServer();
                }
            }
        }
        return instance;
    }

    /**
     * Only pageType is sent; getPopAdapter sends the same key to a different endpoint.
     */
    private Function<ChannelRequest, JSONObject> getChannelAdapter() {
        return channelRequest -> {
            JSONObject params = new JSONObject();
            params.put("pageType", channelRequest.getPageType());
            return params;
        };
    }

    /**
     * For example, a request for channel 3, page 1, size 20 yields
     * {"channelId":3,"pageNo":1,"pageSize":20}, which formatParams then converts for the query
     * string.
     */
    private Function<LibraryRequest, JSONObject> getChannelDataAdapter() {
        return libraryRequest -> {
            JSONObject params = new JSONObject();
            params.put("channelId", libraryRequest.getChannelId());
            params.put("pageNo", libraryRequest.getPageNo());
            params.put("pageSize", libraryRequest.getPageSize());
            return params;
        };
    }

    /**
     * Sends sortType, pageNo, pageSize and bookId; getChapters places them in the URL, since that
     * endpoint is a GET.
     */
    private Function<ChapterListRequest, JSONObject> getChaptersAdapter() {
        return chapterListRequest -> {
            JSONObject params = new JSONObject();
            params.put("sortType", chapterListRequest.getSortType());
            params.put("pageNo", chapterListRequest.getPageNo());
            params.put("pageSize", chapterListRequest.getPageSize());
            params.put("bookId", chapterListRequest.getBookId());
            return params;
        };
    }

    /**
     * Five keys describe one page of posts in a circle; circleType and rankType pass through from
     * the request unchanged.
     */
    private Function<CircleBlogRequest, JSONObject> getCircleBlogAdapter() {
        return circleBlogRequest -> {
            JSONObject params = new JSONObject();
            params.put("circleId", circleBlogRequest.getCircleId());
            params.put("circleType", circleBlogRequest.getCircleType());
            params.put("pageNo", circleBlogRequest.getPageNo());
            params.put("pageSize", circleBlogRequest.getPageSize());
            params.put("rankType", circleBlogRequest.getRankType());
            return params;
        };
    }

    /**
     * Sends phone and smsType as the POST body of login/getPhoneCode.
     */
    private Function<PhoneCodeRequest, JSONObject> getCodeAdapter() {
        return phoneCodeRequest -> {
            JSONObject params = new JSONObject();
            params.put("phone", phoneCodeRequest.getPhone());
            params.put("smsType", phoneCodeRequest.getSmsType());
            return params;
        };
    }

    private Function<NovelRequest, JSONObject> getDiscountAdapter() {
        return novelRequest -> {
            JSONObject params = new JSONObject();
            params.put("bookId", novelRequest.getBookId());
            return params;
        };
    }

    private Function<PopRequest, JSONObject> getPopAdapter() {
        return popRequest -> {
            JSONObject params = new JSONObject();
            params.put("pageType", popRequest.getPageType());
            return params;
        };
    }

    /**
     * targetId and levelCode are the only fields sent in the body.
     */
    private Function<CommentRequest, JSONObject> likeCommentAdapter() {
        return commentRequest -> {
            JSONObject params = new JSONObject();
            params.put("targetId", commentRequest.getTargetId());
            params.put("levelCode", commentRequest.getLevelCode());
            return params;
        };
    }

    /**
     * Identical keys to bindPhoneAdapter; only the endpoint differs.
     */
    private Function<LoginPhoneRequest, JSONObject> loginPhoneAdapter() {
        return loginPhoneRequest -> {
            JSONObject params = new JSONObject();
            params.put("phone", loginPhoneRequest.getPhone());
            params.put("phoneCode", loginPhoneRequest.getPhoneCode());
            return params;
        };
    }

    /**
     * Each of the three third-party login adapters sends one credential under its own key:
     * accessToken for QQ here, token for verify, and code for WeChat.
     */
    private Function<QQRequest, JSONObject> loginQQAdapter() {
        return qqRequest -> {
            JSONObject params = new JSONObject();
            params.put("accessToken", qqRequest.getAccessToken());
            return params;
        };
    }

    private Function<VerifyRequest, JSONObject> loginVerifyAdapter() {
        return verifyRequest -> {
            JSONObject params = new JSONObject();
            params.put("token", verifyRequest.getToken());
            return params;
        };
    }

    private Function<WXRequest, JSONObject> loginWxAdapter() {
        return wxRequest -> {
            JSONObject params = new JSONObject();
            params.put("code", wxRequest.getCode());
            return params;
        };
    }

    /**
     * The whole bookIdList goes out in one request together with isDelete, so a single call covers
     * every book in the list.
     */
    private Function<ShelfManageRequest, JSONObject> manageShellAdapter() {
        return shelfManageRequest -> {
            JSONObject params = new JSONObject();
            params.put("bookIdList", shelfManageRequest.getBookIdList());
            params.put("isDelete", shelfManageRequest.getIsDelete());
            return params;
        };
    }

    private Function<ShareRequest, JSONObject> shareAdapter() {
        return shareRequest -> {
            JSONObject params = new JSONObject();
            params.put("postId", shareRequest.getPostId());
            return params;
        };
    }

    /**
     * Supplies the interface class to ServerApi; it must stay in step with the type argument on
     * the class declaration.
     */
    @Override
    protected Class<ServiceApi> createApi() {
        return ServiceApi.class;
    }

    /**
     * With no request object, the chain starts from an empty JSONObject and skips the adapter
     * step, so the endpoint receives only what formatParams adds. getAccount, getAdConfig,
     * getThirdInfo, getUpdate and loginActive follow the same shape.
     */
    public Observable<BiliResult> biliLink() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::biliLink)
                .compose(applyScheduler());
    }

    /**
     * The returned Observable does nothing until subscribed. Observable.just rejects null with a
     * NullPointerException thrown right here, not delivered as onError, so callers must pass a
     * request. mApi is read when the method reference is evaluated during assembly, so it must
     * already be non-null when this method is called.
     */
    public Observable<NullResult> bindPhone(BindPhoneRequest bindPhoneRequest) {
        return Observable.just(bindPhoneRequest)
                .map(bindPhoneAdapter())
                .map(formatParams())
                .flatMap(mApi::bindPhone)
                .compose(applyScheduler());
    }

    /**
     * Subscribing twice runs the chain, including the mApi call to order/recharge, twice.
     */
    public Observable<PaymentResult> createOrder(CreateOrderRequest createOrderRequest) {
        return Observable.just(createOrderRequest)
                .map(createOrderAdapter())
                .map(formatParams())
                .flatMap(mApi::createOrder)
                .compose(applyScheduler());
    }

    public Observable<AccountResult> getAccount() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getAccount)
                .compose(applyScheduler());
    }


    public Observable<AdConfigList> getAdConfig() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getAdConfig)
                .compose(applyScheduler());
    }

    /**
     * The adapter must run before formatParams, because formatParams takes a JSONObject while the
     * stream starts as a ChannelRequest.
     */
    public Observable<ChannelResult> getChannel(ChannelRequest channelRequest) {
        return Observable.just(channelRequest)
                .map(getChannelAdapter())
                .map(formatParams())
                .flatMap(mApi::getChannel)
                .compose(applyScheduler());
    }

    public Observable<LibraryResult> getChannelData(LibraryRequest libraryRequest) {
        return Observable.just(libraryRequest)
                .map(getChannelDataAdapter())
                .map(formatParams())
                .flatMap(mApi::getChannelData)
                .compose(applyScheduler());
    }

    public Observable<ChapterResult> getChapters(ChapterListRequest chapterListRequest) {
        return Observable.just(chapterListRequest)
                .map(getChaptersAdapter())
                .map(formatParams())
                .flatMap(mApi::getChapters)
                .compose(applyScheduler());
    }

    /**
     * The payload is a ListResult of Blog rather than a single object, unwrapped from ServerResult
     * by applyScheduler like the others.
     */
    public Observable<ListResult<Blog>> getCircleBlog(CircleBlogRequest circleBlogRequest) {
        return Observable.just(circleBlogRequest)
                .map(getCircleBlogAdapter())
                .map(formatParams())
                .flatMap(mApi::getCircleBlog)
                .compose(applyScheduler());
    }

    public Observable<NullResult> getCode(PhoneCodeRequest phoneCodeRequest) {
        return Observable.just(phoneCodeRequest)
                .map(getCodeAdapter())
                .map(formatParams())
                .flatMap(mApi::getCode)
                .compose(applyScheduler());
    }

    public Observable<DiscountResult> getDiscount(NovelRequest novelRequest) {
        return Observable.just(novelRequest)
                .map(getDiscountAdapter())
                .map(formatParams())
                .flatMap(mApi::getDiscount)
                .compose(applyScheduler());
    }

    public Observable<PopAdResult> getPop(PopRequest popRequest) {
        return Observable.just(popRequest)
                .map(getPopAdapter())
                .map(formatParams())
                .flatMap(mApi::getPop)
                .compose(applyScheduler());
    }

    public Observable<ThirdResult> getThirdInfo() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getThirdInfo)
                .compose(applyScheduler());
    }

    public Observable<UpdateResult> getUpdate() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getUpdate)
                .compose(applyScheduler());
    }

    public Observable<NullResult> likeComment(CommentRequest commentRequest) {
        return Observable.just(commentRequest)
                .map(likeCommentAdapter())
                .map(formatParams())
                .flatMap(mApi::likeComment)
                .compose(applyScheduler());
    }

    /**
     * Although the endpoint is POST, the interface maps these formatted parameters to the query
     * string, so the request carries them in the URL.
     */
    public Observable<LoginActive> loginActive() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::loginActive)
                .compose(applyScheduler());
    }

    /**
     * Phone, QQ, verify and WeChat logins all yield a LoginResult; they differ only in adapter and
     * endpoint.
     */
    public Observable<LoginResult> loginPhone(LoginPhoneRequest loginPhoneRequest) {
        return Observable.just(loginPhoneRequest)
                .map(loginPhoneAdapter())
                .map(formatParams())
                .flatMap(mApi::loginPhone)
                .compose(applyScheduler());
    }

    public Observable<LoginResult> loginQQ(QQRequest qqRequest) {
        return Observable.just(qqRequest)
                .map(loginQQAdapter())
                .map(formatParams())
                .flatMap(mApi::loginQQ)
                .compose(applyScheduler());
    }

    public Observable<LoginResult> loginVerify(VerifyRequest verifyRequest) {
        return Observable.just(verifyRequest)
                .map(loginVerifyAdapter())
                .map(formatParams())
                .flatMap(mApi::loginVerify)
                .compose(applyScheduler());
    }

    public Observable<LoginResult> loginWx(WXRequest wxRequest) {
        return Observable.just(wxRequest)
                .map(loginWxAdapter())
                .map(formatParams())
                .flatMap(mApi::loginWx)
                .compose(applyScheduler());
    }

    /**
     * Emits NullResult, the same payload type as bindPhone, getCode, likeComment and share.
     */
    public Observable<NullResult> manageShell(ShelfManageRequest shelfManageRequest) {
        return Observable.just(shelfManageRequest)
                .map(manageShellAdapter())
                .map(formatParams())
                .flatMap(mApi::manageShell)
                .compose(applyScheduler());
    }

    public Observable<NullResult> share(ShareRequest shareRequest) {
        return Observable.just(shareRequest)
                .map(shareAdapter())
                .map(formatParams())
                .flatMap(mApi::share)
                .compose(applyScheduler());
    }

}
