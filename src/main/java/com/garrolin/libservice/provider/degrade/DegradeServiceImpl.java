/*
 * Registered with ARouter as its degrade service, so ARouter calls onLost for any route path that
 * has no registered page. The call is turned into a navigation to the web page route, with the
 * missing path as its argument.
 */
package com.garrolin.libservice.provider.degrade;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.service.path.RouterPath;

/**
 * 找不到原生页面时，打开同路径的H5页面（WebActivity 以H5域名补全相对路径）
 */
@Route(path = "/service/degrade")
public class DegradeServiceImpl implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        // Only the path is carried over. The lost postcard's extras are not copied into the new
        // navigation.
        ARouter.getInstance().build(RouterPath.webPath)
                .withString("url", postcard.getPath())
                .navigation(context);
    }

    /**
     * No setup is needed, because onLost keeps no state.
     */
    @Override
    public void init(Context context) {

    }
}
