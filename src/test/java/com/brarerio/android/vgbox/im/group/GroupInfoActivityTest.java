/*
 * Opens the info screen of group g1 after login and invites u3 through the add tile at the end of
 * the member grid. The test checks the fields of the join request for the invite and waits for a
 * success toast. Login and the group-list answer come first so that the group cache holds g1
 * before the screen is built.
 */
package com.brarerio.android.vgbox.im.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.im.ChatRelay;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.telvotra.imlib.IMClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** 群信息 of a group chat: a member is invited through the grid's add tile. */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public ChatRelay chat = new ChatRelay();

    @Test
    public void aMemberInvitedByTheAddTileIsToldInvited() throws Exception {
        backend.answer("getGroupListByUserId", "{\"status\":0,\"list\":[{\"groupid\":\"g1\",\"groupname\":\"一班\",\"role\":\"01\"}]}");
        chat.startChat();
        // The returned main screen is not needed. The login only has to fill the group cache.
        ChatRelay.logIn("u1");
        AppBackend.waitFor(() -> IMClient.getInstance().groupManager().getCachedGroup().getValue() != null);

        // as the group chat's 群信息 item opens it
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
                        .putExtra(GroupInfoActivity.ARG_GROUP_ID, "g1")).setup().get();
        GridView members = info.findViewById(R.id.gv);
        // Lays the grid out so its children exist; an unlaid GridView has no child views.
        AppBackend.layOut(members);
        // The add tile is taken as the grid's last child. With the members shown, it follows them.
        TestScreens.click(members.getChildAt(members.getChildCount() - 1));
        AlertDialog invite = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.etUserId)).setText("u3");
        TestScreens.click(invite.getButton(DialogInterface.BUTTON_POSITIVE));

        // The invited user is the id typed in the dialog, and the group is the one passed as
        // ARG_GROUP_ID.
        Map<String, String> sent = backend.fieldsOf("agreeflgJoinGroupByGroupIdUserId");
        assertEquals("u3", sent.get("inviteduserid"));
        assertEquals("g1", sent.get("groupid"));
        AppBackend.waitFor(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
