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

import io.reactivex.rxjava3.core.n;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/**
 * Each public call runs the same steps in the same order. It wraps the input, maps it to a
 * JSONObject with its adapter, and passes that through formatParams(). It then hands the result to
 * the ServiceApi method of the same name and ends with applyScheduler(). The JSON keys the
 * adapters write are the names the endpoints receive, so a key cannot be renamed on one side only.
 */
public final class ServiceApiServer extends ServerApi<ServiceApi> {
    /**
     * volatile is required by the double-checked locking in get(). Without it, a thread could see
     * a non-null reference before the constructor's writes are visible to it.
     */
    private static volatile ServiceApiServer instance;

    /**
     * Adapters read the getters only when the returned function is applied, not when it is
     * created. JSONObject.put removes the key instead of storing a null value, so a null getter
     * drops that field from the request. put can throw the checked JSONException. This compiles
     * only because Function.apply declares throws Throwable.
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
     * Only bookId, viewType, gearId and payChannel are sent. Any other field on CreateOrderRequest
     * does not reach createOrder.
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

    public static ServiceApiServer get() {
        // This first check is unsynchronized, so once the instance exists, later calls skip the
        // lock.
        if (instance == null) {
            synchronized (ServiceApiServer.class) {
                // The second check runs under the lock. It stops two threads that both saw null
                // from each building an instance.
                if (instance == null) {
                    instance = new ServiceApiServer();
                }
            }
        }
        return instance;
    }

    private Function<ChannelRequest, JSONObject> getChannelAdapter() {
        return channelRequest -> {
            JSONObject params = new JSONObject();
            params.put("pageType", channelRequest.getPageType());
            return params;
        };
    }

    /**
     * pageNo and pageSize are copied without checks, so whatever values the caller set, including
     * zero or negative ones, are sent as given.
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

    private Function<CommentRequest, JSONObject> likeCommentAdapter() {
        return commentRequest -> {
            JSONObject params = new JSONObject();
            params.put("targetId", commentRequest.getTargetId());
            params.put("levelCode", commentRequest.getLevelCode());
            return params;
        };
    }

    /**
     * This writes the same phone and phoneCode keys as bindPhoneAdapter; only the endpoint they go
     * to differs.
     */
    private Function<LoginPhoneRequest, JSONObject> loginPhoneAdapter() {
        return loginPhoneRequest -> {
            JSONObject params = new JSONObject();
            params.put("phone", loginPhoneRequest.getPhone());
            params.put("phoneCode", loginPhoneRequest.getPhoneCode());
            return params;
        };
    }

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
     * The whole list from getBookIdList becomes the value of a single key. An empty list is still
     * put into the JSON, not skipped.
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
     * Returns the interface whose methods the chains below reach through mApi. It must match the
     * type argument given to ServerApi.
     */
    @Override
    protected Class<ServiceApi> createApi() {
        return ServiceApi.class;
    }

    /**
     * Calls without a request object start from an empty JSONObject. That way formatParams()
     * receives the same type it gets from an adapter's output.
     */
    public n<BiliResult> biliLink() {
        return n.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::biliLink)
                .n0(applyScheduler());
    }

    /**
     * The adapter has to come before formatParams(), which takes the JSONObject built from the
     * request, not the request object itself.
     */
    public n<NullResult> bindPhone(BindPhoneRequest bindPhoneRequest) {
        return n.w3(bindPhoneRequest)
                .M3(bindPhoneAdapter())
                .M3(formatParams())
                .n2(mApi::bindPhone)
                .n0(applyScheduler());
    }

    public n<PaymentResult> createOrder(CreateOrderRequest createOrderRequest) {
        return n.w3(createOrderRequest)
                .M3(createOrderAdapter())
                .M3(formatParams())
                .n2(mApi::createOrder)
                .n0(applyScheduler());
    }

    public n<AccountResult> getAccount() {
        return n.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::getAccount)
                .n0(applyScheduler());
    }


    public n<AdConfigList> getAdConfig() {
        return n.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::getAdConfig)
                .n0(applyScheduler());
    }

    public n<ChannelResult> getChannel(ChannelRequest channelRequest) {
        return n.w3(channelRequest)
                .M3(getChannelAdapter())
                .M3(formatParams())
                .n2(mApi::getChannel)
                .n0(applyScheduler());
    }

    public n<LibraryResult> getChannelData(LibraryRequest libraryRequest) {
        return n.w3(libraryRequest)
                .M3(getChannelDataAdapter())
                .M3(formatParams())
                .n2(mApi::getChannelData)
                .n0(applyScheduler());
    }

    public n<ChapterResult> getChapters(ChapterListRequest chapterListRequest) {
        return n.w3(chapterListRequest)
                .M3(getChaptersAdapter())
                .M3(formatParams())
                .n2(mApi::getChapters)
                .n0(applyScheduler());
    }

    public n<ListResult<Blog>> getCircleBlog(CircleBlogRequest circleBlogRequest) {
        return n.w3(circleBlogRequest)
                .M3(getCircleBlogAdapter())
                .M3(formatParams())
                .n2(mApi::getCircleBlog)
                .n0(applyScheduler());
    }

    public n<NullResult> getCode(PhoneCodeRequest phoneCodeRequest) {
        return n.w3(phoneCodeRequest)
                .M3(getCodeAdapter())
                .M3(formatParams())
                .n2(mApi::getCode)
                .n0(applyScheduler());
    }

    public n<DiscountResult> getDiscount(NovelRequest novelRequest) {
        return n.w3(novelRequest)
                .M3(getDiscountAdapter())
                .M3(formatParams())
                .n2(mApi::getDiscount)
                .n0(applyScheduler());
    }

    public n<PopAdResult> getPop(PopRequest popRequest) {
        return n.w3(popRequest)
                .M3(getPopAdapter())
                .M3(formatParams())
                .n2(mApi::getPop)
                .n0(applyScheduler());
    }

    public n<ThirdResult> getThirdInfo() {
        return n.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::getThirdInfo)
                .n0(applyScheduler());
    }

    public n<UpdateResult> getUpdate() {
        return n.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::getUpdate)
                .n0(applyScheduler());
    }

    public n<NullResult> likeComment(CommentRequest commentRequest) {
        return n.w3(commentRequest)
                .M3(likeCommentAdapter())
                .M3(formatParams())
                .n2(mApi::likeComment)
                .n0(applyScheduler());
    }

    public n<LoginActive> loginActive() {
        return n.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::loginActive)
                .n0(applyScheduler());
    }

    public n<LoginResult> loginPhone(LoginPhoneRequest loginPhoneRequest) {
        return n.w3(loginPhoneRequest)
                .M3(loginPhoneAdapter())
                .M3(formatParams())
                .n2(mApi::loginPhone)
                .n0(applyScheduler());
    }

    public n<LoginResult> loginQQ(QQRequest qqRequest) {
        return n.w3(qqRequest)
                .M3(loginQQAdapter())
                .M3(formatParams())
                .n2(mApi::loginQQ)
                .n0(applyScheduler());
    }

    public n<LoginResult> loginVerify(VerifyRequest verifyRequest) {
        return n.w3(verifyRequest)
                .M3(loginVerifyAdapter())
                .M3(formatParams())
                .n2(mApi::loginVerify)
                .n0(applyScheduler());
    }

    public n<LoginResult> loginWx(WXRequest wxRequest) {
        return n.w3(wxRequest)
                .M3(loginWxAdapter())
                .M3(formatParams())
                .n2(mApi::loginWx)
                .n0(applyScheduler());
    }

    public n<NullResult> manageShell(ShelfManageRequest shelfManageRequest) {
        return n.w3(shelfManageRequest)
                .M3(manageShellAdapter())
                .M3(formatParams())
                .n2(mApi::manageShell)
                .n0(applyScheduler());
    }

    public n<NullResult> share(ShareRequest shareRequest) {
        return n.w3(shareRequest)
                .M3(shareAdapter())
                .M3(formatParams())
                .n2(mApi::share)
                .n0(applyScheduler());
    }

}
