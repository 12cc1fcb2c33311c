/*
 * Implements the recent-conversations presenter directly on the IM SDK services. MsgService
 * handles queries, unread counts and deletion; MsgServiceObserve supplies live updates;
 * TeamService supplies the team list; and UserService fetches user info. Asynchronous results
 * reach the view only on success for teams and user info, while recent-contact queries report
 * failures too. The message observer is kept in a field so the same instance can be passed when
 * unregistering.
 */
package com.brarerio.android.im.moudle.recent_contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public class RecentContactsImpl implements RecentContacts.RecentContactsPresenter{

    private RecentContacts.RecentContactsView iView;
    /**
     * Set by registerRecentContactsListener and reused by unRegisterRecentContactsListener,
     * because the SDK removes an observer when the same instance is passed with false.
     */
    private Observer<List<RecentContact>> messageObserver;
    public RecentContactsImpl(RecentContacts.RecentContactsView iView) {
        this.iView = iView;
    }

    @Override
    public void queryRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                // Only code 200 counts as success; any other code goes to queryFailed, and the
                // exception argument is not passed on.
                if (code == 200) {
                    iView.querySuccess(result);
                } else {
                    iView.queryFailed(code);
                }
            }
        });
    }

    @Override
    public void registerRecentContactsListener() {

        messageObserver =
                new Observer<List<RecentContact>> () {
            @Override
            public void onEvent(List<RecentContact> recentContactList) {
                // Forwards the list delivered by each event to the view without changes.
                iView.onMessageComing(recentContactList);
            }
        };

        // Passing true registers the observer; the matching call with false in
        // unRegisterRecentContactsListener removes it.
        NIMClient.getService(MsgServiceObserve.class)
                .observeRecentContact(messageObserver, true);
    }

    @Override
    public void unRegisterRecentContactsListener() {
        NIMClient.getService(MsgServiceObserve.class)
                .observeRecentContact(messageObserver, false);
    }

    @Override
    public int getTotalUnreadCount() {
        // Synchronous: the count is read directly from the SDK without a callback.
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    /**
     * 获取所有的群
     */
    @Override
    public void getTeamList() {
        NIMClient.getService(TeamService.class).queryTeamList()
                .setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> param) {
                // Only success reaches the view. Failure and exception are ignored, so in those
                // cases the view never hears back.
                iView.onTeamSuccess(param);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * 根据accid 批量获取用户信息
     */
    @Override
    public void getUserInfo(List<String> list) {
        NIMClient.getService(UserService.class)
                .fetchUserInfo(list)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                // The fetched NimUserInfo list is not passed on; the view is only told that the
                // fetch succeeded, and failures produce no callback.
                iView.onUserInfoSuccess();
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });

    }

    @Override
    public void clearUnreadCount(String sessionId, SessionTypeEnum sessionTypeEnum) {
        // The session is identified by its id and its type together.
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionTypeEnum);
    }

    @Override
    public void deleteRecentContact(RecentContact recentContact) {
        // Removes the given entry from the SDK's recent-contact list.
        NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
    }
}
