// Part of the stand-in backend server (stubs/server): the community endpoints (channels, posts,
// comments and replies, likes, shares, reports, tags, circles, follows, fans, medals, publishing)
// and the OSS upload target.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every handler takes a Req (request params, the Store, and the signed-in user or null) and
 * returns a JSON object. A failure throws Reply with code 1 and a message instead of returning.
 * Rows live in named Store tables such as posts, comments, thumbs, attentions and follows, and the
 * handlers change them in place.
 */
final class CommunityApi {
    /** Words that send a new post to review (PostResult.isFoul) instead of the lists. */
    private static final String[] FOUL_WORDS = {"加微信", "代充"};
    /** Uploaded files by object key; an upload is kept until the server stops. */
    static final Map<String, byte[]> UPLOADS = new java.util.concurrent.ConcurrentHashMap<>();

    private CommunityApi() {
    }

    /**
     * Binds each path to its handler in StubServer. GET and POST routes give handlers the same
     * Req. The STS token is bound with raw, and its answer is documented as a bare OssConfig.
     */
    static void register() {
        StubServer.get("postchannel/getChannelList", CommunityApi::channels);
        StubServer.get("apppost/getPostListByChannelId", CommunityApi::channelPosts);
        StubServer.get("apppost/getAppPostListByCircleId", CommunityApi::circlePosts);
        StubServer.get("apppost/getPostListByUserId", CommunityApi::userPosts);
        StubServer.get("apppost/getApppostDetail", CommunityApi::postDetail);
        StubServer.get("apppost/getApppostDetailByReply", CommunityApi::postDetailByReply);
        StubServer.post("apppost/publish", CommunityApi::publish);
        StubServer.post("apppost/share", CommunityApi::share);
        StubServer.get("reply/getReplyListByPostId", CommunityApi::comments);
        StubServer.get("reply/getReplyList", CommunityApi::moreReplies);
        StubServer.get("reply/getReplyListByPage", CommunityApi::replyPage);
        StubServer.post("reply/replyComment", CommunityApi::comment);
        StubServer.post("reply/delete", CommunityApi::delete);
        StubServer.post("reply/setTop", req -> top(req, true));
        StubServer.post("reply/cancelTop", req -> top(req, false));
        StubServer.post("thumb/thumbOrCancel", CommunityApi::thumb);
        StubServer.post("report/addReport", CommunityApi::report);
        StubServer.get("user/isBan", CommunityApi::isBan);
        StubServer.get("tag/search", CommunityApi::searchTags);
        StubServer.post("tag/addTag", CommunityApi::addTag);
        StubServer.get("circle/getTagDetail", CommunityApi::tagDetail);
        StubServer.get("circle/getBookCircleDetail", CommunityApi::circleDetail);
        StubServer.get("book/getBookListByTagId", CommunityApi::tagBooks);
        StubServer.get("book/getBookListByAuthorId", CommunityApi::authorBooks);
        StubServer.get("bookrack/getRackListByUser", CommunityApi::userShelf);
        StubServer.get("attention/getUserAttentionList", CommunityApi::attentions);
        StubServer.post("attention/addOrCancel", CommunityApi::attention);
        StubServer.get("att/getFansList", req -> users(req, "attUserId", "cmUserId"));
        StubServer.get("att/getAttList", req -> users(req, "cmUserId", "attUserId"));
        StubServer.post("att/attUser", req -> follow(req, true));
        StubServer.post("att/cancel", req -> follow(req, false));
        StubServer.get("user/authorHome", CommunityApi::authorHome);
        StubServer.get("medal/getUserMedalList", CommunityApi::medals);
        StubServer.raw("file/sts/token", CommunityApi::ossToken);
    }

    // ---- OSS: the upload target is this server ----

    /** → OssConfig (bare): short-lived keys, and this server as the upload endpoint and the image host */
    static Object ossToken(Req req) {
        // The Host header the client used becomes both the upload endpoint and the image host, so
        // uploaded files are put to and read back from this same server.
        String base = "http://" + req.header("Host") + "/";
        // Each call makes fresh random keys. The expiration is one hour from now, cut to whole
        // seconds, in Instant's ISO-8601 form.
        return Store.obj("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""),
                "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "securityToken", UUID.randomUUID().toString(),
                "expiration", Instant.now().plusSeconds(3600).truncatedTo(ChronoUnit.SECONDS).toString(),
                "endpoint", base, "imageHost", base);
    }

    /** An OSS put: the file is served back under its object key (the path, with or without the bucket). */
    static synchronized void upload(String path, byte[] bytes) {
        // The file is stored twice: under the full path, and under the part after the first slash.
        // A put to "bucket/a/b.png" is then found as both "bucket/a/b.png" and "a/b.png". A path
        // with no slash gives indexOf -1, so substring(0) stores the same key again.
        UPLOADS.put(path, bytes);
        UPLOADS.put(path.substring(path.indexOf('/') + 1), bytes);
    }

    // ---- channels and post lists ----

    /** → ListResult<CommunityChannel> by sortNum */
    static Object channels(Req req) {
        // Only channelId and channelName reach the app. The whole list goes out in one answer, so
        // hasMore is always false.
        List<JsonObject> channels = new ArrayList<>();
        for (JsonObject c : Store.sorted(req.store.rows("postchannels"), "sortNum")) {
            channels.add(Store.pick(c, "channelId", "channelName"));
        }
        return Store.obj("data", Store.array(channels), "hasMore", false);
    }

    /** channelId, pageNo, pageSize, tag → BlogResult {list, recomList, sortList}: top posts go in sortList on page 1 */
    static Object channelPosts(Req req) {
        // channelId defaults to 0, so a request without it fails with the channel-not-found Reply
        // unless a channel row has id 0.
        JsonObject channel = req.store.row("postchannels", "channelId", req.num("channelId", 0));
        if (channel == null) {
            throw new Reply(1, "频道不存在");
        }
        // An empty circleIds array means the channel takes posts from every circle. Otherwise a
        // post's circleId must be one of the listed values.
        JsonArray circleIds = channel.getAsJsonArray("circleIds");
        String tag = req.str("tag", "");
        List<JsonObject> tops = new ArrayList<>();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : visiblePosts(req)) {
            // The tag filter matches by tag name through hasTagName, not by id. An empty tag turns
            // the filter off.
            if ((circleIds.size() == 0 || circleIds.contains(post.get("circleId"))) && (tag.isEmpty() || hasTagName(req.store, post, tag))) {
                ("1".equals(Store.s(post, "isTop")) ? tops : list).add(blog(req, post));
            }
        }
        // Only the unpinned posts are paged. The pinned ones and the channel's jumps come back
        // whole on page 1 and as empty arrays on later pages, so they are not repeated while
        // scrolling.
        return Store.obj("list", Store.array(Store.slice(list, req)),
                "recomList", req.pageNo() == 1 ? channel.get("jumps") : new JsonArray(),
                "sortList", Store.array(req.pageNo() == 1 ? tops : new ArrayList<>()));
    }

    /** circleId, circleType (1 book: circleId is the bookId, 2 tag), pageNo, pageSize, rankType (3 hot, 2 new) → ListResult<Blog> */
    static Object circlePosts(Req req) {
        String id = req.str("circleId", "");
        // circleType defaults to 1, so a request without it is read as a book circle. A book
        // circle compares circleId with the post's bookId as text. A tag circle parses circleId as
        // an int and looks for it in tagIds.
        boolean book = req.num("circleType", 1) == 1;
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : visiblePosts(req)) {
            if (book ? Store.s(post, "bookId").equals(id) : post.getAsJsonArray("tagIds").contains(new JsonPrimitive(Integer.parseInt(id)))) {
                posts.add(post);
            }
        }
        // With rankType 3, posts are ordered by likes, most first. List.sort is stable, so posts
        // with equal likes keep the newest-first order from visiblePosts. Any other rankType
        // leaves them newest first.
        if (req.num("rankType", 2) == 3) {
            posts.sort(Comparator.comparingInt((JsonObject p) -> -Store.i(p, "likeCount")));
        }
        return blogs(req, posts);
    }

    /** cmUserId, pageNo, pageSize → ListResult<Blog> of that user's posts */
    static Object userPosts(Req req) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : visiblePosts(req)) {
            if (Store.i(post, "cmUserId") == req.num("cmUserId", 0)) {
                posts.add(post);
            }
        }
        return blogs(req, posts);
    }

    /**
     * The page is cut first and only its posts are turned into Blog objects. hasMore compares the
     * end of the page with the full count: with 25 posts and pageSize 10, page 2 gives 20 < 25,
     * true, and page 3 gives 30 < 25, false.
     */
    private static Object blogs(Req req, List<JsonObject> posts) {
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject post : Store.slice(posts, req)) {
            page.add(blog(req, post));
        }
        return Store.obj("data", Store.array(page), "hasMore", req.pageNo() * req.pageSize() < posts.size());
    }

    /** Newest first; a post sent to review is seen by its author only. */
    private static List<JsonObject> visiblePosts(Req req) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : req.store.rows("posts")) {
            // A post with status "0" is one that publish sent to review. Only the viewer whose
            // userId equals its cmUserId keeps it; every other status is shown to all.
            if (!"0".equals(Store.s(post, "status")) || Store.i(post, "cmUserId") == req.userId()) {
                posts.add(post);
            }
        }
        // createTime is compared as text, newest first. The order is only as right as the text
        // order of the stored time strings.
        posts.sort((a, b) -> Store.s(b, "createTime").compareTo(Store.s(a, "createTime")));
        return posts;
    }

    private static boolean hasTagName(Store store, JsonObject post, String name) {
        for (JsonElement id : post.getAsJsonArray("tagIds")) {
            // Tag ids are looked up as strings. An id whose tag row is gone is skipped rather than
            // failing the match.
            JsonObject tag = store.row("tags", "tagId", id.getAsString());
            if (tag != null && Store.s(tag, "tagName").equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** A post as the app's Blog entity. */
    static JsonObject blog(Req req, JsonObject post) {
        int postId = Store.i(post, "postId");
        // The object starts from author(), so every Blog carries cmUserId, nickName, userImgUrl
        // and userRole before the post fields are added.
        JsonObject blog = author(req.store, Store.i(post, "cmUserId"));
        blog.addProperty("postId", postId);
        blog.addProperty("postContent", Store.s(post, "content"));
        blog.addProperty("createTime", Store.s(post, "createTime"));
        JsonObject book = req.store.row("books", "bookId", Store.s(post, "bookId"));
        // A post without a book, or whose book row is gone, gets bookId 0 and an empty bookName
        // instead of failing.
        blog.addProperty("bookId", book == null ? 0 : Store.i(book, "bookId"));
        blog.addProperty("bookName", book == null ? "" : Store.s(book, "bookName"));
        JsonArray tags = new JsonArray();
        for (JsonElement id : post.getAsJsonArray("tagIds")) {
            JsonObject tag = req.store.row("tags", "tagId", id.getAsString());
            if (tag != null) {
                JsonObject item = Store.pick(tag, "tagId", "tagName", "color", "imgUrl");
                item.addProperty("attType", "2");
                tags.add(item);
            }
        }
        blog.add("tagList", tags);
        blog.add("urls", urls(post));
        // Level "1" is a like on a post, matching what thumb() stores for posts.
        blog.addProperty("isThumb", liked(req, postId, "1") ? "1" : "0");
        blog.addProperty("thumbNum", Store.i(post, "likeCount"));
        blog.addProperty("shareNum", Store.i(post, "shareCount"));
        // replyNum counts every comments row with this postId. Replies also store the postId, so
        // first-level comments and their replies are counted together.
        blog.addProperty("replyNum", req.store.rows("comments", "postId", postId).size());
        return blog;
    }

    private static JsonArray urls(JsonObject row) {
        JsonArray urls = new JsonArray();
        for (JsonElement img : row.getAsJsonArray("imgList")) {
            urls.add(Store.obj("fileUrl", img.getAsString()));
        }
        return urls;
    }

    /** The name, picture and role of a post's or comment's writer. */
    private static JsonObject author(Store store, int cmUserId) {
        // A missing user row still gives a full author object: a placeholder nickname, an empty
        // picture and role "1". An empty stored role also becomes "1".
        JsonObject user = store.user(cmUserId);
        JsonObject o = Store.obj("cmUserId", cmUserId);
        o.addProperty("nickName", user == null ? "用户已注销" : Store.s(user, "nickName"));
        o.addProperty("userImgUrl", user == null ? "" : Store.s(user, "imgUrl"));
        o.addProperty("userRole", user == null || Store.s(user, "userRole").isEmpty() ? "1" : Store.s(user, "userRole"));
        return o;
    }

    private static boolean liked(Req req, int targetId, String levelCode) {
        for (JsonObject t : req.store.rows("thumbs", "targetId", targetId)) {
            // A logged-out viewer never counts as having liked, whatever userId() gives without a
            // user.
            if (Store.s(t, "levelCode").equals(levelCode) && Store.i(t, "cmUserId") == req.userId() && req.user != null) {
                return true;
            }
        }
        return false;
    }

    // ---- post detail and comments ----

    private static JsonObject post(Req req, int postId) {
        // A missing post and a post under review seen by someone other than its writer both fail
        // with the same Reply, so the app cannot tell them apart.
        JsonObject post = req.store.row("posts", "postId", postId);
        if (post == null || ("0".equals(Store.s(post, "status")) && Store.i(post, "cmUserId") != req.userId())) {
            throw new Reply(1, "帖子已删除");
        }
        return post;
    }

    /** postId, rankType, pageNo, pageSize → BlogDetail: the Blog fields and its first comments in list */
    static Object postDetail(Req req) {
        JsonObject detail = blog(req, post(req, req.num("postId", 0)));
        detail.add("list", commentPage(req, req.num("postId", 0)));
        return detail;
    }

    /** replyId, levelCode (1 post, 2 comment, 3 reply), rankType, pageNo, pageSize → BlogDetail with topComment */
    static Object postDetailByReply(Req req) {
        // MsgApi.postOf resolves the replyId and levelCode into a row carrying the postId. A
        // target it cannot find fails before the post is read.
        JsonObject target = MsgApi.postOf(req.store, req.num("replyId", 0), req.str("levelCode", ""));
        if (target == null) {
            throw new Reply(1, "内容已删除");
        }
        int postId = Store.i(target, "postId");
        JsonObject detail = blog(req, post(req, postId));
        detail.add("list", commentPage(req, postId));
        // For levels 2 and 3, topComment is the comments row with that replyId, shown with restNum
        // 0, so the app can put the comment that was linked to first.
        if (!"1".equals(req.str("levelCode", ""))) {
            detail.add("topComment", comment(req, req.store.row("comments", "replyId", req.num("replyId", 0)), 0));
        }
        return detail;
    }

    /** postId, rankType, pageNo, pageSize → ListResult<BlogComment>: first-level comments with their first two replies */
    static Object comments(Req req) {
        // The call to post() is made only for its check: it throws for a missing or hidden post.
        // Only the first page is built here, and hasMore is fixed at false.
        post(req, req.num("postId", 0));
        return Store.obj("data", commentPage(req, req.num("postId", 0)), "hasMore", false);
    }

    private static JsonArray commentPage(Req req, int postId) {
        List<JsonObject> firsts = new ArrayList<>();
        for (JsonObject c : req.store.rows("comments", "postId", postId)) {
            if (Store.i(c, "parentId") == 0) {
                firsts.add(c);
            }
        }
        // The three sorts are stable and run in this order, so the last sort decides first. Pinned
        // comments come first; then, with rankType 3, the most liked; then the newest. For
        // example, pinned A (1 like), B (5 likes, older) and C (5 likes, newer) give A, C, B under
        // rankType 3.
        firsts.sort((a, b) -> Store.s(b, "createTime").compareTo(Store.s(a, "createTime")));
        if (req.num("rankType", 2) == 3) {
            firsts.sort(Comparator.comparingInt((JsonObject c) -> -Store.i(c, "likeCount")));
        }
        firsts.sort(Comparator.comparingInt((JsonObject c) -> "1".equals(Store.s(c, "isTop")) ? 0 : 1));
        JsonArray page = new JsonArray();
        for (JsonObject c : Store.slice(firsts, req)) {
            JsonObject item = comment(req, c, 0);
            List<JsonObject> replies = replies(req.store, Store.i(c, "replyId"));
            JsonArray shown = new JsonArray();
            // At most the two oldest replies are shown under each comment. The second carries the
            // number still folded: with 5 replies, the first shown has restNum 0 and the second 5
            // - 2 = 3. With exactly 2 replies, that is 0.
            for (int k = 0; k < Math.min(2, replies.size()); k++) {
                shown.add(comment(req, replies.get(k), k == 1 ? replies.size() - 2 : 0));
            }
            item.add("replyList", shown);
            page.add(item);
        }
        return page;
    }

    /** The replies under a first-level comment, oldest first. */
    private static List<JsonObject> replies(Store store, int parentId) {
        // Replies all store the first-level comment's replyId as parentId, even when they answer
        // another reply, so one lookup finds the whole thread.
        List<JsonObject> replies = store.rows("comments", "parentId", parentId);
        replies.sort(Comparator.comparing((JsonObject c) -> Store.s(c, "createTime")));
        return replies;
    }

    /** A comment as the app's BlogComment; restNum is the count of replies still folded after it. */
    static JsonObject comment(Req req, JsonObject c, int restNum) {
        int parentId = Store.i(c, "parentId");
        JsonObject item = author(req.store, Store.i(c, "cmUserId"));
        item.addProperty("replyId", Store.i(c, "replyId"));
        item.addProperty("postId", Store.i(c, "postId"));
        // levelId is always the first-level comment's id: its own replyId for a first-level
        // comment, or the parentId for a reply. levelCode is "2" or "3" to match.
        item.addProperty("levelId", parentId == 0 ? Store.i(c, "replyId") : parentId);
        item.addProperty("levelCode", parentId == 0 ? "2" : "3");
        item.addProperty("replyContent", Store.s(c, "content"));
        // lastNickName is the name of the user being answered. It is empty when no user row is
        // found, as for a comment on the post itself, which stores toUserId 0.
        JsonObject to = req.store.user(Store.i(c, "toUserId"));
        item.addProperty("lastNickName", to == null ? "" : Store.s(to, "nickName"));
        item.addProperty("createTime", Store.s(c, "createTime"));
        item.add("urls", urls(c));
        // A like on a first-level comment is stored with level "2" and a like on a reply with "3",
        // so the level must match here.
        item.addProperty("isThumb", liked(req, Store.i(c, "replyId"), parentId == 0 ? "2" : "3") ? "1" : "0");
        item.addProperty("thumbNum", Store.i(c, "likeCount"));
        item.addProperty("isTop", Store.s(c, "isTop"));
        item.addProperty("restNum", restNum);
        return item;
    }

    /** replyId (the first-level comment), startReplyId, pageSize → ListResult<BlogComment>: the replies after startReplyId */
    static Object moreReplies(Req req) {
        // The page starts after the position of startReplyId among the replies, oldest first. With
        // ids 11 to 15, startReplyId 12 and pageSize 2, from is 2, the part is 13 and 14, and
        // hasMore is 4 < 5, true. An id that is not found leaves from at 0, which starts from the
        // first reply.
        List<JsonObject> replies = replies(req.store, req.num("replyId", 0));
        int from = 0;
        for (int k = 0; k < replies.size(); k++) {
            if (Store.i(replies.get(k), "replyId") == req.num("startReplyId", 0)) {
                from = k + 1;
            }
        }
        List<JsonObject> part = replies.subList(from, Math.min(replies.size(), from + req.pageSize()));
        JsonArray data = new JsonArray();
        part.forEach(c -> data.add(comment(req, c, 0)));
        return Store.obj("data", data, "hasMore", from + part.size() < replies.size());
    }

    /** replyId, pageNo, pageSize → ListResult<BlogComment>: a page of the replies under a comment */
    static Object replyPage(Req req) {
        // This is the same oldest-first reply list, cut by pageNo and pageSize instead of by a
        // starting reply.
        List<JsonObject> replies = replies(req.store, req.num("replyId", 0));
        JsonArray data = new JsonArray();
        Store.slice(replies, req).forEach(c -> data.add(comment(req, c, 0)));
        return Store.obj("data", data, "hasMore", req.pageNo() * req.pageSize() < replies.size());
    }

    /** content, postId, replyId (empty: comment on the post), mediaList [{fileUrl,...}] → CommentResult {replyData} */
    static Object comment(Req req) {
        // A banned user (isBan "1") is refused before the post or content is checked.
        JsonObject user = req.needUser();
        if ("1".equals(Store.s(user, "isBan"))) {
            throw new Reply(1, "您已被禁言");
        }
        JsonObject post = post(req, req.num("postId", 0));
        String content = req.str("content", "").trim();
        JsonArray imgs = media(req);
        // Text that is blank after trimming is accepted only when at least one image comes with
        // it.
        if (content.isEmpty() && imgs.size() == 0) {
            throw new Reply(1, "评论内容不能为空");
        }
        int replyTo = req.num("replyId", 0);
        JsonObject target = replyTo == 0 ? null : req.store.row("comments", "replyId", replyTo);
        // The answered comment must still exist and belong to the same post, so a replyId from
        // another post is refused.
        if (replyTo != 0 && (target == null || Store.i(target, "postId") != Store.i(post, "postId"))) {
            throw new Reply(1, "评论已删除");
        }
        // Threads are flattened to two levels. Answering first-level comment 7 gives parentId 7.
        // Answering reply 9, which has parentId 7, also gives parentId 7, while toUserId becomes
        // reply 9's writer.
        int parentId = target == null ? 0 : Store.i(target, "parentId") == 0 ? replyTo : Store.i(target, "parentId");
        int toUser = target == null ? 0 : Store.i(target, "cmUserId");
        JsonObject c = req.store.insert("comments", "replyId", Store.obj("postId", Store.i(post, "postId"),
                "parentId", parentId, "cmUserId", req.userId(), "toUserId", toUser, "isTop", "0", "likeCount", 0,
                "content", content, "imgList", imgs, "createTime", MsgApi.now()));
        // A comment on the post notifies the post's writer. A reply notifies the writer of the
        // comment it answers. Message type 2 goes with level "2" for a new first-level comment or
        // "3" for a reply.
        MsgApi.notify(req.store, target == null ? Store.i(post, "cmUserId") : toUser, req.userId(), 2,
                Store.i(c, "replyId"), parentId == 0 ? "2" : "3", content);
        return Store.obj("replyData", comment(req, c, 0));
    }

    private static JsonArray media(Req req) {
        JsonArray imgs = new JsonArray();
        String list = req.str("mediaList", "");
        if (!list.isEmpty()) {
            // mediaList arrives as a JSON array in a string, and only each element's fileUrl is
            // kept. A string that is not a JSON array of objects makes the parser or
            // getAsJsonObject throw.
            for (JsonElement m : JsonParser.parseString(list).getAsJsonArray()) {
                imgs.add(Store.s(m.getAsJsonObject(), "fileUrl"));
            }
        }
        return imgs;
    }

    /** targetId, levelCode: 1 deletes a post (its writer only), 2/3 a comment with its replies (its writer or the post's) */
    static Object delete(Req req) {
        req.needUser();
        int id = req.num("targetId", 0);
        // Any levelCode other than "1" is treated as a comment id. Deleting a post removes all of
        // its comments and replies with it.
        if ("1".equals(req.str("levelCode", ""))) {
            JsonObject post = post(req, id);
            if (Store.i(post, "cmUserId") != req.userId()) {
                throw new Reply(1, "无权删除");
            }
            req.store.delete("posts", post);
            req.store.rows("comments", "postId", id).forEach(c -> req.store.delete("comments", c));
            return new JsonObject();
        }
        JsonObject c = req.store.row("comments", "replyId", id);
        if (c == null) {
            throw new Reply(1, "评论已删除");
        }
        JsonObject post = req.store.row("posts", "postId", Store.s(c, "postId"));
        // A comment can be removed by its own writer or by the writer of its post.
        if (Store.i(c, "cmUserId") != req.userId() && (post == null || Store.i(post, "cmUserId") != req.userId())) {
            throw new Reply(1, "无权删除");
        }
        // Removing a first-level comment first removes the replies whose parentId is its id. A
        // reply has no rows pointing to it, so only the reply itself goes.
        req.store.rows("comments", "parentId", id).forEach(r -> req.store.delete("comments", r));
        req.store.delete("comments", c);
        return new JsonObject();
    }

    /** replyId: the post's writer pins one first-level comment (setTop replaces the pinned one) or unpins it */
    static Object top(Req req, boolean top) {
        req.needUser();
        JsonObject c = req.store.row("comments", "replyId", req.num("replyId", 0));
        // Only first-level comments (parentId 0) can be pinned. A reply is answered as if it had
        // been deleted.
        if (c == null || Store.i(c, "parentId") != 0) {
            throw new Reply(1, "评论已删除");
        }
        JsonObject post = req.store.row("posts", "postId", Store.s(c, "postId"));
        if (post == null || Store.i(post, "cmUserId") != req.userId()) {
            throw new Reply(1, "只有楼主可以置顶");
        }
        if (top) {
            // setTop first clears isTop on every comment of the post, so at most one stays pinned.
            // cancelTop only clears the given comment.
            req.store.rows("comments", "postId", Store.s(c, "postId")).forEach(o -> o.addProperty("isTop", "0"));
        }
        c.addProperty("isTop", top ? "1" : "0");
        return new JsonObject();
    }

    /** targetId, levelCode (1 post, 2 comment, 3 reply): likes, or takes back the like */
    static Object thumb(Req req) {
        req.needUser();
        int id = req.num("targetId", 0);
        String level = req.str("levelCode", "1");
        // levelCode defaults to "1". A post id and a comment id can be equal, so the level picks
        // the table here and is matched again on the thumbs rows below.
        JsonObject target = "1".equals(level) ? req.store.row("posts", "postId", id) : req.store.row("comments", "replyId", id);
        if (target == null) {
            throw new Reply(1, "内容已删除");
        }
        for (JsonObject t : req.store.rows("thumbs", "targetId", id)) {
            // A second like from the same user takes the first one back. The count never goes
            // below 0. Only a new like notifies the target's writer (type 1); taking one back does
            // not.
            if (Store.s(t, "levelCode").equals(level) && Store.i(t, "cmUserId") == req.userId()) {
                req.store.delete("thumbs", t);
                target.addProperty("likeCount", Math.max(0, Store.i(target, "likeCount") - 1));
                return new JsonObject();
            }
        }
        req.store.insert("thumbs", "thumbId", Store.obj("targetId", id, "levelCode", level, "cmUserId", req.userId()));
        target.addProperty("likeCount", Store.i(target, "likeCount") + 1);
        MsgApi.notify(req.store, Store.i(target, "cmUserId"), req.userId(), 1, id, level,
                "1".equals(level) ? "赞了你的帖子" : "赞了你的评论");
        return new JsonObject();
    }

    /** postId → counts a share */
    static Object share(Req req) {
        // No sign-in is needed to count a share. post() still refuses a missing post, or a post
        // under review for anyone but its writer.
        JsonObject post = post(req, req.num("postId", 0));
        post.addProperty("shareCount", Store.i(post, "shareCount") + 1);
        return new JsonObject();
    }

    /** targetId, type (5 user, else a post), commentId, reason: one report per user and target */
    static Object report(Req req) {
        req.needUser();
        // The key joins type, targetId and commentId (default "0"). Reporting user 42 with type 5
        // gives "5:42:0". The same user can report each key once; other users can report it again.
        String key = req.str("type", "") + ":" + req.str("targetId", "") + ":" + req.str("commentId", "0");
        for (JsonObject r : req.store.rows("reports", "target", key)) {
            if (Store.i(r, "cmUserId") == req.userId()) {
                throw new Reply(1, "您已举报过，请等待处理");
            }
        }
        req.store.insert("reports", "reportId", Store.obj("target", key, "cmUserId", req.userId(),
                "reason", req.num("reason", 0), "createTime", MsgApi.now()));
        return new JsonObject();
    }

    /** cmUserId → BanResult {isBan} */
    static Object isBan(Req req) {
        JsonObject user = req.store.user(req.num("cmUserId", 0));
        // An unknown cmUserId answers "0", not an error.
        return Store.obj("isBan", user != null && "1".equals(Store.s(user, "isBan")) ? "1" : "0");
    }

    /** postContent, tagIds "1,2", bookId, mediaList → PostResult {isFoul}: a foul post waits for review */
    static Object publish(Req req) {
        req.needUser();
        String content = req.str("postContent", "").trim();
        JsonArray imgs = media(req);
        if (content.isEmpty() && imgs.size() == 0) {
            throw new Reply(1, "请输入帖子内容");
        }
        JsonArray tagIds = new JsonArray();
        // Ids without a tag row, and blank parts such as the one from "1,,2", are dropped
        // silently. The limit of three is checked after that, so "1,2,99" with no tag 99 passes as
        // [1,2]. A repeated id that exists is added again and counts toward the limit.
        for (String id : req.str("tagIds", "").split(",")) {
            if (!id.trim().isEmpty() && req.store.row("tags", "tagId", id.trim()) != null) {
                tagIds.add(Integer.parseInt(id.trim()));
            }
        }
        if (tagIds.size() > 3) {
            throw new Reply(1, "最多选择三个标签");
        }
        JsonObject book = req.store.row("books", "bookId", req.str("bookId", ""));
        // A missing book gives bookId 0 and circleId 0. An existing book without a circle row
        // gives circleId 0 but keeps its bookId.
        JsonObject circle = book == null ? null : req.store.row("circles", "bookId", Store.s(book, "bookId"));
        boolean foul = false;
        // A post is foul when its trimmed text holds any listed word. It is stored with status
        // "0", which visiblePosts and post() hide from everyone but its writer.
        for (String word : FOUL_WORDS) {
            foul |= content.contains(word);
        }
        req.store.insert("posts", "postId", Store.obj("cmUserId", req.userId(),
                "circleId", circle == null ? 0 : Store.i(circle, "circleId"), "tagIds", tagIds,
                "bookId", book == null ? 0 : Store.i(book, "bookId"), "isTop", "0", "likeCount", 0,
                "content", content, "imgList", imgs, "createTime", MsgApi.now(), "status", foul ? "0" : "1"));
        return Store.obj("isFoul", foul ? "1" : "0");
    }

    // ---- tags and circles ----

    /** keyword, pageNo, pageSize → ListResult<TagItem>: tags whose name holds the keyword, exact match first */
    static Object searchTags(Req req) {
        String keyword = req.str("keyword", "").trim();
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject tag : req.store.rows("tags")) {
            // An empty keyword matches nothing, so it returns no tags rather than all of them.
            if (!keyword.isEmpty() && Store.s(tag, "tagName").contains(keyword)) {
                JsonObject item = Store.pick(tag, "tagId", "tagName", "color", "imgUrl", "note");
                // tagId is written again as a string, over the value that pick copied.
                item.addProperty("tagId", Store.s(tag, "tagId"));
                item.addProperty("attType", "2");
                tags.add(item);
            }
        }
        // The stable sort moves an exact name match to the front and keeps the Store order for the
        // rest.
        tags.sort(Comparator.comparingInt((JsonObject t) -> Store.s(t, "tagName").equals(keyword) ? 0 : 1));
        return Store.obj("data", Store.array(Store.slice(tags, req)), "hasMore", req.pageNo() * req.pageSize() < tags.size());
    }

    /** color, tagName (2–8 characters, new) → creates the tag */
    static Object addTag(Req req) {
        req.needUser();
        String name = req.str("tagName", "").trim();
        // The length is counted in Java chars after trimming. The duplicate check below compares
        // the exact trimmed name.
        if (name.length() < 2 || name.length() > 8) {
            throw new Reply(1, "标签需为2-8个字");
        }
        if (req.store.row("tags", "tagName", name) != null) {
            throw new Reply(1, "标签已存在");
        }
        req.store.insert("tags", "tagId", Store.obj("tagName", name, "color", req.str("color", "#93B7FF"), "note", ""));
        return new JsonObject();
    }

    private static boolean attends(Req req, Object attId, String attType) {
        for (JsonObject a : req.store.rows("attentions", "attId", attId)) {
            // As in liked(), a logged-out viewer never counts as following.
            if (Store.s(a, "attType").equals(attType) && req.user != null && Store.i(a, "cmUserId") == req.userId()) {
                return true;
            }
        }
        return false;
    }

    private static int attentionCount(Store store, Object attId, String attType) {
        int n = 0;
        for (JsonObject a : store.rows("attentions", "attId", attId)) {
            n += Store.s(a, "attType").equals(attType) ? 1 : 0;
        }
        return n;
    }

    /** tagId → TagDetail {tagId, tagName, color, imgUrl, note, attStatus (2 followed), bookNum, fansNum, postNum} */
    static Object tagDetail(Req req) {
        JsonObject tag = req.store.row("tags", "tagId", req.str("tagId", ""));
        if (tag == null) {
            throw new Reply(1, "标签不存在");
        }
        // The id is made into a number primitive so that JsonArray.contains can find it in the
        // numeric tagIds arrays of books and posts. A tagId stored as text in those arrays would
        // not be matched.
        JsonPrimitive id = new JsonPrimitive(Store.i(tag, "tagId"));
        JsonObject detail = Store.pick(tag, "tagName", "color", "imgUrl", "note");
        detail.addProperty("tagId", Store.s(tag, "tagId"));
        detail.addProperty("attType", "2");
        // attStatus "2" means followed and "1" not followed. Tag follows are attentions rows with
        // attType "2" and attId set to the tagId.
        detail.addProperty("attStatus", attends(req, id.getAsInt(), "2") ? "2" : "1");
        int books = 0;
        for (JsonObject book : req.store.rows("books")) {
            books += book.getAsJsonArray("tagIds").contains(id) ? 1 : 0;
        }
        int posts = 0;
        for (JsonObject post : visiblePosts(req)) {
            posts += post.getAsJsonArray("tagIds").contains(id) ? 1 : 0;
        }
        detail.addProperty("bookNum", books);
        detail.addProperty("fansNum", attentionCount(req.store, id.getAsInt(), "2"));
        detail.addProperty("postNum", posts);
        return detail;
    }

    /** bookId → CircleDetail {circleId, bookId, bookName, imgUrl, fansNum, postNum, attStatus} */
    static Object circleDetail(Req req) {
        JsonObject book = req.store.row("books", "bookId", req.str("bookId", ""));
        if (book == null) {
            throw new Reply(1, "书籍不存在");
        }
        int bookId = Store.i(book, "bookId");
        // Book-circle follows store the bookId as attId with attType "1", so fans and attStatus
        // are read by bookId, not by circleId. circleId is 0 when the book has no circle row.
        JsonObject circle = req.store.row("circles", "bookId", bookId);
        int posts = 0;
        for (JsonObject post : visiblePosts(req)) {
            posts += Store.i(post, "bookId") == bookId ? 1 : 0;
        }
        return Store.obj("circleId", circle == null ? 0 : Store.i(circle, "circleId"), "bookId", bookId,
                "bookName", Store.s(book, "bookName"), "imgUrl", Store.s(book, "imgUrl"),
                "fansNum", attentionCount(req.store, bookId, "1"), "postNum", posts,
                "attStatus", attends(req, bookId, "1") ? "2" : "1");
    }

    /** attId, attType (1 book circle, 2 tag): follows, or unfollows when already following */
    static Object attention(Req req) {
        req.needUser();
        String type = req.str("attType", "");
        int id = req.num("attId", 0);
        // attType "1" checks that the book exists. Any other value, an empty one included, is
        // checked against the tags.
        if ("1".equals(type) ? req.store.row("books", "bookId", id) == null : req.store.row("tags", "tagId", id) == null) {
            throw new Reply(1, "圈子不存在");
        }
        // Calling again when already following removes the row. Each call flips the state.
        for (JsonObject a : req.store.rows("attentions", "attId", id)) {
            if (Store.s(a, "attType").equals(type) && Store.i(a, "cmUserId") == req.userId()) {
                req.store.delete("attentions", a);
                return new JsonObject();
            }
        }
        req.store.insert("attentions", "attentionId", Store.obj("cmUserId", req.userId(), "attId", id,
                "attType", type, "createTime", MsgApi.now()));
        return new JsonObject();
    }

    /** cmUserId, pageNo, pageSize → ListResult<TagCircle> of the circles and tags the user follows */
    static Object attentions(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : req.store.rows("attentions", "cmUserId", req.num("cmUserId", 0))) {
            boolean book = "1".equals(Store.s(a, "attType"));
            // Each row is filled by calling circleDetail or tagDetail with a copy of the request
            // holding the id. The counts here therefore match those detail answers.
            JsonObject item = book ? (JsonObject) circleDetail(withParam(req, "bookId", Store.s(a, "attId")))
                    : (JsonObject) tagDetail(withParam(req, "tagId", Store.s(a, "attId")));
            list.add(Store.obj("circleId", Store.i(a, "attId"), "attType", Store.s(a, "attType"),
                    "circleName", book ? Store.s(item, "bookName") : Store.s(item, "tagName"),
                    "imgUrl", Store.s(item, "imgUrl"), "color", Store.s(item, "color"),
                    "fansNum", Store.i(item, "fansNum"), "postNum", Store.i(item, "postNum"), "isAtt", "1"));
        }
        return Store.obj("data", Store.array(Store.slice(list, req)), "hasMore", req.pageNo() * req.pageSize() < list.size());
    }

    private static Req withParam(Req req, String key, String value) {
        // The params are deep-copied so the added key does not change the request the caller still
        // holds.
        JsonObject params = req.params.deepCopy();
        params.addProperty(key, value);
        return new Req(req.store, params, req.user, null);
    }

    /** A book as the app's NovelFrame. */
    private static JsonObject novel(JsonObject book) {
        JsonObject frame = Store.pick(book, "bookId", "bookName", "authorName", "classifyName", "firstClassifyName",
                "imgUrl", "notes", "endState");
        // wordCount is the total char length of all chapter texts, worked out on every call rather
        // than stored.
        int words = 0;
        for (JsonElement c : book.getAsJsonArray("chapters")) {
            words += Store.s(c.getAsJsonObject(), "content").length();
        }
        frame.addProperty("wordCount", words);
        return frame;
    }

    private static Object books(Req req, String key, Object value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject book : req.store.rows("books")) {
            JsonElement v = book.get(key);
            // For an array field, such as tagIds, the book matches when the array holds the int
            // value. For a plain field, the text forms are compared, so an authorId stored as 12
            // or as "12" both match 12. The cast needs an Integer whenever the field is an array.
            if (v != null && (v.isJsonArray() ? v.getAsJsonArray().contains(new JsonPrimitive((Integer) value))
                    : Store.s(book, key).equals(String.valueOf(value)))) {
                list.add(novel(book));
            }
        }
        return Store.obj("data", Store.array(Store.slice(list, req)), "hasMore", req.pageNo() * req.pageSize() < list.size());
    }

    /** tagId, pageNo, pageSize → ListResult<NovelFrame> of the books with that tag */
    static Object tagBooks(Req req) {
        return books(req, "tagIds", req.num("tagId", 0));
    }

    /** authorId, pageNo, pageSize → ListResult<NovelFrame> of the author's books */
    static Object authorBooks(Req req) {
        return books(req, "authorId", req.num("authorId", 0));
    }

    /** cmUserId, pageNo, pageSize → ListResult<NovelFrame> of another user's shelf; empty when they lock it */
    static Object userShelf(Req req) {
        JsonObject user = req.store.user(req.num("cmUserId", 0));
        List<JsonObject> list = new ArrayList<>();
        // A shelf with isLockRack "1" is shown only to its owner. Anyone else gets an empty list,
        // not an error. Shelf rows whose book is gone are skipped.
        if (user != null && (!"1".equals(Store.s(user, "isLockRack")) || Store.i(user, "cmUserId") == req.userId())) {
            for (JsonObject rack : req.store.rows("bookracks", "cmUserId", Store.i(user, "cmUserId"))) {
                JsonObject book = req.store.row("books", "bookId", Store.s(rack, "bookId"));
                if (book != null) {
                    list.add(novel(book));
                }
            }
        }
        return Store.obj("data", Store.array(Store.slice(list, req)), "hasMore", req.pageNo() * req.pageSize() < list.size());
    }

    // ---- users: follows, fans, author page, medals ----

    private static boolean follows(Store store, int from, int to) {
        for (JsonObject f : store.rows("follows", "cmUserId", from)) {
            if (Store.i(f, "attUserId") == to) {
                return true;
            }
        }
        return false;
    }

    /** The follow counts and states of a user page as the viewer sees them; user/home answers add these too. */
    static void social(Req req, JsonObject page, int cmUserId) {
        // Fans are follow rows pointing at the user (attUserId), and follows are rows made by the
        // user (cmUserId). isAtt is whether the viewer follows this user; isFans is whether this
        // user follows the viewer.
        page.addProperty("fansNum", req.store.rows("follows", "attUserId", cmUserId).size());
        page.addProperty("attNum", req.store.rows("follows", "cmUserId", cmUserId).size());
        page.addProperty("medalNum", req.store.rows("usermedals", "cmUserId", cmUserId).size());
        page.addProperty("isAtt", req.user != null && follows(req.store, req.userId(), cmUserId) ? "1" : "0");
        page.addProperty("isFans", req.user != null && follows(req.store, cmUserId, req.userId()) ? "1" : "0");
    }

    /** cmUserId, pageNo, pageSize → ListResult<UserPage>: fans (who follow the user) or follows (whom the user follows) */
    static Object users(Req req, String key, String other) {
        List<JsonObject> list = new ArrayList<>();
        // key selects the rows and other names the user each row lists. With attUserId/cmUserId
        // this gives the followers of cmUserId; with cmUserId/attUserId it gives the users they
        // follow. Rows whose user is gone are skipped.
        for (JsonObject f : req.store.rows("follows", key, req.num("cmUserId", 0))) {
            JsonObject user = req.store.user(Store.i(f, other));
            if (user != null) {
                JsonObject page = Store.pick(user, "cmUserId", "nickName", "imgUrl", "notes", "sex", "vipLevelCode", "vipLevelName");
                page.addProperty("userRole", Store.s(user, "userRole").isEmpty() ? "1" : Store.s(user, "userRole"));
                social(req, page, Store.i(user, "cmUserId"));
                list.add(page);
            }
        }
        return Store.obj("data", Store.array(Store.slice(list, req)), "hasMore", req.pageNo() * req.pageSize() < list.size());
    }

    /** cmUserId → follows (or unfollows) that user */
    static Object follow(Req req, boolean follow) {
        req.needUser();
        int to = req.num("cmUserId", 0);
        if (req.store.user(to) == null) {
            throw new Reply(1, "用户已注销，无法关注");
        }
        // The target must exist and must not be the viewer; the existence check runs first. After
        // that, following someone already followed, or unfollowing someone not followed, changes
        // nothing and still answers with an empty object.
        if (to == req.userId()) {
            throw new Reply(1, "不能关注自己");
        }
        for (JsonObject f : req.store.rows("follows", "cmUserId", req.userId())) {
            if (Store.i(f, "attUserId") == to) {
                if (!follow) {
                    req.store.delete("follows", f);
                }
                return new JsonObject();
            }
        }
        if (follow) {
            req.store.insert("follows", "followId", Store.obj("cmUserId", req.userId(), "attUserId", to, "createTime", MsgApi.now()));
        }
        return new JsonObject();
    }

    /** authorId → UserPage of a book author (userRole 2, roleId = authorId) from their books */
    static Object authorHome(Req req) {
        // The first book with this authorId, compared as text, supplies the page. An author has no
        // user row, so cmUserId is 0 and roleId carries the authorId.
        for (JsonObject book : req.store.rows("books", "authorId", req.str("authorId", ""))) {
            return Store.obj("cmUserId", 0, "roleId", Store.s(book, "authorId"), "nickName", Store.s(book, "authorName"),
                    "userRole", "2", "imgUrl", "", "notes", "", "loginUserId", req.userId());
        }
        throw new Reply(1, "作者不存在");
    }

    /** cmUserId → ListResult<MedalInfo>: every medal, isGet "1" with its getTime for those the user holds */
    static Object medals(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject medal : req.store.rows("medals")) {
            // Each medal is deep-copied so the flags added here do not change the stored medal
            // rows.
            JsonObject item = medal.deepCopy();
            item.addProperty("isGet", "0");
            // If the user holds the same medal twice, the later row's getTime wins.
            for (JsonObject got : req.store.rows("usermedals", "cmUserId", req.num("cmUserId", 0))) {
                if (Store.i(got, "medalId") == Store.i(medal, "medalId")) {
                    item.addProperty("isGet", "1");
                    item.addProperty("getTime", Store.s(got, "getTime"));
                }
            }
            list.add(item);
        }
        // Held medals move to the front. The stable sort keeps the Store order within each group.
        list.sort(Comparator.comparingInt((JsonObject m) -> "1".equals(Store.s(m, "isGet")) ? 0 : 1));
        return Store.obj("data", Store.array(list), "hasMore", false);
    }
}
