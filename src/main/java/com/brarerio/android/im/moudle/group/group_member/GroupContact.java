/*
 * Defines the two interfaces for the team member screen: the view supplies the team id and
 * receives the member list, user-info change notices and loading-state toggles, while the
 * presenter reads team info, registers observers and requests member data.
 */
package com.brarerio.android.im.moudle.group.group_member;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.brarerio.android.im.base.BaseView;

import java.util.List;

public class GroupContact {

    public interface TeamMemberPresenter {

        Team getTeamInfo();

        void registerObserver(boolean register);

        void requestTeamMemberData();

    }
    public interface TeamMemberListView extends BaseView<TeamMemberPresenter> {

        String getTeamId();

        void onGetTeamMemberList(boolean success, List<TeamMember> list);

        void onUserInfoChanged(List<String> accounts);

        void showLoadingView(boolean show);

    }
}
