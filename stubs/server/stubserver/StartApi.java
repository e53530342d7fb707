// Part of the stand-in backend server (stubs/server): the endpoints of the app's start
// (welcome screen, home shell and the library channel list).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class StartApi {

    private StartApi() {
    }

    static void register() {
        StubServer.get("channel/getChannelListByLevelId", StartApi::channelList);
        StubServer.get("recommend/getRecommendRegionListByChannelId", StartApi::regionList);
        StubServer.get("creative/getSpreadBook", StartApi::spreadBook);
        StubServer.post("login/active", StartApi::loginActive);
        StubServer.get("update/autoUpdate", StartApi::autoUpdate);
        StubServer.get("recommend/getPopByPageType", StartApi::popList);
        StubServer.get("adconfig/getAdConfigList", StartApi::adConfigList);
    }

    /** pageType → ChannelResult {page, channelList} */
    static Object channelList(Req req) {
        String pageType = req.str("pageType", "2");
        List<JsonObject> channels = new ArrayList<>();
        for (JsonObject c : Store.sorted(req.store.rows("channels", "pageType", pageType), "sortNum")) {
            channels.add(Store.pick(c, "channelId", "channelName"));
        }
        JsonObject page = req.store.row("pages", "pageType", pageType);
        return Store.obj("page", page == null ? "" : Store.s(page, "page"), "channelList", Store.array(channels));
    }

    /** channelId, pageNo, pageSize → LibraryResult {recommendRegionList} */
    static Object regionList(Req req) {
        List<JsonObject> regions = Store.sorted(req.store.rows("regions", "channelId", req.num("channelId", 0)), "sortNum");
        List<JsonObject> frames = new ArrayList<>();
        for (JsonObject region : Store.slice(regions, req)) {
            JsonObject frame = Store.pick(region, "regionId", "name", "icon", "styleType");
            frame.add("recommendContentList", Store.array(regionItems(req.store, region)));
            frames.add(frame);
        }
        return Store.obj("recommendRegionList", Store.array(frames));
    }

    /** A region's items: a {bookId} entry becomes that book's card, any other entry goes out as it is. */
    static List<JsonObject> regionItems(Store store, JsonObject region) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : region.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject book = item.has("bookId") ? store.row("books", "bookId", Store.s(item, "bookId")) : null;
            items.add(book == null ? item.deepCopy() : Store.obj("resourceId", Store.i(book, "bookId"),
                    "contentName", Store.s(book, "bookName"), "imgUrl", Store.s(book, "imgUrl"),
                    "authorName", Store.s(book, "authorName"), "notes", Store.s(book, "notes"),
                    "isOriginal", Store.s(book, "isOriginal"), "isJump", "1", "connType", "5",
                    "jumpParam", Store.obj("bookId", Store.s(book, "bookId")).toString()));
        }
        return items;
    }

    /** channel header → BiliResult {appBook: {bookId, bookName, chapter}}; {} when the channel spreads no book */
    static Object spreadBook(Req req) {
        JsonObject spread = req.store.row("spreads", "channel", req.header("channel"));
        JsonObject book = spread == null ? null : req.store.row("books", "bookId", Store.s(spread, "bookId"));
        if (book == null) {
            return new JsonObject();
        }
        List<JsonObject> chapters = new ArrayList<>();
        book.getAsJsonArray("chapters").forEach(c -> chapters.add(c.getAsJsonObject()));
        JsonObject first = Store.sorted(chapters, "sortNum").get(0);
        JsonObject chapter = Store.pick(first, "chapterId", "chapterName", "sortNum", "isFee", "price", "volumeId");
        chapter.addProperty("thirdBookId", Store.i(book, "bookId"));
        return Store.obj("appBook", Store.obj("bookId", Store.s(book, "bookId"),
                "bookName", Store.s(book, "bookName"), "chapter", chapter));
    }

    /** deviceNo header (+ token) → LoginActive {cmUserId, isFirst}; isFirst "1" on a device's first activation */
    static Object loginActive(Req req) {
        String device = req.header("deviceNo");
        boolean first = !device.isEmpty() && req.store.devices.add(device);
        return Store.obj("cmUserId", req.userId(), "isFirst", first ? "1" : "0");
    }

    /** platform and version headers → UpdateResult {appUpdate}; appUpdate is {} when the app is up to date */
    static Object autoUpdate(Req req) {
        JsonObject latest = null;
        for (JsonObject v : req.store.rows("versions", "platform", req.header("platform"))) {
            if (latest == null || compareVersions(Store.s(v, "version"), Store.s(latest, "version")) > 0) {
                latest = v;
            }
        }
        boolean newer = latest != null && compareVersions(Store.s(latest, "version"), req.header("version")) > 0;
        return Store.obj("appUpdate", newer ? Store.pick(latest, "version", "path", "content", "isForce",
                "isReview", "promptFrequency") : new JsonObject());
    }

    /** pageType → PopAdResult {popList}: the enabled pops of that page running today, by sortNum */
    static Object popList(Req req) {
        String today = LocalDate.now().toString();
        List<JsonObject> pops = new ArrayList<>();
        for (JsonObject pop : Store.sorted(req.store.rows("pops", "pageType", req.str("pageType", "")), "sortNum")) {
            if ("1".equals(Store.s(pop, "enableStatus")) && Store.s(pop, "startDate").compareTo(today) <= 0
                    && Store.s(pop, "endDate").compareTo(today) >= 0) {
                pops.add(pop.deepCopy());
            }
        }
        return Store.obj("popList", Store.array(pops));
    }

    /** → AdConfigList {list} of the enabled ad configs */
    static Object adConfigList(Req req) {
        List<JsonObject> configs = new ArrayList<>();
        for (JsonObject config : req.store.rows("adconfigs", "enableStatus", "1")) {
            configs.add(Store.pick(config, "configId", "adType", "ratio"));
        }
        return Store.obj("list", Store.array(configs));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = Integer.compare(part(x, k), part(y, k));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int k) {
        try {
            return k < parts.length ? Integer.parseInt(parts[k].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
