package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the chat server of com.telvotra.imlib (the websocket address of the chat settings
 * "sp_uri"), on Java-WebSocket at 127.0.0.1 and a free port. It speaks what WSChatClient sends and
 * reads: a user logs in by opening the socket with the query "apptoken", "devicetoken", "userid"
 * and "psw"; each text frame is a message as JSON (msgid, fromid, toid, msgtype, msgbodytype,
 * datetimestamp, msgbody) and is relayed as it came: msgtype "00" (single chat) to the connections
 * of the user "toid", "01" (group chat) to every other connection, as the stand-in keeps no group
 * members. There are no acks: the client counts a message sent once its frame is out.
 *
 * <p>Records the logins (their query fields) and every message received, for tests.
 */
public class ChatRelayStub extends WebSocketServer {

    /** One login: the fields of the socket's query. */
    public static class Login {
        public final Map<String, String> fields = new LinkedHashMap<>();
    }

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
        conn.setAttachment(login.fields.get("userid"));
        logins.add(login);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        messages.add(message);
        JsonObject json = new JsonParser().parse(message).getAsJsonObject();
        String to = json.has("toid") ? json.get("toid").getAsString() : null;
        boolean group = json.has("msgtype") && "01".equals(json.get("msgtype").getAsString());
        for (WebSocket other : getConnections()) {
            if (other == conn || !other.isOpen()) {
                continue;
            }
            if (group || (to != null && to.equals(other.getAttachment()))) {
                other.send(message);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }
}
