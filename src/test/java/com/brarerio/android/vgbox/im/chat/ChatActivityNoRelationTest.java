/*
 * Opens a one-to-one chat with a peer for whom the relation lookup gives no relation entry, and
 * checks that the chat screen stays open and names the sender from the received message. The user
 * and the backend's answer are set before the chat library starts and the user logs in through
 * ChatRelay. The peer then connects as a second socket. The new chat is opened through the
 * conversations page's menu and id dialog, and the started intent is built into a ChatActivity by
 * hand.
 */
package com.brarerio.android.vgbox.im.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.im.ChatRelay;
import com.brarerio.android.vgbox.im.conversation.IMConversationFragment;
import com.brarerio.android.vgbox.im.main.MainActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.TopBar;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A new chat with a peer the server knows no relation of (the chat starts once per test class, so this stands apart from ChatActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityNoRelationTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public ChatRelay chat = new ChatRelay();

    @Test
    public void aPeerWithoutRelationStillOpensTheChatAndNamesTheSenderFromTheMessage() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\","
                + "\"uname\":\"王家长\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The answer has only relationmap and no relation entry, which is the case this class
        // covers.
        backend.answer("appFindRelationById", "{\"status\":\"0\",\"relationmap\":{\"oname\":\"演示机构\"}}");
        chat.startChat();

        MainActivity main = ChatRelay.logIn("u1");
        // The peer connects after the login, as user u2 on the same relay address.
        ChatRelay.Peer teacher = new ChatRelay.Peer(chat.uri, "u2");
        TestScreens.click(conversations(main).getView().<TopBar>findViewById(R.id.topBar).getRightImage());
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvNewChat));
        // The id prompt is the dialog that the new-chat item opened.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.etUserId)).setText("u2");
        TestScreens.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        AppBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();

        ChatActivity session = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // Waits for either outcome, so the wait ends whether the screen closes itself or builds
        // its list; the next assertion tells the two apart.
        AppBackend.waitFor(() -> session.isFinishing() || session.findViewById(R.id.recyclerView) != null);
        assertFalse(session.isFinishing());
        RecyclerView messages = session.findViewById(R.id.recyclerView);

        teacher.say("u2", "u1", "00", "有，九点");
        // One row, because nothing was sent from this side, so row 0 is the peer's message.
        AppBackend.waitFor(() -> messages.getAdapter().getItemCount() == 1);
        AppBackend.layOut(messages);
        TextView sender = AppBackend.row(messages, 0).findViewById(R.id.tv_userid);
        // The name may be set after the row is bound, so the test waits for it to be non-empty.
        // Peer.say puts the sender's name in the message's ext field, and no relation name was
        // answered, so the expected name comes from the message.
        AppBackend.waitFor(() -> sender.getText().length() > 0);
        assertEquals("李老师", sender.getText().toString());
    }

    /**
     * Returns the first IMConversationFragment among the main screen's fragments, and fails the
     * test if there is none.
     */
    private static Fragment conversations(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IMConversationFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no conversation list");
    }
}
