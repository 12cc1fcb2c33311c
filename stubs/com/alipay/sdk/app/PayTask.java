// Stand-in for Alipay's PayTask (payment service, not served): there is no Alipay here, so a
// payment answers unpaid, cancelled (resultStatus 6001). Only a test may set another answer with
// setResultForTest; the app never calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer payV2 gives next, once. */
    public static synchronized void setResultForTest(Map<String, String> result) {
        testResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (testResult != null) {
                Map<String, String> result = testResult;
                testResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}
