/*
 * Runs a one-to-one chat end to end over the relay and checks the relation lookup the chat screen
 * makes. The test sets the user and the backend's relation answer, starts the chat library, logs
 * in as u1, and connects peer u2. It opens a new chat through the conversations page, types and
 * sends a message, and reads the JSON that the peer's socket received. It then has the peer reply
 * and checks that the reply shows as the screen's second row. A second test parses a message with
 * MessageFactory alone, with no screens or network.
 */
package com.brarerio.android.vgbox.im.chat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.im.ChatRelay;
import com.brarerio.android.vgbox.im.conversation.IMConversationFragment;
import com.brarerio.android.vgbox.im.main.MainActivity;
import com.brarerio.android.vgbox.im.widgets.ImChatInputMenu;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.TopBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.chat.messages.MessageFactory;
import com.telvotra.imlib.chat.messages.TextMessageBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A one-to-one chat opened from the chat's conversations page: the message reaches the peer, the peer's reply shows. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public ChatRelay chat = new ChatRelay();

    @Test
    public void aNewChatLooksThePeerUpSendsToThePeerAndShowsTheReply() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\","
                + "\"uname\":\"王家长\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Unlike the no-relation test, this answer carries a relation entry with a name and flg.
        backend.answer("appFindRelationById", "{\"status\":\"0\",\"relation\":{\"uname\":\"李老师\",\"flg\":\"01\"},"
                + "\"relationmap\":{\"oname\":\"演示机构\"}}");
        chat.startChat();

        MainActivity main = ChatRelay.logIn("u1");
        ChatRelay.Peer teacher = new ChatRelay.Peer(chat.uri, "u2");

        // the conversations page's "+" → new chat → the peer's id
        TestScreens.click(conversations(main).getView().<TopBar>findViewById(R.id.topBar).getRightImage());
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvNewChat));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.etUserId)).setText("u2");
        TestScreens.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        AppBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        // The dialog's confirm starts the chat screen and nothing else, so the intent is checked
        // before it is built.
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());

        ChatActivity session = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // These are the fields of the lookup request the chat screen sent while it was being set
        // up. The uid and authId match the values set on UserRepository above, and touid is the id
        // typed into the dialog.
        Map<String, String> asked = backend.fieldsOf("appFindRelationById");
        assertEquals("u2", asked.get("touid"));
        assertEquals("u1", asked.get("uid"));
        assertEquals("01", asked.get("isnormal"));
        assertEquals("auth-1", asked.get("authId"));
        AppBackend.waitFor(() -> session.findViewById(R.id.recyclerView) != null);
        RecyclerView messages = session.findViewById(R.id.recyclerView);

        ImChatInputMenu input = session.findViewById(R.id.input_menu);
        input.getPrimaryMenu().getEditText().setText("周六有课吗");
        // The test takes the last child of the primary menu's second child as the send control. A
        // change to that menu's layout moves this click.
        ViewGroup inputRow = (ViewGroup) input.getPrimaryMenu().getChildAt(1);
        TestScreens.click(inputRow.getChildAt(inputRow.getChildCount() - 1));

        // The peer's socket keeps every text frame it gets, so exactly one means the relay
        // delivered this single message to u2.
        AppBackend.waitFor(() -> teacher.received.size() == 1);
        JsonObject sent = new JsonParser().parse(teacher.received.get(0)).getAsJsonObject();
        assertEquals("u1", sent.get("fromid").getAsString());
        assertEquals("u2", sent.get("toid").getAsString());
        // "00" is the type this one-to-one chat sends, where the group test expects "01" for a
        // group message.
        assertEquals("00", sent.get("msgtype").getAsString());
        assertEquals("周六有课吗", sent.getAsJsonObject("msgbody").get("msg").getAsString());

        teacher.say("u2", "u1", "00", "有，九点");
        // Two rows: the message sent above, then the peer's reply, so row 1 is the reply.
        AppBackend.waitFor(() -> messages.getAdapter().getItemCount() == 2);
        AppBackend.layOut(messages);
        assertEquals("有，九点", ((TextView) AppBackend.row(messages, 1).findViewById(R.id.tvContent)).getText().toString());
    }

    /**
     * The body's text "next周见" contains the letters "ext" but has no ext key. The test checks that
     * the text is read back unchanged.
     */
    @Test
    public void aReceivedTextWithoutExtKeepsItsTextThoughItHoldsTheLettersExt() {
        // a text body with no "ext" key, as a client that sends none writes it
        IMMessage message = MessageFactory.createMessageFromJson("{\"msgid\":\"m1\",\"fromid\":\"u2\",\"toid\":\"u1\","
                + "\"msgtype\":\"00\",\"msgbodytype\":\"00\",\"datetimestamp\":1765700000000,\"read\":0,"
                + "\"msgbody\":{\"msgbodytype\":\"00\",\"msg\":\"next周见\"}}", 1);
        assertEquals("next周见", ((TextMessageBody) message.getMsgBody()).getMsg());
    }

    /**
     * Returns the first IMConversationFragment of the main screen, and fails the test when none is
     * attached.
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
