/*
 * Callback that is told which accounts had their user profile data changed.
 */
package com.brarerio.android.im.api.user;

import java.util.List;

public interface UserInfoObserver {

    /**
     * 用户名片信息更新的回调
     *
     * @param accounts 信息更新的用户帐号列表
     */
    void onUserInfoChanged(List<String> accounts);
}
