/*
 * Two tests on the follow-up record page, both waiting for ll_refresh to go GONE as the sign that
 * the student's details have loaded. The first opens the page from the enrolment list with a long
 * profile and checks that the info block settles at half the screen height, asks for no frames at
 * rest and shows the expand bar. The second opens the page directly with an ID extra for a waiting
 * student and checks that, after eleven minutes of main-looper time, the page has finished with
 * RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.EnrollManageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FollowUpRecordActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aLongProfileSettlesAtHalfTheScreenWithTheExpandBar() throws Exception {
        TestScreens.signInOrgCreator();
        // One row, so the wait below is met at a count of 1 and row 0 is the student that gets
        // clicked.
        backend.answer("appEnrolStudentsManage/getEnrolStudentList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,"
                + "\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"list\":[{\"id\":\"e1\",\"ename\":\"小明\",\"age\":\"6\"}]}");
        // Many fields are filled to make the profile long, as this test's name needs.
        backend.answer("appEnrolStudentsManage/getEnrolStudentByPrimaryKey", "{\"status\":\"0\",\"enrolStudent\":{\"id\":\"e1\","
                + "\"ename\":\"小明\",\"age\":\"6\",\"studentstatus\":\"01\",\"phone\":\"13900000001\",\"wxnumber\":\"xm01\","
                + "\"qqnumber\":\"12345\",\"origin\":\"传单\",\"ciltype\":\"美术,书法\",\"address\":\"人民路1号\","
                + "\"grade\":\"一年级\",\"school\":\"实验小学\",\"hobby\":\"画画\"}}");
        // 潜在生源 → the student's row.
        EnrollManageActivity manage = Robolectric.buildActivity(EnrollManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrollManageActivity.class)).setup().get();
        RecyclerView list = manage.findViewById(R.id.rv_waiting_follow_up);
        // The adapter is checked for null first because the list may have none until the reply
        // arrives.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        TestScreens.click(AppBackend.row(list, 0));
        // A frame comes only as the clock moves, not at once: a page that lays itself out
        // on every frame then keeps a layout pending instead of holding the looper.
        ShadowChoreographer.setPaused(true);
        // Built after the pause, so even the page's first layouts run with frames held back.
        FollowUpRecordActivity record = Robolectric.buildActivity(FollowUpRecordActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        View info = record.findViewById(R.id.rl_info);
        AppBackend.waitFor(() -> record.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);

        // Zero means that once loaded, the info view asks for no further frames; a count above
        // zero would mean it keeps re-laying itself out.
        assertEquals("frames drawn at rest", 0, TestScreens.framesAtRest(info));
        // Integer division: a display 1920 pixels high expects 960, and one 1281 pixels high
        // expects 640.
        assertEquals(record.getResources().getDisplayMetrics().heightPixels / 2, info.getHeight());
        assertTrue(record.findViewById(R.id.ll_expand).isShown());
    }

    @Test
    public void aWaitingStudentsScreenClosesWhenItsTenMinutesRunOut() throws Exception {
        TestScreens.signInOrgCreator();
        // studentstatus "00" is the status this test uses for a waiting student, unlike "01" in
        // the test above.
        backend.answer("appEnrolStudentsManage/getEnrolStudentByPrimaryKey", "{\"status\":\"0\",\"enrolStudent\":{\"id\":\"e1\","
                + "\"ename\":\"小明\",\"age\":\"6\",\"studentstatus\":\"00\",\"phone\":\"13900000001\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowUpRecordActivity.class)
                .putExtra(FollowUpRecordActivity.ID, "e1");
        FollowUpRecordActivity record = Robolectric.buildActivity(FollowUpRecordActivity.class, intent).setup().get();
        AppBackend.waitFor(() -> record.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);

        // Eleven minutes is one past the ten in the test's name, so a ten-minute timer has surely
        // fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));

        assertTrue(record.isFinishing());
        // A RESULT_OK code shows that the page set a result before finishing, rather than just
        // closing.
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
    }
}
