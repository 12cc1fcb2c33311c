/*
 * Checks that the waiting-message list shows a row for a type "06" message that carries no
 * receiver names, with the row displaying the message content. The list loads asynchronously, so
 * the test waits for one item and lays the list out before reading the row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The SMS centre's list of messages waiting to be sent. */
@RunWith(RobolectricTestRunner.class)
public class WaitingSendActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aBirthdayWishWithoutReceiverNamesShowsItsText() throws Exception {
        TestScreens.signInOrgCreator();
        // The entry has smsid, type, sendstatus, sendtime and content only, with no receiver-name
        // fields, which is the case this test covers.
        backend.answer("appGetWaitingSendSms", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":["
                + "{\"smsid\":\"s1\",\"type\":\"06\",\"sendstatus\":\"01\",\"sendtime\":\"2026-12-20\",\"content\":\"祝你生日快乐\"}],"
                + "\"pager\":{\"totalRows\":1,\"currentPage\":1,\"totalPages\":1}}");

        WaitingSendActivity activity = Robolectric.buildActivity(WaitingSendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WaitingSendActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is filled after the answer arrives, so the test waits for exactly one item
        // before laying out.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppBackend.layOut(list);
        // The row is read at index 0 after layOut, since before layout the list has no row views.
        assertEquals("祝你生日快乐", ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_content)).getText().toString());
    }
}
