/*
 * Registers the community group's routes into the map passed to loadInto. Each put ties a path
 * string to a RouteMeta, which holds the route kind (activity or fragment), the target class, the
 * path again, the group name, a table that pairs extra names with integer type codes, a priority
 * and an extra int. The class keeps no state of its own, so calling loadInto again just rewrites
 * the same entries. Every path here starts with /community/, and every entry carries the group
 * "community".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrolin.appcommunity.ui.activity.BlogBookActivity;
import com.garrolin.appcommunity.ui.activity.BlogDetailActivity;
import com.garrolin.appcommunity.ui.activity.BlogTagActivity;
import com.garrolin.appcommunity.ui.activity.CircleActivity;
import com.garrolin.appcommunity.ui.activity.CommunityFansActivity;
import com.garrolin.appcommunity.ui.activity.CommunityFollowActivity;
import com.garrolin.appcommunity.ui.activity.HomePageActivity;
import com.garrolin.appcommunity.ui.activity.MedalActivity;
import com.garrolin.appcommunity.ui.activity.PublishActivity;
import com.garrolin.appcommunity.ui.activity.TagDetailActivity;
import com.garrolin.appcommunity.ui.fragment.CircleFollowFragment;
import com.garrolin.appcommunity.ui.fragment.CommunityChildFragment;
import com.garrolin.appcommunity.ui.fragment.CommunityFragment;
import com.garrolin.appcommunity.ui.fragment.TagBlogFragment;
import com.garrolin.appcommunity.ui.fragment.TagNovelFragment;
import com.garrolin.appcommunity.ui.fragment.UserBlogFragment;
import com.garrolin.appcommunity.ui.fragment.UserFollowFragment;
import com.garrolin.appcommunity.ui.fragment.UserNovelFragment;
import com.garrolin.appcommunity.ui.fragment.UserShellFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup, whose only job is to copy this group's route table into a map that the
 * caller supplies.
 */
public class ARouter$$Group$$community implements IRouteGroup {
  /**
   * Keys are exact, case-sensitive path strings. A second put with a key already in atlas replaces
   * the earlier RouteMeta, so a path registered twice keeps only the last meta. Priority -1 and
   * extra Integer.MIN_VALUE are the same on every entry here. As a result, entries differ only in
   * kind, class, path and extras.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/community/blog/book", RouteMeta.build(RouteType.ACTIVITY, BlogBookActivity.class, "/community/blog/book", "community", null, -1, -2147483648));
    // The parameter table is an anonymous HashMap subclass filled in its instance initializer. It
    // pairs each of five extra names with the type code used when that extra is read back. A
    // HashMap does not keep the insertion order shown, so code that walks the table gets the names
    // in hash order.
    atlas.put("/community/blog/detail", RouteMeta.build(RouteType.ACTIVITY, BlogDetailActivity.class, "/community/blog/detail", "community", new HashMap<String, Integer>() {{put("fromNotice", 0); put("levelCode", 8); put("scroll", 0); put("commentId", 8); put("postId", 3); }}, -1, -2147483648));
    atlas.put("/community/blog/tag", RouteMeta.build(RouteType.ACTIVITY, BlogTagActivity.class, "/community/blog/tag", "community", new HashMap<String, Integer>() {{put("tags", 11); }}, -1, -2147483648));
    // The fans, follow and medal routes declare user_id with code 3, while /community/user/page
    // declares user_id with code 8. The same key name is therefore not read the same way on every
    // route.
    atlas.put("/community/fans", RouteMeta.build(RouteType.ACTIVITY, CommunityFansActivity.class, "/community/fans", "community", new HashMap<String, Integer>() {{put("user_id", 3); }}, -1, -2147483648));
    atlas.put("/community/follow", RouteMeta.build(RouteType.ACTIVITY, CommunityFollowActivity.class, "/community/follow", "community", new HashMap<String, Integer>() {{put("user_id", 3); }}, -1, -2147483648));
    // Fragment routes pass null instead of a parameter table, so they declare no extras.
    // Navigating to a fragment route yields a fragment object rather than starting an activity.
    atlas.put("/community/follow/circle", RouteMeta.build(RouteType.FRAGMENT, CircleFollowFragment.class, "/community/follow/circle", "community", null, -1, -2147483648));
    atlas.put("/community/follow/user", RouteMeta.build(RouteType.FRAGMENT, UserFollowFragment.class, "/community/follow/user", "community", null, -1, -2147483648));
    atlas.put("/community/fragment/community", RouteMeta.build(RouteType.FRAGMENT, CommunityFragment.class, "/community/fragment/community", "community", null, -1, -2147483648));
    atlas.put("/community/fragment/community_child", RouteMeta.build(RouteType.FRAGMENT, CommunityChildFragment.class, "/community/fragment/community_child", "community", null, -1, -2147483648));
    // publish declares a single extra, fromTag, with code 9. No other route in this group uses
    // code 9.
    atlas.put("/community/publish", RouteMeta.build(RouteType.ACTIVITY, PublishActivity.class, "/community/publish", "community", new HashMap<String, Integer>() {{put("fromTag", 9); }}, -1, -2147483648));
    atlas.put("/community/tag/blog", RouteMeta.build(RouteType.FRAGMENT, TagBlogFragment.class, "/community/tag/blog", "community", null, -1, -2147483648));
    // This path sits under /community/tag/ but targets CircleActivity and declares a novel_id
    // extra. The path alone does not tell which class opens.
    atlas.put("/community/tag/circle", RouteMeta.build(RouteType.ACTIVITY, CircleActivity.class, "/community/tag/circle", "community", new HashMap<String, Integer>() {{put("novel_id", 8); }}, -1, -2147483648));
    // tagId and tagName share code 8, so both extras are read the same way even though one is
    // named as an id.
    atlas.put("/community/tag/detail", RouteMeta.build(RouteType.ACTIVITY, TagDetailActivity.class, "/community/tag/detail", "community", new HashMap<String, Integer>() {{put("tagId", 8); put("tagName", 8); }}, -1, -2147483648));
    atlas.put("/community/tag/novel", RouteMeta.build(RouteType.FRAGMENT, TagNovelFragment.class, "/community/tag/novel", "community", null, -1, -2147483648));
    atlas.put("/community/user/blog", RouteMeta.build(RouteType.FRAGMENT, UserBlogFragment.class, "/community/user/blog", "community", null, -1, -2147483648));
    // medal declares two extras, user_id and count, both with code 3.
    atlas.put("/community/user/medal", RouteMeta.build(RouteType.ACTIVITY, MedalActivity.class, "/community/user/medal", "community", new HashMap<String, Integer>() {{put("user_id", 3); put("count", 3); }}, -1, -2147483648));
    atlas.put("/community/user/novel", RouteMeta.build(RouteType.FRAGMENT, UserNovelFragment.class, "/community/user/novel", "community", null, -1, -2147483648));
    // isAuthor uses code 0 beside user_id with code 8. fromNotice and scroll on the blog detail
    // route also use code 0.
    atlas.put("/community/user/page", RouteMeta.build(RouteType.ACTIVITY, HomePageActivity.class, "/community/user/page", "community", new HashMap<String, Integer>() {{put("user_id", 8); put("isAuthor", 0); }}, -1, -2147483648));
    atlas.put("/community/user/shell", RouteMeta.build(RouteType.FRAGMENT, UserShellFragment.class, "/community/user/shell", "community", null, -1, -2147483648));
  }
}
