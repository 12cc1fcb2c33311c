// Stand-in for the X5 web view's JsResult (Tencent TBS, not served): a JavaScript dialog's answer,
// handed on from android.webkit by com.tencent.smtt.sdk.WebView.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {

    void cancel();
}
