/*
 * Declares the contract between the recent-conversations screen and its presenter. The presenter
 * queries recent contacts, teams and user info and handles unread counts and deletion, while the
 * view receives each result through a separate callback. Listener registration and unregistration
 * come as a pair.
 */
package com.brarerio.android.im.moudle.recent_contact;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 *
 * 最近聊天的协议通知。 查询最近聊天
 * 监听消息收到
 */

public class RecentContacts {

    public interface RecentContactsView{

        /**
         * 消息的监听
         * @param messages
         */
        void onMessageComing(List<RecentContact> messages);

        void querySuccess(List<RecentContact> result);
        /**
         * Receives the SDK result code whenever the recent-contact query does not return 200.
         */
        void queryFailed(int failedCode);
        void onTeamSuccess(List<Team> teamList);
        void onUserInfoSuccess();
    }

    public interface RecentContactsPresenter {

        void queryRecentContacts();

        void registerRecentContactsListener();

        void unRegisterRecentContactsListener();

        /**
         * 获取消息未读数字
         */
        int getTotalUnreadCount();

        void getTeamList();

        /**
         * Takes a batch of account ids whose user info should be fetched.
         */
        void getUserInfo(List<String> list);

        void clearUnreadCount(String sessionId,SessionTypeEnum sessionTypeEnum);

        void deleteRecentContact(RecentContact recentContact);
    }
}
