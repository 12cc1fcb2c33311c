// Stand-in for the X5 web view's SslErrorHandler (Tencent TBS, not served): the answer to a
// certificate error, handed on from android.webkit by com.tencent.smtt.sdk.WebView.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    void cancel();
}
