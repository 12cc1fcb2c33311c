package com.brarerio.android.im.moudle.recent_contact;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.im.IMClient;
import com.brarerio.android.im.common.Debug;
import com.netease.nim.uikit.common.ui.drop.DropCover;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent chats: the user's group chats, each opening its chat when tapped, and the total of
 * unread messages, told to the {@link TotalUnreadCountListener}.
 */
public class SessionListFragment extends Fragment implements RecentContacts.RecentContactsView {

    private static final String TAG = "SessionListFragment";

    private RecentContacts.RecentContactsPresenter presenter;

    private final List<RecentContact> recentContacts = new ArrayList<>();

    private final List<Team> teamList = new ArrayList<>();

    private GroupAdapter groupAdapter;

    private DropCover dropCover;

    private TotalUnreadCountListener totalUnreadCountListener;

    /**
     * Told the total of unread messages whenever the recent chats are loaded or change.
     */
    public interface TotalUnreadCountListener {
        void totalCount(int totalCount);
    }

    public void setDropCover(DropCover dropCover) {
        this.dropCover = dropCover;
    }

    public void setTotalUnreadCountListener(TotalUnreadCountListener listener) {
        this.totalUnreadCountListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        groupAdapter = new GroupAdapter(teamList);
        groupAdapter.setOnClickListener(new GroupAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IMClient.getInstance().startTeamSession(view.getContext(), teamList.get(position).getId());
            }
        });
        recyclerView.setAdapter(groupAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new RecentContactsImpl(this);
        presenter.registerRecentContactsListener();
        refreshSessionList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unRegisterRecentContactsListener();
        }
    }

    /**
     * Loads the recent chats and the group chats again.
     */
    public void refreshSessionList() {
        if (presenter == null) {
            return;
        }
        presenter.queryRecentContacts();
        presenter.getTeamList();
    }

    @Override
    public void onMessageComing(List<RecentContact> messages) {
        presenter.queryRecentContacts();
    }

    @Override
    public void querySuccess(List<RecentContact> result) {
        recentContacts.clear();
        if (result != null) {
            recentContacts.addAll(result);
        }
        if (totalUnreadCountListener != null) {
            totalUnreadCountListener.totalCount(presenter.getTotalUnreadCount());
        }
    }

    @Override
    public void queryFailed(int failedCode) {
        Debug.log(TAG, "最近会话查询失败 code=" + failedCode);
    }

    @Override
    public void onTeamSuccess(List<Team> teams) {
        teamList.clear();
        if (teams != null) {
            teamList.addAll(teams);
        }
        if (groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserInfoSuccess() {
        if (groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }
    }
}
