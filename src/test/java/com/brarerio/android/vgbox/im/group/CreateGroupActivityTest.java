/*
 * Goes from the chat's conversation list to the group-creation form, fills it, and creates the
 * group from the action bar. The test checks the fields of the addGroup request and that the form
 * closes and starts GroupChatActivity for the group id it sent. The backend answers an empty group
 * list, so the cached group list is set but holds nothing.
 */
package com.brarerio.android.vgbox.im.group;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ActionMenuView;
import android.view.View;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.im.ChatRelay;
import com.brarerio.android.vgbox.im.chat.GroupChatActivity;
import com.brarerio.android.vgbox.im.conversation.IMConversationFragment;
import com.brarerio.android.vgbox.im.main.MainActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.telvotra.imlib.IMClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 发起群聊 from the chat's conversation list: the group is filled in and created from the action bar. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public ChatRelay chat = new ChatRelay();

    @Test
    public void aGroupFilledInAfterNewGroupIsCreatedByTheBarsCreateItem() throws Exception {
        // An empty list still sets the cached value, so the wait below ends with no groups.
        backend.answer("getGroupListByUserId", "{\"status\":0,\"list\":[]}");
        chat.startChat();
        MainActivity main = ChatRelay.logIn("u1");
        AppBackend.waitFor(() -> IMClient.getInstance().groupManager().getCachedGroup().getValue() != null);

        // The top bar's right icon opens a dialog, and its new-group item starts the form.
        TestScreens.click(conversations(main).findViewById(R.id.topBar).findViewById(R.id.iv_right));
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvNewGroup));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateGroupActivity.class.getName(), next.getComponent().getClassName());
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, next).setup().get();

        assertEquals("创建讨论组", create.getSupportActionBar().getTitle().toString());
        EditText name = create.findViewById(R.id.etGroupName);
        EditText desc = create.findViewById(R.id.etGroupDesc);
        EditText max = create.findViewById(R.id.etGroupMaxNumbers);
        assertEquals("群组名称", name.getHint().toString());
        name.setText("美术一班");
        desc.setText("周六上课");
        max.setText("50");
        // Clicks the view with id sch before creating. After this click, the request carries
        // membersonly "00".
        TestScreens.click(create.findViewById(R.id.sch));
        TestScreens.click(barItem(create, "创建"));

        // The fields of the addGroup request that the create item sent. maxusers arrives as the
        // typed string "50".
        Map<String, String> sent = backend.fieldsOf("addGroup");
        assertEquals("u1", sent.get("userid"));
        assertEquals("美术一班", sent.get("groupname"));
        assertEquals("周六上课", sent.get("groupdesc"));
        assertEquals("50", sent.get("maxusers"));
        assertEquals("00", sent.get("membersonly"));
        // the new group's chat opens in place of the form
        AppBackend.waitFor(create::isFinishing);
        Intent chatScreen = shadowOf(create).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chatScreen.getComponent().getClassName());
        // The group id comes from the request the form sent, and the opened chat must use that
        // same id.
        assertEquals(sent.get("groupid"), chatScreen.getStringExtra("arg_group_id"));
    }

    private static View conversations(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IMConversationFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no conversation list");
    }

    /** The action bar's item of that title, as it shows in the bar (not in the overflow menu). */
    private static View barItem(CreateGroupActivity activity, String title) {
        View decor = activity.getWindow().getDecorView();
        // The decor view goes through AppBackend.frame before the search, because
        // findViewsWithText only finds views that are already in the hierarchy.
        AppBackend.frame(decor);
        ArrayList<View> found = new ArrayList<>();
        // Matches any view whose text contains the title, ignoring case. So with the title "创建",
        // the bar's title "创建讨论组" is found too.
        decor.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Keeps only the view held by an ActionMenuView, which drops the title view found
            // above.
            if (view.getParent() instanceof ActionMenuView) {
                return view;
            }
        }
        // Reached when no match sits in the bar, for instance when the item is only in the
        // overflow menu.
        throw new AssertionError("no " + title + " in the action bar");
    }
}
