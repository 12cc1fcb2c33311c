package com.brarerio.android.im.api.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * 群成员信息更新监听
 */

public interface TeamMemberDataChangedObserver {
    /**
     * 群成员信息更新，添加群成员回调[增，改]
     *
     * @param members 群成员数据
     */
    void onUpdateTeamMember(List<TeamMember> members);

    /**
     * 群成员被删除
     *
     * @param members 被删除的群成员
     */
    void onRemoveTeamMember(List<TeamMember> members);
}
