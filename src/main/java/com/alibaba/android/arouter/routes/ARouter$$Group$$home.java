/*
 * Registers the home group's routes into the map passed to loadInto. Fragment pages under
 * /home/fragment/ declare no extras. Activity pages list their extras by name with integer type
 * codes. Each entry's group argument is "home", and the class holds no state between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.activity.MoreActivity;
import com.garrolin.apphome.ui.activity.RankActivity;
import com.garrolin.apphome.ui.activity.RepoActivity;
import com.garrolin.apphome.ui.activity.SearchActivity;
import com.garrolin.apphome.ui.activity.TypeActivity;
import com.garrolin.apphome.ui.fragment.BonusFragment;
import com.garrolin.apphome.ui.fragment.LibraryChildFragment;
import com.garrolin.apphome.ui.fragment.LibraryFragment;
import com.garrolin.apphome.ui.fragment.SearchRecFragment;
import com.garrolin.apphome.ui.fragment.SortFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/fragment/bonus", RouteMeta.build(RouteType.FRAGMENT, BonusFragment.class, "/home/fragment/bonus", "home", null, -1, -2147483648));
    atlas.put("/home/fragment/library", RouteMeta.build(RouteType.FRAGMENT, LibraryFragment.class, "/home/fragment/library", "home", null, -1, -2147483648));
    // The map key keeps the capital C of libraryChild, while the path stored inside RouteMeta is
    // all lower case. A HashMap lookup matches the key exactly, so "/home/fragment/librarychild"
    // would not find this entry in atlas.
    atlas.put("/home/fragment/libraryChild", RouteMeta.build(RouteType.FRAGMENT, LibraryChildFragment.class, "/home/fragment/librarychild", "home", null, -1, -2147483648));
    atlas.put("/home/fragment/rec", RouteMeta.build(RouteType.FRAGMENT, SearchRecFragment.class, "/home/fragment/rec", "home", null, -1, -2147483648));
    atlas.put("/home/fragment/sort", RouteMeta.build(RouteType.FRAGMENT, SortFragment.class, "/home/fragment/sort", "home", null, -1, -2147483648));
    // pop and jump share code 10, while page_from and title_from use code 8, so HomeActivity
    // declares two kinds of extra. page_from and title_from also appear with code 8 on
    // /read/novel.
    atlas.put("/home/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/home", "home", new HashMap<String, Integer>() {{put("pop", 10); put("page_from", 8); put("title_from", 8); put("jump", 10); }}, -1, -2147483648));
    // regionId uses code 3, unlike page and title, which use code 8.
    atlas.put("/home/more", RouteMeta.build(RouteType.ACTIVITY, MoreActivity.class, "/home/more", "home", new HashMap<String, Integer>() {{put("regionId", 3); put("page", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/home/rank", RouteMeta.build(RouteType.ACTIVITY, RankActivity.class, "/home/rank", "home", new HashMap<String, Integer>() {{put("rankCode", 8); put("classifyId", 8); put("countType", 8); }}, -1, -2147483648));
    // All five filter extras (rank, state, type, free and word) are declared with the same code 8.
    atlas.put("/home/repo", RouteMeta.build(RouteType.ACTIVITY, RepoActivity.class, "/home/repo", "home", new HashMap<String, Integer>() {{put("rank", 8); put("state", 8); put("type", 8); put("free", 8); put("word", 8); }}, -1, -2147483648));
    atlas.put("/home/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/home/search", "home", new HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648));
    // type passes null, so the type screen declares no extras.
    atlas.put("/home/type", RouteMeta.build(RouteType.ACTIVITY, TypeActivity.class, "/home/type", "home", null, -1, -2147483648));
  }
}
