package com.netease.nim.uikit.api.model.team;

import com.brarerio.android.im.base.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Source of the teams (group chats) and their members that the kit shows.
 */
public interface TeamProvider {

    /**
     * The team as last fetched, or null when it has not been fetched.
     */
    Team getTeamById(String teamId);

    void fetchTeamById(String teamId, SimpleCallback<Team> callback);

    void fetchTeamMemberList(String teamId, SimpleCallback<List<TeamMember>> callback);

    void fetchTeamMember(String teamId, String account, SimpleCallback<TeamMember> callback);
}
