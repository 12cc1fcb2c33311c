// Stand-in for the NetEase NIM SDK's SDKOptions (IM cloud, not served): the settings init takes.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {

    public String appCacheDir;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UserInfoProvider userInfoProvider;
}
