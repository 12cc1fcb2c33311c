// Stand-in for the NetEase NIM SDK's NIMClient (IM cloud, not served): the services work locally
// and reach no server. Login opens a local session (status LOGINED, told to the status observers);
// the local store holds no contacts, teams or users, so queries answer empty lists and calls on a
// team answer failed with 404; no message or notification ever arrives. Answers come on the main
// thread.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class NIMClient {

    private static final int CODE_NOT_FOUND = 404;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static SDKOptions options;
    private static boolean notificationEnabled = true;

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.options = options;
        if (loginInfo != null) {
            setStatus(StatusCode.LOGINED);
        }
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        if (service == AuthService.class) {
            return (T) AUTH;
        } else if (service == AuthServiceObserver.class) {
            return (T) AUTH_OBSERVER;
        } else if (service == MsgService.class) {
            return (T) MSG;
        } else if (service == MsgServiceObserve.class) {
            return (T) MSG_OBSERVER;
        } else if (service == TeamService.class) {
            return (T) TEAM;
        } else if (service == UserService.class) {
            return (T) USER;
        }
        throw new IllegalArgumentException("no such service: " + service);
    }

    private static void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
            observer.onEvent(code);
        }
    }

    /** An answer given to the callback on the main thread, unless aborted first. */
    private static final class LocalFuture<T> implements AbortableFuture<T> {
        private final T result;
        private final int failure;
        private boolean aborted;

        LocalFuture(T result, int failure) {
            this.result = result;
            this.failure = failure;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (aborted) {
                        return;
                    }
                    if (failure == 0) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(failure);
                    }
                }
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }

    private static final AuthService AUTH = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            setStatus(StatusCode.LOGINED);
            return new LocalFuture<>(info, 0);
        }

        @Override
        public void logout() {
            setStatus(StatusCode.UNLOGIN);
        }
    };

    private static final AuthServiceObserver AUTH_OBSERVER = new AuthServiceObserver() {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) {
                statusObservers.add(observer);
            } else {
                statusObservers.remove(observer);
            }
        }
    };

    private static final MsgService MSG = new MsgService() {
        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            return new LocalFuture<List<RecentContact>>(new ArrayList<RecentContact>(), 0);
        }

        @Override
        public void deleteRecentContact(RecentContact contact) {
        }

        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        }

        @Override
        public int getTotalUnreadCount() {
            return 0;
        }
    };

    private static final MsgServiceObserve MSG_OBSERVER = new MsgServiceObserve() {
        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        }
    };

    private static final TeamService TEAM = new TeamService() {
        @Override
        public InvocationFuture<List<Team>> queryTeamList() {
            return new LocalFuture<List<Team>>(new ArrayList<Team>(), 0);
        }

        @Override
        public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
            return new LocalFuture<>(null, CODE_NOT_FOUND);
        }

        @Override
        public InvocationFuture<TeamMember> queryTeamMember(String teamId, String account) {
            return new LocalFuture<>(null, CODE_NOT_FOUND);
        }

        @Override
        public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
            return new LocalFuture<>(null, CODE_NOT_FOUND);
        }

        @Override
        public InvocationFuture<Void> quitTeam(String teamId) {
            return new LocalFuture<>(null, CODE_NOT_FOUND);
        }

        @Override
        public InvocationFuture<Void> dismissTeam(String teamId) {
            return new LocalFuture<>(null, CODE_NOT_FOUND);
        }

        @Override
        public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) {
            return new LocalFuture<>(null, CODE_NOT_FOUND);
        }
    };

    private static final UserService USER = new UserService() {
        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            return new LocalFuture<List<NimUserInfo>>(new ArrayList<NimUserInfo>(), 0);
        }
    };
}
