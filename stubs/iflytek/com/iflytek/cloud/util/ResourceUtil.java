/* Stand-in for iFlytek's ResourceUtil (com.iflytek.cloud.util), a proprietary TTS SDK no registry
 * serves: the path of a voice resource, as given. */
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return path;
    }

    public enum RESOURCE_TYPE {
        path
    }
}
