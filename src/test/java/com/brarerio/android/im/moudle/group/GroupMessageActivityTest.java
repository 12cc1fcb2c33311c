/*
 * Robolectric tests of a class's group chat, run against the app backend and chat relay rules.
 * Setup adds two chat users and a team t1 holding both, answers the class list request with one
 * class tied to t1, and starts the chat SDK. Each test logs an app user into the chat, opens the
 * class chat from class management's menu, and sends text through the chat screen. It then checks
 * what the relay received and what the screens show. Asynchronous work is awaited through
 * AppBackend.waitFor with a condition.
 */
package com.brarerio.android.im.moudle.group;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.im.IMClient;
import com.brarerio.android.im.moudle.base.ZtsBaseMessageActivity;
import com.brarerio.android.im.moudle.group.group_member.GroupDetailActivity;
import com.brarerio.android.im.moudle.session.SessionActivity;
import com.brarerio.android.im.moudle.recent_contact.SessionListFragment;
import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.LoggedInUser;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.leadsplash.ActivityLauncher;
import com.brarerio.android.vgbox.activity.login.LoginBiz;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.manage.TeacherClassManageActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.im.ChatRelay;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A class's group chat on the NIM stand-in, whose cloud is the chat relay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupMessageActivityTest {

    /**
     * JUnit applies each rule around every test; the tests read from them the requests and chat
     * frames the app produced.
     */
    @Rule public AppBackend backend = new AppBackend();
    @Rule public ChatRelay chat = new ChatRelay();

    @Before
    public void oneClassTeamOfATeacherAndAParent() {
        chat.relay.addUser("yx_t1", "王老师");
        chat.relay.addUser("yx_p1", "小明妈妈");
        // Two accounts in the team make the title show 2 members.
        chat.relay.addTeam("t1", "美术一班", "yx_t1", "yx_t1", "yx_p1");
        // The class row carries tid t1, the id the class menu opens the chat with; it is also the
        // single row openClassChat waits for.
        backend.answer("appfindClassesList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"claid\":\"c1\",\"orgid\":\"o1\",\"claname\":\"美术一班\",\"tid\":\"t1\",\"stname\":\"小明\"}]}");
        // as the app starts the chat SDK once the user has agreed to the terms
        IMClient.getInstance().init(RuntimeEnvironment.getApplication(), ActivityLauncher.class);
    }

    @Test
    public void aParentsClassMessageReachesTheTeacherWhoseMessagesTabListsTheTeamWithOneUnread() throws Exception {
        logIn("u1", "yx_p1");
        // The relay saw the token that logIn put into the user bean, so the app logs in to the
        // chat with the token from the login answer.
        assertEquals("tk-yx_p1", chat.relay.logins().get(0).fields.get("token"));
        ActivityController<GroupMessageActivity> opened = openClassChat();
        GroupMessageActivity parentChat = opened.get();
        // The title carries the member count, which is known only once the team has been fetched.
        AppBackend.waitFor(() -> "美术一班(2人)".equals(parentChat.getTitle().toString()));
        // A blank text is sent first. Only one message is expected afterwards, so the blank one
        // must produce neither a list row nor a relay frame.
        send(parentChat, " ");
        send(parentChat, "明天几点上课？");
        AppBackend.waitFor(() -> messages(parentChat).getCount() == 1);
        assertEquals(1, chat.relay.messages().size());
        // onSendMessageSuccess records the team message
        assertEquals("t1", backend.fieldsOf("appTeamMsgCnt").get("tid"));

        // The parent's screen is torn down and the chat client is logged out before another
        // account logs in on the same client.
        opened.pause().stop().destroy();
        IMClient.getInstance().logout();
        logIn("t9", "yx_t1");
        LoggedInUser.serve(backend);
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class)).setup().get();
        // Switches to the tab that holds the session list the next lines read.
        TestScreens.click(main.findViewById(R.id.rl_tab4));
        RecyclerView sessions = sessionList(main);
        // The teacher never opened the chat, so this session comes from the message the relay
        // delivered, titled with the team's name.
        AppBackend.waitFor(() -> sessions.getAdapter().getItemCount() == 1 && "美术一班".equals(text(main, sessions, R.id.tv_name)));
        assertOnScreen(sessions.getChildAt(0));
        assertEquals("明天几点上课？", text(main, sessions, R.id.tv_content));
        assertEquals("1", text(main, sessions, R.id.tv_unread));

        TestScreens.click(sessions.getChildAt(0));
        // The click only records the start intent, so the test builds the next activity from it.
        GroupMessageActivity teacherChat = Robolectric.buildActivity(GroupMessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = messages(teacherChat);
        AppBackend.waitFor(() -> list.getCount() == 1);
        // Laying out gives the list's children real positions, which assertOnScreen checks.
        AppBackend.layOut(teacherChat.getWindow().getDecorView());
        assertOnScreen(list.getChildAt(0));
        // The row shows the sender's user name from the relay rather than the account id.
        assertEquals("小明妈妈", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("明天几点上课？", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        // read while open
        AppBackend.waitFor(() -> text(main, sessions, R.id.tv_unread).equals("0"));

        // A long press opens the session menu, and its delete button removes the session from the
        // list.
        sessions.getChildAt(0).performLongClick();
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(com.brarerio.android.im.R.id.tv_delete_btn));
        AppBackend.waitFor(() -> sessions.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aUserOutsideTheTeamIsRefusedWithTheTeamsMessageAndNothingIsSent() throws Exception {
        logIn("u5", "yx_p5");
        GroupMessageActivity chatOfOthers = openClassChat().get();
        send(chatOfOthers, "我也想问");

        // The refusal shows as a toast, and the send goes no further.
        assertEquals("您已不在该群，不能发送消息", ShadowToast.getTextOfLatestToast());
        // time for a frame to reach the relay
        AppBackend.waitFor(() -> true);
        // Both the relay and the local message list stay empty.
        assertTrue(chat.relay.messages().isEmpty());
        assertEquals(0, messages(chatOfOthers).getCount());
    }

    @Test
    public void aTeacherOutsideTheClassTeamJoinsItFromTheClassMenuAndSeesItsName() throws Exception {
        // Logs in with role 03 instead of the default 01, as an account that was not among the
        // team's members at setup.
        logIn("t2", "yx_t2", "03");
        // a teacher's menu item 群发消息 opens the chat to join its team
        GroupMessageActivity classChat = openClassChat().get();
        TextView title = classChat.findViewById(com.brarerio.android.im.R.id.toolbar).findViewById(com.netease.nim.uikit.R.id.title);
        // Three members now, because opening the chat as this user added yx_t2 to the team.
        AppBackend.waitFor(() -> "美术一班(3人)".equals(title.getText().toString()));
        // The tip that the team is invalid stays hidden once the user has joined.
        assertEquals(View.GONE, classChat.findViewById(com.brarerio.android.im.R.id.invalid_team_tip).getVisibility());

        send(classChat, "同学们好");
        AppBackend.waitFor(() -> messages(classChat).getCount() == 1);
        // The relay frame is JSON addressed to the team id with type Team.
        assertTrue(chat.relay.messages().get(0).contains("\"to\":\"t1\",\"type\":\"Team\""));
    }

    @Test
    public void theMemberButtonListsTheTeamAndAMembersRowOpensAOneToOneChat() throws Exception {
        logIn("u1", "yx_p1");
        GroupMessageActivity classChat = openClassChat().get();
        AppBackend.waitFor(() -> "美术一班(2人)".equals(classChat.getTitle().toString()));
        // The member button opens the member list screen, which is built below from the recorded
        // intent.
        TestScreens.click(classChat.findViewById(com.brarerio.android.im.R.id.iv_group_member));
        GroupDetailActivity members = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(classChat).getNextStartedActivity()).setup().get();
        RecyclerView rows = members.findViewById(com.brarerio.android.im.R.id.rv_group_member);
        AppBackend.waitFor(() -> {
            AppBackend.layOut(members.getWindow().getDecorView());
            // the rows follow the list's refresh header
            return rows.getChildCount() > 2 && "小明妈妈".equals(nameIn(rows.getChildAt(2)));
        });
        assertOnScreen(rows.getChildAt(2));
        // Row 1 is yx_t1, and its owner mark is visible.
        assertEquals("王老师", nameIn(rows.getChildAt(1)));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(com.brarerio.android.im.R.id.imageViewOwner).getVisibility());

        TestScreens.click(rows.getChildAt(1));
        Intent open = shadowOf(members).getNextStartedActivity();
        // The member's account, not the team id, goes to the one-to-one chat.
        assertEquals("yx_t1", open.getStringExtra("account"));
        ZtsBaseMessageActivity oneToOne = Robolectric.buildActivity(SessionActivity.class, open).setup().get();
        send(oneToOne, "王老师好");
        AppBackend.waitFor(() -> messages(oneToOne).getCount() == 1);
        // A frame to that account with type P2P shows that the message went out one to one.
        assertTrue(chat.relay.messages().get(0).contains("\"to\":\"yx_t1\",\"type\":\"P2P\""));
    }

    private static String nameIn(View memberRow) {
        return ((TextView) memberRow.findViewById(com.brarerio.android.im.R.id.tv_name)).getText().toString();
    }

    /** The user of the app, with the chat account and token that the server sends at login; the app then logs in to the chat. */
    private void logIn(String uid, String account) throws Exception {
        // Uses role 01 unless a test asks for another.
        logIn(uid, account, "01");
    }

    private void logIn(String uid, String account, String roleid) throws Exception {
        // The JSON has the shape of the login answer: user id and role, one organisation, and the
        // chat account with the token tk-<account>.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"" + uid + "\",\"roleid\":\"" + roleid + "\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"},\"yxYqxImUserInfo\":{\"accid\":\"" + account
                + "\",\"token\":\"tk-" + account + "\"}}", User.class));
        // The repository and the chat client are given the same auth id.
        UserRepository.getInstance().setAuthId("auth-" + uid);
        IMClient.getInstance().setAuthId("auth-" + uid);
        new LoginBiz().loginIm();
        // Chat login is asynchronous; it counts as done once the client reports this account.
        AppBackend.waitFor(() -> account.equals(IMClient.getInstance().getAccount()));
    }

    /** Class management's row of the class, its menu and "群发消息", as a person opens the class's group chat. */
    private ActivityController<GroupMessageActivity> openClassChat() throws Exception {
        TeacherClassManageActivity manage = Robolectric.buildActivity(TeacherClassManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherClassManageActivity.class)).setup().get();
        RecyclerView classes = manage.findViewById(R.id.listview);
        // The class list fills from the backend answer set up before each test.
        AppBackend.waitFor(() -> classes.getAdapter().getItemCount() == 1);
        AppBackend.layOut(manage.getWindow().getDecorView());
        // The row's edit icon opens the menu dialog.
        TestScreens.click(classes.getChildAt(0).findViewById(R.id.img_edit));
        // the menu's first item, "群发消息"
        TestScreens.click(((DropUpShowDialog) ShadowDialog.getLatestDialog()).getViews().get(0));
        Intent open = shadowOf(manage).getNextStartedActivity();
        // The chat is opened with the class's team id as its account.
        assertEquals("t1", open.getStringExtra("account"));
        ActivityController<GroupMessageActivity> chat = Robolectric.buildActivity(GroupMessageActivity.class, open).setup();
        AppBackend.waitFor(() -> true);
        return chat;
    }

    private static void send(ZtsBaseMessageActivity activity, String text) {
        ((EditText) activity.findViewById(com.brarerio.android.im.R.id.et_message)).setText(text);
        // Taps send with the box already filled, the way a user sends.
        TestScreens.click(activity.findViewById(com.brarerio.android.im.R.id.tv_send));
    }

    private static ListView messages(ZtsBaseMessageActivity activity) {
        return activity.findViewById(com.brarerio.android.im.R.id.lv_messages);
    }

    private static RecyclerView sessionList(MainPageActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SessionListFragment) {
                // The session list fragment's root view is the RecyclerView itself.
                return (RecyclerView) fragment.getView();
            }
        }
        // Fails the test if the main page holds no session list fragment.
        throw new AssertionError("no session list");
    }

    /** A view's text in the list's first row, once the window is laid out at phone size. */
    private static String text(MainPageActivity main, RecyclerView list, int id) {
        // Laying out first makes sure the first row exists and is bound before its text is read.
        AppBackend.layOut(main.getWindow().getDecorView());
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The view must have a height and lie wholly between the top of the screen and 1920 pixels
        // down.
        assertTrue(at[1] >= 0 && at[1] + view.getHeight() <= 1920 && view.getHeight() > 0);
    }
}
