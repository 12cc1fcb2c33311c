/*
 * Checks that the owner of a group can dismiss it from the group info screen. The backend is
 * primed with a one-group list and the chat is started with u1 logged in. Once the chat library
 * has cached the groups, the screen opens for g1, the dismiss button and then the dialog's
 * positive button are clicked, and the dismissal request must carry g1 and u1.
 */
package com.brarerio.android.vgbox.im.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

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

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** 群信息 of a group the user owns (the chat starts once per test class, so this stands apart from GroupInfoActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoFragmentTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public ChatRelay chat = new ChatRelay();

    @Test
    public void theOwnerDismissingTheGroupAsksForTheDismissal() throws Exception {
        backend.answer("getGroupListByUserId", "{\"status\":0,\"list\":[{\"groupid\":\"g1\",\"groupname\":\"一班\",\"role\":\"00\"}]}");
        chat.startChat();
        ChatRelay.logIn("u1");
        // The group cache is filled after login from the primed group list answer, so the screen
        // waits until g1 is known before it opens.
        AppBackend.waitFor(() -> IMClient.getInstance().groupManager().getCachedGroup().getValue() != null);

        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
                        .putExtra(GroupInfoActivity.ARG_GROUP_ID, "g1")).setup().get();
        TestScreens.click(info.findViewById(R.id.btnDismiss));
        // Clicking dismiss only brings up a dialog. The request is sent once the latest dialog's
        // positive button is clicked.
        TestScreens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        Map<String, String> sent = backend.fieldsOf("delGroupByGroupIdUserId");
        assertEquals("g1", sent.get("groupid"));
        assertEquals("u1", sent.get("userid"));
    }
}
