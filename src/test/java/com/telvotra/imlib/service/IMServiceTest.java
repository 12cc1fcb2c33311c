/*
 * Checks that a chat message arriving while the app is in the background becomes a notification.
 * The ChatRelay rule serves the chat, and the test starts it and runs the IMService the library
 * asked to start. It then logs in through LoginActivity, marks the process as background and has a
 * second user send a message. Finally it waits for one notification carrying the sender's name and
 * the text.
 */
package com.telvotra.imlib.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.im.ChatRelay;
import com.brarerio.android.vgbox.im.login.LoginActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The chat's online service: a message that arrives while the app is in the background is notified. */
@RunWith(RobolectricTestRunner.class)
public class IMServiceTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public ChatRelay chat = new ChatRelay();

    @Test
    public void aMessageArrivingInTheBackgroundIsNotified() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        chat.startChat();
        // the chat library starts its service when it starts
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(IMService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(IMService.class, started).create().startCommand(0, 1);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.etUserId)).setText("u1");
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret");
        TestScreens.click(login.findViewById(R.id.btnLogin));
        // The login has finished once the login screen starts its next screen.
        AppBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        // ActivityManager now reports the app's process with background importance, the state in
        // which the service notifies.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        new ChatRelay.Peer(chat.uri, "u2").say("u2", "u1", "00", "明天上课吗");

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppBackend.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The sender appears by a display name rather than its id u2, followed by a colon and the
        // message text.
        assertEquals("李老师:明天上课吗", shadowOf(notification).getContentText().toString());
        assertEquals("vgbox", shadowOf(notification).getContentTitle().toString());
    }
}
