// Stand-in for the NetEase NIM SDK's UserService (IM cloud, not served).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {

    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);

    /** A user as fetched before, or null. */
    NimUserInfo getUserInfo(String account);
}
