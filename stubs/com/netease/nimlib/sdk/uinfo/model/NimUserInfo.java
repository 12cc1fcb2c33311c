// Stand-in for the NetEase NIM SDK's NimUserInfo (IM cloud, not served): a user as the cloud
// keeps it.
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo extends UserInfo {
}
