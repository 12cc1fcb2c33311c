// Stand-in for the NetEase NIM SDK's UserInfo (IM cloud, not served).
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {

    String getAccount();

    String getName();

    String getAvatar();
}
