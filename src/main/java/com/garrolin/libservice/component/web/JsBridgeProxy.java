/*
 * Lets page scripts trigger native actions: scripts pass JSON strings, which are parsed and turned
 * into routing, login prompts, tagged events, sharing, image saving, logout or closing the host
 * activity. The only state is pageUrl, which WebActivity writes on each page start and sendParam
 * reads to decide whether the login token goes to the page. Several actions finish the host
 * activity unless its class name contains "Home". Every method that parses JSON catches the parse
 * errors, so a malformed call does nothing, only logs, or shows a toast.
 */
package com.garrolin.libservice.component.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrolin.libbase.base.activity.BaseActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.ConfigStore;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.util.gson.GsonUtil;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.util.event.EventBusHelper;
import com.garrolin.libservice.helper.manager.ClickThrottleHelper;
import com.garrolin.libservice.helper.manager.FastLoginHelper;
import com.garrolin.libservice.server.entity.common.JumpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeProxy extends AbstractJsBridgeProxy {

    /**
     * Volatile because WebActivity writes it on the UI thread while sendParam runs on WebView's
     * bridge thread.
     */
    private volatile String pageUrl;

    public JsBridgeProxy(AgentWeb agentWeb, BaseActivity activity) {
        super(agentWeb, activity);
    }

    void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * True only when pageUrl has the same scheme and host as the H5 base URL, both compared
     * ignoring case; port, path and query are not compared. So an https page on the base host
     * written in upper case matches, the same host over http against an https base does not, and
     * an empty or null pageUrl gives false.
     */
    private boolean isH5Page() {
        // Read the volatile field once so both checks see the same value.
        String current = pageUrl;
        if (TextUtils.isEmpty(current)) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri h5 = Uri.parse(ServerConfig.get().getUrlH5());
        return page.getHost() != null && page.getHost().equalsIgnoreCase(h5.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(h5.getScheme());
    }

    /**
     * Builds a web-link card from title, thumbnail and description and opens the share SDK for the
     * platform chosen by the sharePlatform code.
     */
    private void shareWeb(String shareUrl, String shareTittle, String shareImgUrl, String shareConetxt, String sharePlatform){
        SHARE_MEDIA share_media = null;
        switch (sharePlatform){
            case "1"://qq
                share_media = SHARE_MEDIA.QQ;
                break;
            case "2"://微信
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case "3"://朋友圈
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTittle);
        web.setThumb(new UMImage(activity, shareImgUrl));
        web.setDescription(shareConetxt);
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(share_media)
                .share();
    }

    /**
     * 任务完成
     */
    @JavascriptInterface
    public void increaseTask(String params){
        // A missing key, such as taskType or bookId for 104, throws JSONException, which is only
        // logged, so the call does nothing.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String taskType = jsonObject.getString("taskType");
            String eventType;
            switch (taskType){//任务类型
                // This task only needs a login: a logged-in user just gets a toast, and anyone
                // else is sent to fast login.
                case "1001":
                    if(UserPrefs.getInstance().isLogin()){
                        ToastUtils.showShort("已登录");
                    }else {
                        FastLoginHelper.getInstance().navigateFastLogin();
                    }
                    break;
                case "1002"://设置昵称
                    if(UserPrefs.getInstance().isLogin()){
                        ARouter.getInstance().build("/user/edit/name").navigation();
                    }else {
                        FastLoginHelper.getInstance().navigateFastLogin();
                    }
                    break;
                // Tasks 1003 to 1005 open the user info page behind the same login check as 1002.
                case "1003":
                case "1004":
                case "1005":
                    if(UserPrefs.getInstance().isLogin()){
                        ARouter.getInstance().build("/user/info").navigation();
                    }else {
                        FastLoginHelper.getInstance().navigateFastLogin();
                    }
                    break;
                // No login check here; the recharge page gets from=webView and viewType=5.
                case "101":
                    ARouter.getInstance().build("/user/charge").withString("from","webView").withString("viewType","5").navigation();//充值页面
                    break;
                case "102":
                    // The page closes unless the host is a Home activity; value 19 is posted
                    // either way.
                    if(!activity.getClass().getSimpleName().contains("Home")){
                        activity.finish();
                    }
                    EventBusHelper.postSticky(new TaggedValue<>(19));
                    break;
                // Tasks 103 and 106 to 108 behave like 102 but post 6, the same value logout
                // posts.
                case "106":
                case "107":
                case "108":
                case "103":
                    if(!activity.getClass().getSimpleName().contains("Home")){
                        activity.finish();
                    }
                    EventBusHelper.postSticky(new TaggedValue<>(6));
                    break;
                case "104"://签到跳转小说详情
                    ARouter.getInstance().build("/read/novel").withString("novel_id",jsonObject.getString("bookId")).withString("page_from", "webView").withString("title_from", "签到").navigation();
                    break;
                case "109":
                    // A 109 call is dropped unless tryAcquire(750) grants it.
                    if (ClickThrottleHelper.getInstance().tryAcquire(750)) {
                        try {
                            // get throws for a missing key and the cast throws for a non-string,
                            // both caught here. So {"taskType":"109"} posts 48, an empty eventType
                            // also posts 48, and {"taskType":"109","eventType":"x"} posts 49.
                            eventType = (String) jsonObject.get("eventType");
                        } catch (Exception e) {
                            eventType = null;
                        }
                        if (TextUtils.isEmpty(eventType)) {
                            EventBusHelper.postSticky(new TaggedValue<>(48));
                        } else {
                            EventBusHelper.postSticky(new TaggedValue<>(49));
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过路由打开Web页面
     */
    @JavascriptInterface
    public void routerPushPath(String jumpUrldata) {
        // Opens the JumpUrl path in a new WebActivity, which prefixes a relative path with the H5
        // base. Any exception is swallowed, so bad JSON or an empty path does nothing.
        try {
            JumpUrl jumpUrl = GsonUtil.fromJsonString(jumpUrldata, JumpUrl.class);
            if (!TextUtils.isEmpty(jumpUrl.getPath())) {
                ARouter.getInstance().build("/service/web").withString("url", jumpUrl.getPath()).navigation();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 发送数据给H5
     */
    @JavascriptInterface
    public String sendParam(String data) {
        // Returns device and app info to the calling script as a JSON string; if building it
        // throws JSONException, the script gets an empty string.
        JSONObject jsonObject = new JSONObject();
        String str = "";
        try {
            jsonObject.put("deviceNo", ConfigStore.getInstance().getDevice());
            // Only pages whose scheme and host match the H5 base get the token, and other pages
            // get an empty value. Because pageUrl follows each page start, navigating away changes
            // the result.
            jsonObject.put("token", isH5Page() ? UserPrefs.getInstance().getToken() : "");
            jsonObject.put("appVersion", BaseApplication.getInstance().getVersionName());
            jsonObject.put("deviceType", "Android");
            jsonObject.put("platform","1");
            jsonObject.put("channel", ConfigStore.getInstance().getChannel());
            // appVersion and version carry the same version name.
            jsonObject.put("version", BaseApplication.getInstance().getVersionName());
            // Sent as a string, not a number.
            jsonObject.put("statusBarHeight", String.valueOf(ConfigStore.getInstance().getStatusHeight()));
            str = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    @JavascriptInterface
    public void jsShare(String data){
        // Calls refused by tryAcquire(500) return before any parsing.
        if (!ClickThrottleHelper.getInstance().tryAcquire(500)) {
            return;
        }
        try {
            // All five keys are required and must be spelled exactly as here. If one is missing,
            // getString throws and the user sees the share-failed toast instead of a share.
            JSONObject jsonObject = new JSONObject(data);
            String shareUrl = jsonObject.getString("shareUrl");
            String shareTittle = jsonObject.getString("shareTittle");
            String shareImgUrl = jsonObject.getString("shareImgUrl");
            String shareConetxt = jsonObject.getString("shareConetxt");
            String sharePlatform = jsonObject.getString("sharePlatform");
            shareWeb(shareUrl,shareTittle,shareImgUrl,shareConetxt,sharePlatform);
        } catch (JSONException e) {
            ToastUtils.showShort("分享失败");
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void logout(String data){
        // The token is cleared before going home; then 6 is posted and this page closes unless it
        // is a Home activity.
        UserPrefs.getInstance().clearToken();
        ARouter.getInstance().build("/home/home").navigation();
        EventBusHelper.postSticky(new TaggedValue<>(6));
        if(!activity.getClass().getSimpleName().contains("Home")){
            activity.finish();
        }
    }

    @JavascriptInterface
    public void showInfoFromJs(String name) {
        ToastUtils.showShort("JS页面输入内容：");
    }

    @JavascriptInterface
    public void jsDownLoadImg(String data) {
        // A missing imgUrl or bad JSON shows the download-failed toast, while an empty imgUrl does
        // nothing.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String imgUrl = jsonObject.getString("imgUrl");
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.with(activity)
                        .asBitmap()
                        .load(imgUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Runs once the bitmap has loaded; the bitmap is saved as a JPEG
                                // to the album.
                                ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG);
                                ToastUtils.showShort("已保存至相册");
                            }
                        });
            }
        } catch (Exception e) {
            ToastUtils.showShort("下载失败");
        }
    }

    @Override
    @JavascriptInterface
    public void popView(String data) {
        super.popView(data);
    }
}
