/*
 * Declares the model contract for fetching one member's profile within a team; the result arrives
 * later through a CommonCallBack, not as a return value.
 */
package com.brarerio.android.im.moudle.group.user_info;

import com.brarerio.android.im.base.CommonCallBack;
import com.brarerio.android.im.bean.UserInfo;

public class UserInfoContact {

    public interface UserInfoModel{
        /**
         * 获取基本的用户信息
         */
        void getUserInfo(String teamid,
                         String accid,
                         String roleflg,
                         CommonCallBack<UserInfo> callback);

    }
}
