// Part of the stand-in backend server (stubs/server): the user centre's endpoints (shelf, read time
// and history, account, recharge orders that are never paid, consume records, coupons, profile
// edits, frames, bound accounts, feedback, logout).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class UserApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private UserApi() {
    }

    static void register() {
        StubServer.get("bookrack/getUserBookRackList", UserApi::shelf);
        StubServer.post("bookrack/addOrDeleteBookRack", UserApi::manageShelf);
        StubServer.get("read/getUserReaderTime", UserApi::readTime);
        StubServer.get("readrecord/getUserReadRecordList", UserApi::readHistory);
        StubServer.post("readrecord/addOrDeleteUserReadRecord", UserApi::deleteReadRecord);
        StubServer.get("user/getUserInfo", UserApi::userInfo);
        StubServer.get("user/home", UserApi::userHome);
        StubServer.post("user/updateUserInfo", UserApi::updateUser);
        StubServer.get("frame/getFrameList", UserApi::frames);
        StubServer.get("user/getUserOtherAccount", UserApi::otherAccount);
        StubServer.post("user/bindWechat", req -> bind(req, "wechat", "code"));
        StubServer.post("user/bindQq", req -> bind(req, "qq", "accessToken"));
        StubServer.get("account/getAccountByUser", UserApi::account);
        StubServer.get("user/getVipUserInfo", UserApi::vipInfo);
        StubServer.get("gear/getGearListByUser", UserApi::gears);
        StubServer.post("order/recharge", UserApi::createOrder);
        StubServer.get("order/recharge/list", UserApi::orders);
        StubServer.get("order/consume/list", UserApi::consumes);
        StubServer.get("order/consume/details/list", UserApi::consumeDetails);
        StubServer.get("coupon/findList", UserApi::coupons);
        StubServer.post("feedback/addFeedbackInfo", UserApi::feedback);
        StubServer.post("login/logout", UserApi::logout);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        rows.sort((a, b) -> Store.s(b, key).compareTo(Store.s(a, key)));
        return rows;
    }

    private static JsonObject chapter(JsonObject book, int chapterId) {
        for (JsonElement c : book.getAsJsonArray("chapters")) {
            if (Store.i(c.getAsJsonObject(), "chapterId") == chapterId) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject lastChapter(JsonObject book) {
        List<JsonObject> chapters = new ArrayList<>();
        book.getAsJsonArray("chapters").forEach(c -> chapters.add(c.getAsJsonObject()));
        List<JsonObject> sorted = Store.sorted(chapters, "sortNum");
        return sorted.isEmpty() ? new JsonObject() : sorted.get(sorted.size() - 1);
    }

    private static JsonObject readRecord(Store store, int userId, int bookId) {
        for (JsonObject r : store.rows("readrecords", "cmUserId", userId)) {
            if (Store.i(r, "bookId") == bookId) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject rack(Store store, int userId, int bookId) {
        for (JsonObject r : store.rows("bookracks", "cmUserId", userId)) {
            if (Store.i(r, "bookId") == bookId) {
                return r;
            }
        }
        return null;
    }

    /** A book's card (NovelFrame fields) plus its last-read chapter for the user. */
    private static JsonObject bookCard(Store store, JsonObject book, int userId) {
        JsonObject card = Store.pick(book, "bookId", "bookName", "authorName", "authorId", "imgUrl", "notes",
                "firstClassifyName", "classifyName", "endState");
        card.addProperty("copyright", "1");
        JsonObject last = lastChapter(book);
        card.addProperty("chapterCount", book.getAsJsonArray("chapters").size());
        card.addProperty("latestChapterId", Store.s(last, "chapterId"));
        card.addProperty("latestChapterName", Store.s(last, "chapterName"));
        JsonObject record = readRecord(store, userId, Store.i(book, "bookId"));
        JsonObject read = record == null ? null : chapter(book, Store.i(record, "readChapterId"));
        card.addProperty("readChapterId", read == null ? 0 : Store.i(read, "chapterId"));
        card.addProperty("readChapterName", read == null ? "" : Store.s(read, "chapterName"));
        return card;
    }

    /** pageNo, pageSize → ShellResult {bookRackList, weekReadTime}: the user's shelf, last touched first; empty when logged out */
    static Object shelf(Req req) {
        List<JsonObject> shelf = new ArrayList<>();
        for (JsonObject rack : newestFirst(req.store.rows("bookracks", "cmUserId", req.userId()), "updateTime")) {
            JsonObject book = req.store.row("books", "bookId", Store.s(rack, "bookId"));
            if (book != null) {
                JsonObject item = bookCard(req.store, book, req.userId());
                item.add("rackId", rack.get("rackId"));
                item.addProperty("cmUserId", req.userId());
                item.addProperty("createTime", Store.s(rack, "createTime"));
                item.addProperty("updateTime", Store.s(rack, "updateTime"));
                shelf.add(item);
            }
        }
        return Store.obj("bookRackList", Store.array(Store.slice(shelf, req)), "weekReadTime", minutes(req));
    }

    /** bookIdList, isDelete "0" adds the books to the shelf, "1" takes exactly those books off it */
    static Object manageShelf(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        JsonArray ids = req.params.has("bookIdList") ? req.params.getAsJsonArray("bookIdList") : new JsonArray();
        if (ids.size() == 0) {
            throw new Reply(1, "请选择书籍");
        }
        boolean delete = "1".equals(req.str("isDelete", "0"));
        for (JsonElement id : ids) {
            int bookId = Integer.parseInt(id.getAsString());
            JsonObject rack = rack(req.store, userId, bookId);
            if (delete && rack != null) {
                req.store.delete("bookracks", rack);
            } else if (!delete && rack == null) {
                if (req.store.row("books", "bookId", bookId) == null) {
                    throw new Reply(1, "书籍不存在");
                }
                req.store.insert("bookracks", "rackId", Store.obj("cmUserId", userId, "bookId", bookId,
                        "createTime", now(), "updateTime", now()));
            }
        }
        return new JsonObject();
    }

    private static int minutes(Req req) {
        int minutes = 0;
        for (JsonObject r : req.store.rows("readrecords", "cmUserId", req.userId())) {
            minutes += Store.i(r, "readDuration");
        }
        return minutes;
    }

    /** → ReadTime {minute, isReceive}: minutes read; isReceive "1" once 30 minutes are reached */
    static Object readTime(Req req) {
        int minutes = minutes(req);
        return Store.obj("minute", minutes, "isReceive", minutes >= 30 ? "1" : "0");
    }

    /** pageNo, pageSize → ReadHistoryResult {readRecordList}: the user's records, newest first, with isRack */
    static Object readHistory(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : newestFirst(req.store.rows("readrecords", "cmUserId", userId), "updateTime")) {
            JsonObject book = req.store.row("books", "bookId", Store.s(record, "bookId"));
            if (book != null) {
                JsonObject item = bookCard(req.store, book, userId);
                item.add("recordId", record.get("recordId"));
                item.addProperty("isRack", rack(req.store, userId, Store.i(book, "bookId")) == null ? "0" : "1");
                list.add(item);
            }
        }
        return Store.obj("readRecordList", Store.array(Store.slice(list, req)));
    }

    /** recordId, bookId → deletes that record of the user */
    static Object deleteReadRecord(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        JsonObject record = req.store.row("readrecords", "recordId", req.num("recordId", 0));
        if (record == null || Store.i(record, "cmUserId") != userId || Store.i(record, "bookId") != req.num("bookId", 0)) {
            throw new Reply(1, "阅读记录不存在");
        }
        req.store.delete("readrecords", record);
        return new JsonObject();
    }

    private static JsonObject frame(Store store, JsonObject user) {
        return store.row("frames", "frameId", Store.s(user, "frameId"));
    }

    /** The user as the app's User entity; a guest (cmUserId 0) when logged out. */
    private static JsonObject userOf(Req req) {
        if (req.user == null) {
            return Store.obj("cmUserId", "0", "oid", "", "nickName", "游客", "vipLevelCode", "0", "readerLevelCode", "1", "readerLevelName", "Lv1");
        }
        JsonObject user = Store.pick(req.user, "cmUserId", "nickName", "sex", "imgUrl", "notes", "vipLevelCode",
                "vipLevelName", "createTime");
        JsonObject frame = frame(req.store, req.user);
        user.addProperty("oid", Store.s(req.user, "cmUserId"));
        user.addProperty("frame", frame == null ? "" : Store.s(frame, "imgUrl"));
        int level = 1 + minutes(req) / 60;
        user.addProperty("readerLevelCode", String.valueOf(level));
        user.addProperty("readerLevelName", "Lv" + level);
        user.addProperty("isReceive", minutes(req) >= 30 ? "1" : "0");
        return user;
    }

    /** → UserResult {cmUser, action, banner} */
    static Object userInfo(Req req) {
        return Store.obj("cmUser", userOf(req), "action", Store.obj("isAction", "0"), "banner", "");
    }

    /** cmUserId → UserPage of that user */
    static Object userHome(Req req) {
        JsonObject user = req.store.user(req.num("cmUserId", 0));
        if (user == null) {
            throw new Reply(1, "用户不存在");
        }
        JsonObject page = Store.pick(user, "cmUserId", "nickName", "sex", "imgUrl", "notes", "background",
                "vipLevelCode", "vipLevelName");
        JsonObject frame = frame(req.store, user);
        page.addProperty("oid", Store.s(user, "cmUserId"));
        page.addProperty("frame", frame == null ? "" : Store.s(frame, "imgUrl"));
        page.addProperty("userRole", Store.s(user, "userRole").isEmpty() ? "1" : Store.s(user, "userRole"));
        page.addProperty("loginUserId", req.userId());
        CommunityApi.social(req, page, Store.i(user, "cmUserId"));
        return page;
    }

    /** imgUrl, nickName, notes, background, frameId, sex: sets the keys that are present */
    static Object updateUser(Req req) {
        JsonObject user = req.needUser();
        String name = req.str("nickName", null);
        if (name != null && (name.trim().isEmpty() || name.length() > 10)) {
            throw new Reply(1, "昵称需为1-10个字");
        }
        String frameId = req.str("frameId", null);
        if (frameId != null) {
            JsonObject frame = req.store.row("frames", "frameId", frameId);
            if (frame == null || !hasFrame(user, frame)) {
                throw new Reply(1, "尚未获得该头像框");
            }
        }
        for (String key : new String[]{"imgUrl", "nickName", "notes", "background", "frameId", "sex"}) {
            if (req.str(key, null) != null) {
                user.addProperty(key, req.str(key, null));
            }
        }
        return new JsonObject();
    }

    private static boolean hasFrame(JsonObject user, JsonObject frame) {
        return Store.i(user, "vipLevelCode") >= Store.i(frame, "vipLevel");
    }

    /** → ListResult<UserFrame>: every frame, isGet "1" where the user's VIP level reaches it */
    static Object frames(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject frame : Store.sorted(req.store.rows("frames"), "frameId")) {
            JsonObject item = Store.pick(frame, "frameId", "frameName", "imgUrl");
            item.addProperty("isGet", req.user != null && hasFrame(req.user, frame) ? "1" : "0");
            list.add(item);
        }
        return Store.obj("data", Store.array(list), "hasMore", false, "total", list.size());
    }

    /** → ThirdResult {otherAccount}: the user's phone and the accounts bound to it */
    static Object otherAccount(Req req) {
        JsonObject user = req.needUser();
        return Store.obj("otherAccount", Store.obj("phone", Store.s(user, "phone"),
                "wechat", Store.s(user, "wechat"), "qq", Store.s(user, "qq")));
    }

    /** Binds the account the sign-in code stands for; an empty code is refused. */
    static Object bind(Req req, String kind, String key) {
        JsonObject user = req.needUser();
        String code = req.str(key, "");
        if (code.isEmpty()) {
            throw new Reply(1, "授权失败");
        }
        user.addProperty(kind, kind + "-" + code);
        return new JsonObject();
    }

    private static int paidTotal(Store store, int userId) {
        int total = 0;
        for (JsonObject order : store.orders.values()) {
            if (Store.i(order, "cmUserId") == userId && "1".equals(Store.s(order, "payStatus"))) {
                total += Store.i(order, "coins");
            }
        }
        return total;
    }

    /** → AccountResult {accountInfo}: the user's balances; accountId is the cmUserId */
    static Object account(Req req) {
        JsonObject user = req.needUser();
        int userId = Store.i(user, "cmUserId");
        int coupons = 0;
        for (JsonObject c : req.store.rows("coupons", "accountId", userId)) {
            coupons += Store.i(c, "balance");
        }
        return Store.obj("accountInfo", Store.obj("accountId", userId, "cmUserId", userId,
                "currencyBalance", Store.i(user, "currencyBalance"), "couponBalance", coupons,
                "monthCount", "0", "dayCount", "0", "vipLevelCode", Store.s(user, "vipLevelCode"),
                "vipLevelName", Store.s(user, "vipLevelName"), "nickName", Store.s(user, "nickName")));
    }

    /** → UpGradeResult {vipUser}: the user's VIP level and the coins still to recharge for the next one */
    static Object vipInfo(Req req) {
        JsonObject user = req.needUser();
        String level = Store.s(user, "vipLevelCode");
        JsonObject current = req.store.row("viplevels", "vipLevel", level);
        JsonObject next = req.store.row("viplevels", "vipLevel", Store.i(user, "vipLevelCode") + 1);
        JsonObject vip = Store.obj("vipLevel", level, "vipLevelName", current == null ? "" : Store.s(current, "vipLevelName"),
                "isAction", "0");
        if (next != null) {
            vip.addProperty("nextVipLevelName", Store.s(next, "vipLevelName"));
            vip.addProperty("riseValue", Math.max(0, Store.i(next, "rechargeValue") - paidTotal(req.store, Store.i(user, "cmUserId"))));
        }
        return Store.obj("vipUser", vip);
    }

    /** → ChargeResult {gearInfoList} */
    static Object gears(Req req) {
        List<JsonObject> gears = new ArrayList<>();
        for (JsonObject gear : Store.sorted(req.store.rows("gears"), "sortNum")) {
            gears.add(Store.pick(gear, "gearId", "originalPrice", "presentPrice", "currencyCount", "couponCount", "sign"));
        }
        return Store.obj("gearInfoList", Store.array(gears));
    }

    /**
     * viewType, gearId, payChannel (3001 WeChat, 4001 Alipay), bookId → PaymentResult {rechargeVo: {orderInfo}}.
     * The order is created unpaid; only the pay channel could ever mark it paid.
     */
    static Object createOrder(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        JsonObject gear = req.store.row("gears", "gearId", req.str("gearId", ""));
        String channel = req.str("payChannel", "");
        if (gear == null) {
            throw new Reply(1, "充值档位不存在");
        }
        if (!channel.equals("3001") && !channel.equals("4001")) {
            throw new Reply(1, "不支持的支付方式");
        }
        int orderId = 1 + req.store.orders.size();
        String orderNo = "R" + System.currentTimeMillis() + orderId;
        req.store.orders.put(String.valueOf(orderId), Store.obj("orderId", orderId, "orderNo", orderNo,
                "cmUserId", userId, "coins", Store.i(gear, "currencyCount"), "couponCount", Store.i(gear, "couponCount"),
                "amount", Store.i(gear, "originalPrice") / 100, "payChannel", channel, "payStatus", "0",
                "viewType", req.str("viewType", ""), "bookId", req.str("bookId", ""), "createTime", now()));
        String orderInfo = channel.equals("3001")
                ? Store.obj("partnerid", "stub", "prepayid", orderNo, "package", "Sign=WXPay", "noncestr", orderNo,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Crypto.sign(orderNo, orderNo, "0")).toString()
                : "out_trade_no=" + orderNo + "&total_amount=" + Store.i(gear, "originalPrice") / 100;
        return Store.obj("rechargeVo", Store.obj("orderId", orderId, "orderNo", orderNo, "orderInfo", orderInfo));
    }

    /** pageNo, pageSize → ListResult<Order>: the user's recharge orders, newest first; orderStatus "1" once paid */
    static Object orders(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : req.store.orders.values()) {
            if (Store.i(order, "cmUserId") == userId) {
                JsonObject item = Store.pick(order, "orderId", "orderNo", "cmUserId", "amount", "couponCount",
                        "payChannel", "viewType", "createTime");
                item.add("currencyCount", order.get("coins"));
                item.addProperty("orderStatus", Store.s(order, "payStatus"));
                item.addProperty("rechargeTime", Store.s(order, "createTime"));
                list.add(0, item);
            }
        }
        return Store.page(list, req);
    }

    /** pageNo, pageSize → ListResult<Consume>: the user's spending, newest first */
    static Object consumes(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject consume : newestFirst(req.store.rows("consumes", "cmUserId", userId), "createTime")) {
            JsonObject book = req.store.row("books", "bookId", Store.s(consume, "bookId"));
            JsonObject item = Store.pick(consume, "orderId", "bookId", "consumeType", "currencyCount", "couponCount", "createTime");
            item.addProperty("bookName", book == null ? "" : Store.s(book, "bookName"));
            item.addProperty("chapterCount", consume.getAsJsonArray("chapterIds").size());
            list.add(item);
        }
        return Store.page(list, req);
    }

    /** orderId, pageNo, pageSize → ListResult<ConsumeDetail>: the chapters one of the user's purchases bought */
    static Object consumeDetails(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        JsonObject consume = req.store.row("consumes", "orderId", req.num("orderId", 0));
        if (consume == null || Store.i(consume, "cmUserId") != userId) {
            throw new Reply(1, "订单不存在");
        }
        JsonObject book = req.store.row("books", "bookId", Store.s(consume, "bookId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : consume.getAsJsonArray("chapterIds")) {
            JsonObject chapter = book == null ? null : chapter(book, id.getAsInt());
            if (chapter != null) {
                list.add(Store.obj("chapterId", id.getAsInt(), "chapterName", Store.s(chapter, "chapterName"),
                        "currencyCount", Store.i(chapter, "price"), "couponCount", 0, "createTime", Store.s(consume, "createTime")));
            }
        }
        return Store.page(list, req);
    }

    /** accountId, pageNo, pageSize → ListResult<Coupon> of the user's own account */
    static Object coupons(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        if (req.num("accountId", 0) != userId) {
            throw new Reply(1, "账户不存在");
        }
        return Store.page(newestFirst(req.store.rows("coupons", "accountId", userId), "sendTime"), req);
    }

    /** feedbackContent, userMail → stores the feedback */
    static Object feedback(Req req) {
        String content = req.str("feedbackContent", "").trim();
        String mail = req.str("userMail", "").trim();
        if (content.isEmpty() || mail.isEmpty()) {
            throw new Reply(1, "请填写反馈内容和联系方式");
        }
        req.store.insert("feedbacks", "feedbackId", Store.obj("cmUserId", req.userId(),
                "feedbackContent", content, "userMail", mail, "createTime", now()));
        return new JsonObject();
    }

    /** token → the token no longer logs in */
    static Object logout(Req req) {
        req.needUser();
        req.store.tokens.remove(req.str("token", ""));
        return new JsonObject();
    }
}
