/*
 * Runs a group conversation over the relay. Before the chat starts, the backend is set to return
 * group g1 in the user's group list and the relay is given group g1 through addTeam. After login,
 * the test waits for the group cache, has peer u2 send a type-"01" message to g1, and checks that
 * the recent list shows the group's name. Tapping the row opens GroupChatActivity for g1, which
 * shows the message and its sender's name. The user's reply must then reach the peer addressed to
 * g1 and show as a second row.
 */
package com.brarerio.android.vgbox.im.chat;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvotra.imlib.IMClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Two chat users exchange a group message through the chat stand-in, the app's user on its chat screens. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public ChatRelay chat = new ChatRelay();

    @Test
    public void aGroupMessageArrivesInTheRecentListAndTheGroupChatAndTheReplyReachesThePeer() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\","
                + "\"uname\":\"王家长\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appFindRelationById", "{\"status\":\"0\",\"relation\":{\"uname\":\"李老师\",\"flg\":\"01\"},"
                + "\"relationmap\":{\"oname\":\"演示机构\"}}");
        // This list is the source of the name "一班" that the recent-list row must show instead of
        // the id g1.
        backend.answer("getGroupListByUserId", "{\"status\":0,\"list\":[{\"groupid\":\"g1\",\"groupname\":\"一班\",\"role\":\"01\"}]}");
        // Gives the relay group g1, with the ids u2, u1 and u2 as the further arguments, before
        // the chat starts and anyone connects.
        chat.relay.addTeam("g1", "一班", "u2", "u1", "u2");
        chat.startChat();

        MainActivity main = ChatRelay.logIn("u1");

        // the groups that the login asked for are in
        AppBackend.waitFor(() -> IMClient.getInstance().groupManager().getCachedGroup().getValue() != null);

        ChatRelay.Peer teacher = new ChatRelay.Peer(chat.uri, "u2");
        // Group messages use msgtype "01" with the group id as toid.
        teacher.say("u2", "g1", "01", "明天上课吗");

        RecyclerView recent = conversationList(main);
        // One row, for the single conversation g1.
        AppBackend.waitFor(() -> recent.getAdapter().getItemCount() == 1);
        AppBackend.layOut(recent);
        // the row names the group as the group list holds it, not by its id
        assertEquals("一班", ((TextView) AppBackend.row(recent, 0).findViewById(android.R.id.text1)).getText().toString());
        TestScreens.click(AppBackend.row(recent, 0));

        // Read without waiting, so the row's click must have started the activity by the time the
        // click returns.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("g1", open.getStringExtra("arg_group_id"));
        GroupChatActivity session = Robolectric.buildActivity(GroupChatActivity.class, open).setup().get();
        // the group is looked up on the chat HTTP server, then the chat is added
        AppBackend.waitFor(() -> session.findViewById(R.id.recyclerView) != null);
        RecyclerView messages = session.findViewById(R.id.recyclerView);
        // The group chat's history already holds the peer's message, so the list starts with one
        // row.
        AppBackend.waitFor(() -> messages.getAdapter().getItemCount() == 1);
        AppBackend.layOut(messages);
        assertEquals("明天上课吗", ((TextView) AppBackend.row(messages, 0).findViewById(R.id.tvContent)).getText().toString());
        // Waits because the sender's name may be filled in after the row shows. Peer.say puts the
        // same name in the message's ext field as the relation answer holds.
        AppBackend.waitFor(() -> "李老师".equals(((TextView) AppBackend.row(messages, 0).findViewById(R.id.tv_userid)).getText().toString()));

        ImChatInputMenu input = session.findViewById(R.id.input_menu);
        input.getPrimaryMenu().getEditText().setText("上的");
        ViewGroup inputRow = (ViewGroup) input.getPrimaryMenu().getChildAt(1);
        TestScreens.click(inputRow.getChildAt(inputRow.getChildCount() - 1));

        // The peer gets exactly one frame, the user's reply.
        AppBackend.waitFor(() -> teacher.received.size() == 1);
        JsonObject reply = new JsonParser().parse(teacher.received.get(0)).getAsJsonObject();
        assertEquals("u1", reply.get("fromid").getAsString());
        // Addressed to the group, not to the peer, with the group type "01".
        assertEquals("g1", reply.get("toid").getAsString());
        assertEquals("01", reply.get("msgtype").getAsString());
        assertEquals("上的", reply.getAsJsonObject("msgbody").get("msg").getAsString());
        // Row 0 stays the peer's message and the reply is appended as row 1.
        AppBackend.waitFor(() -> messages.getAdapter().getItemCount() == 2);
        AppBackend.layOut(messages);
        assertEquals("上的", ((TextView) AppBackend.row(messages, 1).findViewById(R.id.tvContent)).getText().toString());
    }

    /**
     * Finds the conversation fragment and returns its RecyclerView; it fails the test if the
     * fragment is missing.
     */
    private static RecyclerView conversationList(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IMConversationFragment) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no conversation list");
    }
}
