/*
 * Connects a group chat view to the NIM UIKit team and contact providers. The view supplies the
 * team ID. The presenter loads team info from the cache first and the network second, fetches the
 * current user's member record, and turns on or off three observers that pass contact, team and
 * team-member change events back to the view. The constructor hands itself to the view through
 * setPresenter, so building it is the only wiring step. updateMyTeamNick takes a name from
 * UserInfoModelImpl and writes it as the user's team nick when it is non-empty and differs from
 * the current nick.
 */
package com.brarerio.android.im.moudle.group;

import com.netease.nim.uikit.api.NimUIKit;
import com.brarerio.android.im.base.SimpleCallback;
import com.brarerio.android.im.api.contact.ContactChangedObserver;
import com.brarerio.android.im.api.team.TeamDataChangedObserver;
import com.brarerio.android.im.api.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.brarerio.android.im.base.CommonCallBack;
import com.brarerio.android.im.bean.UserInfo;
import com.brarerio.android.im.common.Debug;
import com.brarerio.android.im.moudle.group.user_info.UserInfoModelImpl;

import java.util.List;

public class GroupChatPresenterImpl implements GroupchatContact.GroupChatPresenter {

    /**
     * Receives every result and event; set once in the constructor and never replaced.
     */
    private GroupchatContact.GroupChatView groupChatView;
    /**
     * Each observer is built on first registration and kept, so unregistering passes the same
     * object that was registered.
     */
    private ContactChangedObserver contactChangedObserver;
    private TeamDataChangedObserver teamDataChangedObserver;
    private TeamMemberDataChangedObserver teamMemberDataChangedObserver;
    private static final String TAG = "GroupChatPresenterImpl";

    /**
     * The view gets its presenter as soon as this object is built, so callers need not keep the
     * returned reference.
     */
    public GroupChatPresenterImpl(GroupchatContact.GroupChatView groupChatView) {
        this.groupChatView = groupChatView;
        groupChatView.setPresenter(this);
    }

    /**
     * Writes through the SDK TeamService without observing the call's result, so success or
     * failure never reaches the view.
     */
    private void updateTeamNick(String teamId, String newName) {
        NIMClient.getService(TeamService.class).updateMyTeamNick(teamId, newName);
    }

    @Override
    public void getMyTeamMemberInfo() {
        // Does nothing when the view has no team yet (its getTeamId returns null until team info
        // arrives) or no account is logged in; the view is then never called back.
        if(groupChatView.getTeamId()!=null&&NimUIKit.getAccount()!=null) {
            NimUIKit.getTeamProvider().fetchTeamMember(groupChatView.getTeamId(), NimUIKit.getAccount(), new SimpleCallback<TeamMember>() {
                @Override
                public void onResult(boolean success, TeamMember result, int code) {
                    // A failed fetch is not reported, so the view gets no callback at all.
                    if (success) {
                        groupChatView.onGetMyTeamMemberInfo(result);

                    }
                }
            });
        }
    }

    @Override
    public void registContactChangedObserver(boolean register) {
        // All four contact events, blacklist changes included, go to the same onTeamMemberChange
        // call with the affected accounts.
        if (contactChangedObserver == null) contactChangedObserver = new ContactChangedObserver() {
            @Override
            public void onAddedOrUpdatedFriends(List<String> accounts) {
                groupChatView.onTeamMemberChange(accounts);
            }

            @Override
            public void onDeletedFriends(List<String> accounts) {
                groupChatView.onTeamMemberChange(accounts);
            }

            @Override
            public void onAddUserToBlackList(List<String> account) {
                groupChatView.onTeamMemberChange(account);
            }

            @Override
            public void onRemoveUserFromBlackList(List<String> account) {
                groupChatView.onTeamMemberChange(account);
            }
        };
        // register true adds the observer and false removes it; both calls use the cached
        // instance.
        NimUIKit.getContactChangedObservable().registerObserver(contactChangedObserver, register);
    }

    @Override
    public void registTeamDataChangedObserver(boolean register) {
        if (teamDataChangedObserver == null) teamDataChangedObserver = new TeamDataChangedObserver() {
            @Override
            public void onUpdateTeams(List<Team> teams) {
                groupChatView.onUpdateTeams(teams);
            }

            @Override
            public void onRemoveTeam(Team team) {
                groupChatView.onRemoveTeam(team);
            }
        };
        // Same add/remove pairing as the contact observer, on the team-changed observable.
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);

    }

    @Override
    public void registTeamMemberDataChangedObserver(boolean register) {
        // Member updates and member removals both go to onUpdateTeamMember, so the view's
        // onRemoveTeamMember is not reached from here.
        if (teamMemberDataChangedObserver == null) teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {
            @Override
            public void onUpdateTeamMember(List<TeamMember> members) {
                groupChatView.onUpdateTeamMember(members);
            }

            @Override
            public void onRemoveTeamMember(List<TeamMember> member) {
                groupChatView.onUpdateTeamMember(member);
            }
        };
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);

    }

    @Override
    public void requestTeamInfo(String teamId) {
        // A cache hit calls the view synchronously, before this method returns.
        Team team = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (team != null) {
            groupChatView.onGetTeamInfoSuccess(team);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    // On a cache miss the team is fetched; a success with a null team counts as a
                    // failure.
                    if (success&&result!=null) {
                        groupChatView.onGetTeamInfoSuccess(result);
                    } else {
                        groupChatView.onGetTeamInfoFailed();
                    }
                }
            });
        }
    }

    @Override
    public void updateMyTeamNick(String role, String currentTeamNick) {
        // Looks up the user's profile for this team and role; the callback decides whether the
        // nick changes.
        new UserInfoModelImpl().getUserInfo(groupChatView.getTeamId(), NimUIKitImpl.getAccount(), role, new CommonCallBack<UserInfo>() {
            @Override
            public void onResult(boolean flag, UserInfo o, String errorMsg) {
                // On failure the error message is ignored and the nick is left unchanged.
                if (flag) {
                    // Example: current nick "" and fetched name "Ann" leads to an update to "Ann";
                    // a fetched "" or a name equal to the current nick leads to no call.
                    String newTeamName = o.getIMTeamUserInfo().getTeamname();
                    if (!newTeamName.isEmpty() && !newTeamName.equals(currentTeamNick)) {//IM信息为空的时，不要清空群名片
                        // Names that contain this fixed marker text are never written as the nick.
                        if (!newTeamName.contains("的本人")) {
                            Debug.log(TAG, "更新群名片 ：" + newTeamName);
                            updateTeamNick(groupChatView.getTeamId(), newTeamName);
                        }

                    }
                }
            }

        });
    }
}
