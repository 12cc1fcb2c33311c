/*
 * Drives the login screen as the chat opens it. With the chat started, a typed user id and
 * password make the login button connect to the relay. The test then checks the fields the relay
 * received, the next screen and the group request that follows. With no user id, the field shows
 * an error, no login reaches the relay and no screen starts.
 */
package com.brarerio.android.vgbox.im.login;

import android.content.Intent;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.im.ChatRelay;
import com.brarerio.android.vgbox.im.main.MainActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public ChatRelay chat = new ChatRelay();

    private LoginActivity open() {
        // As the chat's "me" page opens it after signing out.
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    @Test
    public void logsInToTheChatServerAndOpensTheChatMain() throws Exception {
        // The chat is started before the screen opens so that the login has something to connect
        // to. The empty-id test never starts it, since its check must stop before any connection.
        chat.startChat();
        LoginActivity activity = open();
        ((EditText) activity.findViewById(R.id.etUserId)).setText("u1");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("secret");
        TestScreens.click(activity.findViewById(R.id.btnLogin));

        // the chat library reports the connection on its own thread: it starts the main, then finishes
        AppBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null && activity.isFinishing());
        // The wait above only peeks, but getNextStartedActivity takes the intent off the queue for
        // the check.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Map<String, String> login = chat.relay.logins().get(0).fields;
        assertEquals("u1", login.get("userid"));
        assertEquals("secret", login.get("psw"));
        // The app token is not typed on the screen, yet token-1 must reach the relay beside the
        // typed credentials.
        assertEquals("token-1", login.get("apptoken"));
        // once in, the chat library asks the chat HTTP server for the user's groups
        assertEquals("u1", backend.fieldsOf("getGroupListByUserId").get("userid"));
    }

    @Test
    public void anEmptyUserIdIsMarkedAndNothingConnects() throws Exception {
        // Only the password is filled, so the user id check alone decides whether the login goes
        // on.
        LoginActivity activity = open();
        ((EditText) activity.findViewById(R.id.etPassword)).setText("secret");
        TestScreens.click(activity.findViewById(R.id.btnLogin));

        assertEquals("Please input your userid", ((EditText) activity.findViewById(R.id.etUserId)).getError().toString());
        assertTrue(chat.relay.logins().isEmpty());
        // A null here shows that the empty-id path never starts MainActivity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
