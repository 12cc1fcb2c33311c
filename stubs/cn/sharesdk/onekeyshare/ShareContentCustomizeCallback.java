// Stand-in for ShareSDK's OnekeyShare ShareContentCustomizeCallback (share SDK, not served): lets
// the app fill the share content for the platform picked.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
