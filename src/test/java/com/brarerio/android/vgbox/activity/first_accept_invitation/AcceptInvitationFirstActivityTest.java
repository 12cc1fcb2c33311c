/*
 * Exercises the signed-in user's invitation list. The first test taps refuse on the one invitation
 * and checks the confirm dialog's wording. It also checks that the 举报 label is drawn in full to
 * the right of its checkbox, on the same line. The second test loads a first page of ten rows and
 * pulls up for a one-row second page. It then checks that the user is neither sent to another
 * screen nor signed out.
 */
package com.brarerio.android.vgbox.activity.first_accept_invitation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 接受邀请: the invitations of the signed-in user, each accepted or refused. */
@RunWith(RobolectricTestRunner.class)
public class AcceptInvitationFirstActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void refusingAnInvitationAsksWithTheReportBoxWorded() throws Exception {
        // The invitation given here has status 00, the waiting state in the second test's rows,
        // and the test taps its refuse button.
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\","
                + "\"phone\":\"13800000000\"},\"orguserKey\":[{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"uid\":\"p1\"}]}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appfindInviteRecordList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"type\":\"01\",\"jname\":\"小红爸爸\",\"stnames\":\"小红\",\"hphone\":\"13600000000\","
                + "\"invitestatus\":\"00\"}]}");

        AcceptInvitationFirstActivity activity = Robolectric.buildActivity(AcceptInvitationFirstActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcceptInvitationFirstActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // Rows are built from the answer asynchronously, so waiting for exactly one row makes sure
        // the list exists before row 0 is fetched.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        TestScreens.click(AppBackend.row(list, 0).findViewById(R.id.btn_refuse));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's views get real sizes only after this, and the position checks below need
        // those sizes.
        AppBackend.frame(dialog.getWindow().getDecorView());
        assertEquals("您确认拒绝该条邀请？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        View box = dialog.findViewById(R.id.cb_report);
        TextView words = dialog.findViewById(R.id.tv_report);
        assertEquals("举报", words.getText().toString());
        Rect boxRect = new Rect();
        Rect wordsRect = new Rect();
        assertTrue(box.getGlobalVisibleRect(boxRect));
        assertTrue("the box's words are not shown", words.getGlobalVisibleRect(wordsRect));
        // The label's visible width must hold the whole measured 举报, so a clipped label fails
        // here.
        assertTrue("the words are narrower than 举报", wordsRect.width() >= words.getPaint().measureText("举报"));
        // Beside the box: right of it, on its line.
        assertTrue(wordsRect.left >= boxRect.right && wordsRect.left - boxRect.right < boxRect.width());
        // The label's vertical span must cross the box's centre line, and with a gap smaller than
        // one box width this keeps label and box on one row.
        assertTrue(wordsRect.top < boxRect.centerY() && wordsRect.bottom > boxRect.centerY());
    }

    @Test
    public void aOneRowNextPageKeepsTheUserSignedIn() throws Exception {
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\","
                + "\"phone\":\"13800000000\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
        // Page 1: one refused invitation and nine waiting; page 2: one more waiting.
        StringBuilder rows = new StringBuilder(invitation(1, "02"));
        // Each row's phone ends in n % 10: row 10 ends in 0, and row 11 later ends in 1, the same
        // as row 1.
        for (int i = 2; i <= 10; i++) {
            rows.append(",").append(invitation(i, "00"));
        }
        backend.answer("appfindInviteRecordList", "{\"status\":\"0\",\"data\":[" + rows + "]}");
        AcceptInvitationFirstActivity activity = Robolectric.buildActivity(AcceptInvitationFirstActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcceptInvitationFirstActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        // The answer is replaced before the pull, so the next list request gets only row 11.
        backend.answer("appfindInviteRecordList", "{\"status\":\"0\",\"data\":[" + invitation(11, "00") + "]}");
        View refresh = activity.findViewById(R.id.refresh_view);
        AppBackend.row(list, 9);
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
        // 10 + 1 = 11 rows shows the second page was added to the first rather than replacing it.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 11);

        // No started activity and a kept user bean together show that the one-row page did not
        // sign the user out.
        assertNull("signed out", shadowOf(activity).getNextStartedActivity());
        assertNotNull(UserRepository.getInstance().getUserBean());
    }

    /**
     * Builds one invitation row: rid r<n>, parent 家长<n>, student 学员<n>, a phone of 1360000000
     * followed by n % 10, and the given status.
     */
    private static String invitation(int n, String status) {
        return "{\"type\":\"01\",\"rid\":\"r" + n + "\",\"jname\":\"家长" + n + "\",\"stnames\":\"学员" + n
                + "\",\"hphone\":\"1360000000" + (n % 10) + "\",\"invitestatus\":\"" + status + "\"}";
    }
}
