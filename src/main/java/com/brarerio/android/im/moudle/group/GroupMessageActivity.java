/*
 * Hosts a team chat screen. It opens with an ID in the "account" extra, builds a team-typed
 * message fragment and delegates data work to a GroupChatPresenterImpl. onCreate creates the
 * presenter and registers its three observers, and onDestroy unregisters them. Every onResume
 * requests team info. A successful result stores the team, updates the title and the invalid-team
 * tip, and then either auto-joins (when requested and the user is not a member) or fetches the
 * user's member record so an empty team nick can be filled in. Observer events refresh the message
 * list or reapply team info.
 */
package com.brarerio.android.im.moudle.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.widget.ImTitleBar;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.im.common.Debug;
import com.brarerio.android.im.moudle.base.ZtsBaseMessageActivity;
import com.brarerio.android.im.moudle.chat.ZtsMessageFragment;
import com.brarerio.android.im.moudle.group.group_member.GroupDetailActivity;

import java.util.List;

public class GroupMessageActivity extends ZtsBaseMessageActivity implements GroupchatContact.GroupChatView {

    // 聊天对象
    private Team team; // 群
    /**
     * Set in createMessageFragment; the observer callbacks and updateTeamInfo dereference it, so
     * they assume it exists by the time they run.
     */
    private ZtsTeamMessageFragment fragment;

    // 无效群提示
    private View invalidTeamTipView;
    private TextView invalidTeamTipText;

    private GroupchatContact.GroupChatPresenter groupChatPresenter;

    // 返回时要打开的界面
    private Class<? extends Activity> backToClass;


    /**
     * All start overloads put "account" and an optional "anchor" and use CLEAR_TOP|SINGLE_TOP, so
     * a running instance in the task is brought forward instead of stacking a new one; this one
     * also passes "show_unread_num".
     */
    public static void start(Context context, String contactId, IMMessage anchor, boolean showUnreadNum) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("show_unread_num", showUnreadNum);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, GroupMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * "autoJoinTeam" is read in onGetTeamInfoSuccess to join a team the user does not yet belong
     * to.
     */
    public static void start(Context context, String contactId, boolean toMyTeam, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("autoJoinTeam", toMyTeam);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, GroupMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * "backToClass" is read back in onCreate and used by onBackPressed to open that screen on
     * leaving.
     */
    public static void start(Context context, String contactId, Class<? extends Activity> backToClass, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("backToClass", backToClass);

        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, GroupMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    private void onRequestTeamInfoFailed() {
        ToastHelper.showToast(this, "获取群组信息失败!");
        finish();
    }


    /**
     * One flag drives all three observers, so registration in onCreate and removal in onDestroy
     * stay symmetric.
     */
    private void registerTeamUpdateObserver(boolean register) {
        groupChatPresenter.registContactChangedObserver(register);
        groupChatPresenter.registTeamDataChangedObserver(register);
        groupChatPresenter.registTeamMemberDataChangedObserver(register);
    }

    @Override
    protected ZtsMessageFragment createMessageFragment() {
        // Reuses the launch extras (account, anchor and others) as the fragment's arguments and
        // adds the Team session type.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        fragment = new ZtsTeamMessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(com.brarerio.android.im.R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.brarerio.android.im.R.layout.team_message_activity;
    }

    /**
     * Called from onCreate; updateTeamInfo writes to both views, so they must be found before the
     * first team info result.
     */
    protected void findViews() {
        invalidTeamTipView = findView(com.brarerio.android.im.R.id.invalid_team_tip);
        invalidTeamTipText = (TextView) findView(com.brarerio.android.im.R.id.invalid_team_text);
    }

    @Override
    protected void initViews() {
        titleBar= (ImTitleBar) findViewById(com.brarerio.android.im.R.id.toolbar);

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleBar.setIvGroupMemberVisibility(View.VISIBLE);

        titleBar.setGroupMemberClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member button does nothing until team info has loaded.
                if(team!=null&&team.getId()!=null) {
                    GroupDetailActivity.startActivityForResult(GroupMessageActivity.this, team.getId(), -1);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; when a return screen was given, that screen is
        // then opened with clear-top flags and this one finishes.
        super.onBackPressed();
        // 指定了返回界面时，返回时转到该界面
        if (backToClass != null) {
            Intent intent = new Intent();
            intent.setClass(this, backToClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the screen was started without a return class, which leaves back handling
        // unchanged.
        backToClass = (Class<? extends Activity>) getIntent().getSerializableExtra("backToClass");
        findViews();
        // The constructor calls setPresenter, so groupChatPresenter is set before the next line
        // uses it; swapping these lines would dereference null.
        new GroupChatPresenterImpl(this);
        registerTeamUpdateObserver(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerTeamUpdateObserver(false);
    }

    @Override
    public void onGetMyTeamMemberInfo(TeamMember result) {
        if (result != null) {
            String teamNick = result.getTeamNick();
            // Normal members map to role "01" and every other member type to "03"; the value is
            // passed on to updateMyTeamNick.
            String role = result.getType() == TeamMemberType.Normal ? "01" : "03";
            // Only an empty nick triggers the update, so a nick the user already has is left
            // alone.
            if(teamNick.isEmpty()) {
                groupChatPresenter.updateMyTeamNick(role, teamNick);
            }
        }
    }

    @Override
    public void onGetTeamInfoFailed() {
        Debug.log(TAG,"群资料拉取失败");
    }

    @Override
    public void onGetTeamInfoSuccess(Team team) {
        updateTeamInfo(team);
        // For a non-member with autoJoinTeam set, a successful join requests team info again,
        // which re-enters this method as a member; join failures are ignored.
        if (!team.isMyTeam()) {
            if (getIntent().getBooleanExtra("autoJoinTeam", false)) {
                IMClient.getInstance().joinTeam(team.getId(), new RequestCallback<Team>() {

                    @Override
                    public void onSuccess(Team result) {
                        requestTeamInfo();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            }
        } else {
            // Members fetch their own record, which arrives in onGetMyTeamMemberInfo.
            groupChatPresenter.getMyTeamMemberInfo();
        }
    }

    private void requestTeamInfo() {
        // Uses account as the team ID for the lookup.
        groupChatPresenter.requestTeamInfo(account);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRemoveTeam(Team team) {
        // Events are ignored until this screen's own team is known.
        if (team == null || this.team == null) {
            return;
        }

        // Acts only for the open team, reapplying it so the title and the invalid-team tip reflect
        // its new state.
        if (team.getId().equals(this.team.getId())) {
            updateTeamInfo(team);
        }
    }

    @Override
    public void onRemoveTeamMember(List<TeamMember> member) {
        fragment.refreshMessageList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Team info is requested again on every resume, so the title, the tip and the nick check
        // refresh after returning from other screens.
        requestTeamInfo();

    }

    @Override
    public void onTeamMemberChange(List<String> account) {
        fragment.refreshMessageList();
    }

    @Override
    public void onUpdateTeamMember(List<TeamMember> members) {
        fragment.refreshMessageList();
    }

    @Override
    public void onUpdateTeams(List<Team> teams) {
        // Events that arrive before the first team info are dropped; the next onResume request
        // covers them.
        if (team == null) {
            return;
        }
        // Stops at the first team whose ID matches the open one.
        for (Team t : teams) {
            if (t.getId().equals(team.getId())) {
                updateTeamInfo(t);
                break;
            }
        }
    }


    @Override
    public String getTeamId() {
        // Null until the first successful team info; the presenter relies on this to skip its
        // member fetch.
        if (team != null) {
            return team.getId();
        }
        return null;
    }

    /**
     * 设置标题栏
     */
    private void updateTeamInfo(Team team) {
        if (team == null) {
            return;
        }

        this.team = team;
        fragment.setTeam(this.team);

        // 标题栏
        String title = this.team == null ? account : this.team.getName() + "(" + this.team.getMemberCount() + "人)";
        setTitle(title);

        // 非法提示
        invalidTeamTipText.setText(this.team.getType() == TeamTypeEnum.Normal ? R.string.normal_team_invalid_tip : R.string.team_invalid_tip);
        invalidTeamTipView.setVisibility(this.team.isMyTeam() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(GroupchatContact.GroupChatPresenter presenter) {
        this.groupChatPresenter = presenter;
    }

    @Override
    protected boolean isSensorEnabled() {
        return true;
    }

}
