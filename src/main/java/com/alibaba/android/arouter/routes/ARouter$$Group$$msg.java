/*
 * Registers the msg group's activity routes into the map passed to loadInto. Every route except
 * /msg/home declares a single channelId extra with code 3. The per-channel screens therefore share
 * one parameter shape, and only the target class differs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrolin.appmsg.ui.activity.ActionsActivity;
import com.garrolin.appmsg.ui.activity.MsgActivity;
import com.garrolin.appmsg.ui.activity.MsgCCActivity;
import com.garrolin.appmsg.ui.activity.MsgCommentActivity;
import com.garrolin.appmsg.ui.activity.MsgLikeActivity;
import com.garrolin.appmsg.ui.activity.MsgYYActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$msg implements IRouteGroup {
  /**
   * loadInto only adds to the caller's map and keeps nothing itself. The six message routes exist
   * in that map only after the call has run.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/msg/action", RouteMeta.build(RouteType.ACTIVITY, ActionsActivity.class, "/msg/action", "msg", new HashMap<String, Integer>() {{put("channelId", 3); }}, -1, -2147483648));
    atlas.put("/msg/cc", RouteMeta.build(RouteType.ACTIVITY, MsgCCActivity.class, "/msg/cc", "msg", new HashMap<String, Integer>() {{put("channelId", 3); }}, -1, -2147483648));
    atlas.put("/msg/comment", RouteMeta.build(RouteType.ACTIVITY, MsgCommentActivity.class, "/msg/comment", "msg", new HashMap<String, Integer>() {{put("channelId", 3); }}, -1, -2147483648));
    // /msg/home passes null, declaring no extras at all, unlike the other routes in this group.
    atlas.put("/msg/home", RouteMeta.build(RouteType.ACTIVITY, MsgActivity.class, "/msg/home", "msg", null, -1, -2147483648));
    atlas.put("/msg/like", RouteMeta.build(RouteType.ACTIVITY, MsgLikeActivity.class, "/msg/like", "msg", new HashMap<String, Integer>() {{put("channelId", 3); }}, -1, -2147483648));
    atlas.put("/msg/yy", RouteMeta.build(RouteType.ACTIVITY, MsgYYActivity.class, "/msg/yy", "msg", new HashMap<String, Integer>() {{put("channelId", 3); }}, -1, -2147483648));
  }
}
