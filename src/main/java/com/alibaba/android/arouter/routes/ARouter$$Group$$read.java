/*
 * Registers the read group's routes into the map passed to loadInto: reading, chapter list,
 * end-of-book, fans, purchase and novel screens, plus one fragment. Several extra names repeat
 * across routes (bookId, bookName, isLocal, onShelf, novel_id). Each repeated name keeps the same
 * type code wherever it appears in this group, so one set of extras matches the declarations of
 * several screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrolin.appread.ui.activity.ChaptersActivity;
import com.garrolin.appread.ui.activity.NovelActivity;
import com.garrolin.appread.ui.activity.NovelFansActivity;
import com.garrolin.appread.ui.activity.PurchaseActivity;
import com.garrolin.appread.ui.activity.ReadEndActivity;
import com.garrolin.appread.ui.activity.ReadingActivity;
import com.garrolin.appread.ui.fragment.NovelFansFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$read implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // current uses code 3, while bookId and bookName use code 8. onShelf and isLocal share code 0.
    atlas.put("/read/chapters", RouteMeta.build(RouteType.ACTIVITY, ChaptersActivity.class, "/read/chapters", "read", new HashMap<String, Integer>() {{put("onShelf", 0); put("current", 3); put("bookName", 8); put("bookId", 8); put("isLocal", 0); }}, -1, -2147483648));
    atlas.put("/read/novel", RouteMeta.build(RouteType.ACTIVITY, NovelActivity.class, "/read/novel", "read", new HashMap<String, Integer>() {{put("page_from", 8); put("title_from", 8); put("novel_id", 8); }}, -1, -2147483648));
    atlas.put("/read/novel/fans", RouteMeta.build(RouteType.ACTIVITY, NovelFansActivity.class, "/read/novel/fans", "read", new HashMap<String, Integer>() {{put("novel_name", 8); put("novel_id", 8); }}, -1, -2147483648));
    // This fragment route sits under /read/novel/ beside the fans activity. It passes null, so it
    // declares no extras of its own.
    atlas.put("/read/novel/fans_fragment", RouteMeta.build(RouteType.FRAGMENT, NovelFansFragment.class, "/read/novel/fans_fragment", "read", null, -1, -2147483648));
    // purchase declares no extras.
    atlas.put("/read/purchase", RouteMeta.build(RouteType.ACTIVITY, PurchaseActivity.class, "/read/purchase", "read", null, -1, -2147483648));
    // chapter is the only extra in this group declared with code 9. fromWelcome shares code 0 with
    // onShelf and isLocal.
    atlas.put("/read/read", RouteMeta.build(RouteType.ACTIVITY, ReadingActivity.class, "/read/read", "read", new HashMap<String, Integer>() {{put("onShelf", 0); put("fromWelcome", 0); put("chapter", 9); put("bookName", 8); put("bookId", 8); put("isLocal", 0); }}, -1, -2147483648));
    // lastChapter and bookId use code 8, and isEnd uses code 0.
    atlas.put("/read/read/end", RouteMeta.build(RouteType.ACTIVITY, ReadEndActivity.class, "/read/read/end", "read", new HashMap<String, Integer>() {{put("lastChapter", 8); put("isEnd", 0); put("bookId", 8); }}, -1, -2147483648));
  }
}
