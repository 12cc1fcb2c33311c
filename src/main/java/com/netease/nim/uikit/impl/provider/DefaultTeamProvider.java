package com.netease.nim.uikit.impl.provider;

import com.brarerio.android.im.base.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Teams and members from the IM SDK's {@link TeamService}; a fetched team that the user is in is
 * kept for {@link #getTeamById}.
 */
public class DefaultTeamProvider implements TeamProvider {

    private static final int CODE_SUCCESS = 200;

    private final Map<String, Team> teams = new HashMap<>();

    @Override
    public synchronized Team getTeamById(String teamId) {
        return teams.get(teamId);
    }

    @Override
    public void fetchTeamById(final String teamId, final SimpleCallback<Team> callback) {
        // Asked of the cloud by id, so a team the user is not (yet) in is found too; such a team is
        // not kept, so that it is asked again once joined.
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                boolean found = code == CODE_SUCCESS && result != null;
                if (found && result.isMyTeam()) {
                    synchronized (DefaultTeamProvider.this) {
                        teams.put(result.getId(), result);
                    }
                }
                if (callback != null) {
                    callback.onResult(found, result, code);
                }
            }
        });
    }

    @Override
    public void fetchTeamMemberList(String teamId, final SimpleCallback<List<TeamMember>> callback) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                if (callback != null) {
                    callback.onResult(code == CODE_SUCCESS, result, code);
                }
            }
        });
    }

    @Override
    public void fetchTeamMember(String teamId, String account, final SimpleCallback<TeamMember> callback) {
        NIMClient.getService(TeamService.class).queryTeamMember(teamId, account).setCallback(new RequestCallbackWrapper<TeamMember>() {
            @Override
            public void onResult(int code, TeamMember result, Throwable exception) {
                if (callback != null) {
                    callback.onResult(code == CODE_SUCCESS, result, code);
                }
            }
        });
    }
}
