// Part of the stand-in backend server (stubs/server): the endpoints of the home module
// (search, region content lists, ranks, classifies and the book repo filters).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {

    private HomeApi() {
    }

    static void register() {
        StubServer.get("recommend/getSearchPageRecommendRegionList", HomeApi::searchRegions);
        StubServer.get("recommend/getRecommendContentListByRegionId", HomeApi::regionContent);
        StubServer.get("book/searchBookList", HomeApi::search);
        StubServer.get("rank/config/list", HomeApi::rankConfigs);
        StubServer.get("rank/getRankList", HomeApi::rankList);
        StubServer.get("classify/getBookClassifyListByParams", HomeApi::classifies);
        StubServer.get("book/getBookListByParams", HomeApi::repo);
    }

    /** pageType → SearchTypeResult {recommendRegionList: [{regionId, name}]} */
    static Object searchRegions(Req req) {
        List<JsonObject> regions = new ArrayList<>();
        for (JsonObject r : Store.sorted(req.store.rows("searchregions", "pageType", req.str("pageType", "")), "sortNum")) {
            regions.add(Store.pick(r, "regionId", "name"));
        }
        return Store.obj("recommendRegionList", Store.array(regions));
    }

    /** regionId, pageNo, pageSize → MoreResult {recommendContentList: [NovelRec]} of a library or search region */
    static Object regionContent(Req req) {
        JsonObject region = req.store.row("regions", "regionId", req.num("regionId", 0));
        if (region == null) {
            region = req.store.row("searchregions", "regionId", req.num("regionId", 0));
        }
        if (region == null) {
            throw new Reply(1, "推荐位不存在");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : region.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject book = item.has("bookId") ? req.store.row("books", "bookId", Store.s(item, "bookId")) : null;
            if (book != null) {
                items.add(novelRec(book));
            }
        }
        return Store.obj("recommendContentList", Store.array(Store.slice(items, req)));
    }

    /** keyword, pageNo, pageSize → SearchResult {esBookList: [NovelSearch]}: books whose name or author holds the keyword */
    static Object search(Req req) {
        String keyword = req.str("keyword", "").trim();
        List<JsonObject> hits = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (JsonObject book : req.store.rows("books")) {
                if (Store.s(book, "bookName").contains(keyword) || Store.s(book, "authorName").contains(keyword)) {
                    JsonObject hit = Store.pick(book, "bookId", "bookName", "authorName", "authorId", "imgUrl", "notes",
                            "endState", "firstClassifyName");
                    hit.addProperty("bookId", Store.s(book, "bookId"));
                    hit.addProperty("firstClassify", Store.i(book, "firstClassifyId"));
                    hit.addProperty("secondClassifyName", Store.s(book, "classifyName"));
                    hit.addProperty("copyright", Store.s(book, "isOriginal"));
                    hit.addProperty("isVip", Store.s(book, "isFee"));
                    hit.addProperty("wordCount", wordCount(book));
                    hit.addProperty("chapterCount", book.getAsJsonArray("chapters").size());
                    hit.addProperty("keySearchWord", keyword);
                    hits.add(hit);
                }
            }
        }
        return Store.obj("esBookList", Store.array(Store.slice(hits, req)));
    }

    /** → SortResult {rankConfigList: [{rankCode, rankName, remark, countTypeList}]} */
    static Object rankConfigs(Req req) {
        List<JsonObject> ranks = new ArrayList<>();
        for (JsonObject rank : Store.sorted(req.store.rows("ranks"), "sortNum")) {
            ranks.add(Store.pick(rank, "rankCode", "rankName", "remark", "countTypeList"));
        }
        return Store.obj("rankConfigList", Store.array(ranks));
    }

    /**
     * rankCode, countType, classifyId, pageNo → SortNovelResult {rankList: [SortNovel]}, 10 a page, ordered by
     * the rank's field. The seed data keeps totals only, so every count type ranks by them.
     */
    static Object rankList(Req req) {
        JsonObject rank = req.store.row("ranks", "rankCode", req.str("rankCode", ""));
        if (rank == null) {
            throw new Reply(1, "榜单不存在");
        }
        String orderBy = Store.s(rank, "orderBy");
        List<JsonObject> books = inClassify(req.store.rows("books"), req.str("classifyId", ""));
        books.sort(Comparator.comparing((JsonObject b) -> Store.s(b, orderBy),
                "createTime".equals(orderBy) ? Comparator.naturalOrder() : Comparator.comparingLong(Long::parseLong)).reversed());
        List<JsonObject> novels = new ArrayList<>();
        for (JsonObject book : books) {
            JsonObject novel = Store.pick(book, "bookName", "imgUrl", "authorName", "classifyName");
            novel.addProperty("bookId", Store.s(book, "bookId"));
            novel.addProperty("count", Store.i(book, "createTime".equals(orderBy) ? "readCount" : orderBy));
            novels.add(novel);
        }
        int from = Math.min(novels.size(), (req.pageNo() - 1) * 10);
        return Store.obj("rankList", Store.array(novels.subList(from, Math.min(novels.size(), from + 10))));
    }

    /** classifyId (0 or none: the top level), pageNo, pageSize → {classifyList: [{classifyId, classifyName, logo}]} */
    static Object classifies(Req req) {
        List<JsonObject> list = new ArrayList<>();
        String parent = req.str("classifyId", "0");
        for (JsonObject c : Store.sorted(req.store.rows("classifies"), "sortNum")) {
            if (parent.isEmpty() || parent.equals("0") || parent.equals(Store.s(c, "classifyId"))) {
                JsonObject item = Store.pick(c, "classifyName", "logo");
                item.addProperty("classifyId", Store.s(c, "classifyId"));
                list.add(item);
            }
        }
        return Store.obj("classifyList", Store.array(Store.slice(list, req)));
    }

    /**
     * firstClassify, startWord, endWord, endState (1 finished, 2 ongoing), isFee, rankType, pageNo, pageSize
     * → RepoResult {bookList: [NovelFrame]}; an absent filter takes every book.
     */
    static Object repo(Req req) {
        String start = req.str("startWord", ""), end = req.str("endWord", "");
        String endState = req.str("endState", ""), fee = req.str("isFee", "");
        List<JsonObject> books = new ArrayList<>();
        for (JsonObject book : inClassify(req.store.rows("books"), req.str("firstClassify", ""))) {
            int words = wordCount(book);
            boolean finished = "1".equals(Store.s(book, "endState"));
            if ((start.isEmpty() || words >= Integer.parseInt(start)) && (end.isEmpty() || words < Integer.parseInt(end))
                    && (endState.isEmpty() || finished == "1".equals(endState))
                    && (fee.isEmpty() || fee.equals(Store.s(book, "isFee")))) {
                books.add(book);
            }
        }
        Comparator<JsonObject> order;
        switch (req.str("rankType", "1")) {
            case "2":
                order = Comparator.comparingInt((JsonObject b) -> Store.i(b, "fansCount")).reversed();
                break;
            case "3":
                order = Comparator.comparing((JsonObject b) -> Store.s(b, "createTime")).reversed();
                break;
            case "4":
                order = Comparator.comparingInt((JsonObject b) -> wordCount(b)).reversed();
                break;
            case "6":
                order = Comparator.comparing((JsonObject b) -> Store.s(b, "createTime"));
                break;
            default:
                order = Comparator.comparingInt((JsonObject b) -> Store.i(b, "readCount")).reversed();
        }
        books.sort(order);
        List<JsonObject> frames = new ArrayList<>();
        for (JsonObject book : Store.slice(books, req)) {
            JsonObject frame = Store.pick(book, "bookId", "bookName", "authorName", "firstClassifyName", "classifyName",
                    "endState", "imgUrl", "notes");
            frame.addProperty("wordCount", wordCount(book));
            frames.add(frame);
        }
        return Store.obj("bookList", Store.array(frames));
    }

    private static List<JsonObject> inClassify(List<JsonObject> books, String classifyId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject book : books) {
            if (classifyId.isEmpty() || classifyId.equals("0") || classifyId.equals(Store.s(book, "firstClassifyId"))) {
                list.add(book);
            }
        }
        return list;
    }

    /** A book card as the app's NovelRec. */
    static JsonObject novelRec(JsonObject book) {
        JsonObject rec = Store.pick(book, "authorName", "authorId", "classifyName", "endState", "imgUrl", "notes", "isFee");
        rec.addProperty("resourceId", Store.i(book, "bookId"));
        rec.addProperty("contentName", Store.s(book, "bookName"));
        rec.addProperty("copyright", Store.s(book, "isOriginal"));
        rec.addProperty("wordCount", wordCount(book));
        rec.addProperty("isJump", "1");
        rec.addProperty("connType", "5");
        rec.addProperty("jumpParam", Store.obj("bookId", Store.s(book, "bookId")).toString());
        return rec;
    }

    /** The words of a book: the length of its chapters' text. */
    static int wordCount(JsonObject book) {
        int words = 0;
        for (JsonElement c : book.getAsJsonArray("chapters")) {
            words += Store.s(c.getAsJsonObject(), "content").length();
        }
        return words;
    }
}
