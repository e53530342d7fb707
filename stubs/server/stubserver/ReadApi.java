// Part of the stand-in backend server (stubs/server): the read module's endpoints (novel detail,
// chapters and their content, chapter purchases, auto-subscribe, gifts, fans ranks, paragraph
// comments, listen voices and read stats).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ReadApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Month tickets a user may give per month, recommend tickets per day. */
    private static final int MONTH_TICKETS = 3;
    private static final int DAY_TICKETS = 3;
    private static final int BLADE_PRICE = 100;
    private static final String[] FANS_LEVELS = {"见习", "学徒", "弟子", "执事", "舵主", "堂主", "掌门"};

    private ReadApi() {
    }

    static void register() {
        StubServer.get("book/getBookDetail", ReadApi::detail);
        StubServer.get("book/getRecommendBookListByBookId", ReadApi::recommend);
        StubServer.get("chapter/getChapterListByBookId", ReadApi::chapters);
        StubServer.get("chapter/getChapterContent", ReadApi::content);
        StubServer.post("order/buyChapter", ReadApi::buy);
        StubServer.get("account/getVipDiscount", ReadApi::discount);
        StubServer.get("subscribe/getAutoSubscribe", ReadApi::autoState);
        StubServer.post("subscribe/setAutoSubscribe", ReadApi::setAuto);
        StubServer.get("subscribe/getAutoSubscribeList", ReadApi::autoList);
        StubServer.post("read/readStart", ReadApi::readStart);
        StubServer.post("read/readEnd", ReadApi::readEnd);
        StubServer.post("read/chapterStart", ReadApi::chapterStart);
        StubServer.post("read/chapterEnd", ReadApi::chapterEnd);
        StubServer.get("paragraph/getParagraphCommentNum", ReadApi::segmentNums);
        StubServer.get("paragraph/getParagraphCommentList", ReadApi::segmentList);
        StubServer.post("paragraph/addParagraphComment", ReadApi::addSegment);
        StubServer.post("paragraph/deleteParagraphComment", ReadApi::deleteSegment);
        StubServer.post("paragraph/reportParagraphComment", ReadApi::reportSegment);
        StubServer.post("thumb/addOrDeleteThumb", ReadApi::thumbSegment);
        StubServer.get("voice/getVoiceList", req -> Store.obj("data", Store.array(req.store.rows("voices")), "hasMore", false));
        StubServer.get("fans/getFansRankList", ReadApi::fansRank);
        StubServer.get("fans/getMyFansRank", ReadApi::fansMine);
        StubServer.get("gift/getGiftList", req -> Store.obj("list", Store.array(req.store.rows("gifts"))));
        StubServer.post("gift/sendGift", ReadApi::sendGift);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject book(Req req) {
        JsonObject book = req.store.row("books", "bookId", req.str("bookId", ""));
        if (book == null) {
            throw new Reply(400, "书籍不存在");
        }
        return book;
    }

    private static List<JsonObject> chapterRows(JsonObject book) {
        List<JsonObject> chapters = new ArrayList<>();
        book.getAsJsonArray("chapters").forEach(c -> chapters.add(c.getAsJsonObject()));
        return Store.sorted(chapters, "sortNum");
    }

    /** The chapter ids of a book the user has bought (consume records of type 1). */
    static Set<Integer> bought(Store store, int userId, int bookId) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject consume : store.rows("consumes", "cmUserId", userId)) {
            if (Store.i(consume, "bookId") == bookId && "1".equals(Store.s(consume, "consumeType"))) {
                consume.getAsJsonArray("chapterIds").forEach(id -> ids.add(id.getAsInt()));
            }
        }
        return ids;
    }

    private static boolean locked(JsonObject chapter, Set<Integer> bought) {
        return "1".equals(Store.s(chapter, "isFee")) && !bought.contains(Store.i(chapter, "chapterId"));
    }

    private static JsonObject autoRow(Store store, int userId, int bookId) {
        for (JsonObject row : store.rows("autosubscribes", "cmUserId", userId)) {
            if (Store.i(row, "bookId") == bookId) {
                return row;
            }
        }
        return null;
    }

    /** Coins spent on the book (chapters and gifts) per user, since the given time ("" = ever). */
    private static Map<Integer, Integer> fansValues(Store store, int bookId, String since) {
        Map<Integer, Integer> values = new LinkedHashMap<>();
        for (JsonObject consume : store.rows("consumes", "bookId", bookId)) {
            if (Store.s(consume, "createTime").compareTo(since) >= 0) {
                values.merge(Store.i(consume, "cmUserId"), Store.i(consume, "currencyCount"), Integer::sum);
            }
        }
        return values;
    }

    private static int giftCount(Store store, int bookId, int giftType, String since) {
        int count = 0;
        for (JsonObject gift : store.rows("giftlogs", "bookId", bookId)) {
            if (Store.i(gift, "giftType") == giftType && Store.s(gift, "createTime").compareTo(since) >= 0) {
                count += giftType == 0 ? Store.i(gift, "coins") : Store.i(gift, "giftCount");
            }
        }
        return count;
    }

    private static int ticketsUsed(Store store, int userId, int giftType, String since) {
        int used = 0;
        for (JsonObject gift : store.rows("giftlogs", "cmUserId", userId)) {
            if (Store.i(gift, "giftType") == giftType && Store.s(gift, "createTime").compareTo(since) >= 0) {
                used += Store.i(gift, "giftCount");
            }
        }
        return used;
    }

    private static String monthStart() {
        return LocalDate.now().withDayOfMonth(1) + " 00:00:00";
    }

    private static String dayStart() {
        return LocalDate.now() + " 00:00:00";
    }

    /** bookId → NovelResult {book: NovelDetail}, with the user's shelf and auto-subscribe state */
    static Object detail(Req req) {
        JsonObject book = book(req);
        int bookId = Store.i(book, "bookId");
        List<JsonObject> chapters = chapterRows(book);
        JsonObject first = chapters.get(0);
        JsonObject last = chapters.get(chapters.size() - 1);
        JsonObject detail = Store.pick(book, "bookId", "bookName", "authorId", "authorName", "imgUrl", "notes",
                "firstClassifyId", "firstClassifyName", "endState");
        int words = 0;
        for (JsonObject c : chapters) {
            words += Store.s(c, "content").length();
        }
        boolean onShelf = false;
        for (JsonObject rack : req.store.rows("bookracks", "cmUserId", req.userId())) {
            onShelf |= Store.i(rack, "bookId") == bookId;
        }
        JsonArray tags = new JsonArray();
        if (book.has("tagIds")) {
            for (JsonElement id : book.getAsJsonArray("tagIds")) {
                JsonObject tag = req.store.row("tags", "tagId", id.getAsInt());
                if (tag != null) {
                    JsonObject item = Store.pick(tag, "tagId", "tagName", "color", "imgUrl", "note");
                    item.addProperty("originName", Store.s(tag, "tagName"));
                    tags.add(item);
                }
            }
        }
        JsonObject author = req.store.user(Store.i(book, "authorId"));
        detail.addProperty("authorNotes", author == null ? "" : Store.s(author, "notes"));
        detail.addProperty("authorPhoto", author == null ? "img/author-" + Store.s(book, "authorId") + ".png" : Store.s(author, "imgUrl"));
        detail.addProperty("copyright", "1".equals(Store.s(book, "isOriginal")) ? "1" : "2");
        detail.addProperty("chapterCount", chapters.size());
        detail.addProperty("firstChapterId", Store.i(first, "chapterId"));
        detail.addProperty("latestChapterId", Store.i(last, "chapterId"));
        detail.addProperty("latestChapterName", Store.s(last, "chapterName"));
        detail.addProperty("latestUpdateTime", Store.s(book, "createTime"));
        detail.addProperty("wordCount", words);
        detail.addProperty("pvCount", Store.i(book, "readCount"));
        int place = 1;
        for (JsonObject b : req.store.rows("books")) {
            place += Store.i(b, "readCount") > Store.i(book, "readCount") ? 1 : 0;
        }
        detail.addProperty("topStr", "人气榜第" + place + "名");
        detail.addProperty("isRack", onShelf ? "1" : "0");
        detail.addProperty("isAutoSub", autoRow(req.store, req.userId(), bookId) != null ? "1" : "0");
        detail.addProperty("rewardAmount", giftCount(req.store, bookId, 0, ""));
        detail.addProperty("bladeCount", giftCount(req.store, bookId, 1, ""));
        detail.addProperty("totalMonthCount", giftCount(req.store, bookId, 2, ""));
        detail.addProperty("ticketMonthCount", giftCount(req.store, bookId, 2, monthStart()));
        detail.addProperty("ticketDayCount", giftCount(req.store, bookId, 3, dayStart()));
        detail.add("tagList", tags);
        return Store.obj("book", detail);
    }

    /** bookId → RecBookResult {recommendBookList}: the other books, same first classify first */
    static Object recommend(Req req) {
        JsonObject book = book(req);
        List<JsonObject> same = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        for (JsonObject b : req.store.rows("books")) {
            if (Store.i(b, "bookId") == Store.i(book, "bookId")) {
                continue;
            }
            JsonObject frame = Store.pick(b, "bookId", "bookName", "authorName", "imgUrl", "notes",
                    "firstClassifyName", "classifyName", "endState");
            (Store.s(b, "firstClassifyId").equals(Store.s(book, "firstClassifyId")) ? same : other).add(frame);
        }
        same.addAll(other);
        return Store.obj("recommendBookList", Store.array(same));
    }

    /** sortType ("1" ascending), pageNo, pageSize, bookId → ChapterResult {bookChapter}; isBuy per user */
    static Object chapters(Req req) {
        JsonObject book = book(req);
        Set<Integer> bought = bought(req.store, req.userId(), Store.i(book, "bookId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : chapterRows(book)) {
            JsonObject chapter = Store.pick(c, "chapterId", "chapterName", "sortNum", "volumeId", "isFee", "price");
            chapter.addProperty("title", "正文卷");
            chapter.addProperty("wordCount", Store.s(c, "content").length());
            chapter.addProperty("isBuy", bought.contains(Store.i(c, "chapterId")) ? "1" : "0");
            rows.add(chapter);
        }
        if (!"1".equals(req.str("sortType", "1"))) {
            java.util.Collections.reverse(rows);
        }
        List<JsonObject> all = chapterRows(book);
        return Store.obj("bookChapter", Store.obj("bookName", Store.s(book, "bookName"),
                "latestChapterName", Store.s(all.get(all.size() - 1), "chapterName"),
                "endState", Store.s(book, "endState"), "chapterList", Store.array(Store.slice(rows, req))));
    }

    /**
     * bookId, chapterId → ReadResult {chapter, isFee, isBuy}; the text is DES-encrypted with the
     * app's key. A paid chapter the user has not bought is bought here when the user has
     * auto-subscribe on for the book and coins enough; otherwise only its first paragraph comes.
     */
    static Object content(Req req) {
        JsonObject book = book(req);
        int bookId = Store.i(book, "bookId");
        JsonObject source = null;
        for (JsonObject c : chapterRows(book)) {
            if (Store.s(c, "chapterId").equals(req.str("chapterId", ""))) {
                source = c;
            }
        }
        if (source == null) {
            throw new Reply(400, "章节不存在");
        }
        Set<Integer> bought = bought(req.store, req.userId(), bookId);
        if (locked(source, bought) && req.user != null && autoRow(req.store, req.userId(), bookId) != null
                && Store.i(req.user, "currencyBalance") >= Store.i(source, "price")) {
            spend(req, bookId, "1", java.util.Collections.singletonList(Store.i(source, "chapterId")), Store.i(source, "price"));
            bought.add(Store.i(source, "chapterId"));
        }
        boolean lock = locked(source, bought);
        String text = Store.s(source, "content");
        if (lock) {
            text = text.split("\n")[0];
        }
        JsonObject chapter = Store.pick(source, "chapterId", "chapterName", "sortNum", "volumeId", "isFee", "price");
        chapter.addProperty("thirdBookId", bookId);
        chapter.addProperty("thirdChapterId", Store.i(source, "chapterId"));
        try {
            chapter.addProperty("content", Crypto.encrypt(text));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return Store.obj("chapter", chapter, "isFee", Store.s(source, "isFee"),
                "isBuy", bought.contains(Store.i(source, "chapterId")) ? "1" : "0");
    }

    /** Takes coins from the user and records the consume; too few coins answers code 102. */
    private static void spend(Req req, int bookId, String consumeType, List<Integer> chapterIds, int coins) {
        JsonObject user = req.needUser();
        if (Store.i(user, "currencyBalance") < coins) {
            throw new Reply(102, "账户余额不足", Store.obj("code", "102"));
        }
        user.addProperty("currencyBalance", Store.i(user, "currencyBalance") - coins);
        req.store.insert("consumes", "orderId", Store.obj("cmUserId", Store.i(user, "cmUserId"), "bookId", bookId,
                "consumeType", consumeType, "chapterIds", chapterIds, "currencyCount", coins, "couponCount", 0,
                "createTime", now()));
    }

    /**
     * viewType, consumeType, bookId, productId (first chapter), buyCount → CodeResult: buys the
     * next buyCount chapters not yet bought, from productId on, for the sum of their prices.
     */
    static Object buy(Req req) {
        JsonObject book = book(req);
        int bookId = Store.i(book, "bookId");
        req.needUser();
        Set<Integer> bought = bought(req.store, req.userId(), bookId);
        int count = Math.max(1, req.num("buyCount", 1));
        List<Integer> ids = new ArrayList<>();
        int price = 0;
        boolean started = false;
        for (JsonObject c : chapterRows(book)) {
            started |= Store.s(c, "chapterId").equals(req.str("productId", ""));
            if (started && ids.size() < count && locked(c, bought)) {
                ids.add(Store.i(c, "chapterId"));
                price += Store.i(c, "price");
            }
        }
        if (ids.isEmpty()) {
            throw new Reply(400, "没有可购买的章节");
        }
        spend(req, bookId, "1", ids, price);
        return Store.obj("code", "0");
    }

    /** bookId → DiscountResult {accountInfo}: the user's balances and tickets left */
    static Object discount(Req req) {
        JsonObject user = req.needUser();
        int userId = Store.i(user, "cmUserId");
        return Store.obj("accountInfo", Store.obj("accountId", userId, "cmUserId", userId,
                "currencyBalance", Store.i(user, "currencyBalance"), "couponBalance", Store.i(user, "couponBalance"),
                "monthCount", String.valueOf(MONTH_TICKETS - ticketsUsed(req.store, userId, 2, monthStart())),
                "dayCount", String.valueOf(DAY_TICKETS - ticketsUsed(req.store, userId, 3, dayStart())),
                "discount", "1", "vipLevelCode", Store.s(user, "vipLevelCode"),
                "vipLevelName", Store.s(user, "vipLevelName"), "nickName", Store.s(user, "nickName")));
    }

    /** bookId → AutoResult {isOpen} */
    static Object autoState(Req req) {
        return Store.obj("isOpen", autoRow(req.store, req.userId(), req.num("bookId", 0)) != null ? "1" : "0");
    }

    /** switchType, resourceId (bookId), isOpen "1"/"0" → turns the user's auto-subscribe for the book on or off */
    static Object setAuto(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        int bookId = req.num("resourceId", 0);
        JsonObject row = autoRow(req.store, userId, bookId);
        if ("1".equals(req.str("isOpen", "0"))) {
            if (row == null) {
                req.store.insert("autosubscribes", "switchId", Store.obj("cmUserId", userId, "bookId", bookId,
                        "switchType", req.str("switchType", "1"), "createTime", now()));
            }
        } else if (row != null) {
            req.store.delete("autosubscribes", row);
        }
        return new JsonObject();
    }

    /** pageNo, pageSize → AutoPurchaseResult {switchList}: the books the user auto-subscribes */
    static Object autoList(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : req.store.rows("autosubscribes", "cmUserId", Store.i(req.needUser(), "cmUserId"))) {
            JsonObject book = req.store.row("books", "bookId", Store.s(row, "bookId"));
            if (book != null) {
                list.add(Store.obj("resourceId", Store.i(book, "bookId"), "resourceName", Store.s(book, "bookName"),
                        "imgUrl", Store.s(book, "imgUrl"), "authorName", Store.s(book, "authorName"), "isOpen", "1"));
            }
        }
        return Store.obj("switchList", Store.array(Store.slice(list, req)));
    }

    /** bookId, bookName, chapterId, chapterName → ReadStart {readId} */
    static Object readStart(Req req) {
        JsonObject row = req.store.insert("readlogs", "readId", Store.obj("cmUserId", req.userId(),
                "bookId", req.num("bookId", 0), "chapterId", req.num("chapterId", 0), "startTime", System.currentTimeMillis()));
        return Store.obj("readId", Store.s(row, "readId"));
    }

    /**
     * bookId, readId, chapterId, chapterName, chapterCount → ends the read: its minutes go to the
     * user's read record of the book, which also keeps the chapter reached.
     */
    static Object readEnd(Req req) {
        JsonObject log = req.store.row("readlogs", "readId", req.str("readId", ""));
        if (log == null || log.has("endTime") || req.user == null) {
            return new JsonObject();
        }
        long now = System.currentTimeMillis();
        log.addProperty("endTime", now);
        log.addProperty("chapterCount", req.num("chapterCount", 0));
        int minutes = (int) ((now - log.get("startTime").getAsLong()) / 60000);
        int bookId = req.num("bookId", 0);
        JsonObject record = null;
        for (JsonObject r : req.store.rows("readrecords", "cmUserId", req.userId())) {
            if (Store.i(r, "bookId") == bookId) {
                record = r;
            }
        }
        if (record == null) {
            record = req.store.insert("readrecords", "recordId", Store.obj("cmUserId", req.userId(), "bookId", bookId,
                    "readDuration", 0));
        }
        record.addProperty("readDuration", Store.i(record, "readDuration") + minutes);
        record.addProperty("readChapterId", req.num("chapterId", 0));
        record.addProperty("updateTime", now());
        return new JsonObject();
    }

    /** readId, bookId, chapterId, bookName, chapterName → ChapterStart {readChapterId} */
    static Object chapterStart(Req req) {
        JsonObject row = req.store.insert("readchapters", "readChapterId", Store.obj("readId", req.num("readId", 0),
                "bookId", req.num("bookId", 0), "chapterId", req.num("chapterId", 0), "startTime", System.currentTimeMillis()));
        return Store.obj("readChapterId", Store.s(row, "readChapterId"));
    }

    /** readChapterId → marks the chapter read to its end */
    static Object chapterEnd(Req req) {
        JsonObject row = req.store.row("readchapters", "readChapterId", req.str("readChapterId", ""));
        if (row != null) {
            row.addProperty("endTime", System.currentTimeMillis());
        }
        return new JsonObject();
    }

    private static List<JsonObject> comments(Store store, String bookId, String chapterId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.rows("paracomments", "bookId", bookId)) {
            if (Store.s(c, "chapterId").equals(chapterId)) {
                list.add(c);
            }
        }
        return list;
    }

    /** bookId, chapterIds → ListResult<SegmentNumResult>: comment counts per paragraph of each chapter */
    static Object segmentNums(Req req) {
        List<JsonObject> results = new ArrayList<>();
        for (String chapterId : req.str("chapterIds", "").split(",")) {
            Map<Integer, Integer> totals = new LinkedHashMap<>();
            for (JsonObject c : comments(req.store, req.str("bookId", ""), chapterId.trim())) {
                totals.merge(Store.i(c, "paragraphIndex"), 1, Integer::sum);
            }
            List<JsonObject> nums = new ArrayList<>();
            totals.forEach((index, total) -> nums.add(Store.obj("paragraphIndex", index, "total", total)));
            results.add(Store.obj("chapterId", chapterId.trim(), "list", Store.array(nums)));
        }
        return Store.obj("data", Store.array(results), "hasMore", false, "total", results.size());
    }

    /** bookId, chapterId, paragraphIndex, pageNo, pageSize → ListResult<ParaComment>, newest first */
    static Object segmentList(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments(req.store, req.str("bookId", ""), req.str("chapterId", ""))) {
            if (Store.i(c, "paragraphIndex") != req.num("paragraphIndex", -1)) {
                continue;
            }
            JsonObject user = req.store.user(Store.i(c, "cmUserId"));
            JsonArray thumbs = c.getAsJsonArray("thumbUserIds");
            boolean thumb = false;
            for (JsonElement id : thumbs) {
                thumb |= id.getAsInt() == req.userId();
            }
            JsonObject item = Store.pick(c, "commentId", "cmUserId", "commentContent", "createTime");
            item.addProperty("nickName", user == null ? "" : Store.s(user, "nickName"));
            item.addProperty("userImgUrl", user == null ? "" : Store.s(user, "imgUrl"));
            item.addProperty("userRole", user == null ? "" : Store.s(user, "userRole"));
            item.addProperty("thumbNum", thumbs.size());
            item.addProperty("isThumb", thumb ? "1" : "0");
            list.add(0, item);
        }
        return Store.page(list, req);
    }

    /** bookId, chapterId, paragraphIndex, commentContent, paragraphContent → adds the user's comment */
    static Object addSegment(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        if (req.str("commentContent", "").trim().isEmpty()) {
            throw new Reply(400, "请输入吐槽内容");
        }
        req.store.insert("paracomments", "commentId", Store.obj("cmUserId", userId, "bookId", req.num("bookId", 0),
                "chapterId", req.num("chapterId", 0), "paragraphIndex", req.num("paragraphIndex", 0),
                "commentContent", req.str("commentContent", ""), "paragraphContent", req.str("paragraphContent", ""),
                "createTime", now(), "thumbUserIds", new JsonArray()));
        return new JsonObject();
    }

    private static JsonObject comment(Req req, String key) {
        JsonObject c = req.store.row("paracomments", "commentId", req.str(key, ""));
        if (c == null) {
            throw new Reply(400, "吐槽不存在");
        }
        return c;
    }

    /** commentId → deletes the user's own comment */
    static Object deleteSegment(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        JsonObject c = comment(req, "commentId");
        if (Store.i(c, "cmUserId") != userId) {
            throw new Reply(401, "只能删除自己的吐槽");
        }
        req.store.delete("paracomments", c);
        return new JsonObject();
    }

    /** commentId, reportType → records the report */
    static Object reportSegment(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        comment(req, "commentId");
        req.store.insert("reports", "reportId", Store.obj("cmUserId", userId, "targetType", "paragraph",
                "targetId", req.num("commentId", 0), "reportType", req.num("reportType", 0), "createTime", now()));
        return new JsonObject();
    }

    /** thumbType "2", resourceId (commentId) → likes the comment, or takes the like back */
    static Object thumbSegment(Req req) {
        int userId = Store.i(req.needUser(), "cmUserId");
        JsonObject c = comment(req, "resourceId");
        JsonArray thumbs = c.getAsJsonArray("thumbUserIds");
        for (int i = 0; i < thumbs.size(); i++) {
            if (thumbs.get(i).getAsInt() == userId) {
                thumbs.remove(i);
                return new JsonObject();
            }
        }
        thumbs.add(userId);
        return new JsonObject();
    }

    private static List<Map.Entry<Integer, Integer>> ranking(Store store, int bookId, int countType) {
        String since = countType == 3 ? LocalDate.now().minusDays(7) + " 00:00:00" : "";
        List<Map.Entry<Integer, Integer>> ranking = new ArrayList<>(fansValues(store, bookId, since).entrySet());
        ranking.sort((a, b) -> b.getValue() - a.getValue());
        return ranking;
    }

    private static JsonObject fan(Store store, int userId, int value) {
        JsonObject user = store.user(userId);
        JsonObject fan = Store.pick(user == null ? new JsonObject() : user, "cmUserId", "nickName", "imgUrl", "sex",
                "userRole", "vipLevelCode");
        int level = Math.min(FANS_LEVELS.length - 1, value / 100);
        fan.addProperty("cmUserId", userId);
        fan.addProperty("fansValue", value);
        fan.addProperty("fansLevelCode", String.valueOf(level));
        fan.addProperty("fansLevelName", FANS_LEVELS[level]);
        fan.addProperty("readerLevelCode", "1");
        return fan;
    }

    /** bookId, countType (3 = this week, else all time), pageNo, pageSize → NovelFansResult {fansRankList} */
    static Object fansRank(Req req) {
        List<JsonObject> fans = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : ranking(req.store, req.num("bookId", 0), req.num("countType", 1))) {
            fans.add(fan(req.store, e.getKey(), e.getValue()));
        }
        return Store.obj("fansRankList", Store.array(Store.slice(fans, req)));
    }

    /** bookId, countType → RankMineResult {rankInfo}: the user's place (0 = not ranked) and value */
    static Object fansMine(Req req) {
        JsonObject book = book(req);
        int userId = Store.i(req.needUser(), "cmUserId");
        List<Map.Entry<Integer, Integer>> ranking = ranking(req.store, Store.i(book, "bookId"), req.num("countType", 1));
        int rank = 0;
        int value = 0;
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).getKey() == userId) {
                rank = i + 1;
                value = ranking.get(i).getValue();
            }
        }
        JsonObject mine = fan(req.store, userId, value);
        mine.addProperty("rank", rank);
        mine.addProperty("bookId", Store.i(book, "bookId"));
        mine.addProperty("bookName", Store.s(book, "bookName"));
        return Store.obj("rankInfo", mine);
    }

    /**
     * bookId, giftType (0 reward, 1 blade, 2 month ticket, 3 recommend ticket), giftId, giftCount
     * → CodeResult: rewards and blades cost coins (102 when too few), tickets come from the
     * user's monthly and daily allowance.
     */
    static Object sendGift(Req req) {
        JsonObject book = book(req);
        int bookId = Store.i(book, "bookId");
        int userId = Store.i(req.needUser(), "cmUserId");
        int type = req.num("giftType", -1);
        int count = req.num("giftCount", 0);
        if (count <= 0 || type < 0 || type > 3) {
            throw new Reply(400, "参数错误");
        }
        int coins = 0;
        if (type == 0) {
            JsonObject gift = req.store.row("gifts", "giftId", req.num("giftId", 0));
            if (gift == null) {
                throw new Reply(400, "礼物不存在");
            }
            coins = Store.i(gift, "price") * count;
        } else if (type == 1) {
            coins = BLADE_PRICE * count;
        } else if (type == 2 && ticketsUsed(req.store, userId, 2, monthStart()) + count > MONTH_TICKETS) {
            throw new Reply(400, "月票不足");
        } else if (type == 3 && ticketsUsed(req.store, userId, 3, dayStart()) + count > DAY_TICKETS) {
            throw new Reply(400, "推荐票不足");
        }
        if (coins > 0) {
            spend(req, bookId, "2", new ArrayList<>(), coins);
        }
        req.store.insert("giftlogs", "giftLogId", Store.obj("cmUserId", userId, "bookId", bookId, "giftType", type,
                "giftId", req.num("giftId", 0), "giftCount", count, "coins", coins, "createTime", now()));
        return Store.obj("code", "0");
    }
}
