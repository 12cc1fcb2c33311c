// Stand-in for the X5 web view's WebChromeClient (Tencent TBS, not served): the callbacks the code
// overrides, with the platform's defaults; com.tencent.smtt.sdk.WebView calls them from an
// android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
    }
}
