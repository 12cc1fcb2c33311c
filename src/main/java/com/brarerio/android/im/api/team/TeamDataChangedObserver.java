package com.brarerio.android.im.api.team;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 * 群的监听接口
 * <p/>
 * 群数据更新（增、删、改）时，相应的观察者{@link #onUpdateTeams}、{@link #onRemoveTeam} 会被回调。
 */
public interface TeamDataChangedObserver {

    /**
     * 多个群更新 回调[增、改]
     *
     * @param teams 新建的群 / 更新的群
     */
    void onUpdateTeams(List<Team> teams);

    /**
     * 群解散 / 主动退群 / 被踢出群
     *
     * @param team 解散或退群群信息
     */
    void onRemoveTeam(Team team);
}
