/*
 * Shows the recent chats in a RecyclerView fed by a RecentContacts presenter. onViewCreated
 * creates the presenter, registers for changes and queries both the recent chats and the team
 * list. The presenter answers through querySuccess, onTeamSuccess and onUserInfoSuccess, and each
 * of these redraws the list. Team names come from teamList, and user names from UserInfoHelper,
 * whose data querySuccess asks for. Sticking on top lives only in this fragment's stuckOnTop set,
 * so it is kept no longer than the fragment. Each toggle or deletion queries again, so
 * querySuccess redoes the sort.
 */
package com.brarerio.android.im.moudle.recent_contact;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.im.IMClient;
import com.brarerio.android.im.R;
import com.brarerio.android.im.common.Debug;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.drop.DropCover;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The recent chats, teams and one-to-one, newest first, those stuck on top before the others: each
 * with its name, last message and unread count. A tap opens the chat, a long press offers to stick
 * it on top or to delete it. The total of unread messages is told to the
 * {@link TotalUnreadCountListener}.
 */
public class SessionListFragment extends Fragment implements RecentContacts.RecentContactsView {

    private static final String TAG = "SessionListFragment";

    /**
     * Created in onViewCreated. Until then it is null, which refreshSessionList checks for.
     */
    private RecentContacts.RecentContactsPresenter presenter;

    /**
     * The adapter's data, replaced as a whole on each successful query.
     */
    private final List<RecentContact> recentContacts = new ArrayList<>();

    private final List<Team> teamList = new ArrayList<>();

    /** The chats stuck on top, as "type/id". */
    private final Set<String> stuckOnTop = new HashSet<>();

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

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
        // The list is built in code with no layout file, and only its rows are inflated.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps each row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_recent_contact, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindContact(holder.itemView, recentContacts.get(position));
            }

            @Override
            public int getItemCount() {
                return recentContacts.size();
            }
        };
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    private void bindContact(final View row, final RecentContact contact) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(nameOf(contact));
        ((TextView) row.findViewById(R.id.tv_content)).setText(contact.getContent());
        TextView unread = (TextView) row.findViewById(R.id.tv_unread);
        unread.setText(String.valueOf(contact.getUnreadCount()));
        // The badge is hidden when the count is zero.
        unread.setVisibility(contact.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMClient.getInstance().startChatting(v.getContext(), contact.getContactId(), contact.getSessionType(), null);
            }
        });
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The key comes from the contact this row was bound to. The dialog's label says
                // whether choosing it will stick or unstick the chat.
                final String key = keyOf(contact);
                DialogUtil.showSessionListDialog(v.getContext(), row, stuckOnTop.contains(key) ? "取消置顶" : "置顶",
                        new DialogUtil.OnClickCallBack() {
                            @Override
                            public void onDeleteClick() {
                                // The list is queried again after deleting, so the row goes away.
                                presenter.deleteRecentContact(contact);
                                presenter.queryRecentContacts();
                            }

                            @Override
                            public void onStickTopClick() {
                                // remove returns false only when the key was not there, so one
                                // click toggles: a stuck chat becomes unstuck, and an unstuck one
                                // becomes stuck.
                                if (!stuckOnTop.remove(key)) {
                                    stuckOnTop.add(key);
                                }
                                // A new query is needed rather than a redraw, because the
                                // stuck-first order is only applied in querySuccess.
                                presenter.queryRecentContacts();
                            }
                        });
                return true;
            }
        });
    }

    /** A team's name, or a user's name, or the id while the name is not known. */
    private String nameOf(RecentContact contact) {
        // The team is looked up by id in the last loaded team list. Before that list arrives, or
        // for a team not in it, the team id is shown.
        if (contact.getSessionType() == SessionTypeEnum.Team) {
            for (Team team : teamList) {
                if (team.getId().equals(contact.getContactId())) {
                    return team.getName();
                }
            }
            return contact.getContactId();
        }
        // Every chat that is not a team is named as a user, from the UI kit's user info that
        // getUserInfo loads.
        return UserInfoHelper.getUserTitleName(contact.getContactId(), SessionTypeEnum.P2P);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new RecentContactsImpl(this);
        presenter.registerRecentContactsListener();
        // The presenter must exist before refreshSessionList runs, which otherwise returns at
        // once.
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
        // Calls made before onViewCreated, or before the presenter exists, do nothing.
        if (presenter == null) {
            return;
        }
        presenter.queryRecentContacts();
        presenter.getTeamList();
    }

    @Override
    public void onMessageComing(List<RecentContact> messages) {
        // Each batch of changes queries the whole list again rather than merging the changed
        // contacts in.
        presenter.queryRecentContacts();
        for (RecentContact contact : messages) {
            // A team whose name falls back to its id is unknown to teamList. The team list is then
            // reloaded once, however many such teams the batch holds.
            if (contact.getSessionType() == SessionTypeEnum.Team && nameOf(contact).equals(contact.getContactId())) {
                // a team this list does not know yet
                presenter.getTeamList();
                break;
            }
        }
    }

    @Override
    public void querySuccess(List<RecentContact> result) {
        recentContacts.clear();
        List<String> accounts = new ArrayList<>();
        // A null result leaves the list empty, and the unread total is still reported below.
        if (result != null) {
            recentContacts.addAll(result);
            for (RecentContact contact : result) {
                if (contact.getSessionType() == SessionTypeEnum.P2P) {
                    accounts.add(contact.getContactId());
                }
            }
        }
        // stuck ones first, each part newest first as queried
        Collections.sort(recentContacts, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                // Only stuck-ness is compared, with b before a so that stuck chats sort first.
                // Collections.sort is stable, so each group keeps the query's order: [A, B, C]
                // with C stuck becomes [C, A, B].
                return Boolean.compare(stuckOnTop.contains(keyOf(b)), stuckOnTop.contains(keyOf(a)));
            }
        });
        if (!accounts.isEmpty()) {
            // Names of one-to-one chats are loaded here. onUserInfoSuccess then redraws them in
            // place of the ids.
            presenter.getUserInfo(accounts);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (totalUnreadCountListener != null) {
            // The total is taken from the presenter, not summed from the rows here.
            totalUnreadCountListener.totalCount(presenter.getTotalUnreadCount());
        }
    }

    private static String keyOf(RecentContact contact) {
        // The key carries the session type, e.g. "P2P/abc" or "Team/abc", so a user and a team
        // with the same id are kept apart.
        return contact.getSessionType() + "/" + contact.getContactId();
    }

    @Override
    public void queryFailed(int failedCode) {
        // A failure is only logged, and the list keeps what it showed before.
        Debug.log(TAG, "最近会话查询失败 code=" + failedCode);
    }

    @Override
    public void onTeamSuccess(List<Team> teams) {
        // Replacing the team list and redrawing lets team names take the place of the ids shown so
        // far.
        teamList.clear();
        if (teams != null) {
            teamList.addAll(teams);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserInfoSuccess() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
