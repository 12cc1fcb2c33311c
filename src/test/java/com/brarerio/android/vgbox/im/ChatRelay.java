package com.brarerio.android.vgbox.im;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.activity.register.passwordLogin.PasswordLoginActivity;
import com.brarerio.android.vgbox.im.login.LoginActivity;
import com.brarerio.android.vgbox.im.main.MainActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.ChatRelayStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule: starts the chat server stand-in and points the chat settings ("sp_uri", "sp_token",
 * as the chat's server screen stores them) at it. {@link #startChat()} then starts the chat
 * library the way a first start does, by accepting the terms on the password login screen.
 */
public class ChatRelay extends ExternalResource {

    public final ChatRelayStub relay = new ChatRelayStub();
    public String uri;

    @Override
    protected void before() throws Throwable {
        uri = relay.startRelay();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("sp_uri", uri).putString("sp_token", "token-1").commit();
    }

    @Override
    protected void after() {
        relay.stopRelay();
    }

    /** Accepts the terms dialog of the password login screen, which starts push, chat and web view. */
    public void startChat() {
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        login.finish();
    }

    /** Logs the user in on the chat's login screen, as a person does, and opens the chat's main screen it starts. */
    public static MainActivity logIn(String userId) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.etUserId)).setText(userId);
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret");
        TestScreens.click(login.findViewById(R.id.btnLogin));
        AppBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Another chat user, connected to the stand-in as the chat client connects; keeps what it receives. */
    public static class Peer {
        public final WebSocket socket;
        public final List<String> received = new CopyOnWriteArrayList<>();

        public Peer(String uri, String userId) throws Exception {
            socket = new WebSocketFactory().createSocket(uri + "?apptoken=token-1&devicetoken=&userid="
                    + userId + "&psw=p");
            socket.addListener(new WebSocketAdapter() {
                @Override
                public void onTextMessage(WebSocket websocket, String text) {
                    received.add(text);
                }
            });
            socket.connect();
        }

        /** Sends a text message as the chat client writes one. */
        public void say(String from, String to, String msgType, String text) {
            socket.sendText("{\"msgid\":\"m" + System.nanoTime() + "\",\"fromid\":\"" + from + "\",\"toid\":\"" + to
                    + "\",\"msgtype\":\"" + msgType + "\",\"msgbodytype\":\"00\",\"datetimestamp\":"
                    + System.currentTimeMillis() + ",\"read\":0,\"msgbody\":{\"msgbodytype\":\"00\",\"msg\":\""
                    + text + "\",\"ext\":\"{\\\"msg\\\":\\\"" + text + "\\\",\\\"uname\\\":\\\"李老师\\\"}\"}}");
        }
    }
}
