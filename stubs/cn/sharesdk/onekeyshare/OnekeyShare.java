// Stand-in for ShareSDK's OnekeyShare (share SDK, not served): collects the share settings and
// shows the theme's panel, or shares at once to the platform set with setPlatform.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    private boolean silent;
    private String platform;
    private boolean disableSSO;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;
    private OnekeyShareTheme theme = OnekeyShareTheme.VGBOX;

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    public void show(Context context) {
        OnekeyShareThemeImpl impl = theme.getImpl();
        impl.setSettings(silent, platform, disableSSO, callback, customizeCallback);
        impl.show(context);
    }
}
