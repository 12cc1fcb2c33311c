// Stand-in for Alipay's AuthTask (payment and sign-in service, not served): there is no Alipay
// here, so authorisation answers cancelled (resultStatus 6001). Only a test may set another answer
// with setResultForTest; the app never calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> testResult;

    public AuthTask(Activity activity) {
    }

    /** For tests only: the answer authV2 gives next, once. */
    public static synchronized void setResultForTest(Map<String, String> result) {
        testResult = result;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        synchronized (AuthTask.class) {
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
