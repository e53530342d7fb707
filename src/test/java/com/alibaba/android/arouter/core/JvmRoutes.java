package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;

/**
 * ARouter finds its route classes by scanning the APK's dex files, which the JVM host lacks. Called
 * before ARouter.init(), this loads every ARouter$$Root$$* / Providers / Interceptors class found in
 * class-path folders into the Warehouse, which init() keeps.
 */
public final class JvmRoutes {
    private static final String PKG = "com/alibaba/android/arouter/routes";

    public static void install() throws Exception {
        ClassLoader cl = JvmRoutes.class.getClassLoader();
        for (Enumeration<URL> e = cl.getResources(PKG); e.hasMoreElements(); ) {
            URL url = e.nextElement();
            if (!"file".equals(url.getProtocol())) continue;
            String[] names = new File(url.toURI()).list();
            if (names == null) continue;
            for (String f : names) {
                if (!f.endsWith(".class") || !f.startsWith("ARouter$$") || f.startsWith("ARouter$$Group$$")) continue;
                Object o = Class.forName(PKG.replace('/', '.') + "." + f.substring(0, f.length() - 6), true, cl)
                        .getConstructor().newInstance();
                if (o instanceof IRouteRoot) ((IRouteRoot) o).loadInto(Warehouse.groupsIndex);
                else if (o instanceof IProviderGroup) ((IProviderGroup) o).loadInto(Warehouse.providersIndex);
                else if (o instanceof IInterceptorGroup) ((IInterceptorGroup) o).loadInto(Warehouse.interceptorsIndex);
            }
        }
    }

    private JvmRoutes() {}
}
