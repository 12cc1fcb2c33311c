/*
 * Groups the view and presenter contracts of the group chat screen in one holder class. The view
 * extends BaseView, which supplies setPresenter; it receives results and change events and reports
 * the current team ID. The presenter offers data requests and register/unregister toggles driven
 * by a boolean flag.
 */
package com.brarerio.android.im.moudle.group;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.brarerio.android.im.base.BaseView;

import java.util.List;

public class GroupchatContact {
    public interface GroupChatView extends BaseView<GroupChatPresenter> {

        void onGetMyTeamMemberInfo(TeamMember result);

        void onGetTeamInfoFailed();

        void onGetTeamInfoSuccess(Team team);

        void onTeamMemberChange(List<String> account);

        void onUpdateTeamMember(List<TeamMember> members);

        void onUpdateTeams(List<Team> teams);

        void onRemoveTeamMember(List<TeamMember> member);

        void onRemoveTeam(Team team);

        /**
         * Returns null while no team is loaded; the presenter then skips its member fetch.
         */
        String getTeamId();
    }

    public interface GroupChatPresenter {
        void getMyTeamMemberInfo();

        void registContactChangedObserver(boolean register);

        void registTeamDataChangedObserver(boolean register);

        void registTeamMemberDataChangedObserver(boolean register);

        void requestTeamInfo(String teamId);

        void updateMyTeamNick(String role, String currentName);
    }


}
