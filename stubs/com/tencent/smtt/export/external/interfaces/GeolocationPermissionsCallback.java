// Stand-in for the X5 web view's GeolocationPermissionsCallback (Tencent TBS, not served): the
// answer to a page's location request (the default answer is none).
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
}
