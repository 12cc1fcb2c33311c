/*
 * Declares the operations outside callers use to drive the chat module: logging in and out,
 * joining, quitting or dismissing teams, and opening chat screens. The startChatting,
 * startP2PSession and startTeamSession overloads differ only in which optional arguments they
 * take: an anchor message, a showTeamMsg flag and an isMine flag.
 */
package com.brarerio.android.im.api;

import android.content.Context;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * 功能描述: 提供给外部可以控制的业务方法
 */

public interface ImFunctions {
    //解散群组
    void dismissTeam(String teamId);
    //加入群组
    void joinTeam(String teamId, RequestCallback<Team> callback);
    //登录：设置uid和imToken
    void login(String uid, String imToken);
    //登出
    void logout();
    //退出群组
    void quitTeam(String teamId);

    void setAuthId(String token);

    //开启普通类型聊天
    void startChatting(Context context, String contactId, SessionTypeEnum sessionType, IMMessage anchor);
    /**
     * Adds the showTeamMsg flag to the four-argument form.
     */
    void startChatting(Context context, String contactId, SessionTypeEnum sessionType, IMMessage anchor, boolean showTeamMsg);
    void startChatting(Context context, String contactId, SessionTypeEnum sessionType, IMMessage anchor, boolean showTeamMsg, boolean isMine);

    //开启点对点聊天
    void startP2PSession(Context context, String account);
    void startP2PSession(Context context, String account, IMMessage anchor);
    void startP2PSession(Context context, String account, IMMessage anchor, boolean showTeamMsg);

    //开启群组聊天
    void startTeamSession(Context context, String teamId);
    void startTeamSession(Context context, String teamId, IMMessage anchor);
    /**
     * Takes every optional argument that any startTeamSession overload takes.
     */
    void startTeamSession(Context context, String teamId, IMMessage anchor, boolean showTeamMsg, boolean isMine);
    /**
     * Skips the anchor but still takes isMine, so it is not a shorter form of the five-argument
     * overload.
     */
    void startTeamSession(Context context, String teamId, boolean isMine);
}
