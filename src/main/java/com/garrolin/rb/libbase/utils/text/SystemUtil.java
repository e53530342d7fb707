/*
 * Offers Android API level checks, a helper for opening another package's context, and a
 * user-agent builder. getUserAgent puts "garrolin/<app version name>" before the default agent.
 * getDefaultUserAgent reads a format template from the system's internal web_user_agent string
 * through reflection, or uses a built-in one. It then fills the template with the OS release,
 * locale, model and build id.
 */
package com.garrolin.rb.libbase.utils.text;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.garrolin.rb.libbase.common.BaseApplication;

import java.util.Locale;

/**
 * 系统设置相关
 */
public class SystemUtil {

    private static final String TAG = "SystemUtil";

    public static boolean isSdkInt21() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isSdkInt23() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * True only on exactly API 26, unlike isSdkInt26, which is true for 26 and above.
     */
    public static boolean hasSdkInt26() {
        return Build.VERSION.SDK_INT == 26;
    }

    public static boolean isSdkInt26() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static Context createPackageContext(Context context, String packageName) {
        try {
            // Any exception, such as the package not being installed, ends in null, so callers
            // must handle a null result.
            Context conn = context.createPackageContext(
                    packageName,
                    Context.CONTEXT_IGNORE_SECURITY);
            if (conn != null) {
                return conn;
            }
        } catch (Exception ignore) {
        }

        return null;
    }

    /*********** UA信息 ****************/
    public static String getUserAgent() {
        return String.format("garrolin/%s %s", AppUtils.getAppVersionName(),
                getDefaultUserAgent());
    }

    private static String getDefaultUserAgent() {
        Integer id = null;
        String ua = null;
        try {
            // Reflection reads the resource id of the internal string; any failure leaves ua null
            // and the built-in template is used.
            Class<?> commonCls = Class.forName("com.android.internal.R$string");
            Object objId = commonCls.getDeclaredField("web_user_agent").get(null);
            if (objId instanceof Integer) {
                id = (Integer) objId;
                ua = BaseApplication.getContext().getString(id);
            }
        } catch (Exception ignore) {
        }

        if (TextUtils.isEmpty(ua)) {
            // The template takes two %s arguments: the platform details, then "Mobile " before
            // "Safari".
            ua = "Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/537.36 (KHTML, like Gecko)" +
                    " Version/5.0 %sSafari/537.36";
        }

        Locale locale = Locale.getDefault();
        StringBuffer buffer = new StringBuffer();
        String version = Build.VERSION.RELEASE;
        if (version.length() > 0) {
            buffer.append(version);
        } else {
            buffer.append("1.0");
        }
        // Builds "<release>; <language>-<country>", for example "9; en-us", and uses "1.0" when
        // the release string is empty.
        buffer.append("; ");
        String language = locale.getLanguage();
        if (language != null) {
            buffer.append(language.toLowerCase(locale));
            String country = locale.getCountry();
            if (!TextUtils.isEmpty(country)) {
                buffer.append("-");
                buffer.append(country.toLowerCase(locale));
            }
        } else {
            buffer.append("en");
        }
        // The model is added only on release builds, where CODENAME is "REL".
        if ("REL".equals(Build.VERSION.CODENAME)) {
            String model = Build.MODEL;
            if (model.length() > 0) {
                buffer.append("; ");
                buffer.append(model);
            }
        }
        String id2 = Build.ID;
        if (id2.length() > 0) {
            buffer.append(" Build/");
            buffer.append(id2);
        }
        // The buffer fills the first %s through its toString, so the result reads like "...Android
        // 9; en-us; <model> Build/<id>)...".
        return String.format(ua, buffer, "Mobile ");
    }
}
