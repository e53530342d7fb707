// Part of the stand-in backend server (stubs/server): the message endpoints (notice channels,
// notice lists, the jump check) and the notices other endpoints leave for a user.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class MsgApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MsgApi() {
    }

    static void register() {
        StubServer.get("channel/getNoticeChannelList", MsgApi::channelList);
        StubServer.get("notice/listNotices", MsgApi::listNotices);
        StubServer.get("notice/isJump", MsgApi::isJump);
        StubServer.get("notice/getUnreadNum", MsgApi::unreadNum);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Leaves a like (channel 1) or comment (channel 2) notice for a post's or comment's author. */
    static void notify(Store store, int toUser, int fromUser, int channelId, int commentId, String levelCode, String content) {
        if (toUser == 0 || toUser == fromUser) {
            return;
        }
        JsonObject channel = store.row("noticechannels", "channelId", channelId);
        store.insert("notices", "noticeId", Store.obj("channelId", channelId, "cmUserId", toUser,
                "fromUserId", fromUser, "commentId", commentId, "levelCode", levelCode,
                "noticeName", channel == null ? "" : Store.s(channel, "channelName"),
                "noticeContent", content, "createTime", now()));
    }

    /** The notices a user sees in a channel, newest first: their own and those sent to everyone (cmUserId 0). */
    private static List<JsonObject> notices(Req req, int channelId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : req.store.rows("notices", "channelId", channelId)) {
            int to = Store.i(n, "cmUserId");
            if (to == 0 || (req.user != null && to == req.userId())) {
                list.add(n);
            }
        }
        list.sort((a, b) -> Store.s(b, "createTime").compareTo(Store.s(a, "createTime")));
        return list;
    }

    private static boolean isRead(JsonObject notice, int userId) {
        JsonArray readBy = notice.getAsJsonArray("readBy");
        return readBy != null && readBy.contains(new JsonPrimitive(userId));
    }

    /** pageNo, pageSize → ListResult<MsgChannel>: each channel with its newest notice and the user's unread count */
    static Object channelList(Req req) {
        List<JsonObject> channels = new ArrayList<>();
        for (JsonObject c : Store.sorted(req.store.rows("noticechannels"), "sortNum")) {
            JsonObject channel = Store.pick(c, "channelId", "channelName", "icon", "noticeType", "remark");
            List<JsonObject> notices = notices(req, Store.i(c, "channelId"));
            int unread = 0;
            for (JsonObject n : notices) {
                unread += isRead(n, req.userId()) ? 0 : 1;
            }
            channel.addProperty("unreadNum", req.user == null ? 0 : unread);
            channel.addProperty("latestMsgContent", notices.isEmpty() ? "" : Store.s(notices.get(0), "noticeContent"));
            channel.addProperty("latestMsgTime", notices.isEmpty() ? "" : Store.s(notices.get(0), "createTime"));
            channels.add(channel);
        }
        return Store.page(channels, req);
    }

    /** → MsgNum {unreadNum}: the user's unread notices over all channels; 0 when logged out */
    static Object unreadNum(Req req) {
        int unread = 0;
        for (JsonObject c : req.store.rows("noticechannels")) {
            for (JsonObject n : notices(req, Store.i(c, "channelId"))) {
                unread += req.user == null || isRead(n, req.userId()) ? 0 : 1;
            }
        }
        return Store.obj("unreadNum", unread);
    }

    /** channelId, pageNo, pageSize → ListResult<MsgItem>; the page's notices count as read afterwards */
    static Object listNotices(Req req) {
        int channelId = req.num("channelId", 0);
        JsonObject channel = req.store.row("noticechannels", "channelId", channelId);
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> page = Store.slice(notices(req, channelId), req);
        for (JsonObject n : page) {
            JsonObject item = Store.pick(n, "noticeName", "noticeContent", "createTime", "imgUrl",
                    "actionBeginTime", "actionEndTime", "isJump", "connType", "jumpParam", "connUrl", "highlightWord",
                    "commentId", "levelCode");
            item.addProperty("noticeType", channel == null ? "" : Store.s(channel, "noticeType"));
            item.addProperty("icon", channel == null ? "" : Store.s(channel, "icon"));
            item.addProperty("showType", n.has("showType") ? Store.s(n, "showType") : "1");
            if (n.has("actionBeginTime")) {
                String now = now();
                item.addProperty("statusTag", now.compareTo(Store.s(n, "actionBeginTime")) < 0 ? "未开始"
                        : now.compareTo(Store.s(n, "actionEndTime")) > 0 ? "已结束" : "进行中");
            }
            JsonObject from = req.store.user(Store.i(n, "fromUserId"));
            if (from != null) {
                item.addProperty("cmUserId", Store.i(from, "cmUserId"));
                item.addProperty("nickName", Store.s(from, "nickName"));
                item.addProperty("userImgUrl", Store.s(from, "imgUrl"));
            }
            JsonObject post = postOf(req.store, Store.i(n, "commentId"), Store.s(n, "levelCode"));
            if (post != null) {
                item.addProperty("commentContent", Store.s(n, "noticeContent"));
                item.addProperty("lastCommentContent", Store.s(post, "content"));
                JsonObject book = req.store.row("books", "bookId", Store.s(post, "bookId"));
                if (book != null) {
                    item.addProperty("bookId", Store.i(book, "bookId"));
                    item.addProperty("bookName", Store.s(book, "bookName"));
                    item.addProperty("authorName", Store.s(book, "authorName"));
                }
            }
            items.add(item);
            if (req.user != null && !isRead(n, req.userId())) {
                if (!n.has("readBy")) {
                    n.add("readBy", new JsonArray());
                }
                n.getAsJsonArray("readBy").add(req.userId());
            }
        }
        boolean hasMore = (req.pageNo() - 1) * req.pageSize() + page.size() < notices(req, channelId).size();
        return Store.obj("data", Store.array(items), "hasMore", hasMore);
    }

    /** The post a notice target belongs to: levelCode 1 a post, 2 a comment, 3 a reply (both in "comments"). */
    static JsonObject postOf(Store store, int id, String levelCode) {
        if ("1".equals(levelCode)) {
            return store.row("posts", "postId", id);
        }
        if ("2".equals(levelCode) || "3".equals(levelCode)) {
            JsonObject comment = store.row("comments", "replyId", id);
            return comment == null ? null : store.row("posts", "postId", Store.s(comment, "postId"));
        }
        return null;
    }

    /** commentId, levelCode → MsgJump {isJump, postId}: isJump "1" while the post and the comment still exist */
    static Object isJump(Req req) {
        JsonObject post = postOf(req.store, req.num("commentId", 0), req.str("levelCode", ""));
        return Store.obj("isJump", post == null ? "0" : "1", "postId", post == null ? 0 : Store.i(post, "postId"));
    }
}
