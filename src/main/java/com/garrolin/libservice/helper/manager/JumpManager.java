/*
 * Turns a jump descriptor (a numeric type code, a JSON params string, a URL and two source tags)
 * into navigation to the matching in-app screen through ARouter. handleJump parses params once
 * into JumpParams, takes the book id from it, then switches on the type string. Each branch checks
 * only the fields it needs and does nothing when they are missing or cannot be parsed. Type "4"
 * instead starts a chapter load through ChapterManager and uses the loading flag to ignore repeat
 * requests until that load reports its end.
 */
package com.garrolin.libservice.helper.manager;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.util.gson.GsonUtil;
import com.garrolin.libservice.server.entity.common.JumpParams;

public class JumpManager {

    private static volatile JumpManager instance;

    public static JumpManager getInstance() {
        if (instance == null) {
            synchronized (JumpManager.class) {
                if (instance == null) {
                    instance = new JumpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Set to true just before a type "4" chapter load starts and cleared in that load's onEnd
     * callback; while it is true, type "4" jumps return at once.
     */
    private boolean loading;

    /**
     * 按跳转类型打开对应页面
     */
    public void handleJump(String type, String params, String url, String pageFrom, String moduleCode) {
        // A null or empty type leaves nothing to route, so the call returns before any parsing.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // param stays null and novelId stays empty when params is empty or does not parse, so
        // branches guard on them; for example, with empty params type "5" does nothing while type
        // "15" still opens its screen.
        JumpParams param = null;
        String novelId = "";
        if (!TextUtils.isEmpty(params)) {
            param = GsonUtil.fromJsonString(params, JumpParams.class);
            if (param != null) {
                novelId = param.getBookId();
            }
        }
        // Type codes are compared as exact strings, so "05" or " 5" match no case and reach
        // default.
        switch (type) {
            // Novel page: needs a book id and forwards pageFrom and moduleCode as the page_from
            // and title_from extras.
            case "5":
                if (!TextUtils.isEmpty(novelId)) {
                    ARouter.getInstance().build("/read/novel")
                            .withString("novel_id", novelId)
                            .withString("page_from", pageFrom)
                            .withString("title_from", moduleCode)
                            .navigation();
                }
                break;
            // Web page: uses the url argument directly, not a field from params.
            case "6":
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/service/web")
                            .withString("url", url)
                            .navigation();
                }
                break;
            case "16":
                if (param != null && !TextUtils.isEmpty(param.getTagId())) {
                    ARouter.getInstance().build("/community/tag/detail")
                            .withString("tagId", param.getTagId())
                            .navigation();
                }
                break;
            // postId arrives as a string but the route takes an int; a non-numeric value such as
            // "12a" makes Integer.parseInt throw, the catch swallows it, and no navigation
            // happens.
            case "19":
                if (param != null && !TextUtils.isEmpty(param.getPostId())) {
                    try {
                        ARouter.getInstance().build("/community/blog/detail")
                                .withInt("postId", Integer.parseInt(param.getPostId()))
                                .navigation();
                    } catch (Exception ignored) {

                    }
                }
                break;
            // The guard checks only cmUserId, but when isAuthor() is true the authorId is sent as
            // user_id instead, together with the isAuthor flag.
            case "17":
                if (param != null && !TextUtils.isEmpty(param.getCmUserId())) {
                    ARouter.getInstance().build("/community/user/page")
                            .withString("user_id", param.isAuthor() ? param.getAuthorId() : param.getCmUserId())
                            .withBoolean("isAuthor", param.isAuthor())
                            .navigation();
                }
                break;
            // Guards on param.getBookId() but passes novelId, which was set from that same getter,
            // so both hold the same value.
            case "18":
                if (param != null && !TextUtils.isEmpty(param.getBookId())) {

                    ARouter.getInstance().build("/community/tag/circle")
                            .withString("novel_id", novelId)
                            .navigation();
                }
                break;
            case "10":
                if (!TextUtils.isEmpty(novelId)) {
                    ARouter.getInstance().build("/read/novel/fans")
                            .withString("novel_id", novelId)
                            .navigation();
                }
                break;
            // Needs no params, so this route opens on every type "15" call.
            case "15":
                ARouter.getInstance().build("/home/type")
                        .navigation();
                break;
            // Takes the id of the current user from UserInfoManager rather than params; with no
            // stored user the id is null, parseInt throws, and the catch skips the jump.
            case "14":
                try {
                    ARouter.getInstance().build("/community/user/medal")
                            .withInt("user_id", Integer.parseInt(UserInfoManager.getInstance().getCmUserId2()))
                            .navigation();
                } catch (Exception ignored) {
                }
                break;
            case "12":
                if (param != null && !TextUtils.isEmpty(param.getCmUserId())) {
                    try {
                        ARouter.getInstance().build("/community/fans")
                                .withInt("user_id", Integer.parseInt(param.getCmUserId()))
                                .navigation();
                    } catch (Exception ignored) {

                    }
                }
                break;
            // Rank list: the three fields are passed through as they are, even when null, as long
            // as params parsed.
            case "9":
                if (param != null) {
                    ARouter.getInstance().build("/home/rank")
                            .withString("classifyId", param.getClassifyId())
                            .withString("rankCode", param.getRankCode())
                            .withString("countType", param.getCountType())
                            .navigation();
                }
                break;
            // Filtered list: five params fields are renamed to the route extras type, word, state,
            // free and rank.
            case "8":
                if (param != null) {
                    ARouter.getInstance().build("/home/repo")
                            .withString("type", param.getClassifyId())
                            .withString("word", param.getWordInterval())
                            .withString("state", param.getEndState())
                            .withString("free", param.getIsFee())
                            .withString("rank", param.getRankType())
                            .navigation();
                }
                break;
            // Channel ids "1" to "5" each open their own message route and pass the same number as
            // an int, e.g. "3" opens /msg/action with channelId 3; any other value does nothing.
            case "11":
                if (param != null && param.getChannelId() != null) {
                    switch (param.getChannelId()) {
                        case "1":
                            ARouter.getInstance().build("/msg/like")
                                    .withInt("channelId", 1)
                                    .navigation();
                            break;
                        case "2":
                            ARouter.getInstance().build("/msg/comment")
                                    .withInt("channelId", 2)
                                    .navigation();
                            break;
                        case "3":
                            ARouter.getInstance().build("/msg/action")
                                    .withInt("channelId", 3)
                                    .navigation();
                            break;
                        case "4":
                            ARouter.getInstance().build("/msg/yy")
                                    .withInt("channelId", 4)
                                    .navigation();
                            break;
                        case "5":
                            ARouter.getInstance().build("/msg/cc")
                                    .withInt("channelId", 5)
                                    .navigation();
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "13":
                ARouter.getInstance().build("/user/coupon")
                        .navigation();
                break;
            // Opens the charge screen with fixed from and viewType extras; params are not read.
            case "7":
                ARouter.getInstance().build("/user/charge")
                        .withString("from", "活动跳转")
                        .withString("viewType", "5")
                        .navigation();
                break;
            case "4":
                // Returns rather than breaks, so a second type "4" jump during a running load has
                // no effect.
                if (this.loading) {
                    return;
                }
                if (!TextUtils.isEmpty(novelId)) {
                    // The flag is raised only when a book id exists, so an empty id starts no load
                    // and leaves the flag as it was.
                    this.loading = true;
                    ChapterManager.getInstance().loadChapters(novelId, true, false, new ChapterManager.OnChaptersListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(String message) {
                            // Clears the flag whatever message onEnd carries, so type "4" jumps
                            // work again once the load ends.
                            loading = false;
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
