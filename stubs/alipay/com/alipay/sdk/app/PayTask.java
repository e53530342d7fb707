/* Stand-in for Alipay's PayTask (com.alipay.sdk.app), which no registry serves and whose payment
 * service can't be had here: every payment answers "6001", cancelled by the user, so nothing is
 * ever paid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
