package com.netease.nim.uikit.business.team.helper;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Comparator;

/**
 * Helpers for team members.
 */
public class TeamHelper {

    /**
     * Owner first, then managers, then the other members; in each, by account.
     */
    public static final Comparator<TeamMember> teamMemberComparator = new Comparator<TeamMember>() {
        @Override
        public int compare(TeamMember a, TeamMember b) {
            int rank = rank(a.getType()) - rank(b.getType());
            if (rank != 0) {
                return rank;
            }
            return a.getAccount().compareTo(b.getAccount());
        }
    };

    private static int rank(TeamMemberType type) {
        if (type == TeamMemberType.Owner) {
            return 0;
        } else if (type == TeamMemberType.Manager) {
            return 1;
        }
        return 2;
    }

    /**
     * A member's name in a team: the user's name, or the account while it is not known.
     */
    public static String getTeamMemberDisplayName(String teamId, String account) {
        return UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
    }
}
