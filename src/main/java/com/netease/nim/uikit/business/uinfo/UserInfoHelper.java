package com.netease.nim.uikit.business.uinfo;

import com.brarerio.android.im.api.user.IUserInfoProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import android.text.TextUtils;

/**
 * Names shown for users and sessions.
 */
public class UserInfoHelper {

    /**
     * A chat's title: the user's name for a P2P chat, the team's name for a team chat; the id
     * itself while the name is not known.
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        String name = null;
        if (sessionType == SessionTypeEnum.P2P) {
            IUserInfoProvider<UserInfo> provider = NimUIKit.getUserInfoProvider();
            UserInfo user = provider == null ? null : provider.getUserInfo(id);
            name = user == null ? null : user.getName();
        } else if (sessionType == SessionTypeEnum.Team) {
            TeamProvider provider = NimUIKit.getTeamProvider();
            Team team = provider == null ? null : provider.getTeamById(id);
            name = team == null ? null : team.getName();
        }
        return TextUtils.isEmpty(name) ? id : name;
    }
}
