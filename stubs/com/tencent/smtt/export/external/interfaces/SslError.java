// Stand-in for the X5 web view's SslError (Tencent TBS, not served): a certificate error, handed
// on from android.webkit by com.tencent.smtt.sdk.WebView.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
