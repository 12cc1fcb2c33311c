// Stand-in for the X5 web view's WebResourceError (Tencent TBS, not served): a failed load, handed
// on from android.webkit by com.tencent.smtt.sdk.WebView.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {

    int getErrorCode();

    CharSequence getDescription();
}
