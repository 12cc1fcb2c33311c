/*
 * Links the team member view to the UIKit providers. Team info and member lists are looked up by
 * the view's team id, and user-info change notices are relayed back to the view. The constructor
 * hands itself to the view through setPresenter. requestTeamMemberData shows the loading view,
 * fetches asynchronously, hides the loading view in the callback, and reports either the result or
 * an empty list marked as failure.
 */
package com.brarerio.android.im.moudle.group.group_member;

import com.netease.nim.uikit.api.NimUIKit;
import com.brarerio.android.im.base.SimpleCallback;
import com.brarerio.android.im.api.user.UserInfoObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.brarerio.android.im.common.Debug;

import java.util.ArrayList;
import java.util.List;

public class GroupPresenter implements GroupContact.TeamMemberPresenter {

    private String TAG = GroupPresenter.class.getName();
    private UserInfoObserver userInfoObserver;
    private GroupContact.TeamMemberListView teamMemberListView;

    /**
     * Calls setPresenter during construction, so the view receives this presenter while its own
     * setup may still be running.
     */
    public GroupPresenter(GroupContact.TeamMemberListView teamMemberListView) {
        this.teamMemberListView = teamMemberListView;
        teamMemberListView.setPresenter(this);
    }

    @Override
    public Team getTeamInfo() {
        // Reads the team id from the view on every call; the activity null-checks the returned
        // team.
        return NimUIKit.getTeamProvider().getTeamById(teamMemberListView.getTeamId());
    }

    @Override
    public void registerObserver(boolean register) {
        // The observer is created once and reused, so a later register(false) removes the same
        // instance that was added.
        if (register) {
            if (userInfoObserver == null) {
                userInfoObserver = new UserInfoObserver() {
                    @Override
                    public void onUserInfoChanged(List<String> accounts) {
                        teamMemberListView.onUserInfoChanged(accounts);
                    }
                };
            }
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
        } else {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }

    }

    @Override
    public void requestTeamMemberData() {
        // With a null team id it only logs and returns: the loading view is never shown and no
        // list callback is made.
        if (teamMemberListView.getTeamId() == null) {
            Debug.log(TAG,"TeamId 为空");
            return;
        }
        teamMemberListView.showLoadingView(true);
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamMemberListView.getTeamId(), new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                teamMemberListView.showLoadingView(false);
                // Failure, null and empty results all reach the view as success false with a new
                // empty list, so the view never receives null. The error code is only logged.
                if (!success || result == null || result.isEmpty()) {
                    teamMemberListView.onGetTeamMemberList(false,new ArrayList<TeamMember>());
                    Debug.log(TAG, "获取群成员数据失败  code=" + code);
                    return;
                }
                teamMemberListView.onGetTeamMemberList(success, result);
            }
        });
    }

}
