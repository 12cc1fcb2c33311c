// Stand-in for the X5 web view's QbSdk (Tencent TBS, not served): there is no X5 core to load
// here, so initialisation reports at once that the X5 view is not in use and com.tencent.smtt.sdk.WebView
// stays on the system android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
