// Stand-in for the X5 web view's WebResourceRequest (Tencent TBS, not served): a request, handed
// on from android.webkit by com.tencent.smtt.sdk.WebView.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {

    Uri getUrl();

    boolean isForMainFrame();
}
