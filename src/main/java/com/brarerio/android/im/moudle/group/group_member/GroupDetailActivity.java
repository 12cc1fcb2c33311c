/*
 * Shows the members of one team in a list, with badges for the owner and managers. onCreate runs
 * initData, initView, initListener and loadData in that order: the lists must exist before the
 * adapter is built over dataSource, and the title bar must exist before loadData retitles it. The
 * presenter fetches the member list and calls back onGetTeamMemberList, which feeds handleMembers.
 * handleMembers merges and sorts the members, rebuilds memberAccounts and managerList, and then
 * updateTeamMemberDataSource turns each account into an adapter row. Tapping a row opens a
 * one-to-one session, and the user-info observer registered in loadData is removed in onDestroy.
 */
package com.brarerio.android.im.moudle.group.group_member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.ImTitleBar;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.im.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupDetailActivity extends UI implements GroupContact.TeamMemberListView {

    public static final String EXTRA_DATA = "EXTRA_DATA";
    /**
     * Intent key for the team id; startActivityForResult writes it and initData reads it back.
     */
    private static final String EXTRA_ID = "EXTRA_ID";

    private String TAG = GroupDetailActivity.class.getName();

    private String teamId;

    private ImTitleBar titleBar;

    private RecyclerView mRvGroupMember;
    private GroupDetailAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place and then
     * announced with notifyDataSetChanged, never replaced.
     */
    private List<GroupDetailAdapter.TeamMemberItem> dataSource;

    private LinearLayout mLlNoContent;
    private RelativeLayout mRlPb;

    /**
     * Accounts of Manager-type members, rebuilt on each handleMembers pass so that
     * initMemberIdentity can tag admins.
     */
    private List<String> managerList;
    /**
     * First taken from the team info in loadData; overwritten with the signed-in account when that
     * account shows up as Owner in the member list.
     */
    private String creator;
    private boolean isSelfAdmin = false;
    private boolean isSelfManager = false;

    private boolean isMemberChange = false;

    /**
     * Accounts in sorted order; updateTeamMemberDataSource builds one row per entry, so this list
     * sets both the rows and their order.
     */
    private List<String> memberAccounts;
    /**
     * Working buffer for one pass; updateTeamMemberDataSource empties it after building rows.
     */
    private List<TeamMember> members;

    private GroupContact.TeamMemberPresenter teamMemberPresenter;

    /**
     * Empty or null input only sets the no-content view, based on whether rows already exist, and
     * leaves the lists alone. With point true, the old buffer and accounts are cleared first, so
     * the new list replaces the old one instead of merging with it.
     */
    private void handleMembers(List<TeamMember> members, boolean point) { // 处理获取的群数据


        if (members == null || members.isEmpty()) {
            if(!isFinishing()) {
                if(mLlNoContent !=null){
                    if (dataSource.size() == 0) {
                        mLlNoContent.setVisibility(View.VISIBLE);
                    } else {
                        mLlNoContent.setVisibility(View.GONE);
                    }
                }
            }
            return;
        }

        if (point) {
            this.members.clear();
            this.memberAccounts.clear();
        }

        // An empty buffer takes every incoming member. Otherwise only members whose account is not
        // yet in memberAccounts are appended, so each account is added once.
        if (this.members.isEmpty()) {
            this.members.addAll(members);
        } else {
            for (TeamMember item : members) {
                if (!memberAccounts.contains(item.getAccount())) {
                    this.members.add(item);
                }
            }
        }

        // Row order follows the UIKit team member comparator, not the order the server returned.
        Collections.sort(this.members, TeamHelper.teamMemberComparator);

        // Both lists are rebuilt from the sorted buffer so they match it exactly. The self flags
        // below are only ever set to true, never reset.
        memberAccounts.clear();
        managerList.clear();
        for (TeamMember u : this.members) {
            initManagerList(u);
            if (u.getAccount().equals(NimUIKit.getAccount())) {
                if (u.getType() == TeamMemberType.Manager) {
                    isSelfManager = true;
                } else if (u.getType() == TeamMemberType.Owner) {
                    isSelfAdmin = true;
                    creator = NimUIKit.getAccount();
                }
            }
            memberAccounts.add(u.getAccount());
        }

        this.updateTeamMemberDataSource();
    }

    /**
     * Checks the owner first, so an account that is both creator and in managerList is tagged
     * OWNER. Null means an ordinary member and shows no badge.
     */
    private String initMemberIdentity(String account) {
        String descString;
        if (account.equals(creator)) {
            descString = OWNER;
        }else if (managerList.contains(account)) {
            descString = ADMIN;
        }else {
            descString = null;
        }

        return descString;
    }

    private void initManagerList(TeamMember u) {
        if (u.getType() == TeamMemberType.Manager) {
            managerList.add(u.getAccount());
        }
    }

    private void initView() {

        mRvGroupMember = (RecyclerView) findViewById(R.id.rv_group_member);
        mLlNoContent = (LinearLayout) findViewById(R.id.ll_no_content);
        mRlPb = (RelativeLayout) findViewById(R.id.rl_pb);

        titleBar = (ImTitleBar)findViewById(R.id.im_toolbar);
        titleBar.setTitle("群成员");
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGroupMember.setLayoutManager(layoutManager);
        adapter = new GroupDetailAdapter(this, dataSource);
        mRvGroupMember.setAdapter(adapter);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_divider);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(drawable);
        mRvGroupMember.addItemDecoration(divider);
        adapter.notifyDataSetChanged();
    }


    private void initListener() {

        adapter.setOnItemClickListener(new GroupDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String account, int position) {
                IMClient.getInstance().startP2PSession(GroupDetailActivity.this, account);
            }
        });

    }

    /**
     * Returns early on an empty buffer. Otherwise it empties the buffer, rebuilds dataSource from
     * memberAccounts with the team id and identity for each account, and redraws. For example,
     * accounts [a, b] with creator a give rows (a, owner) and (b, null or admin).
     */
    private void updateTeamMemberDataSource() {
        if (members.size() <= 0) {
            return;
        }
        members.clear();
        dataSource.clear();
        for (String acc : memberAccounts) {
            dataSource.add(new GroupDetailAdapter.TeamMemberItem(teamId, acc, initMemberIdentity(acc)));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * These must equal GroupDetailAdapter.ADMIN and OWNER, because the adapter compares each row's
     * desc against its own constants to pick a badge.
     */
    private static final String ADMIN = "admin";
    private static final String OWNER = "owner";

    /**
     * Runs before initView because the adapter is built on dataSource. The GroupPresenter
     * constructor also calls setPresenter with itself, so teamMemberPresenter points to the same
     * object either way.
     */
    private void initData() {
        teamId = getIntent().getStringExtra(EXTRA_ID);
        memberAccounts = new ArrayList<>();
        members = new ArrayList<>();
        dataSource = new ArrayList<>();

        managerList = new ArrayList<>();


        teamMemberPresenter = new GroupPresenter(this);
    }

    /**
     * The observer is registered before the fetch, so changes to user info during loading still
     * trigger a redraw. When the team info is null, creator stays null and the title stays the one
     * set in initView.
     */
    private void loadData() {
        teamMemberPresenter.registerObserver(true);

        Team team = teamMemberPresenter.getTeamInfo();

        if (team != null) {
            creator = team.getCreator();
            titleBar.setTitle("群成员("+team.getMemberCount()+"人)");
        }

        teamMemberPresenter.requestTeamMemberData();
    }


    /**
     * Passes the team id mId under EXTRA_ID and starts this screen with the given request code.
     */
    public static void startActivityForResult(Activity activity, String mId,
            int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ID, mId);
        intent.setClass(activity, GroupDetailActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        initData();
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onGetTeamMemberList(boolean success, List<TeamMember> list) {
        if (list != null
                && list.size() > 0) {
            mLlNoContent.setVisibility(View.GONE);
            handleMembers(list, true);
        } else {
            mLlNoContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so the presenter stops forwarding user-info changes to this
        // screen.
        teamMemberPresenter.registerObserver(false);
        super.onDestroy();
    }


    @Override
    public void onUserInfoChanged(List<String> accounts) {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showLoadingView(boolean show) {
        // Toggles the progress layout only while the activity is not finishing and the layout has
        // been found.
        if (!isFinishing() & mRlPb != null) {
            mRlPb.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void setPresenter(GroupContact.TeamMemberPresenter presenter) {
        teamMemberPresenter = presenter;
    }
}
