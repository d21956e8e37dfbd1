// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android, not served here). Billing: there is no
// Alipay app and no pay host here, so every payment ends unpaid with the SDK's network-error status 6002;
// only a test's own call to setResultForTest gives another answer.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result every following payV2 call returns; null restores the unpaid answer. */
    public static synchronized void setResultForTest(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (testResult != null) return new HashMap<>(testResult);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "网络连接出错");
        return result;
    }
}
