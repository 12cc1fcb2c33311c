// Stand-in for the NetEase NIM SDK's UserInfoProvider (IM cloud, not served): the app's source of
// user names and avatars.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface UserInfoProvider {

    UserInfo getUserInfo(String account);
}
