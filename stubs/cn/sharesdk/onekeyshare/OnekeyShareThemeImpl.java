// Stand-in for ShareSDK's OnekeyShareThemeImpl (share SDK, not served): a theme shows the panel of
// platforms (showPlatformPage) and what follows the pick (showEditPage); the share settings of
// OnekeyShare are kept here. With a platform named beforehand the share goes to it at once.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public abstract class OnekeyShareThemeImpl {

    protected boolean silent;
    protected String platform;
    protected boolean disableSSO;
    protected PlatformActionListener callback;
    protected ShareContentCustomizeCallback customizeCallback;

    final void setSettings(boolean silent, String platform, boolean disableSSO,
                           PlatformActionListener callback, ShareContentCustomizeCallback customizeCallback) {
        this.silent = silent;
        this.platform = platform;
        this.disableSSO = disableSSO;
        this.callback = callback;
        this.customizeCallback = customizeCallback;
    }

    final void show(Context context) {
        if (platform != null) {
            Platform p = ShareSDK.getPlatform(platform);
            if (p != null) {
                shareSilently(p);
            }
            return;
        }
        showPlatformPage(context);
    }

    protected abstract void showPlatformPage(Context context);

    protected abstract void showEditPage(Context context, Platform platform, Platform.ShareParams sp);

    /** Every platform here shares through its client app. */
    boolean isUseClientToShare(Platform platform) {
        return true;
    }

    Platform.ShareParams formateShareData(Platform platform) {
        return new Platform.ShareParams();
    }

    /** Fills the content through the app's callback and hands it to the platform. */
    void shareSilently(Platform platform) {
        Platform.ShareParams sp = formateShareData(platform);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, sp);
        }
        platform.setPlatformActionListener(callback);
        platform.share(sp);
    }
}
