package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the chat server of com.telvotra.imlib (the websocket address of the chat settings
 * "sp_uri"), on Java-WebSocket at 127.0.0.1 and a free port. It speaks what WSChatClient sends and
 * reads: a user logs in by opening the socket with the query "apptoken", "devicetoken", "userid"
 * and "psw"; each text frame is a message as JSON (msgid, fromid, toid, msgtype, msgbodytype,
 * datetimestamp, msgbody) and is relayed as it came: msgtype "00" (single chat) to the connections
 * of the user "toid", "01" (group chat) to the other connections of the members of the team "toid".
 * There are no acks: the client counts a message sent once its frame is out.
 *
 * <p>It is also the IM cloud of the NetEase NIM SDK stand-in (stubs/com/netease/nimlib), which
 * opens the socket with the query "sdk=nim", "account" and "token" and sends requests as JSON
 * ({"id", "op", ...}), each answered with {"re": id, "code", "data"} (200, or 404 for a team it does
 * not know or its user is not in, 802 for a right the user lacks): "teams" (the teams the user is
 * or was in, "mine" telling which), "team" (any team it keeps, by its "tid"), "members", "member",
 * "join", "quit", "dismiss" (the owner's), "nick" (the user's nick in a team), "users" (names) and
 * "msg" (a text message to "to", a user's account for "P2P", a team's id for "Team", which only a
 * member may send to). A message goes to the NIM connections of its addressee or of the team's
 * members, with its sender ("from") and the sender's name ("nick") added; a user with no connection
 * gets it on the next login.
 *
 * <p>Teams ({@link #addTeam}) and user names ({@link #addUser}) are given by a test, or by a JSON
 * file ({@link #loadTeams}): {"users": {account: name}, "teams": [{"tid", "name", "owner",
 * "members": [account, ...]}]}. A team's members and the owner's ids are the ids that its chats log
 * in with: the NIM account, or the chat library's "userid".
 *
 * <p>Records the logins (their query fields) and every message received, for tests.
 */
public class ChatRelayStub extends WebSocketServer {

    /** One login: the fields of the socket's query. */
    public static class Login {
        public final Map<String, String> fields = new LinkedHashMap<>();
    }

    /** A group chat: its members' ids with their nicks in it, and those who have left it. */
    private static class Team {
        final String tid;
        final String name;
        final String owner;
        final Map<String, String> members = new LinkedHashMap<>();
        final Set<String> former = new LinkedHashSet<>();

        Team(String tid, String name, String owner) {
            this.tid = tid;
            this.name = name;
            this.owner = owner;
        }
    }

    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, String> users = new HashMap<>();
    private final Map<String, List<String>> waiting = new HashMap<>();
    private final List<Login> logins = new CopyOnWriteArrayList<>();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);

    public ChatRelayStub() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts and returns the websocket address, e.g. "ws://127.0.0.1:40123/websocket". */
    public String startRelay() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("chat relay did not start");
        }
        return "ws://127.0.0.1:" + getPort() + "/websocket";
    }

    public void stopRelay() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Adds a team; its owner is one of its members. */
    public synchronized void addTeam(String tid, String name, String owner, String... members) {
        Team team = new Team(tid, name, owner);
        for (String member : members) {
            team.members.put(member, "");
        }
        teams.put(tid, team);
    }

    /** Gives a user's name, sent with the user's messages and asked for by the NIM user service. */
    public synchronized void addUser(String account, String name) {
        users.put(account, name);
    }

    /** Adds the users and teams of a JSON file (see above). */
    public void loadTeams(File file) throws IOException {
        JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()),
                Charset.forName("UTF-8"))).getAsJsonObject();
        if (json.has("users")) {
            for (Map.Entry<String, JsonElement> user : json.getAsJsonObject("users").entrySet()) {
                addUser(user.getKey(), user.getValue().getAsString());
            }
        }
        if (json.has("teams")) {
            for (JsonElement element : json.getAsJsonArray("teams")) {
                JsonObject team = element.getAsJsonObject();
                List<String> members = new ArrayList<>();
                for (JsonElement member : team.getAsJsonArray("members")) {
                    members.add(member.getAsString());
                }
                addTeam(team.get("tid").getAsString(), team.get("name").getAsString(),
                        team.get("owner").getAsString(), members.toArray(new String[0]));
            }
        }
    }

    public List<Login> logins() {
        return new ArrayList<>(logins);
    }

    /** The messages received, as JSON, oldest first. */
    public List<String> messages() {
        return new ArrayList<>(messages);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Login login = new Login();
        String resource = handshake.getResourceDescriptor();
        int query = resource.indexOf('?');
        if (query >= 0) {
            for (String pair : resource.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                try {
                    login.fields.put(eq < 0 ? pair : pair.substring(0, eq),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        logins.add(login);
        if ("nim".equals(login.fields.get("sdk"))) {
            synchronized (this) {
                conn.setAttachment(new NimUser(login.fields.get("account")));
                List<String> kept = waiting.remove(login.fields.get("account"));
                for (String message : kept == null ? new ArrayList<String>() : kept) {
                    conn.send(message);
                }
            }
        } else {
            conn.setAttachment(login.fields.get("userid"));
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject json = new JsonParser().parse(message).getAsJsonObject();
        if (conn.getAttachment() instanceof NimUser) {
            onNimRequest(conn, ((NimUser) conn.getAttachment()).account, json);
            return;
        }
        messages.add(message);
        String to = json.has("toid") ? json.get("toid").getAsString() : null;
        boolean group = json.has("msgtype") && "01".equals(json.get("msgtype").getAsString());
        Team team;
        synchronized (this) {
            team = group ? teams.get(to) : null;
        }
        for (WebSocket other : getConnections()) {
            if (other == conn || !other.isOpen() || other.getAttachment() instanceof NimUser) {
                continue;
            }
            if (group ? team != null && team.members.containsKey(other.getAttachment())
                    : to != null && to.equals(other.getAttachment())) {
                other.send(message);
            }
        }
    }

    /** The account of a NIM connection. */
    private static class NimUser {
        final String account;

        NimUser(String account) {
            this.account = account;
        }
    }

    private synchronized void onNimRequest(WebSocket conn, String account, JsonObject request) {
        String op = request.get("op").getAsString();
        String tid = request.has("tid") ? request.get("tid").getAsString() : null;
        Team team = tid == null ? null : teams.get(tid);
        boolean member = team != null && team.members.containsKey(account);
        int code = 200;
        JsonElement data = null;
        if ("teams".equals(op)) {
            JsonArray list = new JsonArray();
            for (Team t : teams.values()) {
                if (t.members.containsKey(account) || t.former.contains(account)) {
                    list.add(teamJson(t, account));
                }
            }
            data = list;
        } else if ("members".equals(op) || "member".equals(op)) {
            JsonArray list = new JsonArray();
            for (String m : member ? team.members.keySet() : new LinkedHashSet<String>()) {
                if ("members".equals(op) || m.equals(request.get("account").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("tid", tid);
                    item.addProperty("account", m);
                    item.addProperty("nick", team.members.get(m));
                    item.addProperty("type", m.equals(team.owner) ? "Owner" : "Normal");
                    list.add(item);
                }
            }
            code = list.size() == 0 ? 404 : 200;
            data = "members".equals(op) ? list : list.size() == 0 ? null : list.get(0);
        } else if ("team".equals(op) && team != null) {
            data = teamJson(team, account);
        } else if ("join".equals(op) && team != null) {
            team.members.put(account, "");
            team.former.remove(account);
            data = teamJson(team, account);
        } else if ("quit".equals(op) && member) {
            team.members.remove(account);
            team.former.add(account);
        } else if ("dismiss".equals(op) && member) {
            code = account.equals(team.owner) ? 200 : 802;
            if (code == 200) {
                team.former.addAll(team.members.keySet());
                team.members.clear();
            }
        } else if ("nick".equals(op) && member) {
            team.members.put(account, request.get("nick").getAsString());
        } else if ("users".equals(op)) {
            JsonArray list = new JsonArray();
            for (JsonElement asked : request.getAsJsonArray("accounts")) {
                if (users.containsKey(asked.getAsString())) {
                    JsonObject user = new JsonObject();
                    user.addProperty("account", asked.getAsString());
                    user.addProperty("name", users.get(asked.getAsString()));
                    list.add(user);
                }
            }
            data = list;
        } else if ("msg".equals(op)) {
            messages.add(request.toString());
            code = sendNim(conn, account, request);
            data = users.containsKey(account) ? new JsonPrimitive(users.get(account)) : null;
        } else {
            code = 404;
        }
        JsonObject answer = new JsonObject();
        answer.add("re", request.get("id"));
        answer.addProperty("code", code);
        answer.add("data", data);
        conn.send(answer.toString());
    }

    private JsonObject teamJson(Team team, String account) {
        JsonObject json = new JsonObject();
        json.addProperty("tid", team.tid);
        json.addProperty("name", team.name);
        json.addProperty("owner", team.owner);
        json.addProperty("count", team.members.size());
        json.addProperty("mine", team.members.containsKey(account));
        return json;
    }

    /** Relays a NIM message to its addressee or its team's members; answers its code. */
    private int sendNim(WebSocket from, String account, JsonObject request) {
        String to = request.get("to").getAsString();
        List<String> receivers = new ArrayList<>();
        if ("Team".equals(request.get("type").getAsString())) {
            Team team = teams.get(to);
            if (team == null || !team.members.containsKey(account)) {
                return team == null ? 404 : 802;
            }
            receivers.addAll(team.members.keySet());
        } else {
            receivers.add(to);
        }
        JsonObject message = request.deepCopy();
        message.remove("id");
        message.addProperty("from", account);
        message.addProperty("nick", users.get(account));
        for (String receiver : receivers) {
            boolean sent = false;
            for (WebSocket other : getConnections()) {
                if (other != from && other.isOpen() && other.getAttachment() instanceof NimUser
                        && receiver.equals(((NimUser) other.getAttachment()).account)) {
                    other.send(message.toString());
                    sent = true;
                }
            }
            if (!sent && !receiver.equals(account)) {
                if (!waiting.containsKey(receiver)) {
                    waiting.put(receiver, new ArrayList<String>());
                }
                waiting.get(receiver).add(message.toString());
            }
        }
        return 200;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }
}
