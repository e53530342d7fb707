/*
 * Registers the user group's routes into the map passed to loadInto. These cover account, charge,
 * consume, coupon, edit, history, order, settings and similar activity screens, plus the mine and
 * shelf fragments. Most activities declare no extras. Those that do pair each extra name with an
 * integer type code. Every path starts with /user/, and every entry carries the group "user".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrolin.appuser.ui.activity.AboutActivity;
import com.garrolin.appuser.ui.activity.AccountActivity;
import com.garrolin.appuser.ui.activity.ChargeActivity;
import com.garrolin.appuser.ui.activity.ConsumeActivity;
import com.garrolin.appuser.ui.activity.ConsumeDetailActivity;
import com.garrolin.appuser.ui.activity.CouponActivity;
import com.garrolin.appuser.ui.activity.EditActivity;
import com.garrolin.appuser.ui.activity.EditNameActivity;
import com.garrolin.appuser.ui.activity.EditSignActivity;
import com.garrolin.appuser.ui.activity.HeaderFrameActivity;
import com.garrolin.appuser.ui.activity.HistoryActivity;
import com.garrolin.appuser.ui.activity.InfoActivity;
import com.garrolin.appuser.ui.activity.OrderActivity;
import com.garrolin.appuser.ui.activity.SettingActivity;
import com.garrolin.appuser.ui.activity.ShelfRemoveActivity;
import com.garrolin.appuser.ui.activity.UserSuggestActivity;
import com.garrolin.appuser.ui.fragment.MineFragment;
import com.garrolin.appuser.ui.fragment.ShelfFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Each put overwrites any entry already stored under the same key. The keys below are all
   * distinct, so every route survives the call.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE repeat on every entry here. Routes therefore differ
    // only in kind, class, path and declared extras.
    atlas.put("/user/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/user/about", "user", null, -1, -2147483648));
    atlas.put("/user/account", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/user/account", "user", null, -1, -2147483648));
    // charge declares three extras, viewType, from and bookId, all with code 8. bookId also
    // carries code 8 on the read group's routes, so the key is declared the same way when passed
    // on here.
    atlas.put("/user/charge", RouteMeta.build(RouteType.ACTIVITY, ChargeActivity.class, "/user/charge", "user", new HashMap<String, Integer>() {{put("viewType", 8); put("from", 8); put("bookId", 8); }}, -1, -2147483648));
    atlas.put("/user/consume", RouteMeta.build(RouteType.ACTIVITY, ConsumeActivity.class, "/user/consume", "user", null, -1, -2147483648));
    // orderId uses code 3 and orderName uses code 8, so an order's id and its name are declared as
    // different kinds.
    atlas.put("/user/consume/detail", RouteMeta.build(RouteType.ACTIVITY, ConsumeDetailActivity.class, "/user/consume/detail", "user", new HashMap<String, Integer>() {{put("orderId", 3); put("orderName", 8); }}, -1, -2147483648));
    // coupon takes a single accountId extra with code 3.
    atlas.put("/user/coupon", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/user/coupon", "user", new HashMap<String, Integer>() {{put("accountId", 3); }}, -1, -2147483648));
    // The edit routes nest under /user/edit/. The base edit screen and frame take no extras, while
    // name and sign each declare one extra with code 8.
    atlas.put("/user/edit", RouteMeta.build(RouteType.ACTIVITY, EditActivity.class, "/user/edit", "user", null, -1, -2147483648));
    atlas.put("/user/edit/frame", RouteMeta.build(RouteType.ACTIVITY, HeaderFrameActivity.class, "/user/edit/frame", "user", null, -1, -2147483648));
    atlas.put("/user/edit/name", RouteMeta.build(RouteType.ACTIVITY, EditNameActivity.class, "/user/edit/name", "user", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/user/edit/sign", RouteMeta.build(RouteType.ACTIVITY, EditSignActivity.class, "/user/edit/sign", "user", new HashMap<String, Integer>() {{put("sign", 8); }}, -1, -2147483648));
    // The mine and shelf fragment routes pass null, so they declare no extras. Navigating to them
    // yields fragment objects.
    atlas.put("/user/fragment/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/user/fragment/mine", "user", null, -1, -2147483648));
    atlas.put("/user/fragment/shelf", RouteMeta.build(RouteType.FRAGMENT, ShelfFragment.class, "/user/fragment/shelf", "user", null, -1, -2147483648));
    atlas.put("/user/history", RouteMeta.build(RouteType.ACTIVITY, HistoryActivity.class, "/user/history", "user", null, -1, -2147483648));
    atlas.put("/user/info", RouteMeta.build(RouteType.ACTIVITY, InfoActivity.class, "/user/info", "user", null, -1, -2147483648));
    atlas.put("/user/order", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/user/order", "user", null, -1, -2147483648));
    atlas.put("/user/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/settings", "user", null, -1, -2147483648));
    // index, with code 3, is the only extra that shelf_remove declares.
    atlas.put("/user/shelf_remove", RouteMeta.build(RouteType.ACTIVITY, ShelfRemoveActivity.class, "/user/shelf_remove", "user", new HashMap<String, Integer>() {{put("index", 3); }}, -1, -2147483648));
    // suggest declares no extras.
    atlas.put("/user/suggest", RouteMeta.build(RouteType.ACTIVITY, UserSuggestActivity.class, "/user/suggest", "user", null, -1, -2147483648));
  }
}
