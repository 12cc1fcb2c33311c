// Stand-in for the NetEase NIM SDK's NIMClient (IM cloud, not served). Its cloud is the chat server
// stand-in (stubs/server/ChatRelayStub) at the app's chat setting "sp_uri" (default preferences):
// login opens a websocket to it with the account and token; with no such setting there is no cloud
// and the login fails. The status goes to the status observers, and a new observer hears the current
// one; a logout that the app asks for is not told to them (they hear what the connection does:
// logging in, logged in, broken), so an observer that logs in on UNLOGIN logs in once. init logs in
// only with a stored account and token, and starts the SDK afresh.
// Messages are kept per session while logged in; each one sent or received updates the session's
// recent contact (its last message, and its unread count for one received), told to the recent
// contact observers. Teams, members and user names are asked of the cloud, and user names are kept
// once fetched. A request asked while the login is under way waits for it: it goes
// to the cloud once logged in, and fails (415) if the login fails. Answers come on the main thread.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {

    private static final int CODE_SUCCESS = 200;
    /** No cloud to reach: not logged in, no chat server setting, or the connection broke. */
    private static final int CODE_NO_CONNECTION = 415;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private static final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();
    private static final Map<Integer, Answer<?>> asked = new HashMap<>();
    /** Requests asked while logging in, to go out once logged in. */
    private static final List<JsonObject> held = new ArrayList<>();
    private static final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private static final Map<String, Recent> recents = new LinkedHashMap<>();
    private static final Map<String, NimUserInfo> users = new HashMap<>();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static Context context;
    private static SDKOptions options;
    private static boolean notificationEnabled = true;
    private static WebSocket socket;
    private static String account;
    private static Answer<LoginInfo> loginAnswer;
    private static int lastId;

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.context = context;
        NIMClient.options = options;
        AUTH.logout();
        statusObservers.clear();
        recentObservers.clear();
        messageObservers.clear();
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccount()) && !TextUtils.isEmpty(loginInfo.getToken())) {
            AUTH.login(loginInfo);
        }
    }

    /**
     * Only records the flag, which nothing in this stub reads, and this stub posts no
     * notifications. In the NIM SDK this call turns its notification bar alerts for new messages
     * on or off.
     */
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

    private static <T> void register(List<T> observers, T observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    /** Reads the data of an answer. */
    private interface Reader<T> {
        T read(JsonElement data);
    }

    /** An answer to come, given to the callback on the main thread, unless aborted first. */
    private static final class Answer<T> implements AbortableFuture<T> {
        private final Reader<T> reader;
        private RequestCallback<T> callback;
        private boolean done;
        private boolean aborted;
        private int code;
        private T result;

        Answer(Reader<T> reader) {
            this.reader = reader;
        }

        /** An answer known at once. */
        static <T> Answer<T> success(T result) {
            Answer<T> answer = new Answer<>(null);
            answer.done = true;
            answer.code = CODE_SUCCESS;
            answer.result = result;
            return answer;
        }

        void finish(int code, JsonElement data) {
            if (done) {
                return;
            }
            done = true;
            this.code = code;
            this.result = code == CODE_SUCCESS && reader != null ? reader.read(data) : null;
            tell();
        }

        private void tell() {
            if (done && !aborted && callback != null) {
                RequestCallback<T> told = callback;
                callback = null;
                if (code == CODE_SUCCESS) {
                    told.onSuccess(result);
                } else {
                    told.onFailed(code);
                }
            }
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    tell();
                }
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }

    /** Sends a request to the cloud; its answer is read by the reader. */
    private static <T> Answer<T> ask(JsonObject request, Reader<T> reader) {
        Answer<T> answer = new Answer<>(reader);
        if (socket == null || status != StatusCode.LOGINED && status != StatusCode.LOGINING) {
            answer.finish(CODE_NO_CONNECTION, null);
            return answer;
        }
        request.addProperty("id", ++lastId);
        asked.put(lastId, answer);
        if (status == StatusCode.LOGINING) {
            held.add(request);
        } else {
            socket.sendText(request.toString());
        }
        return answer;
    }

    private static JsonObject request(String op, String teamId) {
        JsonObject request = new JsonObject();
        request.addProperty("op", op);
        if (teamId != null) {
            request.addProperty("tid", teamId);
        }
        return request;
    }

    /** A frame from the cloud: the answer to a request, or a message. */
    private static void onCloudFrame(WebSocket websocket, String text) {
        if (websocket != socket) {
            return;
        }
        JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
        if (frame.has("re")) {
            Answer<?> answer = asked.remove(frame.get("re").getAsInt());
            if (answer != null) {
                answer.finish(frame.get("code").getAsInt(), frame.get("data"));
            }
        } else if ("msg".equals(frame.get("op").getAsString())) {
            SessionTypeEnum sessionType = SessionTypeEnum.valueOf(frame.get("type").getAsString());
            String from = frame.get("from").getAsString();
            // a one-to-one message's session is its sender, a team message's the team
            IMMessage message = new MessageBuilder.TextMessage(sessionType == SessionTypeEnum.P2P ? from
                    : frame.get("to").getAsString(), sessionType, frame.get("text").getAsString(), from,
                    frame.get("nick").isJsonNull() ? null : frame.get("nick").getAsString());
            Recent recent = keep(message);
            recent.unread++;
            for (Observer<List<IMMessage>> observer : new ArrayList<>(messageObservers)) {
                observer.onEvent(Collections.singletonList(message));
            }
            tellRecent(recent);
        }
    }

    private static void onClosed(WebSocket closed) {
        if (closed != socket) {
            return;
        }
        socket = null;
        for (Answer<?> answer : new ArrayList<>(asked.values())) {
            answer.finish(CODE_NO_CONNECTION, null);
        }
        asked.clear();
        held.clear();
        if (loginAnswer != null) {
            loginAnswer.finish(CODE_NO_CONNECTION, null);
        }
        setStatus(StatusCode.NET_BROKEN);
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    /** Keeps a message in its session and makes it the session's last message. */
    private static Recent keep(IMMessage message) {
        String key = key(message.getSessionId(), message.getSessionType());
        if (!sessions.containsKey(key)) {
            sessions.put(key, new ArrayList<IMMessage>());
        }
        sessions.get(key).add(message);
        Recent recent = recents.remove(key);
        if (recent == null) {
            recent = new Recent(message.getSessionId(), message.getSessionType());
        }
        recent.content = message.getContent();
        recents.put(key, recent);
        return recent;
    }

    private static void tellRecent(Recent recent) {
        for (Observer<List<RecentContact>> observer : new ArrayList<>(recentObservers)) {
            observer.onEvent(Collections.<RecentContact>singletonList(recent));
        }
    }

    private static final AuthService AUTH = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            Answer<LoginInfo> answer = new Answer<>(new Reader<LoginInfo>() {
                @Override
                public LoginInfo read(JsonElement data) {
                    return info;
                }
            });
            String uri = context == null ? null : PreferenceManager.getDefaultSharedPreferences(context).getString("sp_uri", null);
            if (uri == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                answer.finish(CODE_NO_CONNECTION, null);
                return answer;
            }
            logout();
            loginAnswer = answer;
            try {
                socket = new WebSocketFactory().createSocket(uri + "?sdk=nim&account="
                        + URLEncoder.encode(info.getAccount(), "UTF-8") + "&token=" + URLEncoder.encode(info.getToken(), "UTF-8"));
            } catch (IOException e) {
                answer.finish(CODE_NO_CONNECTION, null);
                return answer;
            }
            socket.addListener(new WebSocketAdapter() {
                @Override
                public void onConnected(final WebSocket websocket, Map<String, List<String>> headers) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (websocket == socket) {
                                account = info.getAccount();
                                setStatus(StatusCode.LOGINED);
                                loginAnswer.finish(CODE_SUCCESS, null);
                                for (JsonObject request : held) {
                                    socket.sendText(request.toString());
                                }
                                held.clear();
                            }
                        }
                    });
                }

                @Override
                public void onTextMessage(final WebSocket websocket, final String text) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCloudFrame(websocket, text);
                        }
                    });
                }

                @Override
                public void onConnectError(WebSocket websocket, WebSocketException exception) {
                    closed(websocket);
                }

                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                           WebSocketFrame clientCloseFrame, boolean closedByServer) {
                    closed(websocket);
                }

                private void closed(final WebSocket websocket) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onClosed(websocket);
                        }
                    });
                }
            });
            setStatus(StatusCode.LOGINING);
            socket.connectAsynchronously();
            return answer;
        }

        @Override
        public void logout() {
            if (socket != null) {
                WebSocket closing = socket;
                socket = null;
                closing.disconnect();
            }
            if (loginAnswer != null) {
                loginAnswer.finish(CODE_NO_CONNECTION, null);
                loginAnswer = null;
            }
            account = null;
            asked.clear();
            held.clear();
            // Every kept message, recent contact and user name is dropped on logout, since they
            // live only in these maps. The NIM SDK keeps messages and recent contacts in its local
            // database across logins.
            sessions.clear();
            recents.clear();
            users.clear();
            status = StatusCode.UNLOGIN;
        }
    };

    private static final AuthServiceObserver AUTH_OBSERVER = new AuthServiceObserver() {
        @Override
        public void observeOnlineStatus(final Observer<StatusCode> observer, boolean register) {
            register(statusObservers, observer, register);
            if (register) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (statusObservers.contains(observer)) {
                            observer.onEvent(status);
                        }
                    }
                });
            }
        }
    };

    /** A session's entry in the recent list. */
    private static final class Recent implements RecentContact {
        private final String contactId;
        private final SessionTypeEnum sessionType;
        private String content;
        private int unread;

        Recent(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public String getContent() {
            return content;
        }
    }

    private static final MsgService MSG = new MsgService() {
        // Nothing is kept until the cloud answers. On success a new message built from this one
        // enters its session and the recent list. The NIM SDK instead stores an outgoing message
        // locally as soon as it is sent. The resend flag is ignored here.
        @Override
        public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
            JsonObject request = request("msg", null);
            request.addProperty("to", message.getSessionId());
            request.addProperty("type", message.getSessionType().name());
            request.addProperty("text", message.getContent());
            return ask(request, new Reader<Void>() {
                @Override
                public Void read(JsonElement data) {
                    // the cloud answers the sender's name, the message is kept as it went out
                    tellRecent(keep(new MessageBuilder.TextMessage(message.getSessionId(), message.getSessionType(),
                            message.getContent(), account, data == null || data.isJsonNull() ? null : data.getAsString())));
                    return null;
                }
            });
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
            List<IMMessage> kept = sessions.get(key(account, sessionType));
            kept = kept == null ? new ArrayList<IMMessage>() : kept;
            int end = (int) Math.max(0, kept.size() - offset);
            return Answer.<List<IMMessage>>success(new ArrayList<>(kept.subList(Math.max(0, end - limit), end)));
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            List<RecentContact> list = new ArrayList<RecentContact>(recents.values());
            Collections.reverse(list);
            return Answer.success(list);
        }

        @Override
        public void deleteRecentContact(RecentContact contact) {
            recents.remove(key(contact.getContactId(), contact.getSessionType()));
        }

        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
            Recent recent = recents.get(key(account, sessionType));
            if (recent != null && recent.unread > 0) {
                recent.unread = 0;
                tellRecent(recent);
            }
        }

        @Override
        public int getTotalUnreadCount() {
            int total = 0;
            for (Recent recent : recents.values()) {
                total += recent.unread;
            }
            return total;
        }
    };

    private static final MsgServiceObserve MSG_OBSERVER = new MsgServiceObserve() {
        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            register(recentObservers, observer, register);
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            register(messageObservers, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            // the cloud here sends no custom notifications
        }
    };

    /** A team as the cloud tells it to this user. */
    private static final class CloudTeam implements Team {
        private final String id;
        private final String name;
        private final String creator;
        private final int memberCount;
        private final boolean myTeam;

        CloudTeam(JsonObject json) {
            id = json.get("tid").getAsString();
            name = json.get("name").getAsString();
            creator = json.get("owner").getAsString();
            memberCount = json.get("count").getAsInt();
            myTeam = json.get("mine").getAsBoolean();
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public TeamTypeEnum getType() {
            // Always Advanced in this stub, whatever the cloud sends. The NIM SDK reports each
            // team's own type, normal or advanced.
            return TeamTypeEnum.Advanced;
        }

        @Override
        public String getCreator() {
            return creator;
        }

        @Override
        public int getMemberCount() {
            return memberCount;
        }

        @Override
        public boolean isMyTeam() {
            return myTeam;
        }
    }

    private static final class CloudMember implements TeamMember {
        private final String account;
        private final String teamNick;
        private final TeamMemberType type;

        CloudMember(JsonObject json) {
            account = json.get("account").getAsString();
            teamNick = json.get("nick").getAsString();
            type = TeamMemberType.valueOf(json.get("type").getAsString());
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getTeamNick() {
            return teamNick;
        }

        @Override
        public TeamMemberType getType() {
            return type;
        }
    }

    private static final Reader<Team> TEAM_READER = new Reader<Team>() {
        @Override
        public Team read(JsonElement data) {
            return new CloudTeam(data.getAsJsonObject());
        }
    };

    private static final Reader<Void> NOTHING = null;

    private static final TeamService TEAM = new TeamService() {
        @Override
        public InvocationFuture<List<Team>> queryTeamList() {
            return ask(request("teams", null), new Reader<List<Team>>() {
                @Override
                public List<Team> read(JsonElement data) {
                    List<Team> teams = new ArrayList<>();
                    for (JsonElement team : data.getAsJsonArray()) {
                        teams.add(new CloudTeam(team.getAsJsonObject()));
                    }
                    return teams;
                }
            });
        }

        @Override
        public InvocationFuture<Team> searchTeam(String teamId) {
            return ask(request("team", teamId), TEAM_READER);
        }

        @Override
        public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
            return ask(request("members", teamId), new Reader<List<TeamMember>>() {
                @Override
                public List<TeamMember> read(JsonElement data) {
                    List<TeamMember> members = new ArrayList<>();
                    for (JsonElement member : data.getAsJsonArray()) {
                        members.add(new CloudMember(member.getAsJsonObject()));
                    }
                    return members;
                }
            });
        }

        @Override
        public InvocationFuture<TeamMember> queryTeamMember(String teamId, String account) {
            JsonObject request = request("member", teamId);
            request.addProperty("account", account);
            return ask(request, new Reader<TeamMember>() {
                @Override
                public TeamMember read(JsonElement data) {
                    return new CloudMember(data.getAsJsonObject());
                }
            });
        }

        @Override
        public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
            // The postscript is not sent, and the cloud answers with the team at once. In the NIM
            // SDK the postscript goes with the join application to the team.
            return ask(request("join", teamId), TEAM_READER);
        }

        @Override
        public InvocationFuture<Void> quitTeam(String teamId) {
            return ask(request("quit", teamId), NOTHING);
        }

        @Override
        public InvocationFuture<Void> dismissTeam(String teamId) {
            return ask(request("dismiss", teamId), NOTHING);
        }

        @Override
        public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) {
            JsonObject request = request("nick", teamId);
            request.addProperty("nick", nick);
            return ask(request, NOTHING);
        }
    };

    private static final class CloudUser implements NimUserInfo {
        private final String account;
        private final String name;

        CloudUser(JsonObject json) {
            account = json.get("account").getAsString();
            name = json.get("name").getAsString();
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            // the cloud here keeps no avatars
            return null;
        }
    }

    private static final UserService USER = new UserService() {
        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            JsonObject request = request("users", null);
            JsonArray asked = new JsonArray();
            for (String account : accounts) {
                asked.add(account);
            }
            request.add("accounts", asked);
            return ask(request, new Reader<List<NimUserInfo>>() {
                @Override
                public List<NimUserInfo> read(JsonElement data) {
                    List<NimUserInfo> fetched = new ArrayList<>();
                    for (JsonElement user : data.getAsJsonArray()) {
                        NimUserInfo info = new CloudUser(user.getAsJsonObject());
                        users.put(info.getAccount(), info);
                        fetched.add(info);
                    }
                    return fetched;
                }
            });
        }

        @Override
        public NimUserInfo getUserInfo(String account) {
            return users.get(account);
        }
    };
}
