/*
 * Registers the service group into the map passed to loadInto. The group has activity routes for
 * login, phone, web and welcome screens, plus provider routes that map a path to a service
 * implementation class instead of a screen. Only the phone and web routes declare extras, each a
 * single entry with code 8. Nothing is kept in the class between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrolin.libservice.component.web.WebActivity;
import com.garrolin.libservice.provider.degrade.DegradeServiceImpl;
import com.garrolin.libservice.provider.json.JsonServiceImpl;
import com.garrolin.libservice.ui.activity.BindPhoneActivity;
import com.garrolin.libservice.ui.activity.ChangePhoneActivity;
import com.garrolin.libservice.ui.activity.FastLoginActivity;
import com.garrolin.libservice.ui.activity.LoginActivity;
import com.garrolin.libservice.ui.activity.PhoneCodeActivity;
import com.garrolin.libservice.ui.activity.QQLoginActivity;
import com.garrolin.libservice.ui.activity.WelcomeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/bind_phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/service/bind_phone", "service", null, -1, -2147483648));
    // change_phone and phone_code both declare one extra, phone, with the same code 8, so the same
    // key and type serve both screens.
    atlas.put("/service/change_phone", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/service/change_phone", "service", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, -2147483648));
    // PROVIDER entries point at DegradeServiceImpl and JsonServiceImpl. The router creates an
    // instance of a provider rather than starting an activity, and neither provider declares
    // extras.
    atlas.put("/service/degrade", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/service/degrade", "service", null, -1, -2147483648));
    atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
    // The three login routes (plain, fast and QQ) declare no extras, so nothing is read from the
    // caller for them.
    atlas.put("/service/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/service/login", "service", null, -1, -2147483648));
    atlas.put("/service/login_fast", RouteMeta.build(RouteType.ACTIVITY, FastLoginActivity.class, "/service/login_fast", "service", null, -1, -2147483648));
    atlas.put("/service/login_qq", RouteMeta.build(RouteType.ACTIVITY, QQLoginActivity.class, "/service/login_qq", "service", null, -1, -2147483648));
    atlas.put("/service/phone_code", RouteMeta.build(RouteType.ACTIVITY, PhoneCodeActivity.class, "/service/phone_code", "service", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, -2147483648));
    // url, with code 8, is the only extra the web route declares.
    atlas.put("/service/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/service/web", "service", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/service/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/service/welcome", "service", null, -1, -2147483648));
  }
}
