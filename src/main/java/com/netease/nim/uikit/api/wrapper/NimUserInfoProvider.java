package com.netease.nim.uikit.api.wrapper;

import android.content.Context;

import com.brarerio.android.im.api.user.IUserInfoProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * The IM SDK's source of user names and avatars, handed on to the UI kit's user info provider.
 */
public class NimUserInfoProvider implements UserInfoProvider {

    private final Context context;

    public NimUserInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Null until the kit is set up, or while the user is not known.
     */
    @Override
    public UserInfo getUserInfo(String account) {
        IUserInfoProvider<UserInfo> provider = NimUIKit.getUserInfoProvider();
        return provider == null ? null : provider.getUserInfo(account);
    }
}
